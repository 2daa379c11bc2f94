/*
 * Pairs two FieldState instances and runs each check over both of them.
 */
package ru.dranovik.prizrak.screens.lk.auth.validation;

public class FormValidator {
    private FieldState loginField = new FieldState();
    private FieldState passwordField = new FieldState();

    public FieldState getLoginField() {
        return loginField;
    }

    public FieldState getPasswordField() {
        return passwordField;
    }

    public boolean validateLogin(String errLoginRequired) {
        return loginField.checkRequired(errLoginRequired);
    }

    public boolean validateRequired(String required) {
        // Non-short-circuit & runs both checks, so each field gets its error set or cleared even
        // when the first fails.
        return loginField.checkRequired(required) & passwordField.checkRequired(required);
    }

    public boolean validateMutual(String errPasswordMatch) {
        // Each field is compared with the other, so a mismatch such as "abc" against "abd" puts
        // the same message on both and returns false.
        return loginField.checkEquals(passwordField.getValue(), errPasswordMatch)
                & passwordField.checkEquals(loginField.getValue(), errPasswordMatch);
    }
}
