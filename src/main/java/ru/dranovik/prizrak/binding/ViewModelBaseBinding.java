/*
 * Abstract ViewDataBinding that gives subclasses a protected mViewModel of type
 * OnTrackClickListener and an mUiState of type TrackDateSubheader, and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.prizrak.screens.track.events.TrackDateSubheader;

public abstract class ViewModelBaseBinding extends ViewDataBinding {
    protected OnTrackClickListener mViewModel;
    protected TrackDateSubheader mUiState;

    protected ViewModelBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
