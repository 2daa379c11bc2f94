package ru.dranovik.prizrak.screens.support;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates SupportFormActivity directly and fills its fields through SupportFormInjector.
 */
public final class SupportFormActivityFactory implements a<SupportFormActivity> {
    private e_2<SupportFormActivity> injector = new SupportFormInjector();

    @Override
    public SupportFormActivity a(f_2 provider) {
        // d returns the provider unchanged, so injection uses the parent provider.
        provider = d(provider);
        SupportFormActivity fragment = new SupportFormActivity();
        injector.a(fragment, provider);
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
    public f_2 d(f_2 parentProvider) {
        return parentProvider;
    }
}
