/*
 * Fills a PreheatTimeSettingsFragment from a Toothpick scope in two steps: first the
 * BaseControlServiceFragment injector fills the fields the fragment inherits, then this injector
 * looks up its own viewModel and stateStore.
 */
package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.preheater.PreHeaterTimerScreen;

public final class PreheatTimeSettingsFragmentMembersInjector implements MemberInjector<PreheatTimeSettingsFragment> {
    private MemberInjector baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void inject(PreheatTimeSettingsFragment instance, Scope provider) {
        // The inherited fields are filled before the fragment's own, so every level of the
        // hierarchy is set before the fragment is used.
        baseInjector.inject(instance, provider);
        // The fragment's viewModel is a PreHeaterTimerScreen, and its stateStore is the shared
        // TelematicsRepository.
        instance.viewModel = provider.getInstance(PreHeaterTimerScreen.class);
        instance.stateStore = provider.getInstance(TelematicsRepository.class);
    }
}
