/*
 * Binds an info card: a title, subtitle, value and unit go into four text views, an icon goes into
 * an image view, and three flags switch layouts between VISIBLE and GONE. Each setter stores its
 * value in a field inherited from InfoCardBinding, sets its own dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, reads every field and writes only the views whose
 * bit or the full-invalidate bit is set. Going by the code rather than the names: the title goes
 * to infoDlgValue, the value to infoViewHead, and expanded controls the visibility of the whole
 * root layout.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;

public class InfoParamsBinding extends InfoCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions are found by id and placed in slots 8 to 10;
     * the lower slots come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.InfoPrimareyParams, 8);
        sViewsWithIds.put(R.id.InfoSecondaryParamName1, 9);
        sViewsWithIds.put(R.id.InfoSecondaryParamName2, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 setVisible, 0x2 setValue, 0x4 setIcon, 0x8 setSubtitle, 0x10 setTitle, 0x20
     * setExpanded, 0x40 setHighlighted, 0x80 setUnit, 0x100 full invalidate. Starting at -1 makes
     * hasPendingBindings true before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public InfoParamsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in all: slot 0 is the root, 1 to 7 are tagged views and 8 to 10 are the
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InfoParamsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. A type mismatch fails at
        // runtime with ClassCastException, and swapping two slots of the same type binds the wrong
        // view without any error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the tagged views have their tags cleared; slots 8 to 10 were found by id and carry
        // no binding tag.
        this.infoDlgValue.setTag(null);
        this.infoDlgValueBody.setTag(null);
        this.infoViewHead.setTag(null);
        this.infoViewValueBody.setTag(null);
        this.highlightedLayout.setTag(null);
        this.fullViewLayout.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so the next pass writes all
                // eight inputs to their views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The Boolean casts for ids 171, 173 and 169 are unboxed on the way into the setters, so
        // passing null for those ids throws NullPointerException.
        if (171 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (168 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (166 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (172 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else if (167 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (173 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (169 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (170 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable IcoId) {
        this.icon = IcoId;
        synchronized(this) {
            // Each setter sets only its own bit, so several setter calls before the next pass
            // combine into one pass that touches just those views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String SubTitle) {
        this.subtitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlited) {
        this.highlighted = Highlited;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.unit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are taken and cleared in one synchronized step, so bits set by a setter during
        // this pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean fullView = false;
        java.lang.String infoViewValue = null;
        android.graphics.drawable.Drawable infoViewIcon = null;
        java.lang.String infoViewSubtitle = null;
        java.lang.String infoViewTitle = null;
        boolean infoViewExpanded = false;
        boolean infoViewHighlighted = false;
        java.lang.String infoViewValue1 = null;

        int fullViewJavaLangObjectNull = 0;
        int infoViewExpandedViewGONEViewVISIBLE = 0;

        int infoViewHighlightedViewVISIBLEViewGONE = 0;


        // Every field is read on every pass, but each local value is applied only when its mask
        // below matches.
        fullView = this.visible;
        infoViewValue = this.value;
        infoViewIcon = this.icon;
        infoViewSubtitle = this.subtitle;
        infoViewTitle = this.title;
        infoViewExpanded = this.expanded;
        infoViewHighlighted = this.highlighted;
        infoViewValue1 = this.unit;

        // Mask 0x101 is the visible bit or the full-invalidate bit.
        if ((dirtyFlags & 0x101L) != 0) {
            if((dirtyFlags & 0x101L) != 0) {
                dirtyFlags = fullView ? (dirtyFlags | 0x400L) : (dirtyFlags | 0x200L);
            }


            // Gives View.VISIBLE when visible is true and View.GONE otherwise, so a false value
            // also frees the layout space of fullViewLayout.
            fullViewJavaLangObjectNull = ((fullView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            if((dirtyFlags & 0x120L) != 0) {
                dirtyFlags = infoViewExpanded ? (dirtyFlags | 0x1000L) : (dirtyFlags | 0x800L);
            }


            // The same VISIBLE or GONE choice is driven by expanded and is applied to the root
            // layout itself, so expanded false hides the whole card.
            infoViewExpandedViewGONEViewVISIBLE = ((infoViewExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            if((dirtyFlags & 0x140L) != 0) {
                dirtyFlags = infoViewHighlighted ? (dirtyFlags | 0x4000L) : (dirtyFlags | 0x2000L);
            }


            infoViewHighlightedViewVISIBLEViewGONE = ((infoViewHighlighted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: after only setTitle and setUnit the flags are 0x90; masks 0x110 and 0x180
        // match, so only infoDlgValue and infoViewValueBody are written and every other view keeps
        // its state.
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.infoDlgValue, infoViewTitle);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            TextViewBindingAdapter.setText(this.infoDlgValueBody, infoViewSubtitle);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            TextViewBindingAdapter.setText(this.infoViewHead, infoViewValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            TextViewBindingAdapter.setText(this.infoViewValueBody, infoViewValue1);
        }
        // highlightedLayout is shown only while highlighted is true.
        if ((dirtyFlags & 0x140L) != 0) {

            this.highlightedLayout.setVisibility(infoViewHighlightedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.fullViewLayout.setVisibility(fullViewJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // A null icon is passed to bindImageDrawable unchanged.
            BindingBase.bindImageDrawable(this.iconView, infoViewIcon);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.rootLayout.setVisibility(infoViewExpandedViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }
}
