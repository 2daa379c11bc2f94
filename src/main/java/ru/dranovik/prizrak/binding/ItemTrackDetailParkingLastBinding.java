/*
 * Binding for a track-detail list row. It exposes an icon view and a description view, and keeps
 * an IEvent as a protected layout variable.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class ItemTrackDetailParkingLastBinding extends ViewDataBinding {

    /**
     * Not assigned in the shown code, so it reads as null until a subclass sets it.
     */
    protected IEvent event;

    public final ImageView iconView;

    public final TextView descriptionView;

    /**
     * The base class receives component, root and fieldCount unchanged. Only the icon and
     * description views are kept as fields.
     */
    protected ItemTrackDetailParkingLastBinding(Object component, View root, int fieldCount, ImageView iconView, TextView descriptionView, View statusView, View mockStatus) {
        super(component, root, fieldCount);
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }
}
