/*
 * Declares the sensor sensitivity settings screen's binding: five views as public final fields,
 * plus a protected fragment and a viewModel typed as TimerOptions. A subclass assigns the fragment
 * and viewModel through the two abstract setters. The constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps the save button, content frame, both
 * rows and the divider.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.timeroptions.TimerOptions;
import ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorSensitivitySettingsFragment;

public abstract class SensorSensitivitySettingsFragmentBinding extends ViewDataBinding {

  public final View divider;

  public final Button saveButton;

  public final FrameLayout contentFrame;

  public final LinearLayout firstRow;

  @Nullable
  protected SensorSensitivitySettingsFragment fragment;

  public final LinearLayout secondRow;

  @Nullable
  protected TimerOptions viewModel;

  protected SensorSensitivitySettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, FrameLayout contentFrame, Guideline leftGuide,
      Guideline rightGuide, Guideline topGuide,
      LinearLayout firstRow, LinearLayout secondRow, View divider) {
    // The three guideline arguments are not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.saveButton = saveButton;
    this.contentFrame = contentFrame;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }

  public abstract void setFragment(@Nullable SensorSensitivitySettingsFragment fragment);

  public abstract void setViewModel(@Nullable TimerOptions viewModel);
}
