package ru.dranovik.prizrak.screens.main.map.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.panel.scroll.ScrollViewNotifier;

public final class TrackDetailsFragmentMembersInjector implements e_2<TrackDetailsFragment> {

    private e_2 superInjector = new BaseFragmentInjector();

    @Override
    public void a(TrackDetailsFragment trackDetailsFragment, f_2 dependencyProvider) {
        // BaseFragment fields are injected first; both fields below are package-private so this
        // class, in the same package, can set them.
        superInjector.a(trackDetailsFragment, dependencyProvider);
        trackDetailsFragment.presenter = dependencyProvider.a(TelematicsRepository.class);
        trackDetailsFragment.impressionTracker = dependencyProvider.a(ScrollViewNotifier.class);
    }
}
