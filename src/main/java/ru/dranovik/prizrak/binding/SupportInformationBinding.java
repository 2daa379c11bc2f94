/*
 * Holds two RelativeLayouts of the support information screen and the SupportInformationFragment
 * for a data binding subclass; linearLayout4 is passed to the constructor but not kept.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.main.tabs.info.fragment.SupportInformationFragment;

public abstract class SupportInformationBinding extends ViewDataBinding {

    /**
     * Views to bind
     */
    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    /**
     * Fragment
     */
    protected SupportInformationFragment fragment;

    /**
     * Constructor
     */
    protected SupportInformationBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout linearLayout4) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    /**
     * Implemented by the subclass, which stores the fragment; null is allowed.
     */
    public abstract void setFragment(@Nullable SupportInformationFragment fragment);
}
