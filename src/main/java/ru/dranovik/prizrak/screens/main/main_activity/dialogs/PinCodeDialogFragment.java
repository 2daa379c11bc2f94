package ru.dranovik.prizrak.screens.main.main_activity.dialogs;

import android.app.Dialog;
import android.graphics.Paint;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;

import n.f_2;
import n.j_2;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.PasswordLockout;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.app.fingerprint.FingerprintCallback;
import ru.dranovik.prizrak.binding.PinLockBindingBase;

/**
 * Full-screen, non-cancelable PIN prompt; it closes only on a correct PIN or a successful
 * fingerprint.
 */
public class PinCodeDialogFragment extends DialogFragment implements PinLockListener {

    private PinLockBindingBase binding;

    FingerprintAuthenticator fingerprintHelper;
    PasswordLockout passwordStore;
    PreferencesStore settingsStore;

    private void hidePinError() {
        binding.errorText.setVisibility(View.INVISIBLE);
    }

    private PinLockView getPinLockView() {
        return binding.pinLockView;
    }

    private void resetPinLock() {
        getPinLockView().L1();
    }

    private void onFingerprintCancelClicked(View view) {
        binding.fingerprintLayout.setVisibility(View.GONE);
        fingerprintHelper.setCallback(null);
    }

    public static PinCodeDialogFragment newInstance() {
        return new PinCodeDialogFragment();
    }

    private void showPinErrorRes(int message) {
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    private void showPinErrorText(String message) {
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete(String pin) {
        // Wrong PIN shows a plain error while not locked. Once locked, the lock message is shown
        // and the keypad hidden.
        if (passwordStore.checkPassword(pin))
            dismiss();
        else {
            if (!passwordStore.isLocked()) {
                showPinErrorRes(R.string.settings_password_set_bad_pass);
            } else {
                showPinErrorText(passwordStore.getLockMessage());
                getPinLockView().setVisibility(View.GONE);
            }
            // Entered digits are cleared 50 ms later through a Handler on the current thread's
            // looper.
            new Handler().postDelayed(this::resetPinLock, 50);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The provider is obtained before super.onCreate, and fields are filled right after it;
        // j_2.a in onDestroy is the matching call.
        f_2 provider = j_2.e(getActivity().getApplication(), getActivity());
        super.onCreate(savedInstanceState);
        j_2.b(this, provider);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must run before super.onCreateDialog, which builds the dialog with that theme.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to come before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.screen_pin_code, null, false);
        dialog.setContentView(binding.getRoot());

        getPinLockView().F1(binding.indicatorDots);
        getPinLockView().setPinLockListener(this);

        binding.cancelFingerprint.setPaintFlags(binding.cancelFingerprint.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.cancelFingerprint.setOnClickListener(view -> onFingerprintCancelClicked(view));

        return dialog;
    }

    @Override
    public void onDestroy() {
        j_2.a(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The callback is dropped so no fingerprint result reaches a paused dialog; onResume sets
        // a new one.
        fingerprintHelper.setCallback(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Stretches the window to full screen on every resume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

        // Lock state is checked again on every resume, since it may have changed while paused.
        if (passwordStore.isLocked()) {
            showPinErrorText(passwordStore.getLockMessage());
            getPinLockView().setVisibility(View.GONE);
        } else {
            showPinErrorText("");
            getPinLockView().setVisibility(View.VISIBLE);
        }

        // Fingerprint is offered only when available and enabled in preferences, with a new
        // callback each resume.
        if (fingerprintHelper.canAuthenticate() && settingsStore.isAskFingerprint()) {
            binding.fingerprintLayout.setVisibility(View.VISIBLE);
            FingerprintCallback fpCallback = new FingerprintCallback(getContext()) {
                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // The result may arrive after detaching or after state was saved, hence the
                    // checks and dismissAllowingStateLoss.
                    if (PinCodeDialogFragment.this.isAdded() && PinCodeDialogFragment.this.getActivity() != null)
                        PinCodeDialogFragment.this.dismissAllowingStateLoss();
                }
            };
            fingerprintHelper.setCallback(fpCallback);
            fingerprintHelper.startAuthentication();
        }
        super.onResume();
    }

    // PinLockListener
    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
        // Any digit change clears the last error.
        hidePinError();
    }
}
