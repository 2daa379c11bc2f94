/*
 * Declares a binding base exposing a title and a detail text view, and holding three protected
 * objects for a subclass: a TaskItem, a TaskActionListener and a TaskListState. No setters are
 * declared here, so only subclasses assign them.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.tasklist.TaskActionListener;
import ru.dranovik.prizrak.screens.taskmodel.TaskItem;
import ru.dranovik.prizrak.screens.taskmodel.TaskListState;

public abstract class TitledTextBinding extends ViewDataBinding {
    public final android.widget.TextView detailView;
    protected TaskItem stateViewModel;
    public final android.widget.TextView titleView;
    protected TaskActionListener actionViewModel;
    protected TaskListState formViewModel;

    protected TitledTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.view.View subtitleView
        , android.widget.TextView detailView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailView = detailView;
        this.titleView = titleView;
    }
}
