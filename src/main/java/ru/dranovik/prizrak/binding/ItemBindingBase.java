package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.main.device.commands.model.CommandItem;

/**
 * Base for command rows. It holds the icon and title views plus the CommandItem being shown.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    protected CommandItem item;

    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
