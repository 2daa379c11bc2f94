/*
 * Stores one phone string, empty at start, and tests it against a phone format.
 */
package ru.dranovik.prizrak.screens.lk.auth.phone;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

public class PhoneField {
    private String phone = "";

    public String getPhone() {
        return phone;
    }

    /**
     * Needs a non-empty value of 6 to 16 characters that starts with "+" and that PhoneNumberUtils
     * accepts as global; null fails at the isEmpty test instead of throwing.
     */
    public boolean isValidPhone2() {
        timber.log.Timber.d("isValidPhone() " + phone);
        return !TextUtils.isEmpty(phone)
                && phone.length() >= 6 && phone.length() <= 16
                && PhoneNumberUtils.isGlobalPhoneNumber(phone)
                && phone.startsWith("+");
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
