/*
 * Declares the typed views and variable slots of a registration form's data binding, with a
 * PasswordChangeViewModel and a RegisterILKFragment as the variables a subclass sets. The
 * constructor keeps the register button, the agreement checkbox, three text inputs with four input
 * layouts, and two radio buttons as public final fields. The three frame containers, the
 * guidelines, the radio group and two text views are taken but not stored.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class RegisterIlkBinding extends ViewDataBinding {
    // fields
    public final Button registerButton;
    public final CheckBox agreementCheckBox;
    public final FixedTextInputEditText loginInput;
    public final FixedTextInputEditText passwordInput;
    public final FixedTextInputEditText confirmInput;
    public final TextInputLayout loginLayout;
    /**
     * loginLayout and loginInputLayout are two separate TextInputLayout fields, each filled from
     * its own constructor argument.
     */
    public final TextInputLayout loginInputLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmLayout;
    public final RadioButton rememberRadio;
    public final RadioButton forgetRadio;
        protected PasswordChangeViewModel mViewModel;
        public abstract void setViewModel(PasswordChangeViewModel viewModel);
    protected RegisterILKFragment mFragment;
        public abstract void setFragment(RegisterILKFragment fragment);
    /**
     * A subclass must pass each view in exactly this position. Swapping two neighbours of the same
     * type, such as the three FixedTextInputEditText inputs or the four TextInputLayouts, still
     * compiles but binds the wrong views.
     */
    protected RegisterIlkBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , Button registerButton, CheckBox agreementCheckBox, FixedTextInputEditText loginInput, FixedTextInputEditText passwordInput, FixedTextInputEditText confirmInput, FrameLayout container1, FrameLayout container2, FrameLayout container3, Guideline guideline, Guideline guideline2, Guideline guideline3, TextInputLayout loginLayout, TextInputLayout loginInputLayout, TextInputLayout passwordLayout, TextInputLayout confirmLayout, RadioButton rememberRadio, RadioButton forgetRadio, RadioGroup radioGroup, TextView textView4, TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerButton = registerButton;
        this.agreementCheckBox = agreementCheckBox;
        this.loginInput = loginInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.loginLayout = loginLayout;
        this.loginInputLayout = loginInputLayout;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.rememberRadio = rememberRadio;
        this.forgetRadio = forgetRadio;
    }
}
