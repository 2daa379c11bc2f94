package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.preferences.notifications.handler.NotificationsSettingsHandler;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment;

/**
 * Base for the notification settings screen. It holds three switches, a button and a container.
 * The three Guideline arguments are accepted but not stored, so no field exists for them.
 */
public abstract class NotificationsSettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final SwitchCompat firstSwitch;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final SwitchCompat secondSwitch;
    @NonNull
    public final SwitchCompat thirdSwitch;

    protected NotificationsSettingsHandler viewModel;
    protected ConnectionLostNotificationsSettingsFragment fragment;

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
        this.button = button;
        this.firstSwitch = firstSwitch;
        this.container = container;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }
    /**
     * Both setters are declared to accept null.
     */
    public abstract void setNotificationsHandler(@Nullable NotificationsSettingsHandler ui);
    public abstract void setFragment(@Nullable ConnectionLostNotificationsSettingsFragment fragment);
}
