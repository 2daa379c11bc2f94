/*
 * Edits one user's delivery options for a single alert: voice call, SMS and approval flags for the
 * user at index, plus the sequential and extra flags. setAlert loads these into observables and
 * keeps the Alert. hasChanges compares the observables with that Alert, and buildAlert writes them
 * back into the same Alert object.
 */
package ru.dranovik.prizrak.screens.notifications;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.app.NotificationTypes;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.Alert;

public class NotificationSettingsViewModel extends BindingBase {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean primaryEnabled = new ObservableBoolean();
    public final ObservableBoolean secondaryEnabled = new ObservableBoolean();
    public final ObservableBoolean tertiaryEnabled = new ObservableBoolean();
    public final ObservableBoolean sequential = new ObservableBoolean();
    public final ObservableBoolean extra = new ObservableBoolean();
    public final ObservableBoolean loading = new ObservableBoolean();

    /**
     * User position passed to Alert's per-user getters and setters. It is 1 until setAlert
     * replaces it.
     */
    public Integer index = 1;

    private Alert alert;

    /**
     * Writes edits into the stored Alert and returns it; with no changes it returns the Alert
     * untouched, or null before setAlert. The voice call mode comes from the sequential toggle
     * alone: on gives "Sequential", off gives "Equal".
     */
    public Alert buildAlert() {
        if (hasChanges()) {
            alert.setApproveUser(index, tertiaryEnabled.get());
            alert.setSmsUser(index, secondaryEnabled.get());
            alert.setVoicecallUser(index, primaryEnabled.get());
            if (sequential.get()) {
                alert.setVoiceCall("Sequential");
            } else {
                alert.setVoiceCall("Equal");
            }
            notifyChange();
        }
        return alert;
    }

    /**
     * Returns true at the first differing flag and false when no Alert is stored yet.
     */
    public boolean hasChanges() {
        timber.log.Timber.d("getChanged");
        if (alert != null) {
            if (alert.hasVoicecallUser(index) != primaryEnabled.get()) {
                return true;
            }
            if (alert.hasSmsUser(index) != secondaryEnabled.get()) {
                return true;
            }
            if (alert.hasApproveUser(index) != tertiaryEnabled.get()) {
                return true;
            }
            if (alert.isSequential() != sequential.get()) {
                return true;
            }
            if (alert.isEqual() != extra.get()) {
                return true;
            }
        }
        return false;
    }

    public void setAlert(Integer index, Alert alert) {
        this.index = index;
        this.alert = alert;
        // The title string is looked up from the alert's type through NotificationTypes.
        title.set(getString(NotificationTypes.getStringResourceId(alert.getAlert())));
        primaryEnabled.set(alert.hasVoicecallUser(index));
        secondaryEnabled.set(alert.hasSmsUser(index));
        tertiaryEnabled.set(alert.hasApproveUser(index));
        sequential.set(alert.isSequential());
        extra.set(alert.isEqual());
        notifyChange();
    }
}
