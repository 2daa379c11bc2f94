package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates ODBIIErrorsFragment and injects its fields before returning it. b and c always return
 * false.
 */
public final class OdbiiErrorsFragmentFactory implements a<ODBIIErrorsFragment> {


    private e_2<ODBIIErrorsFragment> membersInjector = new OdbiiErrorsFragmentMembersInjector();

    public OdbiiErrorsFragmentFactory() {
    }

    @Override
    public ODBIIErrorsFragment a(f_2 dependencyProvider) {
        // d returns its argument unchanged, so the given provider is used directly.
        dependencyProvider = d(dependencyProvider);
        ODBIIErrorsFragment fragment = new ODBIIErrorsFragment();
        this.membersInjector.a(fragment, dependencyProvider);
        return fragment;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 dependencyProvider) {
        return dependencyProvider;
    }
}
