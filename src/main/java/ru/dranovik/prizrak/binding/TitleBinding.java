/*
 * Abstract data-binding base that takes a TextView from its subclass constructor and exposes it as
 * the public titleView.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleView;

    protected TitleBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
