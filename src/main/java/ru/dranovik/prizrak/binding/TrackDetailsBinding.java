/*
 * Declares the data-binding base for a track detail layout with comments. It exposes the comment
 * field, send button, comments list, scroll container and title and date texts, and takes its
 * Track through the abstract setTrack.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class TrackDetailsBinding extends ViewDataBinding {
    public final EditText commentField;
    protected Track track;
    public final Button sendButton;
    public final NestedScrollView scrollContainer;
    public final TextView dateText;
    public final TextView titleText;
    public final RecyclerView commentsList;

    protected TrackDetailsBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final Button button, final View first, final View second, final EditText comment,
            final LinearLayout linearSpacer,
            final RecyclerView list, final NestedScrollView root, final TextView title,
            final TextView date) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are assigned positionally from the constructor arguments. The NestedScrollView
        // parameter named root is a separate parameter from the _root view passed to super.
        sendButton = button;
        commentField = comment;
        commentsList = list;
        scrollContainer = root;
        titleText = title;
        dateText = date;
    }

    public abstract void setTrack(Track track);
}
