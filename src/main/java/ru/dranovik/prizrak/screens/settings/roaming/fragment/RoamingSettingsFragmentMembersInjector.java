/*
 * Fills a RoamingSettingsFragment from a Toothpick scope. The BaseControlServiceFragment injector
 * first sets the inherited fields, then this injector looks up the fragment's
 * MultiOptionSettingsScreen and TelematicsRepository.
 */
package ru.dranovik.prizrak.screens.settings.roaming.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.options.MultiOptionSettingsScreen;

public final class RoamingSettingsFragmentMembersInjector implements MemberInjector<RoamingSettingsFragment> {
    private MemberInjector baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void inject(RoamingSettingsFragment instance, Scope provider) {
        // Inherited fields are set first, so the control service fields the fragment relies on are
        // in place alongside its own two lookups.
        baseInjector.inject(instance, provider);
        instance.viewModel = provider.getInstance(MultiOptionSettingsScreen.class);
        instance.presenter = provider.getInstance(TelematicsRepository.class);
    }
}
