/*
 * Declares the data-binding base for one task row, holding the TaskItem, TaskActionListener and
 * TaskListState that PaymentBindingImpl binds; it exposes no views as fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.tasklist.TaskActionListener;
import ru.dranovik.prizrak.screens.taskmodel.TaskItem;
import ru.dranovik.prizrak.screens.taskmodel.TaskListState;

public abstract class PaymentBinding extends ViewDataBinding {
    protected TaskItem item;
    protected TaskActionListener listener;
    protected TaskListState viewModel;

    protected PaymentBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final View underline) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
