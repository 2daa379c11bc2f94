/*
 * Declares the views of the restore-password form that callers and RestorePasswordBindingImpl
 * reach directly, plus the fragment and FormViewModel variables the implementation reads.
 * RestorePasswordBindingImpl sets both through the abstract setters. It uses presenter to fill and
 * validate the form, and fragment to handle the submit click.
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

import ru.dranovik.prizrak.screens.lk.auth.viewmodel.FormViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class RestorePasswordBinding extends ViewDataBinding {
  public final Button submitButton;

  public final FixedTextInputEditText passwordInput;

  public final FrameLayout progressContainer;

  public final TextInputLayout passwordLayout;

  public final TextInputLayout repeatPasswordLayout;

  public final RadioButton showPasswordRadio;

  public final RadioButton hidePasswordRadio;

  /**
   * Read by RestorePasswordBindingImpl.onItemClick; while it is null, a click does nothing.
   */
  protected RestorePasswordILKFragment fragment;

  protected FormViewModel presenter;

  /**
   * The parameter order is fixed: RestorePasswordBindingImpl passes mapped slots 10, 7, 18, 11,
   * 12, 13, 14, 6, 4, 2, 1, 17, 15 and 16 in this sequence, so reordering here needs the same
   * change there.
   */
  protected RestorePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, FixedTextInputEditText passwordInput, FrameLayout frameLayout,
      FrameLayout progressContainer, Guideline guideline, Guideline guideline2,
      Guideline guideline3, TextInputLayout passwordLayout, TextInputLayout repeatPasswordLayout,
      RadioButton showPasswordRadio, RadioButton hidePasswordRadio, RadioGroup radioGroup,
      TextView supportTextView, TextView errorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.progressContainer = progressContainer;
    this.passwordLayout = passwordLayout;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.showPasswordRadio = showPasswordRadio;
    this.hidePasswordRadio = hidePasswordRadio;
  }

  public abstract void setFragment(RestorePasswordILKFragment fragment);

  public abstract void setPresenter(FormViewModel presenter);
}
