/*
 * Pages through track details: a page's position is its index in trackIds, and each page's
 * fragment is built from that id by TrackDetailsFragment.newInstance.
 */
package ru.dranovik.prizrak.screens.track.events;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import ru.dranovik.prizrak.screens.main.map.fragment.TrackDetailsFragment;

/**
 * One details page per track id, in the order given.
 */
public class TrackDetailsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept as given, not copied.
     */
    private final List<Long> trackIds;

    public TrackDetailsPagerAdapter(FragmentManager fragmentManager, List<Long> trackIds) {
        super(fragmentManager);
        this.trackIds = trackIds;
    }

    @Override
    public Fragment getItem(int position) {
        return TrackDetailsFragment.newInstance(trackIds.get(position));
    }

    @Override
    public int getCount() {
        return trackIds.size();
    }

    /**
     * -1 for a track without a page.
     */
    public int indexOfTrack(long trackId) {
        // The long is boxed to a Long here, so indexOf matches ids by value.
        return trackIds.indexOf(trackId);
    }
}
