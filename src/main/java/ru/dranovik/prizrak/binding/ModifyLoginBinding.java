/*
 * Abstract data-binding holder for the login-change form. It exposes the login and password inputs
 * with their TextInputLayouts, the save button, the title, error and hint texts, and the side and
 * error frames. It also keeps the ModifyLoginFragment and ChangeLoginViewModel, which a concrete
 * subclass stores through the two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.lk.edit.login.change.ChangeLoginViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment.ModifyLoginFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public abstract class ModifyLoginBinding extends ViewDataBinding {

  public final Button saveButton;

  /**
   * Both inputs use FixedTextInputEditText and not the plain material edit text, so code that
   * looks them up gets that type.
   */
  public final FixedTextInputEditText loginInput;

  public final FixedTextInputEditText passwordInput;

  public final TextView titleText;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final TextInputLayout loginLayout;

  public final TextInputLayout passwordLayout;

  /**
   * This field holds the confirm layout, but the constructor has no matching edit-text parameter,
   * so only its layout is reachable.
   */
  public final TextInputLayout confirmLayout;

  public final TextView errorText;

  public final FrameLayout errorFrame;

  public final TextView hintText;

  /**
   * Filled by the subclass's setFragment; binding expressions in the layout can reach it through
   * this field.
   */
  protected ModifyLoginFragment fragment;

  protected ChangeLoginViewModel viewModel;

  /**
   * The guideline parameters, textView31 and emptyFrame arrive with the other views but are not
   * assigned to fields. Only the twelve views stored below are visible to callers.
   */
  protected ModifyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, FixedTextInputEditText loginInput,
      FixedTextInputEditText passwordInput, TextView titleText, FrameLayout leftFrame,
      FrameLayout rightFrame, Guideline guideline4, Guideline guideline5, Guideline guideline6,
      TextInputLayout loginLayout, TextInputLayout passwordLayout,
      TextInputLayout confirmLayout, TextView textView31, FrameLayout emptyFrame,
      TextView errorText, FrameLayout errorFrame, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.loginInput = loginInput;
    this.passwordInput = passwordInput;
    this.titleText = titleText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.loginLayout = loginLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.errorText = errorText;
    this.errorFrame = errorFrame;
    this.hintText = hintText;
  }

  public abstract void setFragment(ModifyLoginFragment fragment);

  public abstract void setViewModel(ChangeLoginViewModel viewModel);
}
