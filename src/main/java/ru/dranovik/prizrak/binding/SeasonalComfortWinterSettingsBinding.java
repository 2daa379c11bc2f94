/*
 * Abstract data-binding base for the winter seasonal comfort settings screen. It exposes a button,
 * an outer FrameLayout container and a LinearLayout content area, and keeps the
 * ExtendedStrengthScreen view model and the winter fragment set through its two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment;
import ru.dranovik.prizrak.screens.climate.ExtendedStrengthScreen;

public abstract class SeasonalComfortWinterSettingsBinding extends ViewDataBinding {

    protected ExtendedStrengthScreen viewModel;
    protected SeasonalComfortWinterSettingsFragment fragment;
  public final Button button;
  public final FrameLayout container;
  public final LinearLayout contentLayout;
    protected SeasonalComfortWinterSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, FrameLayout container, Guideline gRight, Guideline gLeft, Guideline guideline, LinearLayout content, ScrollView scrollContent, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        // The constructor's content parameter is published under the name contentLayout.
        this.contentLayout = content;
    }

    public abstract void setViewModel(ExtendedStrengthScreen ViewModel);

  public abstract void setFragment(SeasonalComfortWinterSettingsFragment Fragment);

}
