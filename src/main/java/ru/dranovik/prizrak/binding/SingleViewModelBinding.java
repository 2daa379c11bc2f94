/*
 * Declares a binding base holding an EventDateSubheader in a protected field, with no view fields
 * and no setter declared here, so only a subclass can assign it.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventDateSubheader;

public abstract class SingleViewModelBinding extends ViewDataBinding {
    protected EventDateSubheader viewModel;

    protected SingleViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
