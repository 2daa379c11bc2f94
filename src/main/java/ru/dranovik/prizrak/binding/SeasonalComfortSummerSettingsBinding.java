/*
 * Declares the typed views and variable slots of a summer seasonal-comfort settings screen's
 * binding: a save button, four switches, a container, a row layout and three dividers. A
 * StrengthSettingsScreen fills the view-model slot and a SeasonalComfortSummerSettingsFragment the
 * fragment slot. Subclasses fill the fields through the constructor and the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.climate.StrengthSettingsScreen;
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment;

public abstract class SeasonalComfortSummerSettingsBinding extends ViewDataBinding {
    // fields
    public final Button saveButton;
    public final SwitchCompat enableSwitch;
    public final FrameLayout container;
    public final SwitchCompat nightSwitch;
    public final LinearLayout rowLayout;
    public final SwitchCompat heatingSwitch;
    public final SwitchCompat coolingSwitch;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
        protected StrengthSettingsScreen mViewModel;
        public abstract void setViewModel(StrengthSettingsScreen viewModel);
    protected SeasonalComfortSummerSettingsFragment mFragment;
        public abstract void setFragment(SeasonalComfortSummerSettingsFragment fragment);
    /**
     * dividerTop and dividerMiddle come after dividerBottom in the argument list, so the field
     * order here does not match the argument order.
     */
    protected SeasonalComfortSummerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , Button saveButton, SwitchCompat enableSwitch, FrameLayout container, SwitchCompat nightSwitch, Guideline guideline, Guideline guideline3, Guideline guideline4, LinearLayout rowLayout, SwitchCompat heatingSwitch, SwitchCompat coolingSwitch, View dividerBottom, View dividerTop, View dividerMiddle, View dividerBottom2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.enableSwitch = enableSwitch;
        this.container = container;
        this.nightSwitch = nightSwitch;
        this.rowLayout = rowLayout;
        this.heatingSwitch = heatingSwitch;
        this.coolingSwitch = coolingSwitch;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        // The dividerBottom field takes the last argument, dividerBottom2; the argument named
        // dividerBottom is not stored, nor are the three guidelines.
        this.dividerBottom = dividerBottom2;
    }
}
