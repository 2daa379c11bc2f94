/*
 * Abstract binding for the seasonal comfort settings screen. It keeps a button, a frame layout and
 * a switch, plus a SeasonalComfortScreen and a fragment variable that subclasses set through the
 * abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.climate.SeasonalComfortScreen;
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSettingsFragment;

public abstract class SeasonalComfortSettingsBinding extends ViewDataBinding {
    public final Button button;
    public final FrameLayout frameLayout;
    public final SwitchCompat switchCompat;
    protected SeasonalComfortScreen mViewModel;
    protected SeasonalComfortSettingsFragment mFragment;

    /**
     * Only three view arguments are stored: button as button, view as frameLayout and midGuideline
     * as switchCompat. The frameLayout argument, the guidelines, group and picker are not kept.
     */
    protected SeasonalComfortSettingsBinding(Object bindingComponent, View root, int localFieldCount, Button button, FrameLayout frameLayout, FrameLayout view, Guideline guideline, Guideline timeStartGuideline, Guideline timeEndGuideline, SwitchCompat midGuideline, TextView group, View picker) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.frameLayout = view;
        this.switchCompat=midGuideline;
    }

    public abstract void setFragment(SeasonalComfortSettingsFragment fragment);

    public abstract void setViewModel(SeasonalComfortScreen viewModel);
}
