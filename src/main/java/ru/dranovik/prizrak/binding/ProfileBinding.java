/*
 * Abstract profile binding with no view fields. It only carries a ProfileFragment and a
 * ProfileInfoViewModel, which subclasses set through the two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.edit.profile.info.ProfileInfoViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragment;

public abstract class ProfileBinding extends ViewDataBinding {
    protected ProfileFragment fragment;
    protected ProfileInfoViewModel viewModel;

    /**
     * localFieldCount passes straight to ViewDataBinding.
     */
    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFragment(ProfileFragment fragment);

    public abstract void setViewModel(ProfileInfoViewModel viewModel);
}
