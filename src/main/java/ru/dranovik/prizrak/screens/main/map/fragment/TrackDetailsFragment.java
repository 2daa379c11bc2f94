/*
 * Screen showing one track's details. onCreateView looks up the track, its points and the current
 * device in the repository. It keeps only points that carry a time and a non-empty comment, then
 * binds them into the comments list together with the track. It also registers its scroll
 * container with the injected ScrollViewNotifier when the fragment is, or becomes, visible to the
 * user.
 */
package ru.dranovik.prizrak.screens.main.map.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.TrackDetailsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.track.events.TrackDetailsAdapter;
import ru.dranovik.prizrak.screens.panel.scroll.ScrollViewNotifier;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackDetailsFragment extends BaseFragment {
    /**
     * TrackDetailsFragmentMembersInjector injects both this field and presenter; onCreateView
     * needs both of them.
     */
    ScrollViewNotifier impressionTracker;

    private TrackDetailsBinding binding;

    TelematicsRepository presenter;

    /**
     * Returns null when there are no arguments; if arguments exist but lack the key,
     * Bundle.getLong returns 0.
     */
    private Long getTrackId() {
        if (getArguments() != null) {
            return getArguments().getLong("arg_track_id");
        }
        return null;
    }

    /**
     * putLong takes a primitive, so a null trackId throws on unboxing.
     */
    public static TrackDetailsFragment newInstance(Long trackId) {
        TrackDetailsFragment fragment = new TrackDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("arg_track_id", trackId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void onPlaceholderClick(View view) {
        showMessage("В разработке...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (TrackDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.screen_track_details, container, false);

        Track track = presenter.findTrack(getTrackId());
        List<PointOfTrack> trackPoints = presenter.getTrackPoints(getTrackId());
        Device device = presenter.getCurrentDevice();

        // If any of the three lookups is null, the list gets no adapter and the track is not
        // bound.
        if (device != null && track != null && trackPoints != null) {
            List<IEvent> items = new ArrayList<>();
            for (PointOfTrack i : trackPoints) {
                // For example, points (time, "Stop"), (time, "") and (no time, "Stop") keep only
                // the first.
                if (i.getTime() != null && i.getComment() != null && !i.getComment().isEmpty()) {
                    items.add(i);
                }
            }

            binding.commentsList.setAdapter(new TrackDetailsAdapter(device, track, items));
            binding.setTrack(track);
        }

        // Handles a fragment that is already visible when its view is created.
        if (getUserVisibleHint()) {
            timber.log.Timber.d("getUserVisibleHint");
            impressionTracker.setScrollView(binding.scrollContainer);
        }

        // The send button only shows a fixed placeholder message.
        binding.sendButton.setOnClickListener(this::onPlaceholderClick);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        timber.log.Timber.d("onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes that arrive before the fragment is added are ignored; the check in
        // onCreateView covers them once the view exists.
        if (!isAdded()) {
            return;
        }

        if (isVisibleToUser) {
            timber.log.Timber.d("isVisibleToUser");
            impressionTracker.setScrollView(binding.scrollContainer);
        }
    }
}
