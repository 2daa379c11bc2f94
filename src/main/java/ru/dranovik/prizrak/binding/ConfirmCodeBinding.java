/*
 * Declares the typed view references and variable slots of a code-confirmation screen's data
 * binding and leaves the binding logic to a subclass. A subclass passes every inflated view into
 * the constructor. The constructor keeps the buttons, code input, progress container, error layout
 * and four text views as public final fields. The view model and fragment live in protected fields
 * that only the abstract setters fill.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.lk.auth.viewmodel.ConfirmCodeViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragment;
import ru.dranovik.prizrak.views.CountDownTextView;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class ConfirmCodeBinding extends ViewDataBinding {
    // fields
    public final Button confirmButton;
    public final CountDownTextView resendButton;
    public final FixedTextInputEditText codeInput;
    public final FrameLayout progressContainer;
    public final TextInputLayout codeLayout;
        /**
         * Null until a subclass's setViewModel stores one; the shown subclass reads it on every
         * binding pass and in its text callback.
         */
        protected ConfirmCodeViewModel mViewModel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timerText;
    public final TextView hintText;
        public abstract void setViewModel(ConfirmCodeViewModel viewModel);
    protected ConfirmCodeFragment mFragment;
        public abstract void setFragment(ConfirmCodeFragment fragment);
    /**
     * guideline, guideline2, guideline3 and textView5 are taken but not stored, so this class
     * exposes no reference to them.
     */
    protected ConfirmCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , Button confirmButton, CountDownTextView resendButton, FixedTextInputEditText codeInput, FrameLayout progressContainer, Guideline guideline, Guideline guideline2, Guideline guideline3, TextInputLayout codeLayout, TextView titleText, TextView subtitleText, TextView timerText, TextView textView5, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.codeInput = codeInput;
        this.progressContainer = progressContainer;
        this.codeLayout = codeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timerText = timerText;
        this.hintText = hintText;
    }
}
