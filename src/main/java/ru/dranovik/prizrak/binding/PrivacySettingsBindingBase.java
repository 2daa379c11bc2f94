/*
 * Holds the views of a privacy settings layout, an action button, a frame container and one
 * switch, plus a BooleanValueScreen view model and a PrivacySettingsFragment that subclasses take
 * in through the two abstract setters. The subclass finds the views and passes them in; both
 * variable fields start null.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.observable.BooleanValueScreen;
import ru.dranovik.prizrak.screens.settings.privacy.fragment.PrivacySettingsFragment;

public abstract class PrivacySettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final SwitchCompat privacySwitch;

    /**
     * Protected and initially null; setPrivacyHandler accepts null, so code that reads this field
     * must allow for it.
     */
    protected BooleanValueScreen mViewModel;
    protected PrivacySettingsFragment mFragment;

    protected PrivacySettingsBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button button
        , FrameLayout container
        , Guideline guideline5
        , Guideline guideline7
        , Guideline guideline9
        , SwitchCompat privacySwitch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = button;
        this.frameContainer = container;
        this.privacySwitch = privacySwitch;
    }
    /**
     * Each subclass decides how the handler and the fragment are stored and bound; both parameters
     * may be null.
     */
    public abstract void setPrivacyHandler(@Nullable BooleanValueScreen ui);
    public abstract void setPrivacyFragment(@Nullable PrivacySettingsFragment fragment);
}
