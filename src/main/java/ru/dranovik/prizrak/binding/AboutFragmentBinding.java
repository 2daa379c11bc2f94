/*
 * Abstract base for the about-screen binding. It exposes the versionText view and holds the
 * fragment reference that a subclass writes in setFragment and reads when handling clicks.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.main.tabs.info.fragment.AboutApplicationFragment;

public abstract class AboutFragmentBinding extends ViewDataBinding {
    protected AboutFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , TextView versionText
            , TextView versionValue
    ) {
        super(bindingComponent, root, localFieldCount);
        this.versionText = versionText;
    }

    public final TextView versionText;

    /**
     * Stays null until setFragment runs, so any code that reads it must check for null.
     */
    protected AboutApplicationFragment fragment;

    public abstract void setFragment(AboutApplicationFragment fragment);

}
