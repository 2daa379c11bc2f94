/*
 * Holds the login screen's view references, all fixed at construction: two buttons, a phone and a
 * code input, and three text-input layouts. It also carries fragment and view model variables for
 * subclasses to fill through the two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class LoginBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final FixedTextInputEditText phoneInput;
    public final FixedTextInputEditText codeInput;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout codeLayout;
    public final TextInputLayout passwordLayout;
    protected LoginILKFragment fragment;
    protected CredentialsViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
     * register. Each view argument is stored in its matching final field without any null check.
     */
    protected LoginBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, FixedTextInputEditText phoneInput, FixedTextInputEditText codeInput, TextInputLayout phoneLayout, TextInputLayout codeLayout, TextInputLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.phoneLayout = phoneLayout;
        this.codeLayout = codeLayout;
        this.passwordLayout = passwordLayout;
    }

    /**
     * Subclasses implement both setters, and the protected fields above are where the values are
     * kept.
     */
    public abstract void setFragment(LoginILKFragment fragment);

    public abstract void setViewModel(CredentialsViewModel viewModel);
}
