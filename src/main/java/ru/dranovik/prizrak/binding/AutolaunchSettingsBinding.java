/*
 * Declares the data-binding base for the autolaunch-by-temperature settings layout. It exposes the
 * save button and container as public finals and holds the AutolaunchOnByTempSettingsFragment and
 * AutolaunchConditionsState view model that subclasses bind against.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchConditionsState;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByTempSettingsFragment;

public abstract class AutolaunchSettingsBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected AutolaunchOnByTempSettingsFragment fragment;
    public final Button saveButton;
    protected AutolaunchConditionsState viewModel;

    protected AutolaunchSettingsBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final Button button, final FrameLayout containerLayout, final Guideline guide,
            final Guideline linearVertical50, final Guideline linearVertical75,
            final LinearLayout itemsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        saveButton = button;
        container = containerLayout;
    }

    /**
     * The constructor leaves fragment and viewModel null; these abstract setters are how outside
     * code supplies them.
     */
    public abstract void setFragment(AutolaunchOnByTempSettingsFragment fragment);

    public abstract void setViewModel(AutolaunchConditionsState viewModel);
}
