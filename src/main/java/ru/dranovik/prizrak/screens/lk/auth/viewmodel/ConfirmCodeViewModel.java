/*
 * Drives the code-entry screen: setCode stores typed text in the LoginFormState, validate asks it
 * for the pin check and publishes the result, and the text getters choose strings by login mode
 * and the SessionStore's flow type.
 */
package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.databinding.ObservableField;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

/**
 * The code-entry step shared by the ForgotPassword, RegistrationIlk and ModifyLogin flows.
 * flowSource.getFlowType() picks the title, step label and description.
 */
public class ConfirmCodeViewModel extends FormViewModel {
    /**
     * Bound text that starts empty; setCode empties it whenever the stored pin changes.
     */
    public final ObservableField<String> displayedCode = new ObservableField<>("");
    private lib.app.core.util.SessionStore flowSource;

    public ConfirmCodeViewModel(Context context, LoginFormState formState, lib.app.core.util.SessionStore source) {
        super(context, formState);
        this.flowSource = source;
    }

    @Override
    public boolean validate() {
        boolean valid = true;

        if (!formState.validatePin(
                context.getString(R.string.code_confirm_invalid))) {
            valid = false;
            timber.log.Timber.e(context.getString(R.string.code_confirm_invalid));
        }
        notifyPropertyChanged(44);

        // Also false while loading, since it needs formState.getEnabled() to be false, the value
        // isLoading reports.
        return valid && !formState.getEnabled();
    }

    public String getCode() {
        return formState.getPin();
    }

    public String getCodeError() {
        return formState.getPinError();
    }

    public void setCode(String code) {
        // Only a changed value acts, so re-sending the same text fires no change events; a null
        // code throws NullPointerException.
        if (!code.equals(formState.getPin())) {
            // Runs first, so its markPinInvalid call comes before the new pin is stored and the
            // pin error is cleared.
            setDisplayedCode("");
            formState.setPin(code);
            formState.clearPinError();
            notifyChange();
        }
    }

    /**
     * Each call updates the bound field, calls markPinInvalid on the form state and notifies all
     * bindings, even when the text is unchanged.
     */
    public void setDisplayedCode(String code) {
        displayedCode.set(code);
        formState.markPinInvalid();
        notifyChange();
    }

    public Spanned getDescription() {
        // Email mode fills the text with getLogin(), phone mode with getPhoneDisplay(); for
        // example, phone mode in ModifyLogin formats code_confirm_phone_login with the stored
        // phone and parses the result as HTML.
        if (isEmailLogin()) {
            if ("ForgotPassword".equals(flowSource.getFlowType())) {
                return Html.fromHtml(getFormattedString(R.string.code_confirm_email_forgot,
                        getLogin()));
            } else if ("RegistrationIlk".equals(flowSource.getFlowType())) {
                return Html.fromHtml(getFormattedString(R.string.code_confirm_email_register,
                        getLogin()));
            } else if ("ModifyLogin".equals(flowSource.getFlowType())) {
                return Html.fromHtml(getFormattedString(R.string.code_confirm_email_login,
                        getLogin()));
            }
        } else {
            if ("ForgotPassword".equals(flowSource.getFlowType())) {
                return Html.fromHtml(getFormattedString(R.string.code_confirm_phone_forgot,
                        getPhoneDisplay()));
            } else if ("RegistrationIlk".equals(flowSource.getFlowType())) {
                return Html.fromHtml(getFormattedString(R.string.code_confirm_phone_register,
                        getPhoneDisplay()));
            } else if ("ModifyLogin".equals(flowSource.getFlowType())) {
                return Html.fromHtml(getFormattedString(R.string.code_confirm_phone_login,
                        getPhoneDisplay()));
            }
        }
        // Reached when the flow type matches none of the three names, null included, which the
        // constant-first equals calls tolerate.
        return new SpannedString("");
    }

    public String getTitle() {
        if ("ForgotPassword".equals(flowSource.getFlowType())) {
            return getString(R.string.restore_password);
        } else if ("RegistrationIlk".equals(flowSource.getFlowType())) {
            return getString(R.string.registering_account);
        } else if ("ModifyLogin".equals(flowSource.getFlowType())) {
            // Only ModifyLogin splits its title by email versus phone login.
            if (isEmailLogin()) {
                return getString(R.string.change_email);
            } else {
                return getString(R.string.change_phone_number);
            }
        } else {
            // Unknown flow types give an empty title, and getStep likewise gives an empty step.
            return "";
        }
    }

    public String getStep() {
        if ("ForgotPassword".equals(flowSource.getFlowType())) {
            return getString(R.string.step_2_3);
        } else if ("RegistrationIlk".equals(flowSource.getFlowType())) {
            return getString(R.string.step2_2);
        } else if ("ModifyLogin".equals(flowSource.getFlowType())) {
            return getString(R.string.step3_3);
        } else {
            return "";
        }
    }
}
