/*
 * Declares the binding base for a task schedule form, exposing its save button and enabled switch
 * as final fields set in the constructor. A ScheduleEditor and a TaskScheduleFormFragment are held
 * in protected fields for a subclass, which receives them through the two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor;
import ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragment;

public abstract class TaskScheduleFormBinding extends ViewDataBinding {
    public final android.widget.Button saveButton;
    protected ScheduleEditor viewModel;
    public final androidx.appcompat.widget.SwitchCompat enabledSwitch;
    protected TaskScheduleFormFragment fragment;

    protected TaskScheduleFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button saveButton
        , androidx.appcompat.widget.SwitchCompat enabledSwitch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.enabledSwitch = enabledSwitch;
    }
    public abstract void setViewModel(ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor ViewModel);
    public abstract void setFragment(ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragment Fragment);
}
