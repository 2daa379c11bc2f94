/*
 * Holds push, SMS and e-mail toggles for a connection-lost notification, plus the contact texts
 * shown beside them. setNotification loads the toggles from a Notification and keeps it as the
 * baseline, and hasChanges compares the toggles against it. applyContacts fills the hasEmail and
 * hasMobile flags and builds the e-mail and SMS labels from personal data.
 */
package ru.dranovik.prizrak.screens.notifications;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Notification;

public class ConnectionLostSettingsViewModel extends BindingBase {

    public final ObservableBoolean alertsEnabled = new ObservableBoolean();
    public final ObservableBoolean smsEnabled = new ObservableBoolean();
    public final ObservableBoolean emailEnabled = new ObservableBoolean();
    public final ObservableBoolean hasMobile = new ObservableBoolean();
    public final ObservableBoolean hasEmail = new ObservableBoolean();
    public final ObservableField<String> emailText = new ObservableField<>();
    public final ObservableField<String> smsText = new ObservableField<>();
    public final ObservableBoolean ready = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);

    private Notification notification;

    /**
     * Returns false until setNotification has stored a baseline. Otherwise it returns true at the
     * first toggle that differs, checked in the order push, SMS, e-mail.
     */
    public boolean hasChanges() {
        if (notification != null) {
            if (notification.getPush() != alertsEnabled.get()) {
                return true;
            }
            if (notification.getSms() != smsEnabled.get()) {
                return true;
            }
            if (notification.getEmail() != emailEnabled.get()) {
                return true;
            }
        }
        return false;
    }

    public NavItem getTitleItem() {
        return new NavItem(-1, R.string.personal_info_title, null);
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
        // The toggles start equal to the stored notification, so hasChanges is false right after
        // this call.
        this.alertsEnabled.set(notification.getPush());
        this.smsEnabled.set(notification.getSms());
        this.emailEnabled.set(notification.getEmail());
        notifyChange();
    }

    /**
     * A missing e-mail or mobile number is shown as a placeholder string. hasEmail and hasMobile
     * let the layout tell a placeholder from a real contact. Strings come from the passed Context.
     * For example, a null mobile gives smsText made of the sms_to string, a space, the
     * undefined_mobile string and "*".
     */
    public void applyContacts(PersonalData contacts, Context context) {
        hasEmail.set((contacts.getEmail() != null));
        hasMobile.set((contacts.getMobile() != null));

        String stubEmail = context.getString(R.string.undefined_email);
        String email = contacts.getEmail() != null ? contacts.getEmail() : stubEmail;
        emailText.set(context.getString(R.string.email_to) + " " + email);

        String stubPhone = context.getString(R.string.undefined_mobile);
        String phone = contacts.getMobile() != null ? contacts.getMobile() : stubPhone;
        // The trailing "*" is appended to every SMS label, whether it shows a real number or the
        // placeholder.
        smsText.set(context.getString(R.string.sms_to) + " " + phone + "*");
        notifyChange();
    }
}
