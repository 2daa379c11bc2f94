package ru.dranovik.prizrak.screens.main.map.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates the fragment with the no-argument constructor and injects presenter and
 * impressionTracker; it sets no arguments, the track id comes from newInstance.
 */
public final class TrackDetailsFragmentFactory implements a<TrackDetailsFragment> {

    private e_2<TrackDetailsFragment> membersInjector = new TrackDetailsFragmentMembersInjector();

    @Override
    public TrackDetailsFragment a(f_2 dependencyProvider) {
        d(dependencyProvider);
        TrackDetailsFragment trackDetailsFragment = new TrackDetailsFragment();
        membersInjector.a(trackDetailsFragment, dependencyProvider);
        return trackDetailsFragment;
    }
    
    @Override
    public f_2 d(f_2 dependencyProvider) {
        return dependencyProvider;
    }
    
    @Override
    public boolean b() {
        return false;
    }
    
    @Override
    public boolean c() {
        return false;
    }
}
