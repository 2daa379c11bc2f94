/*
 * Turns incoming SMS into notifications when they come from the phone number of the current
 * device. onReceive opens the application's Toothpick scope to get the TelematicsRepository, lets
 * SmsParser split the intent into messages, and handles each message on its own. A message is
 * skipped when it has no sender or body, or when there is no current device with a phone.
 */
package ru.dranovik.prizrak.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import app.telematics.repository.TelematicsRepository;
import app.core.domain.sms.SmsParser;

import timber.log.Timber;

import toothpick.Scope;
import toothpick.Toothpick;

import ru.dranovik.prizrak.App;
import ru.dranovik.prizrak.app.NotificationHelper;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class SmsReceiverBg extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Scope scope = Toothpick.openScopes((App) context.getApplicationContext());
        TelematicsRepository sessionStore = scope.getInstance(TelematicsRepository.class);

        Timber.d("onReceive");
        SmsMessage[] messages = SmsParser.parseMessages(intent);

        // A null or empty result means the broadcast carried nothing usable, so no notification is
        // shown.
        if (messages == null || messages.length == 0) {
            return;
        }

        for (SmsMessage sms : messages) {
            String originatingAddress = sms.getOriginatingAddress();
            String messageBody = sms.getMessageBody();
            if (originatingAddress == null || messageBody == null) {
                continue;
            }

            Timber.d("[%s] [%s]", originatingAddress, messageBody);

            Device currentDevice = sessionStore.getCurrentDevice();
            if (currentDevice == null || currentDevice.getPhone() == null) {
                continue;
            }

            if (!SmsParser.isFromPhone(sms, currentDevice.getPhone())) {
                // SMS не от телефона текущего устройства, ничего не делаем
                continue;
            }

            if (SmsParser.isPlainMessage(sms)) {
                NotificationHelper.showNotification(context, messageBody);
            } else {
                // Both the id and the text must be present; if either is null the message is
                // dropped without a notification.
                Integer notificationId = SmsParser.getNotificationId(sms);
                String notificationText = SmsParser.getNotificationText(sms);

                if (notificationText != null && notificationId != null) {
                    NotificationHelper.showNotificationWithId(context, notificationText, notificationId);
                }
            }
        }
    }

}
