/*
 * Holds the views of the final password reset step and the fragment and PasswordResetViewModel
 * variables; a subclass implements both setters. The constructor receives the layout's views but
 * keeps only the submit button, the two password inputs, their TextInputLayouts and the input
 * container, while the spacers and guidelines are dropped.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class RestorePasswordFinishBinding extends ViewDataBinding {

    /**
     * Bound View
     */
    public final Button submitButton;
    public final FixedTextInputEditText passwordInput;
    public final FixedTextInputEditText repeatPasswordInput;
    public final FrameLayout inputContainer;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout repeatPasswordLayout;

    /**
     * Fragment
     */
    protected RestorePasswordFinishILKFragment fragment;

    /**
     * View model
     */
    protected PasswordResetViewModel viewModel;

    /**
     * Constructor
     */
    protected RestorePasswordFinishBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, FixedTextInputEditText passwordInput, FixedTextInputEditText repeatPasswordInput, FrameLayout inputContainer, FrameLayout spacerLayout1, FrameLayout spacerLayout2, Guideline guideline1, Guideline guideline2, Guideline guideline3, TextInputLayout passwordLayout, TextInputLayout repeatPasswordLayout, TextView spacerText1, TextView spacerText2, TextView spacerText3) {
        // localFieldCount tells ViewDataBinding how many observable objects the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.repeatPasswordInput = repeatPasswordInput;
        this.inputContainer = inputContainer;
        this.passwordLayout = passwordLayout;
        this.repeatPasswordLayout = repeatPasswordLayout;
    }

    /**
     * Implemented by the subclass; null is allowed.
     */
    public abstract void setFragment(@Nullable RestorePasswordFinishILKFragment fragment);

    /**
     * Implemented by the subclass; the annotation allows a null view model.
     */
    public abstract void setViewModel(@Nullable PasswordResetViewModel viewModel);

}
