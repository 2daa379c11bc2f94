/*
 * Keeps the email typed on the login form. It is valid only when it is non-empty and fully matches
 * Android's EMAIL_ADDRESS pattern, so the initial "" is invalid.
 */
package ru.dranovik.prizrak.screens.lk.state.email;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailInput {
    private String email = "";

    public String getEmail() {
        return email;
    }

    public boolean isEmailValid() {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
