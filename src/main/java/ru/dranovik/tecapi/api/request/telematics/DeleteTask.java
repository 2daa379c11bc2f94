/*
 * Request carrying one task id, which Gson writes under the key "task_id" rather than under the
 * field name.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class DeleteTask extends BaseRequest {
    @SerializedName("task_id")
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
