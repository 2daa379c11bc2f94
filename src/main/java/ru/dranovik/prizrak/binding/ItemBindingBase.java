/*
 * Holds the icon and title views of a command row and the CommandItem model that a subclass binds
 * into them; it keeps no dirty state of its own.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.main.device.commands.model.CommandItem;

public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    /**
     * Starts null, and this class never reads it.
     */
    protected CommandItem model;

    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = icon;
        this.titleView = title;
    }
}
