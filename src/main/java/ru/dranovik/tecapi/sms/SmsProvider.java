package ru.dranovik.tecapi.sms;

/**
 * Sends SMS to the unit: commands as access code, code, argument and extra, or a plain text.
 */
public interface SmsProvider {
    void setListener(SmsProviderListener listener);

    void setAccessCode(String accessCode);

    void setPhoneNumber(String phoneNumber);

    void sendCommand(String code, String argument, String extra);

    void sendSms(String phoneNumber, String message);

    boolean isAvailable();
}
