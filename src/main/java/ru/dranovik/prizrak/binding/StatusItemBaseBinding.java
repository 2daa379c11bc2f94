/*
 * Abstract data-binding base for a navigation status item; it keeps the NavItem given to
 * setViewModel in a protected field that StatusItemBinding reads when binding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.navigation.item.NavItem;

public abstract class StatusItemBaseBinding extends ViewDataBinding {

    protected NavItem viewModel;

    protected StatusItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(NavItem ViewModel);

}
