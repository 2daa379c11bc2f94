/*
 * Data holder with getters only; Gson fills its fields by name when LegacyProfileStore reads the
 * stored list, so renaming a field changes which JSON key it reads.
 */
package core.shared.common.legacy.profile.model;

/**
 * One device as the previous version of the app stored it.
 */
public class LegacyProfile {

    private String name;
    private String phone;
    private String code;
    private String serial;
    private String login;
    private String password;
    /**
     * Stays 0 when the stored JSON lacks this key.
     */
    private int colorIndex;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getSerial() {
        return serial;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public int getColorIndex() {
        return colorIndex;
    }
}
