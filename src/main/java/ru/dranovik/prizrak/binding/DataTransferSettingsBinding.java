/*
 * Abstract base for the data-transfer settings binding. It exposes two RecyclerViews and two
 * RadioButtons, and holds the view model and fragment that a subclass receives through
 * setViewModel and setFragment. The constructor stores the offRadioButton argument as firstOption
 * and the onRadioButton argument as secondOption.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.toggles.DataTransferViewModel;
import ru.dranovik.prizrak.screens.settings.data_transfer.fragment.DataTransferSettingsFragment;

public abstract class DataTransferSettingsBinding extends ViewDataBinding {
    protected DataTransferSettingsBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView modeList
            , RadioButton offRadioButton
            , RadioButton onRadioButton
            , RecyclerView targetList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.modeList = modeList;
        this.firstOption = offRadioButton;
        this.secondOption = onRadioButton;
        this.targetList = targetList;
    }

    public final RecyclerView modeList;

    public final RadioButton firstOption;

    public final RadioButton secondOption;

    public final RecyclerView targetList;

    /**
     * mViewModel and mFragment stay null until their setters run.
     */
    protected DataTransferViewModel mViewModel;

    protected DataTransferSettingsFragment mFragment;

    public abstract void setViewModel(DataTransferViewModel viewModel);

    public abstract void setFragment(DataTransferSettingsFragment fragment);

}
