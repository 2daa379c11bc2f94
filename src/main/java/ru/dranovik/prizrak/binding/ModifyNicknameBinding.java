/*
 * Declares the data-binding base for the ModifyNicknameFragment layout. It holds no view fields,
 * only the fragment and PersonalDataViewModel that subclasses receive through the abstract
 * setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.edit.personal.data.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment.ModifyNicknameFragment;

public abstract class ModifyNicknameBinding extends ViewDataBinding {
    protected PersonalDataViewModel viewModel;
    protected ModifyNicknameFragment fragment;

    protected ModifyNicknameBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(ModifyNicknameFragment fragment);

    public abstract void setViewModel(PersonalDataViewModel viewModel);
}
