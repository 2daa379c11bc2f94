/*
 * Abstract data-binding base for the fuel tank size settings screen, exposing a button and a
 * FrameLayout and keeping the view model and fragment that arrive through its two abstract
 * setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.fuel_tank.fragment.FuelTankSizeSettingsFragment;
import ru.dranovik.prizrak.screens.fuel.FuelTankSizeViewModel;

public abstract class FuelTankSizeSettingsBinding extends ViewDataBinding {

    /**
     * Protected so implementations of setViewModel and setFragment can keep the latest values here
     * for binding.
     */
    protected FuelTankSizeViewModel viewModel;
    protected FuelTankSizeSettingsFragment fragment;
  public final Button button;
  public final FrameLayout container;
    protected FuelTankSizeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, CardView secondaryCard, CardView container, FrameLayout frameLayout, Guideline gLeft, Guideline guideline, Guideline gRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = frameLayout;
    }

    public abstract void setViewModel(FuelTankSizeViewModel ViewModel);

  public abstract void setFragment(FuelTankSizeSettingsFragment Fragment);

}
