package ru.dranovik.prizrak.screens.track.events;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import ru.moslight.ghost.R;

/**
 * The two pages the pager's layout already holds: trips, then events. They stay in the layout
 * when paged away from.
 */
public class TracksEventsPagerAdapter extends PagerAdapter {
    private static final int[] PAGES = {R.id.tracks_page, R.id.events_page};

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return container.findViewById(PAGES[position]);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }
}
