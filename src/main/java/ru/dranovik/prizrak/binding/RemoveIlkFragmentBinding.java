/*
 * Holds the removal form's views for code that reaches them through a binding instance: a confirm
 * button, two text inputs, three TextInputLayouts, two radio buttons and a progress container.
 * Only the constructor assigns them, after passing the binding component, root and local field
 * count to ViewDataBinding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.lk.auth.viewmodel.FormViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.remove.fragment.RemoveILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

/**
 * Abstract binding for the remove screen. A concrete subclass implements the two setters;
 * mViewModel and mFragment start null and may be reset to null.
 */
public abstract class RemoveIlkFragmentBinding extends ViewDataBinding {

  @Nullable
  protected FormViewModel mViewModel;

  public final Button confirmButton;

  public final TextInputLayout firstLayout;

  public final RadioButton firstRadio;

  @NonNull
  public final FixedTextInputEditText codeInput;

  public final TextInputLayout secondLayout;

  public final RadioButton secondRadio;

  @Nullable
  protected RemoveILKFragment mFragment;

  @NonNull
  public final FixedTextInputEditText nameInput;

  public final FrameLayout progressContainer;

  public final TextInputLayout thirdLayout;

  /**
   * Parameters arrive in a different order from the fields, so callers must pass views in this
   * parameter order, not the field order.
   */
  protected RemoveIlkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, FixedTextInputEditText codeInput,
      FixedTextInputEditText nameInput, FrameLayout navHost, FrameLayout nextPanel,
      FrameLayout progressContainer, Guideline rightPanelGuide, Guideline top,
      Guideline topGuide, TextInputLayout firstLayout, TextInputLayout secondLayout,
      TextInputLayout thirdLayout, RadioButton firstRadio, RadioButton secondRadio,
      RadioGroup secondText, TextView textView2, TextView textView3) {
    // The nav host, next panel, three guidelines, radio group and two text views are accepted but
    // not kept as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.progressContainer = progressContainer;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
  }

  public abstract void setFragment(@Nullable RemoveILKFragment fragment);

  public abstract void setViewModel(@Nullable FormViewModel viewModel);
}
