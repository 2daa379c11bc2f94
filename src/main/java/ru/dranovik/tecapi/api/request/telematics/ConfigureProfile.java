/*
 * Request that edits a unit's profile: its name, phone, image and color as strings, and custom
 * fields nested as a DeviceDetails object. Null fields are left out by Gson's default settings.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.entity.telematics.DeviceDetails;
import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureProfile extends BaseRequest {
    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    /**
     * Serialized as a nested JSON object built from the DeviceDetails fields.
     */
    @SerializedName("custom_fields")
    private DeviceDetails customFields;

    /**
     * Sent as a plain string with no encoding or checks applied here.
     */
    @SerializedName("image")
    private String image;

    @SerializedName("color")
    private String color;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCustomFields(DeviceDetails customFields) {
        this.customFields = customFields;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
