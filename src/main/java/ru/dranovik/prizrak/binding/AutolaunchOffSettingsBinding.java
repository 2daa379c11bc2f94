/*
 * Abstract data-binding holder for the autolaunch-off settings screen. It gives code direct access
 * to the confirm button and its container view, and it keeps the current fragment and
 * AutolaunchModeState in protected fields. A concrete subclass passes the inflated views to the
 * constructor and implements the two setters that fill those fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchModeState;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOffSettingsFragment;

public abstract class AutolaunchOffSettingsBinding extends ViewDataBinding {

  public final Button confirmButton;

  public final FrameLayout container;

  protected AutolaunchModeState viewModel;

  protected AutolaunchOffSettingsFragment fragment;

  /**
   * Receives the views found in the inflated layout, and passes _localFieldCount on to
   * ViewDataBinding, which uses it to size the observable-field slots a subclass can register.
   * Only views assigned to a public final field here can be reached by callers.
   */
  protected AutolaunchOffSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, FrameLayout container, Guideline guideline,
      Guideline guideline2, Guideline guideline3, LinearLayout linearLayout,
      LinearLayout linearLayout2, LinearLayout linearLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.container = container;
  }

  /**
   * The subclass implements this setter and decides whether a new fragment triggers a rebind.
   */
  public abstract void setFragment(AutolaunchOffSettingsFragment fragment);

  public abstract void setViewModel(AutolaunchModeState viewModel);
}
