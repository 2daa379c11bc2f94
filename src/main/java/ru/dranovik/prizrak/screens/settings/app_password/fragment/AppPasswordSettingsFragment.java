package ru.dranovik.prizrak.screens.settings.app_password.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.binding.AppPasswordSettingsBinding;
import ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

/**
 * App password settings: the password switch, the change password item and the fingerprint
 * switch. A new password is entered on SetAppPasswordCodeSettingsFragment.
 */
public class AppPasswordSettingsFragment extends BaseFragment {

    AppPasswordState viewModel;
    PreferencesStore preferencesStore;
    FingerprintAuthenticator fingerprintAuthenticator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.settings_password));
        AppPasswordSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_app_password, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * The stored settings are read again on every return, e.g. after a password was set.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.setEnabled(preferencesStore.isPassSet());
        viewModel.setFingerprint(preferencesStore.isAskFingerprint());
        // The fingerprint section is shown only with a sensor, and its switch works only once a
        // fingerprint is enrolled.
        viewModel.setChangePassword(fingerprintAuthenticator.isHardwareAvailable());
        viewModel.setFingerprintConfigured(fingerprintAuthenticator.canAuthenticate());
    }

    /**
     * Turning the password on opens the entry of a new one, which stores it. Turning it off clears
     * the password and the fingerprint choice. A value equal to the stored one does nothing.
     */
    public void setPinLockEnabled(boolean enabled) {
        if (enabled == preferencesStore.isPassSet()) {
            return;
        }
        if (enabled) {
            openSecurityScreen();
        } else {
            preferencesStore.setPassEnabled(false);
            preferencesStore.setAskFingerprint(false);
            viewModel.setEnabled(false);
            viewModel.setFingerprint(false);
        }
    }

    public void onPinToggled(boolean enabled) {
        preferencesStore.setAskFingerprint(enabled);
        viewModel.setFingerprint(enabled);
    }

    /**
     * Opens the entry of a new password (the change password item).
     */
    public void openSecurityScreen() {
        navigate(viewModel.createChangePasswordItem().getFragmentClass(), true, null);
    }

    /**
     * Opens the system security settings, where fingerprints are enrolled (the fingerprint item).
     */
    public void showPinPrompt() {
        startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }
}
