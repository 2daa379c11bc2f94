/*
 * Request with one optional "url" string, which stays null until setUrl runs.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ValetOff extends BaseRequest {
    @SerializedName("url")
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
