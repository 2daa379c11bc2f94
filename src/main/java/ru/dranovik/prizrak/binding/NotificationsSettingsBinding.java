/*
 * Declares the binding base for a notifications settings layout, exposing its submit and close
 * buttons, a PhoneEditText, a container frame and a title view as final fields set once in the
 * constructor. A NotificationsSettingsViewModel and a NotificationsSettingsFragment are kept in
 * protected fields for a subclass, which receives them through the two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.notifications.NotificationsSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment;

public abstract class NotificationsSettingsBinding extends ViewDataBinding {
    public final android.widget.Button submitButton;
    public final ru.dranovik.prizrak.views.PhoneEditText phoneInput;
    public final android.widget.FrameLayout containerLayout;
    public final android.widget.TextView titleView;
    public final android.widget.ImageButton closeButton;
    protected NotificationsSettingsViewModel viewModel;
    protected NotificationsSettingsFragment fragment;

    protected NotificationsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submitButton
        , ru.dranovik.prizrak.views.PhoneEditText phoneInput
        , android.widget.FrameLayout containerLayout
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , android.widget.TextView titleView
        , android.widget.TextView hintView
        , android.widget.ImageButton closeButton
        ) {
        // The superclass is set up before the view fields are assigned; being final, the fields
        // point at the same views for the binding's whole lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.closeButton = closeButton;
    }
    public abstract void setViewModel(ru.dranovik.prizrak.screens.notifications.NotificationsSettingsViewModel ViewModel);
    public abstract void setFragment(ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment Fragment);
}
