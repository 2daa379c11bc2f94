/*
 * Reply of six optional strings, each read from the JSON key of the same name as its field, beside
 * BaseResponse's result and reason.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetUserProfilesResponse extends BaseResponse {
    @SerializedName("imei")
    private String imei;

    /**
     * user1, user2 and user3 are separate fields with separate keys, not a list, so a fourth would
     * need its own field and getter.
     */
    @SerializedName("user1")
    private String user1;

    @SerializedName("user2")
    private String user2;

    @SerializedName("user3")
    private String user3;

    @SerializedName("sms")
    private String sms;

    @SerializedName("msg")
    private String msg;

    public String getImei() {
        return imei;
    }

    public String getUser1() {
        return user1;
    }

    public String getUser2() {
        return user2;
    }

    public String getUser3() {
        return user3;
    }

    public String getSms() {
        return sms;
    }

    public String getMsg() {
        return msg;
    }
}
