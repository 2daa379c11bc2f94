/*
 * Request carrying a login and password as plain JSON string fields beside the inherited ids; same
 * shape as ConfigureNotificationsUser2 and 3.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureNotificationsUser1 extends BaseRequest {
    @SerializedName("login")
    private String login;

    @SerializedName("password")
    private String password;

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
