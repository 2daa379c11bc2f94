/*
 * Binds a command card to a CommandItem model: an icon and title, three action blocks with
 * checked, visible and enabled state, and three clickable action texts. setModel registers the
 * model as observable field 0, so the model's property changes arrive in onFieldChange, and
 * onFieldChanged turns each property id into one dirty bit. executeBindings calls only the getters
 * whose bit is set, or whose model bit 0x1 or full-rebind bit 0x4000 is set, and pushes those
 * values to the views. Clicks pass through ItemClickListener into onItemClick, which fetches the
 * model's action listener for source 1, 2 or 3 when the click happens. All dirty-bit access holds
 * this binding's lock.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.main.device.commands.adapter.CommandListener;
import ru.dranovik.prizrak.screens.main.device.commands.model.CommandItem;

public class CarCardBinding extends ItemBindingBase implements ItemClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Because this is null, mapBindings fills every slot from the layout's binding tags and none
     * by plain view id.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout rootLayout;

    private final View statusView;

    private final TextView thirdActionText;

    private final FrameLayout badgeContainer;

    private final CheckBox firstCheckBox;

    private final TextView firstActionText;

    private final View divider;

    private final FrameLayout dividerContainer;

    private final CheckBox secondCheckBox;

    private final TextView secondActionText;

    private final View.OnClickListener secondClickListener;

    private final View.OnClickListener thirdClickListener;

    private final View.OnClickListener firstClickListener;

    /**
     * -1 sets every bit. Bits 0x1 through 0x2000 stand for the model and each of its tracked
     * properties, and 0x4000 forces a full rebind.
     */
    private long dirtyFlags = -1;

    public CarCardBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 12 slots, which matches indexes 0 to 11 read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private CarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0, which setModel uses for the model. Slots
        // 1 and 2 become the inherited iconView and titleView.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (View) bindings[10];
        this.statusView.setTag(null);
        this.thirdActionText = (TextView) bindings[11];
        this.thirdActionText.setTag(null);
        this.badgeContainer = (FrameLayout) bindings[3];
        this.badgeContainer.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[4];
        this.firstCheckBox.setTag(null);
        this.firstActionText = (TextView) bindings[5];
        this.firstActionText.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.dividerContainer = (FrameLayout) bindings[7];
        this.dividerContainer.setTag(null);
        this.secondCheckBox = (CheckBox) bindings[8];
        this.secondCheckBox.setTag(null);
        this.secondActionText = (TextView) bindings[9];
        this.secondActionText.setTag(null);
        setRootTag(root);
        // Each listener's source id must match a case in onItemClick: 1, 2 and 3 call the first,
        // second and third action listeners.
        this.secondClickListener = new ItemClickListener(this, 2);
        this.thirdClickListener = new ItemClickListener(this, 3);
        this.firstClickListener = new ItemClickListener(this, 1);
        // Sets 0x4000, which every mask in executeBindings includes, so the first pass applies
        // every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 sits above all per-property bits and is part of every mask below. For
            // example, 0x4011 is 0x4000 | 0x10 | 0x1.
            dirtyFlags = 0x4000L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is ever registered, so any other id returns false and
        // sets no bit.
        switch (localFieldId) {
            case 0:
                return onFieldChanged((CommandItem) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the model to its dirty bit
    private boolean onFieldChanged(CommandItem item, int fieldId) {
        // Returning true tells the framework a rebind is needed, while an unlisted id returns
        // false and sets nothing. fieldId 0 sets 0x1, the same bit as a new model, and every mask
        // below includes 0x1, so every view is refreshed.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Every other listed id sets exactly one bit. For example, id 142 sets 0x2, and only
            // the icon mask 0x4003 contains 0x2, so only getIconRes is reread and only the icon is
            // updated.
            case 142: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 187: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 49: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 48: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 47: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 46: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 53: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 52: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 51: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 50: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 56: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 55: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 54: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 61 is handled. Any other id returns false so the caller knows the
        // variable was not applied.
        if (61 == variableId) {
            setModel((CommandItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(CommandItem model) {
        // Drops the listener on the previous model and listens to the new one in slot 0 before the
        // field is replaced, so later changes to the old model no longer set bits here.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // Bit 0x1 appears in every mask, so a new model, including null, rereads or resets
            // every property.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Does nothing if the model or its listener is null. The listener is looked up at
                // click time rather than bound in advance.
                CommandItem modelFlag = model;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (modelFlag) != (null);
                if (modelJavaLangObjectNull) {
                    CommandListener commandListener = modelFlag.getFirstActionListener();
                    boolean commandListenerJavaLangObjectNull = false;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        commandListener.execute();
                    }
                }
            }
            break;
            case 2: {
                CommandItem modelFlag = model;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (modelFlag) != (null);
                if (modelJavaLangObjectNull) {
                    CommandListener commandListener = modelFlag.getSecondActionListener();
                    boolean commandListenerJavaLangObjectNull = false;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        commandListener.execute();
                    }
                }
            }
            break;
            case 3: {
                CommandItem modelFlag = model;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (modelFlag) != (null);
                if (modelJavaLangObjectNull) {
                    CommandListener commandListener = modelFlag.getThirdActionListener();
                    boolean commandListenerJavaLangObjectNull = false;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        commandListener.execute();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change made
            // during this pass schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are pushed unchanged when the model is null, because every getter call
        // below is skipped in that case.
        String modelThirdActionText = null;
        CommandItem model = this.model;
        boolean modelThirdBlockVisible = false;
        boolean modelFirstBlockVisible = false;
        boolean modelFirstChecked = false;
        boolean modelFirstActionEnabled = false;
        int modelIconRes = 0;
        boolean modelThirdActionEnabled = false;
        boolean modelSecondBlockVisible = false;
        boolean modelSecondChecked = false;
        int modelFirstActionTextRes = 0;
        int modelSecondActionTextRes = 0;
        int modelTitleRes = 0;
        boolean modelSecondActionEnabled = false;
        // 0x7fff covers all fifteen bits from 0x1 to 0x4000, so this test passes whenever anything
        // is dirty. The inner tests then pick the getters to call.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask is 0x4000 | 0x1 | one property bit. Here 0x10 is set by field id 48, so
            // isFirstChecked is reread when that property changes, the model is replaced, or
            // everything is invalidated.
            if ((dirtyFlags & 0x4011L) != 0) {
                if (model != null) {
                    modelFirstChecked = model.isFirstChecked();
                }
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                if (model != null) {
                    modelFirstActionEnabled = model.isFirstActionEnabled();
                }
            }
            // 0x5001 includes 0x1000, which field id 55 sets.
            if ((dirtyFlags & 0x5001L) != 0) {
                if (model != null) {
                    modelThirdActionEnabled = model.isThirdActionEnabled();
                }
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                if (model != null) {
                    modelThirdBlockVisible = model.isThirdBlockVisible();
                }
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                if (model != null) {
                    modelSecondBlockVisible = model.isSecondBlockVisible();
                }
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                if (model != null) {
                    modelSecondChecked = model.isSecondChecked();
                }
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                if (model != null) {
                    modelSecondActionEnabled = model.isSecondActionEnabled();
                }
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                if (model != null) {
                    modelFirstActionTextRes = model.getFirstActionTextRes();
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                if (model != null) {
                    modelFirstBlockVisible = model.isFirstBlockVisible();
                }
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                if (model != null) {
                    modelSecondActionTextRes = model.getSecondActionTextRes();
                }
            }
            // 0x6001 includes 0x2000, which field id 54 sets, so only that property or a full or
            // model change rereads the third action's text.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (model != null) {
                    modelThirdActionText = model.getThirdActionText();
                }
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                if (model != null) {
                    modelTitleRes = model.getTitleRes();
                }
            }
            // 0x4003 includes 0x2, which field id 142 sets.
            if ((dirtyFlags & 0x4003L) != 0) {
                if (model != null) {
                    modelIconRes = model.getIconRes();
                }
            }
        }
        // Each view update uses the same mask as its read above. A view is therefore written only
        // when its value was just recomputed; otherwise a default of false, 0 or null would
        // overwrite the correct state.
        if ((dirtyFlags & 0x4003L) != 0) {
            BindingBase.bindImageResource(this.iconView, modelIconRes);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            this.titleView.setText(modelTitleRes);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            // statusView and thirdActionText share the one third-block visibility flag.
            this.statusView.setVisibility(BindingBase.visibilityOf(modelThirdBlockVisible));
            this.thirdActionText.setVisibility(BindingBase.visibilityOf(modelThirdBlockVisible));
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            this.thirdActionText.setEnabled(modelThirdActionEnabled);
            // ViewBindingAdapter.setOnClick sets the listener and sets the view's clickable state
            // to the enabled flag, so a disabled action does not respond to taps.
            ViewBindingAdapter.setOnClick(this.thirdActionText, thirdClickListener, modelThirdActionEnabled);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            TextViewBindingAdapter.setText(this.thirdActionText, modelThirdActionText);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            this.badgeContainer.setVisibility(BindingBase.visibilityOf(modelFirstBlockVisible));
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so repeated binds do not fire redundant check-change callbacks.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, modelFirstChecked);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            this.firstActionText.setEnabled(modelFirstActionEnabled);
            ViewBindingAdapter.setOnClick(this.firstActionText, firstClickListener, modelFirstActionEnabled);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            this.firstActionText.setText(modelFirstActionTextRes);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            // divider and dividerContainer both follow the second-block visibility flag.
            this.divider.setVisibility(BindingBase.visibilityOf(modelSecondBlockVisible));
            this.dividerContainer.setVisibility(BindingBase.visibilityOf(modelSecondBlockVisible));
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, modelSecondChecked);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.secondActionText.setEnabled(modelSecondActionEnabled);
            // Sets the second action's listener and makes the view clickable only while the second
            // action is enabled.
            ViewBindingAdapter.setOnClick(this.secondActionText, secondClickListener, modelSecondActionEnabled);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            this.secondActionText.setText(modelSecondActionTextRes);
        }
    }

}
