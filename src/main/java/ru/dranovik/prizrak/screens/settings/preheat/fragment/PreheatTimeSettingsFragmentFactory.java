package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a PreheatTimeSettingsFragment and fills its fields through
 * PreheatTimeSettingsFragmentMembersInjector before handing it out.
 */
public final class PreheatTimeSettingsFragmentFactory implements a<PreheatTimeSettingsFragment> {
    private e_2<PreheatTimeSettingsFragment> membersInjector = new PreheatTimeSettingsFragmentMembersInjector();

    @Override
    public PreheatTimeSettingsFragment a(f_2 dependencyProvider) {
        // d returns its argument unchanged, so injection uses the caller's own provider.
        f_2 dependencyProvider1 = d(dependencyProvider);
       PreheatTimeSettingsFragment fragment = new PreheatTimeSettingsFragment();
        membersInjector.a(fragment, dependencyProvider1);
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
    public f_2 d(f_2 provider) {
        return provider;
    }
}
