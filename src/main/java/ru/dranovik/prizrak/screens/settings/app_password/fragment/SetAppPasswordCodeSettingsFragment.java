/*
 * Takes the new PIN through the shared PIN layout, which the keypad drives by reporting each full
 * entry to onComplete. The first entry is kept in firstPin and the second is compared with it. A
 * match stores the password, turns it on, resets the fail count and goes back. A mismatch starts
 * over with an error, e.g. 1234 then 1243 clears firstPin and shows the set-new notice again. The
 * next keypress hides the error.
 */
package ru.dranovik.prizrak.screens.settings.app_password.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.andrognito.pinlockview.PinLockListener;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.binding.PinLockBindingBase;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

/**
 * Entry of a new app password: it is typed twice, and only a matching repeat stores it and turns
 * the password on.
 */
public class SetAppPasswordCodeSettingsFragment extends BaseFragment implements PinLockListener {

    PreferencesStore preferencesStore;
    private PinLockBindingBase binding;
    /**
     * The first entry, null until it is typed and again after a mismatch.
     */
    private String firstPin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.settings_password_change));
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_pin_code, container, false);
        // Links the dots to the keypad so they follow the typed digits.
        binding.passwordKeypad.attachIndicatorDots(binding.passwordDots);
        binding.passwordKeypad.setPinLockListener(this);
        binding.fingerprint.setVisibility(View.GONE);
        binding.enterPin.setVisibility(View.GONE);
        // INVISIBLE keeps the error's space in the layout while it is hidden.
        binding.passwordError.setVisibility(View.INVISIBLE);
        binding.passwordNotice.setText(R.string.settings_password_set_new);
        return binding.getRoot();
    }

    @Override
    public void onComplete(String pin) {
        if (firstPin == null) {
            firstPin = pin;
            binding.passwordNotice.setText(R.string.settings_password_set_repeat);
        } else if (firstPin.equals(pin)) {
            preferencesStore.setPassword(pin);
            preferencesStore.setPassEnabled(true);
            preferencesStore.resetPasswordFails();
            showToastRes(R.string.password_changed_successfully);
            goBackAsync();
            // Returns before the keypad reset, since the screen is leaving.
            return;
        } else {
            // After this, the next full entry counts as a first one again.
            firstPin = null;
            binding.passwordNotice.setText(R.string.settings_password_set_new);
            binding.passwordError.setText(R.string.password_not_match);
            binding.passwordError.setVisibility(View.VISIBLE);
        }
        // Clears the typed digits for the next entry; reached after a first entry and after a
        // mismatch.
        binding.passwordKeypad.resetPinLockView();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int length, String intermediatePin) {
        // Any keypress hides a shown mismatch error.
        binding.passwordError.setVisibility(View.INVISIBLE);
    }
}
