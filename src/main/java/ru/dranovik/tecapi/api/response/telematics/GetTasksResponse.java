/*
 * Reply holding a Task list under "tasks", the same Task type that RequestBuilder.addTask and
 * modifyTask take; it is null when absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetTasksResponse extends BaseResponse {
    @SerializedName("tasks")
    private List<Task> tasks;

    public List<Task> getTasks() {
        return tasks;
    }
}
