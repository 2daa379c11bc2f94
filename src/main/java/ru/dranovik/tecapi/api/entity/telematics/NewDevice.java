/*
 * Mutable form for a new or edited device, taken by Telematics.registerDeviceManualSms and
 * addDevice; its fields carry Gson JSON keys. The is...Valid methods check code, name and phone.
 * fromDevice prefills a form from an existing Device plus a photo. Android's Uri is not
 * Serializable, so serialPersistentFields limits Java serialization to the other fields, and
 * writeObject and readObject carry the photo as a string.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class NewDevice implements Serializable {

    /**
     * Java serialization covers these fields; the photo Uri is written separately as a string.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("code", String.class),
            new ObjectStreamField("name", String.class),
            new ObjectStreamField("color", String.class),
            new ObjectStreamField("phone", String.class),
            new ObjectStreamField("deviceId", Long.class),
            new ObjectStreamField("force", boolean.class),
            new ObjectStreamField("customFields", DeviceDetails.class)
    };

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("color")
    private String color;

    @SerializedName("phone")
    private String phone;

    @SerializedName("device_id")
    private Long deviceId;

    /**
     * This is a primitive boolean, so a missing force key leaves it false; getForce returns it
     * boxed.
     */
    @SerializedName("force")
    private boolean force;

    @SerializedName("custom_fields")
    private DeviceDetails customFields;

    /**
     * It is absent from serialPersistentFields, so defaultWriteObject skips it and writeObject
     * handles it instead.
     */
    @SerializedName("photo")
    private Uri photo;

    public NewDevice() {
    }

    /**
     * Copies name, phone, color and the given photo. code and force keep their defaults, null and
     * false, so isCodeValid stays false until setCode is called. A device id of 0 is not copied
     * and leaves deviceId null. The same DeviceDetails instance is shared with the source device
     * rather than copied.
     */
    public static NewDevice fromDevice(Device device, Uri photo) {
        NewDevice newDevice = new NewDevice();
        newDevice.setName(device.getName());
        newDevice.setPhone(device.getPhone());
        newDevice.setColor(device.getColor());
        newDevice.setPhoto(photo);
        if (device.getDeviceId() != 0) {
            newDevice.setDeviceId(device.getDeviceId());
        }
        if (device.getCustomFields() != null) {
            newDevice.setCustomFields(device.getCustomFields());
        }
        return newDevice;
    }

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    public DeviceDetails getCustomFields() {
        return customFields;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Boolean getForce() {
        return force;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Uri getPhoto() {
        return photo;
    }

    /**
     * "1234" passes, while "123", "12345" and null fail; only the length is checked, so any four
     * characters pass.
     */
    public boolean isCodeValid() {
        return !TextUtils.isEmpty(code) && code.length() == 4;
    }

    public boolean isNameValid() {
        return !TextUtils.isEmpty(name);
    }

    /**
     * "+12345678" has 9 characters and passes if PhoneNumberUtils accepts it as a global number.
     * "12345678" fails for lacking the leading plus, and "+1234" fails at 5 characters. Both
     * length bounds, 6 and 16, are inclusive.
     */
    public boolean isPhoneValid() {
        return !TextUtils.isEmpty(phone)
                && (phone.length() >= 6) && (phone.length() <= 16)
                && PhoneNumberUtils.isGlobalPhoneNumber(phone)
                && phone.startsWith("+");
    }

    /**
     * All three checks must pass; color, device id and custom fields are not validated.
     */
    public boolean isValid() {
        return isPhoneValid() && isCodeValid() && isNameValid();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCustomFields(DeviceDetails deviceDetails) {
        this.customFields = deviceDetails;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setForce(Boolean flag) {
        this.force = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(Uri photo) {
        this.photo = photo;
    }

    /**
     * The default fields are written first, then the photo string, or null when there is no photo;
     * readObject must read in this same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(photo == null ? null : photo.toString());
    }

    /**
     * Reads the string written after the default fields and rebuilds the photo with Uri.parse; a
     * null string restores a null photo.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String photoString = (String) in.readObject();
        photo = photoString == null ? null : Uri.parse(photoString);
    }

}
