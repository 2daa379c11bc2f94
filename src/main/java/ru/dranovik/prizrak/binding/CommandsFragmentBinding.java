/*
 * Abstract data-binding class for a screen whose layout exposes one RecyclerView; concrete
 * subclasses implement the two setters that receive the commands view model and the hosting
 * fragment.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModel;
import ru.dranovik.prizrak.screens.main.tabs.commands.fragment.CommandsFragment;

public abstract class CommandsFragmentBinding extends ViewDataBinding {

  /**
   * Handed in by the subclass constructor and fixed for the binding's lifetime.
   */
  public final RecyclerView recyclerView;
    protected CommandsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CommandsViewModel ViewModel);

  public abstract void setFragment(CommandsFragment Fragment);

}
