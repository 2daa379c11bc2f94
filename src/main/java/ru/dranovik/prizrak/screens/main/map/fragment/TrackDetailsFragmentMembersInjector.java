/*
 * Fills TrackDetailsFragment's injected fields from a Toothpick scope.
 */
package ru.dranovik.prizrak.screens.main.map.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.panel.scroll.ScrollViewNotifier;

public final class TrackDetailsFragmentMembersInjector implements MemberInjector<TrackDetailsFragment> {

    private MemberInjector superInjector = new BaseFragmentInjector();

    @Override
    public void inject(TrackDetailsFragment trackDetailsFragment, Scope dependencyProvider) {
        // BaseFragment fields are injected first, then the repository and scroll notifier used by
        // onCreateView and setUserVisibleHint.
        superInjector.inject(trackDetailsFragment, dependencyProvider);
        trackDetailsFragment.presenter = dependencyProvider.getInstance(TelematicsRepository.class);
        trackDetailsFragment.impressionTracker = dependencyProvider.getInstance(ScrollViewNotifier.class);
    }
}
