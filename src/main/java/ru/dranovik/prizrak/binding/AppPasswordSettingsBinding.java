/*
 * Declares the binding base for an app password settings layout, exposing two switches and two
 * text views as final fields that the constructor fills once. An AppPasswordState and an
 * AppPasswordSettingsFragment are held in protected fields, which a subclass fills through the two
 * abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState;
import ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment;

public abstract class AppPasswordSettingsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.SwitchCompat firstSwitch;
    public final android.widget.TextView subtitleText;
    /**
     * Nothing in this class assigns viewModel or fragment; they stay null until a subclass that
     * implements the setters stores them.
     */
    protected AppPasswordState viewModel;
    protected AppPasswordSettingsFragment fragment;
    public final android.widget.TextView hintText;
    public final androidx.appcompat.widget.SwitchCompat secondSwitch;

    protected AppPasswordSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , android.widget.TextView hintText
        , android.widget.TextView subtitleText
        , androidx.appcompat.widget.SwitchCompat firstSwitch
        , androidx.appcompat.widget.SwitchCompat secondSwitch
        ) {
        // The superclass is set up before the view fields are assigned, and the fields are final,
        // so the binding keeps the same views for its lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSwitch = firstSwitch;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.secondSwitch = secondSwitch;
    }
    public abstract void setViewModel(ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState ViewModel);
    public abstract void setFragment(ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment Fragment);
}
