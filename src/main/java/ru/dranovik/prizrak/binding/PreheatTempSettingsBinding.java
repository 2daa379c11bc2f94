/*
 * Binds a PreHeaterLevelScreen to a level picker, a container and a send button, and writes picker
 * turns back to the screen. setPresenter observes the screen in slot 0, onFieldChange turns its
 * property ids into dirty bits, and executeBindings rereads only the properties those bits select
 * before updating the views. A button click arrives in onItemClick, which calls sendPreheatTemp on
 * the fragment when one is set. Every dirty-bit access holds this binding's lock.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.preheater.PreHeaterLevelScreen;
import ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment;

/**
 * Binds a level picker two-way to a PreHeaterLevelScreen, shows the container while enabled, and
 * enables the button only after the level changes.
 */
public class PreheatTempSettingsBinding extends PreheatSettingsBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.guideline, 4);
        viewsWithIds.put(R.id.guideline2, 5);
        viewsWithIds.put(R.id.guideline3, 6);
        viewsWithIds.put(R.id.linearLayout2, 7);
    }

    private final ConstraintLayout rootLayout;
    private final NumberPicker valuePicker;
    private final View.OnClickListener clickListener;
    /**
     * Each picker turn sends the new value to setLevel; with no presenter it stays only in the
     * picker.
     */
    private InverseBindingListener valueChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = PreheatTempSettingsBinding.this.valuePicker.getValue();
            PreHeaterLevelScreen presenter = PreheatTempSettingsBinding.this.presenter;
            if ((presenter != null ? (true) : (false)))
                presenter.setLevel(value);
        }
    };
    /**
     * Bits: 0x1 presenter, 0x2 fragment, 0x4 level, 0x8 level options, 0x10 level changed, 0x20
     * enabled, 0x40 one-time setup. The constructor's invalidateAll replaces the -1 start value
     * with 0x40.
     */
    private long dirtyFlags = -1L;

    public PreheatTempSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    /**
     * mapBindings fills 8 slots; the button, container, guidelines and linear layout go to the
     * base class and the picker stays here. The 1 given to super reserves the observer slot
     * setPresenter uses.
     */
    private PreheatTempSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[2]
                , (FrameLayout) bindings[3]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (LinearLayout) bindings[7]
        );
        button.setTag(null);
        container.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        valuePicker = (NumberPicker) bindings[1];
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
            // 0x40 sits in every read mask, so the next pass rereads all four properties and
            // repeats the setup block.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PreHeaterLevelScreen) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true for ids this layout reads, so a rebind is scheduled. For example, id 39 sets
     * 0x10, found only in mask 0x51, so the pass reads isLevelChanged and updates just the
     * button's enabled state. Id 0 sets 0x1 and refreshes every view.
     */
    private boolean onChangeViewModel(PreHeaterLevelScreen ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 271) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 274) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // These are the ids that setFragment and setPresenter pass to notifyPropertyChanged; other
        // ids return false.
        if (174 == variableId) {
            setFragment((PreheatTempSettingsFragment) object);
        } else if (293 == variableId) {
            setPresenter((PreHeaterLevelScreen) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(PreheatTempSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // No read mask holds 0x2, so a new fragment leaves the views as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setPresenter(PreHeaterLevelScreen Presenter) {
        // Moves the observer to the new screen before storing it, so the old screen's changes stop
        // arriving; 0x1 then refreshes all views from the new screen.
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
        PreheatTempSettingsFragment fragment = PreheatTempSettingsBinding.this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // Without a fragment the click is ignored.
        fragmentJavaLangObjectNull = (fragment != null);
        if (fragmentJavaLangObjectNull) {
            fragment.sendPreheatTemp();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and zeroed under the lock; bits set during the pass start another
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreHeaterLevelScreen presenter = this.presenter;
        // A null presenter leaves these defaults: level 0, no option labels, visibilityOf(false)
        // for the container and a disabled button.
        int presenterLevel = 0;
        String[] presenterLevelOptions = null;
        boolean presenterIsEnabled = false;
        boolean presenterIsLevelChanged = false;

        // 0x7d covers every bit except 0x2; each inner mask adds 0x1 and 0x40 to one property bit.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (presenter != null) {
                    // read presenter.isLevelChanged
                    presenterIsLevelChanged = presenter.isLevelChanged();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (presenter != null) {
                    // read presenter.level
                    presenterLevel = presenter.getLevel();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (presenter != null) {
                    // read presenter.getLevelOptions()
                    presenterLevelOptions = presenter.getLevelOptions();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (presenter != null) {
                    // read presenter.enabled
                    presenterIsEnabled = presenter.isEnabled();
                }
            }
        }
        // First pass after invalidateAll: wires the click and picker listeners and sets the range
        // 1 to 10, ahead of the setValue below.
        if ((dirtyFlags & 0x40L) != 0) {
            this.button.setOnClickListener(clickListener);
            this.valuePicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            NumberPickerBindingAdapter.setListeners(this.valuePicker, (null), valueChangeListener);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.valuePicker.setMaxValue(10/*maxValue*/);
                this.valuePicker.setMinValue(1/*minValue*/);
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The send button is usable only while isLevelChanged is true.
            this.button.setEnabled(presenterIsLevelChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.container.setVisibility(BindingBase.visibilityOf(presenterIsEnabled));
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The adapter skips the write when the picker already shows this level, so a level
            // written back by valueChangeListener does not echo.
            NumberPickerBindingAdapter.setValue(this.valuePicker, presenterLevel);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // Labels come from getLevelOptions; null shows plain numbers.
                this.valuePicker.setDisplayedValues(presenterLevelOptions);
            }
        }
    }
}
