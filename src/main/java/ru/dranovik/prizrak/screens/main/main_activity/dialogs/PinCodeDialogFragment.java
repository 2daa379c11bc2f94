/*
 * Full-screen, non-cancelable PIN lock dialog that dismisses itself once PasswordLockout accepts
 * the entered PIN or a fingerprint scan succeeds. The keypad reports through PinLockListener:
 * onComplete checks the PIN and shows an error, or the lock message with the keypad hidden when
 * locked out, and onPinChange clears the error. onResume applies the lock state again and, when
 * allowed, starts fingerprint authentication; onPause and the enter-PIN link detach its callback.
 * Dependencies are injected in onCreate from the activity's Toothpick scope.
 */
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

import toothpick.Scope;
import toothpick.Toothpick;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.PasswordLockout;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.app.fingerprint.FingerprintCallback;
import ru.dranovik.prizrak.binding.PinLockBindingBase;

public class PinCodeDialogFragment extends DialogFragment implements PinLockListener {

    private PinLockBindingBase binding;

    /**
     * These three fields are package-private so PinCodeDialogInjector in this package can assign
     * them; they stay null until onCreate runs.
     */
    FingerprintAuthenticator fingerprintHelper;
    PasswordLockout passwordStore;
    PreferencesStore settingsStore;

    private void hidePinError() {
        binding.passwordError.setVisibility(View.INVISIBLE);
    }

    private PinLockView getPinLockView() {
        return binding.passwordKeypad;
    }

    private void resetPinLock() {
        getPinLockView().resetPinLockView();
    }

    /**
     * Switches back to PIN entry: hides the fingerprint panel and detaches the callback from the
     * authenticator.
     */
    private void onFingerprintCancelClicked(View view) {
        binding.fingerprint.setVisibility(View.GONE);
        fingerprintHelper.setCallback(null);
    }

    public static PinCodeDialogFragment newInstance() {
        return new PinCodeDialogFragment();
    }

    private void showPinErrorRes(int message) {
        binding.passwordError.setText(message);
        binding.passwordError.setVisibility(View.VISIBLE);
    }

    private void showPinErrorText(String message) {
        binding.passwordError.setText(message);
        binding.passwordError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete(String pin) {
        if (passwordStore.checkPassword(pin))
            dismiss();
        else {
            // A wrong PIN while not locked shows the generic error; once locked, the lock message
            // replaces it and the keypad is hidden, so no more PINs can be typed until onResume
            // finds the lock lifted.
            if (!passwordStore.isLocked()) {
                showPinErrorRes(R.string.settings_password_set_bad_pass);
            } else {
                showPinErrorText(passwordStore.getLockMessage());
                getPinLockView().setVisibility(View.GONE);
            }
            // The keypad is cleared 50 ms later on a Handler bound to the calling thread's looper,
            // not inside this callback.
            new Handler().postDelayed(this::resetPinLock, 50);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The provider is obtained before super.onCreate, and fields are filled right after it;
        // Toothpick.closeScope in onDestroy is the matching call.
        Scope provider = Toothpick.openScopes(getActivity().getApplication(), getActivity());
        super.onCreate(savedInstanceState);
        Toothpick.inject(this, provider);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Android requires requestFeature before setContentView, otherwise it throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.screen_pin_code, null, false);
        dialog.setContentView(binding.getRoot());

        // Links the dots indicator to the keypad and sends keypad events to this fragment's
        // PinLockListener methods.
        getPinLockView().attachIndicatorDots(binding.passwordDots);
        getPinLockView().setPinLockListener(this);

        binding.enterPin.setPaintFlags(binding.enterPin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.enterPin.setOnClickListener(view -> onFingerprintCancelClicked(view));

        return dialog;
    }

    @Override
    public void onDestroy() {
        Toothpick.closeScope(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // onResume builds and attaches a new callback on each resume, so each pause detaches the
        // previous one.
        fingerprintHelper.setCallback(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The window is stretched to fill the screen on every resume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

        if (passwordStore.isLocked()) {
            showPinErrorText(passwordStore.getLockMessage());
            getPinLockView().setVisibility(View.GONE);
        } else {
            // An empty string clears the message, but the error view stays visible, unlike with
            // hidePinError.
            showPinErrorText("");
            getPinLockView().setVisibility(View.VISIBLE);
        }

        if (fingerprintHelper.canAuthenticate() && settingsStore.isAskFingerprint()) {
            binding.fingerprint.setVisibility(View.VISIBLE);
            FingerprintCallback fpCallback = new FingerprintCallback(getContext()) {
                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // Dismisses only while the fragment is still attached;
                    // dismissAllowingStateLoss avoids the exception plain dismiss throws once
                    // state has been saved.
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
        hidePinError();
    }
}
