/*
 * Listens for SMS_RECEIVED through the application context and passes on only messages whose
 * sender matches a cached phone number. reset() reads that number from the repository's current
 * device, and start() calls it, so the filter follows the device that was current at the last
 * start or reset. start() registers the receiver only while no listener is set, so a second start
 * just swaps the listener and refreshes the phone. stop() unregisters and clears the listener,
 * which lets a later start register again.
 */
package app.core.domain.api.telematics;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import app.core.domain.sms.SmsParser;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * Outside SMS mode, hands the SMS that the current device sends to the listener while started (in
 * SMS mode SmsReceiver does this). reset() takes the phone of the device that is current now.
 */
public class SmsInterceptor extends BroadcastReceiver {
    public interface Listener {
        boolean onInterceptSmsMessage(Bundle extras);
    }

    private final Application application;
    private final SessionStore settings;
    private final TelematicsRepository repository;
    private Listener listener;
    private String phone;

    public SmsInterceptor(Application application, SessionStore settings,
            TelematicsRepository repository) {
        this.application = application;
        this.settings = settings;
        this.repository = repository;
    }

    public void start(Listener listener) {
        // Guards against registering the same receiver twice when start is called while already
        // started.
        if (this.listener == null) {
            IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            application.registerReceiver(this, filter);
        }
        this.listener = listener;
        reset();
    }

    public void stop() {
        if (listener != null) {
            application.unregisterReceiver(this);
            listener = null;
        }
    }

    public void reset() {
        Device device = repository.getCurrentDevice();
        // No current device or no phone leaves phone null, and isFromPhone then returns false for
        // every message.
        phone = device != null ? device.getPhone() : null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = SmsParser.getMessages(intent.getExtras());
        // The listener check drops broadcasts that arrive between stop() and the system delivering
        // its last one.
        if (listener == null || settings.isSmsMode() || messages == null || messages.length == 0) {
            return;
        }
        // Only the first message part's sender is compared; the listener's boolean result is not
        // used here.
        if (SmsParser.isFromPhone(messages[0], phone)) {
            listener.onInterceptSmsMessage(intent.getExtras());
        }
    }
}
