/*
 * Mirrors an AutolaunchVoltageState onto a switch, a value picker, an apply button and a
 * container, and writes switch and picker edits back into it. setPresenter observes the state in
 * slot 0, and onFieldChange turns each property id the state raises into a bit in dirtyFlags.
 * executeBindings then takes those bits, reads only the properties they select and pushes them to
 * the views. Two inverse listeners carry user edits back through the state's setters, and a button
 * click reaches onItemClick, which calls applySettings on the fragment. Every read or write of the
 * flags holds this binding's lock.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchVoltageState;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment;

/**
 * Binds a switch and a value picker two-way to an AutolaunchVoltageState, shows the container
 * while isLoading is true, and enables the button only when the state reports a change.
 */
public class AutolaunchOnByVoltageBinding extends ScreenSettingsAutolaunchOnVoltageBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.guideline, 5);
        viewsWithIds.put(R.id.guideline2, 6);
        viewsWithIds.put(R.id.guideline3, 7);
        viewsWithIds.put(R.id.linearLayout2, 8);
    }

    private final ConstraintLayout rootLayout;
    private final SwitchCompat switchView;
    private final NumberPicker valuePicker;
    private final View.OnClickListener clickListener;
    /**
     * Copies the switch's checked state into setPrimaryEnabled whenever it changes; while
     * presenter is null the change stays only in the view.
     */
    private InverseBindingListener fragmentSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isCheck = AutolaunchOnByVoltageBinding.this.switchView.isChecked();
            AutolaunchVoltageState presenter = AutolaunchOnByVoltageBinding.this.presenter;
            if ((presenter != null ? (true) : (false)))
                presenter.setPrimaryEnabled(isCheck);
        }
    };
    /**
     * Copies the picker's value into setIndex on each turn; like the switch listener it does
     * nothing while presenter is null.
     */
    private InverseBindingListener pickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = AutolaunchOnByVoltageBinding.this.valuePicker.getValue();
            AutolaunchVoltageState presenter = AutolaunchOnByVoltageBinding.this.presenter;
            if ((presenter != null ? (true) : (false)))
                presenter.setIndex(value);
        }
    };
    /**
     * Pending-update bits: 0x1 presenter, 0x2 fragment, 0x4 to 0x40 single state properties, 0x80
     * the one-time listener and range setup. The -1 start value is replaced by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public AutolaunchOnByVoltageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    /**
     * The 1 passed to super reserves the single observer slot that setPresenter fills, and this
     * binding is handed to ItemClickListener as the handler for the button's clicks.
     */
    private AutolaunchOnByVoltageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[3]
                , (FrameLayout) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (LinearLayout) bindings[8]
        );
        button.setTag(null);
        container.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        switchView = (SwitchCompat) bindings[1];
        switchView.setTag(null);
        valuePicker = (NumberPicker) bindings[2];
        valuePicker.setTag(null);
        setRootTag(root);
        clickListener = new ItemClickListener(this, 1);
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
            // Assigns rather than ORs: 0x80 is in every read mask, so the next pass rereads all
            // properties and redoes the setup block.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AutolaunchVoltageState) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true for property ids this layout reads, which schedules a rebind; other ids return
     * false. Id 0 sets 0x1, which every read mask holds. For example, id 296 sets 0x8, and only
     * mask 0x89 contains it, so the next pass calls only getIndex and setValue.
     */
    private boolean onChangeViewModel(AutolaunchVoltageState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 83) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 296) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 297) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // These are the ids that setFragment and setPresenter announce; any other id returns
        // false.
        if (174 == variableId) {
            setFragment((AutolaunchOnByVoltageSettingsFragment) object);
        } else if (293 == variableId) {
            setPresenter((AutolaunchVoltageState) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(AutolaunchOnByVoltageSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // 0x2 is outside mask 0xfd and every view mask, so a new fragment triggers no view
            // update; it is read only on click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setPresenter(AutolaunchVoltageState Presenter) {
        // Moves observer slot 0 from the old state to the new one before the field changes, so the
        // old state's changes stop arriving; bit 0x1 then refreshes every view.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // fragment
        AutolaunchOnByVoltageSettingsFragment fragment = AutolaunchOnByVoltageBinding.this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment != null);
        // A click with no fragment bound does nothing.
        if (fragmentJavaLangObjectNull) {
            fragment.applySettings();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take-and-clear under the lock means a change raised during this pass sets fresh bits
            // and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AutolaunchVoltageState presenter = this.presenter;
        // With a null presenter the views get these defaults: unchecked switch, picker value 0, no
        // labels, disabled button and visibilityOf(false).
        boolean presenterIsPrimaryEnabled = false;
        String[] presenterVoltageItems = null;
        int presenterIndex = 0;
        boolean presenterLoading = false;
        boolean presenterIsChanged = false;

        if ((dirtyFlags & 0xfdL) != 0) {
            // Each mask is one property bit plus 0x1 and 0x80; 0x85, for example, rereads
            // primaryEnabled on its own change, a new presenter or invalidateAll.
            if ((dirtyFlags & 0x85L) != 0) {
                if (presenter != null) {
                    // read presenter.primaryEnabled
                    presenterIsPrimaryEnabled = presenter.isPrimaryEnabled();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (presenter != null) {
                    // read presenter.index
                    presenterIndex = presenter.getIndex();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (presenter != null) {
                    // read presenter.getVoltageItems()
                    presenterVoltageItems = presenter.getVoltageItems();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (presenter != null) {
                    // read presenter.isLoading
                    presenterLoading = presenter.isLoading();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (presenter != null) {
                    // read presenter.changed
                    presenterIsChanged = presenter.isChanged();
                }
            }
        }
        // Runs only after invalidateAll: attaches the listeners and sets the picker range 1 to 15
        // ahead of the setValue below. FOCUS_BLOCK_DESCENDANTS keeps the picker's inner text field
        // from taking focus.
        if ((dirtyFlags & 0x80L) != 0) {
            this.button.setOnClickListener(clickListener);
            CompoundButtonBindingAdapter.setListeners(this.switchView, null, this.fragmentSwitchListener);
            this.valuePicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            NumberPickerBindingAdapter.setListeners(this.valuePicker, (null), pickerListener);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.valuePicker.setMaxValue(15/*maxValue*/);
                this.valuePicker.setMinValue(1/*minValue*/);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.button.setEnabled(presenterIsChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.container.setVisibility(BindingBase.visibilityOf(presenterLoading));
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The adapter writes only when the switch differs, so a value written back by
            // fragmentSwitchListener does not echo.
            CompoundButtonBindingAdapter.setChecked(this.switchView, presenterIsPrimaryEnabled);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Skipped by the adapter when the picker already shows this value, so pickerListener's
            // write-back does not loop.
            NumberPickerBindingAdapter.setValue(this.valuePicker, presenterIndex);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // Labels for the picker's values come from getVoltageItems; null shows plain
                // numbers.
                this.valuePicker.setDisplayedValues(presenterVoltageItems);
            }
        }
    }
}
