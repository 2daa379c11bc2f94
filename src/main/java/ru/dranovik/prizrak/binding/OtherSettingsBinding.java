/*
 * Abstract data-binding holder for the "other settings" screen. It exposes the autolaunch switch,
 * and it keeps the OtherSettingsFragment and SwitchScreen that a concrete subclass stores through
 * the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.switches.SwitchScreen;
import ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment;

public abstract class OtherSettingsBinding extends ViewDataBinding {

  public final SwitchCompat autolaunchSwitch;

  /**
   * The setter for this field is left to the subclass, which decides how the switch state is bound
   * to it.
   */
  protected SwitchScreen viewModel;

  protected OtherSettingsFragment fragment;

  /**
   * Of the four views passed in, only autolaunchSwitch is kept.
   */
  protected OtherSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView36, ImageView imageView35, SwitchCompat autolaunchSwitch,
      View settingsSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autolaunchSwitch = autolaunchSwitch;
  }

  public abstract void setFragment(OtherSettingsFragment fragment);

  public abstract void setViewModel(SwitchScreen viewModel);
}
