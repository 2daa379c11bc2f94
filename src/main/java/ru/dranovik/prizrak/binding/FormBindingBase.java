/*
 * Abstract data-binding base that holds two public text views and three protected variable slots
 * (a TaskItem, a TaskActionListener and a TaskListState) for a subclass to fill; its constructor
 * hands the binding component, root view and local field count on to ViewDataBinding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.tasklist.TaskActionListener;
import ru.dranovik.prizrak.screens.taskmodel.TaskItem;
import ru.dranovik.prizrak.screens.taskmodel.TaskListState;

public abstract class FormBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;

    protected TaskItem labelsState;
    protected TaskActionListener commandsState;
    protected TaskListState selectionState;

    protected FormBindingBase(Object bindingComponent, View root, int localFieldCount, View rootView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
