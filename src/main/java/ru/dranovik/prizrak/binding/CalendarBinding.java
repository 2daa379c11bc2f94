package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

/**
 * Abstract binding for the calendar picker screen. It exposes the picker, its container, the apply
 * and close buttons and four radio buttons.
 */
public abstract class CalendarBinding extends ViewDataBinding {

    public final Button applyButton;

    public final CalendarPickerView calendar;

    public final FrameLayout container;

    public final ImageButton closeButton;

    public final RadioButton radioToday;

    public final RadioButton radioWeek;

    public final RadioButton radioMonth;

    public final RadioButton radioYear;

    protected CalendarBinding(Object bindingComponent, View root, int localFieldCount
            , Button applyButton
            , CalendarPickerView calendar
            , FrameLayout container
            , ImageButton closeButton
            , RadioButton radioToday
            , RadioButton radioWeek
            , RadioButton radioMonth
            , RadioButton radioYear
    ) {
        // All eight views are stored as passed, so the subclass must supply them in this parameter
        // order.
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.calendar = calendar;
        this.container = container;
        this.closeButton = closeButton;
        this.radioToday = radioToday;
        this.radioWeek = radioWeek;
        this.radioMonth = radioMonth;
        this.radioYear = radioYear;
    }

}
