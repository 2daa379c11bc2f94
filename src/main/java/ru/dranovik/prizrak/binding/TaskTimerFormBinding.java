/*
 * Abstract data-binding holder for the task timer form. It exposes a save button, a title text and
 * two radio buttons, and it keeps the TaskTimerFormFragment and TimerEditor that a concrete
 * subclass stores through the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.taskeditor.TimerEditor;
import ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskTimerFormFragment;

public abstract class TaskTimerFormBinding extends ViewDataBinding {

  public final Button saveButton;

  /**
   * firstRadio and secondRadio are filled from the constructor parameters first and second, in
   * that order.
   */
  public final RadioButton firstRadio;

  public final TextView titleText;

  public final RadioButton secondRadio;

  protected TaskTimerFormFragment fragment;

  protected TimerEditor viewModel;

  /**
   * textView51 is stored as titleText, so callers use the field name and not the layout's view
   * name.
   */
  protected TaskTimerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, RadioButton first, TextView textView51, RadioButton second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.firstRadio = first;
    this.titleText = textView51;
    this.secondRadio = second;
  }

  public abstract void setFragment(TaskTimerFormFragment fragment);

  public abstract void setViewModel(TimerEditor viewModel);
}
