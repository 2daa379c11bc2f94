/*
 * Declares the views and the two setters of the heater-off settings screen binding. The protected
 * viewModel and fragment fields start null and are left for a subclass to fill through setFragment
 * and setViewModel. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and keeps four of the passed views as public final fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.heater.HeaterOffSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.heater.fragment.HeaterOffSettingsFragment;

public abstract class HeaterOffSettingsFragmentBinding extends ViewDataBinding {

  @Nullable
  protected HeaterOffSettingsViewModel viewModel;

  public final Button saveButton;

  public final FrameLayout contentFrame;

  public final LinearLayout firstRow;

  @Nullable
  protected HeaterOffSettingsFragment fragment;

  public final LinearLayout secondRow;

  protected HeaterOffSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, FrameLayout contentFrame, Guideline leftGuide,
      Guideline rightGuide, Guideline topGuide, LinearLayout firstItem,
      LinearLayout firstRow, LinearLayout secondRow) {
    // The three guideline arguments and firstItem are not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.contentFrame = contentFrame;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }

  public abstract void setFragment(@Nullable HeaterOffSettingsFragment fragment);

  public abstract void setViewModel(@Nullable HeaterOffSettingsViewModel viewModel);
}
