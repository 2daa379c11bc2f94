package app.core.domain.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import lib.app.core.util.SessionStore;

/**
 * Hands incoming SMS to a screen while it is shown. Only in SMS mode, where the device answers
 * commands by SMS.
 */
public class SmsReceiver extends BroadcastReceiver {
    public interface Listener {
        /**
         * True when the message was used up and should go no further.
         */
        boolean onInterceptSmsMessage(Bundle extras);
    }

    private final Listener listener;
    private final SessionStore settings;

    private SmsReceiver(Listener listener, SessionStore settings) {
        this.listener = listener;
        this.settings = settings;
    }

    public static SmsReceiver register(Activity activity, Listener listener,
            SessionStore settings) {
        SmsReceiver receiver = new SmsReceiver(listener, settings);
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY - 1);
        activity.registerReceiver(receiver, filter);
        return receiver;
    }

    public static void unregister(Context context, SmsReceiver receiver) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (settings.isSmsMode() && listener.onInterceptSmsMessage(intent.getExtras())
                && isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
