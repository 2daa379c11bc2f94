/*
 * Abstract binding for a device information screen that exposes eleven TextViews to callers and
 * holds a DeviceInfoViewModel for a subclass to bind into them. The constructor only stores the
 * views it is given in order; which value goes into which label is left to the subclass.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.device.info.DeviceInfoViewModel;

public abstract class SettingsInfoBinding extends ViewDataBinding {

    // variables
    protected DeviceInfoViewModel viewModel;
    // views
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;

    protected SettingsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView label1,
        TextView label2,
        TextView label3,
        TextView label4,
        TextView label5,
        TextView label6,
        TextView label7,
        TextView label8,
        TextView label9,
        TextView label10,
        TextView label11) {
            // The local field count tells the base class how many observables a subclass may
            // register.
            super(_bindingComponent, _root, _localFieldCount);
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
    }

    /**
     * Callers hand the model in through this method; this class gives no implementation of it.
     */
    public abstract void setViewModel(DeviceInfoViewModel viewModel);
}
