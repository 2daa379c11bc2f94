package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

/**
 * Fills PreheatSettingsFragment fields; only TelematicsRepository is added to the
 * BaseFragmentInjector fields.
 */
public final class PreheatSettingsFragmentInjector implements e_2<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment> {
    private e_2 baseInjector;

    public PreheatSettingsFragmentInjector() {
        this.baseInjector = new BaseFragmentInjector();
    }

    @Override
    public final void a(ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment target, f_2 scope) {
        // Base fields are set before stateStore.
        this.baseInjector.a(target, scope);
        target.stateStore = scope.a(TelematicsRepository.class);
    }
}
