/*
 * Base for fingerprint callbacks that shows the system's error and help texts as long toasts.
 * Subclasses can override the success and failure handlers they need.
 */
package ru.dranovik.prizrak.app.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.widget.Toast;

@TargetApi(Build.VERSION_CODES.M)
public abstract class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Used only to show toasts; callbacks run on the main thread, where toasts can be shown.
     */
    private Context context;

    public FingerprintCallback(Context context) {
        this.context = context;
    }

    private void showToast(CharSequence errString) {
        Toast.makeText(context, errString, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        showToast(errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showToast(helpString);
    }
}
