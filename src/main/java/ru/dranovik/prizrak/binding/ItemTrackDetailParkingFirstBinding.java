/*
 * Abstract data-binding class for a track-detail list item made of an icon and a title, with a
 * protected slot for the IEvent bound to the item.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class ItemTrackDetailParkingFirstBinding extends ViewDataBinding {

    protected IEvent event;
  public final ImageView icon;
  public final TextView title;
    protected ItemTrackDetailParkingFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView title, View view, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

}
