/*
 * Fills an InfoFragment from a scope. The control-service fragment injector handles the inherited
 * fields first, then the repository, state mapper and session store are fetched from the same
 * scope and written to the package-visible fields that onCreateView reads.
 */
package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import lib.app.core.util.SessionStore;
import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;

public final class InfoFragmentMembersInjector implements MemberInjector<InfoFragment> {

    private MemberInjector parentInjector = new BaseControlServiceFragmentInjector();

    public InfoFragmentMembersInjector() {
    }

    @Override
    public final void inject(InfoFragment target, Scope container) {
        this.parentInjector.inject(target, container);
        target.stateProvider = container.getInstance(TelematicsRepository.class);
        target.stateMapper = container.getInstance(StateMapper.class);
        target.headerView = container.getInstance(SessionStore.class);
    }
}
