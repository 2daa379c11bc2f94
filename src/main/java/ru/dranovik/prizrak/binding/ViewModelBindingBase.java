/*
 * Abstract binding base holding a DeviceViewModel, a SimSelectionListener and a list position for
 * a layout to read; the constructor forwards everything to ViewDataBinding without further setup.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.sim.list.SimSelectionListener;
import ru.dranovik.prizrak.screens.toggles.DeviceViewModel;

public abstract class ViewModelBindingBase extends ViewDataBinding {

    /** class fields **/
    // model values
    protected DeviceViewModel viewModel;
    protected SimSelectionListener model;
    protected int position;

    protected ViewModelBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
