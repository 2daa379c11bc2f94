/*
 * Holds the views of a settings layout, an action button, three switches and a frame container,
 * plus a view model and a fragment that subclasses take in through the two abstract setters. The
 * subclass finds the views and passes them in; the view model and fragment fields start null.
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

import ru.dranovik.prizrak.screens.notifications.ConnectionLostSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment;

public abstract class NotificationsSettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final SwitchCompat firstSwitch;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final SwitchCompat secondSwitch;
    @NonNull
    public final SwitchCompat thirdSwitch;

    /**
     * Protected and initially null; setNotificationsHandler accepts null, so code that binds from
     * this field must allow for it.
     */
    protected ConnectionLostSettingsViewModel mViewModel;
    protected ConnectionLostNotificationsSettingsFragment mFragment;

    protected NotificationsSettingsBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button button
        , SwitchCompat firstSwitch
        , FrameLayout container
        , Guideline guideline5
        , Guideline guideline7
        , Guideline guideline9
        , SwitchCompat secondSwitch
        , SwitchCompat thirdSwitch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = button;
        this.firstSwitch = firstSwitch;
        this.frameContainer = container;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }
    /**
     * Both setters accept null, so a subclass must handle a missing view model or fragment when
     * binding.
     */
    public abstract void setNotificationsHandler(@Nullable ConnectionLostSettingsViewModel ui);
    public abstract void setFragment(@Nullable ConnectionLostNotificationsSettingsFragment fragment);
}
