/*
 * Abstract data-binding holder for a date-picking layout. It exposes the layout's views as public
 * final fields: the apply and close buttons, a times-square CalendarPickerView with its
 * FrameLayout container, and four radio buttons for preset ranges. A subclass resolves the views
 * and passes them to the protected constructor, which lets ViewDataBinding register the root and
 * then stores each view unchanged.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

public abstract class CalendarBinding extends ViewDataBinding {

    public final Button applyButton;

    public final CalendarPickerView calendarView;

    public final FrameLayout calendarLayout;

    public final ImageButton closeButton;

    public final RadioButton lastMonthButton;

    public final RadioButton todayButton;

    public final RadioButton lastWeekButton;

    public final RadioButton yesterdayButton;

    protected CalendarBinding(Object bindingComponent, View root, int localFieldCount
            , Button applyButton
            , CalendarPickerView calendarView
            , FrameLayout calendarLayout
            , ImageButton closeButton
            , RadioButton lastMonthButton
            , RadioButton todayButton
            , RadioButton lastWeekButton
            , RadioButton yesterdayButton
    ) {
        // The superclass call has to come first. After it, each view field is assigned exactly
        // once, so the references stay fixed for the binding's life.
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.calendarView = calendarView;
        this.calendarLayout = calendarLayout;
        this.closeButton = closeButton;
        this.lastMonthButton = lastMonthButton;
        this.todayButton = todayButton;
        this.lastWeekButton = lastWeekButton;
        this.yesterdayButton = yesterdayButton;
    }

}
