package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates AboutDeviceFragment and fills its fields through the members injector. b and c always
 * return false.
 */
public final class AboutDeviceFragmentFactory implements a<AboutDeviceFragment> {


    private e_2<AboutDeviceFragment> membersInjector = new AboutDeviceFragmentMembersInjector();

    public AboutDeviceFragmentFactory() {
    }

    @Override
    public AboutDeviceFragment a(f_2 dependencyProvider) {
        // d returns its argument unchanged, so the given provider is the one used.
        dependencyProvider = d(dependencyProvider);
        AboutDeviceFragment fragment = new AboutDeviceFragment();
        // Fields are set before the fragment is returned, so before any lifecycle callback runs.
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
