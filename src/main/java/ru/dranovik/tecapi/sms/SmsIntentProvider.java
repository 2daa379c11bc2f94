/*
 * Sends SMS text by starting the messaging app with an ACTION_SENDTO intent addressed to the
 * number, and reports results to one listener. sendCommand builds its message from the access code
 * and number stored by the setters, so both must be set first; sendSms takes its number and text
 * directly. onSmsSent fires as soon as the activity is started, and any exception while building
 * or starting goes to onSmsFailed.
 */
package ru.dranovik.tecapi.sms;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.telematics.common.AppStrings;

import timber.log.Timber;

public class SmsIntentProvider implements SmsProvider {
    private String accessCode;
    private String phoneNumber;
    private SmsProviderListener listener;
    private Context context;

    public SmsIntentProvider(Application app) {
        this.context = app;
    }

    private Context getContext() {
        return context;
    }

    private void showToast(int resId) {
        Toast.makeText(getContext(), getContext().getText(resId), Toast.LENGTH_LONG).show();
    }

    private void sendSmsIntent(String to, String text) {
        Uri smsUri = Uri.parse("smsto:" + to);
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
        // Needed because the context is the Application rather than an Activity, and Android will
        // not start an activity from such a context without a new task.
        smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        smsIntent.putExtra("sms_body", text);
        smsIntent.putExtra("exit_on_sent", true);

        context.startActivity(smsIntent);
        Timber.d("SMS sent to %s, intent: %s", to, smsIntent);
        postToast(AppStrings.SMS_SENT_TOAST);
        if (listener != null) {
            listener.onSmsSent();
        }
    }

    private void postToast(int resId) {
        // Posting to the main looper lets the toast show whichever thread called sendCommand or
        // sendSms.
        new Handler(Looper.getMainLooper()).post(() -> showToast(resId));
    }

    @Override
    public void setListener(SmsProviderListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    @Override
    public void sendCommand(String code, String argument, String extra) {
        try {
            // Three-character codes are sent as is, other codes get a leading zero
            String zeroChar = code.length() == 3 ? "" : "0";
            String message = accessCode + "*" + zeroChar + code + "#";
            if (argument != null) {
                message += argument;
            }
            if (extra != null) {
                message += " " + extra;
            }
            Timber.d("Message prepared for command: %s", code);
            sendSmsIntent(phoneNumber, message);
        } catch (Exception e) {
            Timber.e(e);
            if (listener != null)
                listener.onSmsFailed(e.getMessage());
        }
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void sendSms(String phoneNumber, String message) {
        try {
            Timber.d("sendSms: %s", message);
            sendSmsIntent(phoneNumber, message);
        } catch (Exception e) {
            Timber.e(e);
            if (listener != null)
                listener.onSmsFailed(e.getMessage());
        }
    }
}
