/*
 * Delivers the IMEI, three user strings, sms and msg values, or an error result.
 */
package app.telematics.repository;

public interface ProfileCallback {
    void onProfilesLoaded(String imei, String user1, String user2, String user3, String sms, String msg);
    void onProfilesError(String result);
}
