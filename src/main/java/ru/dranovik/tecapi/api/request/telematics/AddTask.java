/*
 * Request that adds one Task, sent under the JSON key "task" beside the inherited session and
 * device ids.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class AddTask extends BaseRequest {
    @SerializedName("task")
    private Task task;

    public void setTask(Task task) {
        this.task = task;
    }
}
