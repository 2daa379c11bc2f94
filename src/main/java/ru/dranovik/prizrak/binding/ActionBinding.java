/*
 * Abstract data-binding base whose only addition is a protected OnTrackClickListener field,
 * mPresenter, which subclasses can set and read.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;

public abstract class ActionBinding extends ViewDataBinding {

    protected OnTrackClickListener mPresenter;

    protected ActionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
