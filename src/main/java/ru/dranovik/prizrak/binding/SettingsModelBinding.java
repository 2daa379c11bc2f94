/*
 * Abstract binding carrying one EventRow variable, settingsModel, for subclasses; lifeF passes to
 * ViewDataBinding as the observable slot count.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.events.rows.EventRow;

public abstract class SettingsModelBinding extends ViewDataBinding {
    protected EventRow settingsModel;

    protected SettingsModelBinding(Object bindingComponent, View root, int lifeF){

        super(bindingComponent, root, lifeF);
    }
}
