/*
 * Holds a unit's version numbers, read by Gson from the JSON keys named in each @SerializedName.
 * The class has no setters, so fields get their values only when Gson fills them and are read
 * through the plain getters. Any key missing from the JSON leaves its field null, and keys with no
 * matching field are skipped by Gson's default settings.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Firmware and hardware versions of a unit; version 1 and 2 units differ in their settings.
 */
public class Versions implements Serializable {
    /**
     * The only numeric field; as a boxed Integer it stays null when "version" is absent, so
     * callers comparing it must check for null first.
     */
    @SerializedName("version")
    private Integer version;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("boot_version")
    private String bootVersion;

    @SerializedName("core_version")
    private String coreVersion;

    @SerializedName("gps_version")
    private String gpsVersion;

    @SerializedName("gsm_version")
    private String gsmVersion;

    @SerializedName("hardware_version")
    private String hardwareVersion;

    @SerializedName("main_version")
    private String mainVersion;

    @SerializedName("protocol_version")
    private String protocolVersion;

    @SerializedName("software_version")
    private String softwareVersion;

    /**
     * Only sections 1, 2, 3, 5, 6 and 9 are mapped; any other section_N_version key in the
     * response is dropped during parsing.
     */
    @SerializedName("section_1_version")
    private String section1Version;

    @SerializedName("section_2_version")
    private String section2Version;

    @SerializedName("section_3_version")
    private String section3Version;

    @SerializedName("section_5_version")
    private String section5Version;

    @SerializedName("section_6_version")
    private String section6Version;

    @SerializedName("section_9_version")
    private String section9Version;

    /**
     * Card sections are mapped separately, for numbers 3, 6 and 7 only, each under its own
     * card_section_N_version key.
     */
    @SerializedName("card_section_3_version")
    private String cardSection3Version;

    @SerializedName("card_section_6_version")
    private String cardSection6Version;

    @SerializedName("card_section_7_version")
    private String cardSection7Version;

    /**
     * Returns the boxed value as parsed; unboxing it to int throws when the key was missing.
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * Each string getter returns the raw text from the response with no parsing or trimming, or
     * null when its key was absent.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public String getCoreVersion() {
        return coreVersion;
    }

    public String getGpsVersion() {
        return gpsVersion;
    }

    public String getGsmVersion() {
        return gsmVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getMainVersion() {
        return mainVersion;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getSection1Version() {
        return section1Version;
    }

    public String getSection2Version() {
        return section2Version;
    }

    public String getSection3Version() {
        return section3Version;
    }

    public String getSection5Version() {
        return section5Version;
    }

    public String getSection6Version() {
        return section6Version;
    }

    public String getSection9Version() {
        return section9Version;
    }

    public String getCardSection3Version() {
        return cardSection3Version;
    }

    public String getCardSection6Version() {
        return cardSection6Version;
    }

    public String getCardSection7Version() {
        return cardSection7Version;
    }
}
