/*
 * Binds an EventRow to a two-line row: the event name and text colour go to the title, and the
 * time goes to the subtitle. setModel registers the row as observed slot 0, stores it in the
 * inherited settingsModel field and requests a rebind. The row's property notifications then set
 * one dirty bit each through onChangeModel. executeBindings re-reads and applies only the
 * properties whose own bit, the whole-model bit 0x1 or the invalidation bit 0x10 is set.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.screens.events.rows.EventRow;

public class TitleTextBindingImpl extends SettingsModelBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because all three views carry binding tags, so none has to be located by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mContainer;
    private final TextView mTitle;
    private final TextView mSubtitle;

    private long mDirtyFlags = -1L;

    public TitleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the model that setModel passes to
        // updateRegistration.
        super(bindingComponent, root, 1
                );
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mSubtitle = (TextView) bindings[2];
        this.mSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, which every mask below includes, so a full invalidation re-reads and
                // reapplies all three properties.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EventRow) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties of the model changed
    private boolean onChangeModel(EventRow ModelEventRow, int fieldId) {
        // fieldId 0 sets 0x1, which is in every mask; ids 275, 276 and 277 set 0x2, 0x4 and 0x8,
        // refreshing only the name, the colour or the time. For example, an id-276 change leaves
        // 0x4, and only the 0x15 mask shares that bit, so only setTextColor runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 61 is accepted; any other id returns false.
        if (61 == variableId) {
            setModel((EventRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(EventRow Model) {
        // Moves the registration to the new row, so notifications from a previously set row stop
        // marking this binding dirty.
        updateRegistration(0, Model);
        this.settingsModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventNameModel = null;
        int textColorModel = 0;
        java.lang.String timeModel = null;
        EventRow ModelEventRow = this.settingsModel;
        java.lang.String modelTime = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Each read needs both its bit and a non-null model. With no model, the title gets
                // null text and colour 0, which as an ARGB int is fully transparent, and the
                // subtitle gets null.
                if ((dirtyFlags & 0x13L) != 0 && ModelEventRow != null) {
                    // read Model.eventName
                    eventNameModel = ModelEventRow.getEventName();
                }
                if ((dirtyFlags & 0x15L) != 0 && ModelEventRow != null) {
                    // read Model.textColor
                    textColorModel = ModelEventRow.getTextColor();
                }
                if ((dirtyFlags & 0x19L) != 0 && ModelEventRow != null) {
                    // read Model.time
                    timeModel = ModelEventRow.getTime();
                }

                modelTime = timeModel;
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.mTitle, eventNameModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mTitle.setTextColor(textColorModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mSubtitle, modelTime);
        }
    }
}
