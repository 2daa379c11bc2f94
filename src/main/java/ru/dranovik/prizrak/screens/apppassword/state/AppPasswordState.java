/*
 * Holds the app-password settings state as four flags and two factories for navigation entries.
 * Each setter writes its flag and calls notifyChange only when the value differs, so repeated
 * equal writes raise no notification, and getAlpha derives an opacity from enabled.
 */
package ru.dranovik.prizrak.screens.apppassword.state;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.prizrak.screens.settings.app_password.fragment.SetAppPasswordCodeSettingsFragment;

public class AppPasswordState extends BindingBase {

    private boolean enabled;
    private boolean changePassword;
    private boolean fingerprint;
    private boolean fingerprintConfigured;

    /**
     * Builds an entry with id -1 whose target is the fragment for changing the password code;
     * every call returns a new object.
     */
    public NavItem createChangePasswordItem() {
        return new NavItem(-1, R.string.settings_password_change, SetAppPasswordCodeSettingsFragment.class);
    }

    public void setChangePassword(boolean v) {
        if (changePassword != v) {
            changePassword = v;
            notifyChange();
        }
    }

    public void setFingerprint(boolean v) {
        if (fingerprint != v) {
            fingerprint = v;
            notifyChange();
        }
    }

    public void setFingerprintConfigured(boolean v) {
        if (fingerprintConfigured != v) {
            fingerprintConfigured = v;
            notifyChange();
        }
    }

    public void setEnabled(boolean v) {
        if (enabled != v) {
            enabled = v;
            notifyChange();
        }
    }

    public boolean getChangePassword() {
        return changePassword;
    }

    public boolean getFingerprint() {
        return fingerprint;
    }

    /**
     * Uses the same id -1 as the change-password entry but a null target class, so this entry
     * names no fragment to open.
     */
    public NavItem createFingerprintItem() {
        return new NavItem(-1, R.string.configure_finger_print, null);
    }

    public boolean getFingerprintConfigured() {
        return fingerprintConfigured;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Full opacity when enabled and half when not; after setEnabled(false), views reading this get
     * 0.5.
     */
    public float getAlpha() {
        return enabled ? 1f : 0.5f;
    }
}
