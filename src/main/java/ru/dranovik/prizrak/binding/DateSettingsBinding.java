/*
 * Abstract binding for the date settings screen. It keeps a button, a date picker, a time picker
 * and a frame layout. It also holds a DateSettingsViewModel and a fragment variable, which
 * subclasses set through the two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.datetime.DateSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.datetime.fragment.DateSettingsFragment;

public abstract class DateSettingsBinding extends ViewDataBinding {
    public final Button button;
    public final DatePicker datePicker;
    public final FrameLayout frameLayout;
    public final TimePicker timePicker;
    protected DateSettingsViewModel mViewModel;
    protected DateSettingsFragment mFragment;

    /**
     * Only button, datePicker, frameLayout and picker (stored as timePicker) are kept. The three
     * guidelines and group are accepted but not stored. localFieldCount goes to ViewDataBinding as
     * the number of observable slots.
     */
    protected DateSettingsBinding(Object bindingComponent, View root, int localFieldCount, Button button, DatePicker datePicker, FrameLayout frameLayout, Guideline timeStartGuideline,
                               Guideline timeEndGuideline, Guideline midGuideline, LinearLayout group,TimePicker picker) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.datePicker = datePicker;
        this.frameLayout = frameLayout;
        this.timePicker=picker;
    }

    public abstract void setFragment(DateSettingsFragment fragment);

    public abstract void setViewModel(DateSettingsViewModel viewModel);
}
