/*
 * Declares the typed views and variable slots of a credentials form's data binding for a subclass
 * to fill. The constructor receives the views in argument order but keeps only the submit button,
 * the login and password inputs, the progress layout, three input layouts and both radio buttons.
 * The two frame containers, the guidelines, the radio group and two text views are dropped. A
 * CredentialsViewModel and a LoginILKfromNilkFragment are held in protected fields that only the
 * abstract setters fill.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKfromNilkFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class LoginIlkFromNilkBinding extends ViewDataBinding {
    // fields
    public final Button submitButton;
    public final FixedTextInputEditText loginInput;
    public final FixedTextInputEditText passwordInput;
    public final FrameLayout progressLayout;
    public final TextInputLayout loginLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout passwordLayout;
    public final RadioButton phoneRadio;
    public final RadioButton emailRadio;
        protected CredentialsViewModel mViewModel;
        public abstract void setViewModel(CredentialsViewModel viewModel);
    protected LoginILKfromNilkFragment mFragment;
        public abstract void setFragment(LoginILKfromNilkFragment fragment);
    /**
     * containerPhone, containerEmail, radioGroup, textView4 and textView7 are accepted but not
     * stored, so this class exposes no reference to them.
     */
    protected LoginIlkFromNilkBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , Button submitButton, FixedTextInputEditText loginInput, FixedTextInputEditText passwordInput, FrameLayout containerPhone, FrameLayout containerEmail, FrameLayout progressLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, TextInputLayout loginLayout, TextInputLayout phoneLayout, TextInputLayout passwordLayout, RadioButton phoneRadio, RadioButton emailRadio, RadioGroup radioGroup, TextView textView4, TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.loginInput = loginInput;
        this.passwordInput = passwordInput;
        this.progressLayout = progressLayout;
        this.loginLayout = loginLayout;
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
        this.phoneRadio = phoneRadio;
        this.emailRadio = emailRadio;
    }
}
