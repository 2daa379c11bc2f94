/*
 * Abstract binding for the voltage-triggered autolaunch settings layout, shaped like the preheat
 * settings binding. It has a public button and container, plus protected fragment and
 * AutolaunchVoltageState presenter fields that subclasses fill through the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchVoltageState;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment;

public abstract class ScreenSettingsAutolaunchOnVoltageBinding extends ViewDataBinding {

    public final Button button;

    public final FrameLayout container;

    protected AutolaunchOnByVoltageSettingsFragment fragment;

    protected AutolaunchVoltageState presenter;

    protected ScreenSettingsAutolaunchOnVoltageBinding(Object bindingComponent, View root, int localFieldCount
            , Button button
            , FrameLayout container
            , Guideline GUIDELINE7
            , Guideline GUIDELINE
            , Guideline GUIDELINE6
            , LinearLayout layout
    ) {
        // Only button and container are stored; the three guidelines and the LinearLayout passed
        // in are not kept.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
    }

    public abstract void setFragment(AutolaunchOnByVoltageSettingsFragment fragment);

    public abstract void setPresenter(AutolaunchVoltageState presenter);

}
