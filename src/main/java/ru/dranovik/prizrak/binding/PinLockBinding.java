/*
 * Gives typed access to a PIN entry screen's views and binds no data. Six views are found by id
 * into slots 1 to 6 and passed to PinLockBindingBase, and the root constraint layout sits in slot
 * 0. The dirty flag only records whether the first pass has run.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;

public class PinLockBinding extends PinLockBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each number is the view's slot in the mapBindings array, and the base constructor call
        // below must read the same slots.
        viewIds.put(R.id.passwordNotice, 1);
        viewIds.put(R.id.passwordDots, 2);
        viewIds.put(R.id.passwordError, 3);
        viewIds.put(R.id.passwordKeypad, 4);
        viewIds.put(R.id.fingerprint, 5);
        viewIds.put(R.id.enterPin, 6);
    }
    /**
     * -1 makes a pass pending before invalidateAll runs; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public PinLockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private PinLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of PinLockBindingBase, not the slot order:
        // enterPin is slot 6 and passwordNotice is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.andrognito.pinlockview.IndicatorDots) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.andrognito.pinlockview.PinLockView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // There is nothing to write; clearing the flag makes hasPendingBindings report false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
