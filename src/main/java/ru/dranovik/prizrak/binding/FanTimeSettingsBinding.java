/*
 * Declares the view references and variable slots of a fan time settings screen's data binding for
 * a subclass to fill. Of the views passed to the constructor, only saveButton and
 * progressContainer are kept; the guidelines and rootContainer are dropped. The view model and
 * fragment are held in protected fields that are set through the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.fan.FanTimeSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.fan.fragment.FanTimeSettingsFragment;

public abstract class FanTimeSettingsBinding extends ViewDataBinding {
    // fields
    public final Button saveButton;
    public final FrameLayout progressContainer;
        protected FanTimeSettingsViewModel mViewModel;
        public abstract void setViewModel(FanTimeSettingsViewModel viewModel);
    protected FanTimeSettingsFragment mFragment;
        public abstract void setFragment(FanTimeSettingsFragment fragment);
    protected FanTimeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , Button saveButton, FrameLayout progressContainer, Guideline guideline, Guideline guideline2, Guideline guideline5, LinearLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.progressContainer = progressContainer;
    }
}
