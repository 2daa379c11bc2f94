/*
 * Shared abstract base for track list rows. It holds the title and subtitle texts, the icon and
 * the divider that every row layout has, plus the Track, Device and OnTrackClickListener
 * variables. Subclasses such as ItemTrackInprogressBindingImpl implement the setters and bind
 * these fields to the views.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class TrackItemBaseBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView icon;

  public final TextView subtitleText;

  public final View divider;

  /**
   * Written by the subclass setters and read in executeBindings and in click handling, which is
   * why these fields are protected and not private.
   */
  protected Track track;

  protected Device device;

  /**
   * Despite its type, this field is the click target: the subclass calls onTrackSelected on it
   * with the current track.
   */
  protected OnTrackClickListener viewModel;

  /**
   * trackEndIc is accepted but not kept. Row-specific views such as the status text are held by
   * each subclass.
   */
  protected TrackItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View trackEndIc, ImageView icon, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}
