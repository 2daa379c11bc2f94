/*
 * Gson-mapped description of one device, combining identity fields, a nested DeviceDetails,
 * permissions, version info and a cached state. Most getters return raw fields, but a few derive
 * values. isGsmCode turns null into false, getSim1 and getSim2 read from customFields, getImageUrl
 * builds an image address from imageId, and hasVersion1 and hasVersion2 test the nested Versions.
 * toString serializes the whole object, nested objects included, with a fresh Gson.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.state.Function;

@SuppressWarnings("WeakerAccess")
public class Device implements Serializable {

    @SerializedName("device_id")
    private Long deviceId;

    @SerializedName("color")
    private String color;

    @SerializedName("custom_fields")
    private DeviceDetails customFields;

    @SerializedName("telematics_mode")
    private Boolean telematicsMode;

    @SerializedName("image_id")
    private String imageId;

    @SerializedName("model")
    private String model;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("serial_no")
    private String serialNo;

    @SerializedName("registration_state")
    private String registrationState;

    /**
     * Starts as an empty list, so when Gson builds the object through the implicit no-argument
     * constructor and the key is absent, hasFunction still has a list to search.
     */
    @SerializedName("possible_functions")
    private List<String> possibleFunctions = new ArrayList<>();

    @SerializedName("is_gsm_code")
    private Boolean isGsmCode;

    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("shared")
    private Boolean shared;

    @SerializedName("tracks_mode")
    private String tracksMode;

    @SerializedName("versions")
    private Versions versions;

    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("permissions")
    private UserOfDevicePermissions permissions;

    @SerializedName("access_time_begin")
    private String accessTimeBegin;

    @SerializedName("access_time_limit")
    private String accessTimeLimit;

    /**
     * This is a primitive int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("unread_alarm_events_count")
    private int unreadAlarmEventsCount;

    @SerializedName("current_track")
    private CurrentTrack currentTrack;

    @SerializedName("state")
    private DeviceCachedState state;

    @SerializedName("registration_time")
    private String registrationTime;

    @SerializedName("failure_reason")
    private String failureReason;

    @SerializedName("error_param")
    private Integer errorParam;

    public String getColor() {
        return this.color;
    }

    public DeviceDetails getCustomFields() {
        return this.customFields;
    }

    public Long getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public String getImageId() {
        return this.imageId;
    }

    /**
     * Maps a missing is_gsm_code value to FALSE, so callers can unbox the result without a null
     * check.
     */
    public Boolean isGsmCode() {
        return (isGsmCode == null) ? Boolean.FALSE : isGsmCode;
    }

    public String getModel() {
        return this.model;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public List<String> getPossibleFunctions() {
        return this.possibleFunctions;
    }

    public String getRegistrationState() {
        return this.registrationState;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    /**
     * Null when custom_fields is absent; otherwise it is whatever DeviceDetails holds, which may
     * itself be null.
     */
    public String getSim1() {
        return getCustomFields() == null ? null : this.customFields.getSim1();
    }

    public String getSim2() {
        return getCustomFields() == null ? null : this.customFields.getSim2();
    }

    public Boolean getTelematicsMode() {
        return this.telematicsMode;
    }

    public String getTracksMode() {
        return this.tracksMode;
    }

    /**
     * Image id 7 yields a path ending in /Cars/7/256.jpg, and a null or empty id yields null. The
     * 256 size segment differs from the 140 used for profile avatars.
     */
    public String getImageUrl() {
        String url = null;
        String imageId = getImageId();
        if (imageId != null && !imageId.isEmpty()) {
            url = "https://static.telematics.example/Images/Cars/" + imageId + "/256.jpg";
        }
        return url;
    }

    public Versions getVersions() {
        return versions;
    }

    /**
     * Delegates the lookup in possibleFunctions to Function.contains.
     */
    public boolean hasFunction(String function) {
        return Function.contains(possibleFunctions, function);
    }

    /**
     * The null checks short-circuit before the comparison, so a missing versions object or version
     * value gives false instead of an unboxing exception.
     */
    public boolean hasVersion1() {
        return getVersions() != null && getVersions().getVersion() != null && getVersions().getVersion() == 1;
    }

    /**
     * Creates a new Gson on each call and serializes every field, nested state and permissions
     * included; Gson omits null fields by default, so absent values do not appear.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Uses the same null-guarded test as hasVersion1, for version 2; a device with neither version
     * makes both methods return false.
     */
    public boolean hasVersion2() {
        return getVersions() != null && getVersions().getVersion() != null && getVersions().getVersion() == 2;
    }
}
