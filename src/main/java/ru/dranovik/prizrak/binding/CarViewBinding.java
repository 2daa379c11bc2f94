/*
 * Abstract base for a car-view binding. It exposes the car drawing view, its container and an
 * overlay as public fields, and holds a DeviceStatePresenter that a subclass sets through
 * setViewModel. The constructor passes localFieldCount to ViewDataBinding and stores the car view,
 * the container and the overlay.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.device.info.DeviceStatePresenter;
import ru.dranovik.prizrak.views.CarView2d;

public abstract class CarViewBinding extends ViewDataBinding {
    protected CarViewBinding(Object bindingComponent, View root, int localFieldCount
            , TextView addressText
            , ImageView addressIcon
            , CarView2d carView
            , LinearLayout container
            , FrameLayout overlay
    ) {
        super(bindingComponent, root, localFieldCount);
        this.carView = carView;
        this.container = container;
        this.overlay = overlay;
    }

    public final CarView2d carView;

    public final LinearLayout container;

    public final FrameLayout overlay;

    /**
     * Stays null until setViewModel runs, so any code that reads it must check for null.
     */
    protected DeviceStatePresenter viewModel;

    public abstract void setViewModel(DeviceStatePresenter viewModel);

}
