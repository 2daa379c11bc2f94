/*
 * Base binding for a row with an icon and a label, holding the event that a subclass binds into
 * them.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class ItemTrackDetailParkingBinding extends ViewDataBinding {
    // views
    public final ImageView icon;
    public final TextView label;
    // variables
    protected IEvent mEvent;

    /**
     * viewVertBar is accepted but not stored, so subclasses cannot reach it through this class.
     */
    protected ItemTrackDetailParkingBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , ImageView icon, TextView label, View viewVertBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
