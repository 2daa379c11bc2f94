/*
 * Static helpers that turn an SMS_RECEIVED intent's extras into SmsMessage parts and sort each
 * part by its body. A body matching the service pattern is a service message whose id and text are
 * the two capture groups; anything else is plain. Each classifying call runs the pattern on the
 * body again.
 */
package app.core.domain.sms;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads incoming SMS. A device sends two kinds: replies to commands as plain text, and service
 * messages "#<notification id>#<text>" that report an event.
 */
public class SmsParser {
    /**
     * DOTALL lets the text group span line breaks; "#12#Door open" gives id 12 and text "Door
     * open", while "12#x" is plain.
     */
    private static final Pattern SERVICE_MESSAGE =
            Pattern.compile("^#(\\d+)#(.*)$", Pattern.DOTALL);

    /**
     * The messages of an SMS_RECEIVED broadcast, or null when it holds none.
     */
    public static SmsMessage[] getMessages(Bundle extras) {
        Object[] pdus = extras != null ? (Object[]) extras.get("pdus") : null;
        if (pdus == null) {
            return null;
        }
        String format = extras.getString("format");
        // The "format" extra, null when absent, tells createFromPdu how to read each PDU.
        SmsMessage[] messages = new SmsMessage[pdus.length];
        for (int i = 0; i < pdus.length; i++) {
            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i], format);
        }
        return messages;
    }

    public static SmsMessage[] parseMessages(Intent intent) {
        return getMessages(intent.getExtras());
    }

    public static boolean isFromPhone(SmsMessage message, String phone) {
        // A null phone always gives false; PhoneNumberUtils.compare matches numbers written in
        // different formats.
        return phone != null && PhoneNumberUtils.compare(message.getOriginatingAddress(), phone);
    }

    private static Matcher serviceMatcher(SmsMessage message) {
        String body = message.getMessageBody();
        // A null body is matched as the empty string, which never matches, so such a message
        // counts as plain.
        return SERVICE_MESSAGE.matcher(body != null ? body : "");
    }

    public static boolean isServiceMessage(SmsMessage message) {
        return serviceMatcher(message).matches();
    }

    public static boolean isPlainMessage(SmsMessage message) {
        return !isServiceMessage(message);
    }

    public static String getResultText(SmsMessage message) {
        return message.getMessageBody();
    }

    public static Integer getNotificationId(SmsMessage message) {
        Matcher matcher = serviceMatcher(message);
        // A digit run beyond int range makes Integer.valueOf throw NumberFormatException.
        return matcher.matches() ? Integer.valueOf(matcher.group(1)) : null;
    }

    public static String getNotificationText(SmsMessage message) {
        Matcher matcher = serviceMatcher(message);
        return matcher.matches() ? matcher.group(2) : null;
    }
}
