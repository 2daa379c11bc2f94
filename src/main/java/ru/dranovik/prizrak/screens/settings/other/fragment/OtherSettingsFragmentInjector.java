/*
 * Fills an OtherSettingsFragment from a Toothpick scope. BaseControlServiceFragmentInjector sets
 * the inherited control service fields first. The switch view model, the telematics repository,
 * the session store and the preferences store are then taken from the same scope.
 */
package ru.dranovik.prizrak.screens.settings.other.fragment;

import lib.app.core.util.SessionStore;
import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.switches.SwitchScreen;

public final class OtherSettingsFragmentInjector implements MemberInjector<ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment> {
    private MemberInjector baseInjector;

    public OtherSettingsFragmentInjector() {
        this.baseInjector = new BaseControlServiceFragmentInjector();
    }

    @Override
    public final void inject(ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment target, Scope scope) {
        // The base class fields are injected first. A lookup failure there throws before any of
        // the four fields below is assigned.
        this.baseInjector.inject(target, scope);
        target.viewModel = scope.getInstance(SwitchScreen.class);
        target.stateStore = scope.getInstance(TelematicsRepository.class);
        // The session store supplies the hidden flag, and the preferences store holds the sound-on
        // value that the fragment reads and writes.
        target.settings = scope.getInstance(SessionStore.class);
        target.alarmController = scope.getInstance(PreferencesStore.class);
    }
}
