/*
 * Wraps an inflated calendar layout so callers reach its buttons, calendar and range options
 * through the fields of CalendarBinding. It binds no variables and observes nothing, so a binding
 * pass only clears the pending flag that invalidateAll set.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

import ru.moslight.ghost.R;

public class DateRangePickerBinding extends CalendarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.yesterday, 1);
        viewsWithIds.put(R.id.today, 2);
        viewsWithIds.put(R.id.week, 3);
        viewsWithIds.put(R.id.month, 4);
        viewsWithIds.put(R.id.calendar, 5);
        viewsWithIds.put(R.id.apply, 6);
        viewsWithIds.put(R.id.close_calendar, 7);
    }

    private long dirtyFlags = -1L;

    public DateRangePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    /**
     * mapBindings fills 8 slots; slots 1 to 7 come from viewsWithIds and go to the base class in
     * its own parameter order, not in slot order. The 0 given to super means no observer slots are
     * used.
     */
    private DateRangePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (CalendarPickerView) bindings[5]
                , (FrameLayout) bindings[0]
                , (ImageButton) bindings[7]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[1]
        );
        calendarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notification is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Reports every variable id as set but stores nothing, so values passed here have no
        // effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there are no expressions to evaluate.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
