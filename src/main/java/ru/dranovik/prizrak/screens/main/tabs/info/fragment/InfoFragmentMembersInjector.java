package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import app.telematics.core.analytics.AnalyticsTracker;
import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;

/**
 * Assigns InfoFragment's three package-visible fields from the container.
 */
public final class InfoFragmentMembersInjector implements e_2<InfoFragment> {

    private e_2 parentInjector = new BaseControlServiceFragmentInjector();

    public InfoFragmentMembersInjector() {
    }

    @Override
    public final void a(InfoFragment target, f_2 container) {
        // Parent injection runs first, so BaseControlServiceFragment's fields are set before the
        // repository, mapper and tracker.
        this.parentInjector.a(target, container);
        target.stateProvider = container.a(TelematicsRepository.class);
        target.stateMapper = container.a(StateMapper.class);
        target.headerView = container.a(AnalyticsTracker.class);
    }
}
