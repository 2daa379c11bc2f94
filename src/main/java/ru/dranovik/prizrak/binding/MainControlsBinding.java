/*
 * Abstract data-binding base for the main device control panel: it exposes the status, time,
 * distance, speed, address and value text views plus the control button strip, and keeps the
 * DeviceControlPresenter set through setViewModel for subclasses to read when they bind those
 * views.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.device.control.DeviceControlPresenter;
import ru.dranovik.prizrak.views.MainControlButtons;

public abstract class MainControlsBinding extends ViewDataBinding {

    protected DeviceControlPresenter viewModel;
  public final TextView addressText;
  public final MainControlButtons controlButtons;
  public final TextView distanceText;
  public final TextView speedText;
  public final TextView statusText;
  public final TextView timeText;
  public final TextView valueText;
    /**
     * The views arrive already located by the subclass; only those kept in public fields are
     * reachable from outside the binding.
     */
    protected MainControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView statusText, TextView timeText, TextView distanceText, TextView speedText, LinearLayout distanceSpeedLayout, TextView addressText, MainControlButtons controlButtons, Guideline gLeft, TextView valueText, LinearLayout values, Guideline gRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.speedText = speedText;
        this.addressText = addressText;
        this.controlButtons = controlButtons;
        this.valueText = valueText;
    }

    public abstract void setViewModel(DeviceControlPresenter ViewModel);

}
