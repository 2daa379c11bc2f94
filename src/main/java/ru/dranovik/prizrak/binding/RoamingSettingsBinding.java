/*
 * Abstract base for the roaming settings binding. It exposes the save Button and a FrameLayout
 * container, and holds a MultiOptionSettingsScreen view model and a RoamingSettingsFragment for a
 * subclass to bind. The constructor passes localFieldCount to ViewDataBinding and stores the
 * button and the container.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.options.MultiOptionSettingsScreen;
import ru.dranovik.prizrak.screens.settings.roaming.fragment.RoamingSettingsFragment;

public abstract class RoamingSettingsBinding extends ViewDataBinding {
    protected RoamingSettingsBinding(Object bindingComponent, View root, int localFieldCount
            , Button saveButton
            , FrameLayout container
            , Guideline endGuideline
            , Guideline startGuideline
            , Guideline topGuideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.container = container;
    }

    public final Button saveButton;

    public final FrameLayout container;

    /**
     * mViewModel and mFragment stay null until setViewModel and setFragment run.
     */
    protected MultiOptionSettingsScreen mViewModel;

    protected RoamingSettingsFragment mFragment;

    public abstract void setViewModel(MultiOptionSettingsScreen viewModel);

    public abstract void setFragment(RoamingSettingsFragment fragment);

}
