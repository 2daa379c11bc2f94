/*
 * Gson-mapped personal profile record: each field is bound to a snake_case JSON key by
 * @SerializedName, and only a few fields have getters. The class is Serializable and Cloneable,
 * and getAvatarUrl derives a fixed-size avatar address from the image id.
 */
package ru.dranovik.tecapi.api.entity.lk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import logging.debug.DebugLog;

@SuppressWarnings("WeakerAccess")
public class PersonalData implements Serializable, Cloneable {
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("middle_name")
    private String middleName;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("city")
    private String city;

    @SerializedName("time_zone_code")
    private String timeZoneCode;

    @SerializedName("language")
    private String language;

    @SerializedName("work_company")
    private String workCompany;

    @SerializedName("work_position")
    private String workPosition;

    @SerializedName("profile_id")
    private String profileId;

    @SerializedName("image_id")
    private String imageId;

    /**
     * This is separate from proStatus below: its JSON key is prostatus, without the underscore, so
     * the two keys fill different fields.
     */
    @SerializedName("prostatus")
    private String prostatusFlag;

    @SerializedName("title")
    private String title;

    @SerializedName("pro_status")
    private String proStatus;

    @SerializedName("email_exist")
    private Boolean emailExist;

    @SerializedName("mobile_exist")
    private Boolean mobileExist;

    public String getEmail() {
        return email;
    }

    /**
     * Object.clone copies field references. Every field is a String or Boolean, which are
     * immutable, so calling setNickName on the copy leaves the original unchanged. Null is
     * returned only after the exception is logged.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            DebugLog.logError(e);
        }
        return null;
    }

    public String getImageId() {
        return imageId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfileId() {
        return profileId;
    }

    /**
     * Appends the image id and a fixed 140.jpg file name to a static profile-image base address,
     * so id 42 gives a path ending in /Profiles/42/140.jpg. A null or empty id gives null.
     */
    public String getAvatarUrl() {
        if (getImageId() != null && !getImageId().isEmpty()) {
            return "https://static.telematics.example/Images/Profiles/" + getImageId() + "/140.jpg";
        }
        return null;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
