package ru.dranovik.prizrak.screens.settings.other.fragment;

import n.a;
import n.e_2;
import n.f_2;

public final class OtherSettingsFragmentFactory implements a<ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment> {
    private e_2<ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment> injector;

    public OtherSettingsFragmentFactory() {
        this.injector = new OtherSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment a(f_2 scope) {
        d(scope);
        ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment();
        this.injector.a(instance, scope);
        return instance;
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
    public f_2 d(f_2 scope) {
        return scope;
    }
}
