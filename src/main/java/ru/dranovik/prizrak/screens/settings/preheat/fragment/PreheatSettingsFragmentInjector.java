/*
 * Fills a PreheatSettingsFragment from a Toothpick scope. BaseFragmentInjector sets the inherited
 * fields first, then the telematics repository is assigned to stateStore.
 */
package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

public final class PreheatSettingsFragmentInjector implements MemberInjector<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment> {
    private MemberInjector baseInjector;

    public PreheatSettingsFragmentInjector() {
        this.baseInjector = new BaseFragmentInjector();
    }

    @Override
    public final void inject(ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment target, Scope scope) {
        // The base injection goes first; if it throws, stateStore stays unset and getNavItems
        // would fail on it.
        this.baseInjector.inject(target, scope);
        target.stateStore = scope.getInstance(TelematicsRepository.class);
    }
}
