/*
 * Holds final references to the views of a device-connection form and two layout variables, the
 * fragment and the view model. The form has three text inputs, each with its TextInputLayout, plus
 * a color selector, a confirm button, a loading overlay and back and clear icons. The constructor
 * assigns every view field once. The two variables are not set here; a concrete subclass supplies
 * them through the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorView;

public abstract class ConnectDeviceBinding extends ViewDataBinding {


    /**
     * Never assigned in this class, so it keeps Java's default null until a subclass sets it, for
     * example through setFragment.
     */
    protected ConnectDeviceFragment fragment;

    /**
     * Like fragment, this stays null until a subclass assigns it, for example through
     * setViewModel.
     */
    protected NewDeviceViewModel viewModel;

    public final Button confirmButton;

    public final DeviceColorSelectorView colorSelector;

    public final FixedTextInputEditText nameInput;

    public final FixedTextInputEditText codeInput;

    public final PhoneEditText phoneInput;

    public final FrameLayout loadingContainer;

    public final ImageView clearIcon;

    public final TextInputLayout nameLayout;

    public final TextInputLayout codeLayout;

    public final TextInputLayout phoneLayout;

    public final ImageView backIcon;

    /**
     * Passes component, root and fieldCount unchanged to ViewDataBinding. It then stores the views
     * it keeps as public final fields, so callers reach them directly instead of looking them up
     * by id.
     */
    protected ConnectDeviceBinding(Object component, View root, int fieldCount, Button confirmButton, DeviceColorSelectorView colorSelector, FixedTextInputEditText nameInput, FixedTextInputEditText codeInput, PhoneEditText phoneInput, FrameLayout loadingContainer, Guideline mainGuideLimiter, Guideline contentGuideLimiter, Guideline errorGuide, ImageView clearIcon, TextInputLayout nameLayout, TextInputLayout codeLayout, TextInputLayout phoneLayout, ImageView backIcon, TextView errorMessageTextView) {
        super(component, root, fieldCount);
        this.confirmButton = confirmButton;
        this.colorSelector = colorSelector;
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.loadingContainer = loadingContainer;
        this.clearIcon = clearIcon;
        this.nameLayout = nameLayout;
        this.codeLayout = codeLayout;
        this.phoneLayout = phoneLayout;
        this.backIcon = backIcon;
    }
    /**
     * Left abstract so that a concrete subclass decides how to store the model.
     */
    public abstract void setViewModel(NewDeviceViewModel viewModel);
    public abstract void setFragment(ConnectDeviceFragment fragment);
}
