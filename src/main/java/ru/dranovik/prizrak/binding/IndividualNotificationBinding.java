/*
 * Declares public view fields for a notification-settings layout, which callers reach directly,
 * plus protected fragment and presenter variables. A concrete binding receives the views
 * positionally in the constructor and fills the two variables through the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.notifications.NotificationSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment;

public abstract class IndividualNotificationBinding extends ViewDataBinding {
  public final Button saveButton;

  public final FrameLayout frameLayout;

  public final RadioButton enableRadio;

  public final RadioButton disableRadio;

  public final SwitchCompat notificationSwitch;

  protected IndividualNotificationSettingsFragment fragment;

  protected NotificationSettingsViewModel presenter;

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order. The local
   * field count tells ViewDataBinding how many observables the subclass may register.
   */
  protected IndividualNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, FrameLayout frameLayout, Guideline guideline,
      Guideline guideline2, Guideline guideline3, RadioButton enableRadio,
      RadioButton disableRadio, SwitchCompat notificationSwitch, View textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.frameLayout = frameLayout;
    this.enableRadio = enableRadio;
    this.disableRadio = disableRadio;
    this.notificationSwitch = notificationSwitch;
  }

  public abstract void setFragment(IndividualNotificationSettingsFragment fragment);

  public abstract void setPresenter(NotificationSettingsViewModel presenter);
}
