/*
 * One form field's text and its current error message, with checks that set or clear that error
 * from their result.
 */
package ru.dranovik.prizrak.screens.lk.auth.validation;

public class FieldState {
    private String value = "";
    private String error = null;

    public String getError() {
        return error;
    }

    public String getValue() {
        return value;
    }

    // Returns true when the value is longer than maxLen.
    public boolean checkMaxLength(int maxLen, String errMsg) {
        // True here means failure, the reverse of the other two checks; the limit is inclusive, so
        // length 50 with maxLen 50 passes and clears the error.
        if (value.length() > maxLen) {
            error = errMsg;
            return true;
        } else {
            error = null;
            return false;
        }
    }

    public boolean checkRequired(String errMsg) {
        // Null and empty both fail; every pass sets error to null, so only the latest check's
        // message survives.
        if (value == null ||
                value.length() < 1) {
            error = errMsg;
            return false;
        } else {
            error = null;
            return true;
        }
    }

    public boolean checkEquals(String valueToCheck, String errMsg) {
        // Null on either side fails, so two nulls count as unequal.
        if (value == null
            || valueToCheck == null
            || !value.equals(valueToCheck)) {
            error = errMsg;
            return false;
        } else {
            error = null;
            return true;
        }
    }

    public void setValue(String value) {
        this.value = value;
    }
}
