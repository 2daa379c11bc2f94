/*
 * Fills a PrivacySettingsFragment from a Toothpick scope. First the BaseAuthorizedFragment
 * injector sets the inherited fields, then this injector looks up the fragment's
 * BooleanValueScreen and TelematicsRepository.
 */
package ru.dranovik.prizrak.screens.settings.privacy.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.observable.BooleanValueScreen;

public final class PrivacySettingsFragmentMembersInjector implements MemberInjector<PrivacySettingsFragment> {
    private MemberInjector baseInjector = new BaseAuthorizedFragmentInjector();

    @Override
    public void inject(PrivacySettingsFragment instance, Scope provider) {
        // Base fields first, so the fields of the whole class hierarchy are filled by the time the
        // fragment's own two lookups run.
        baseInjector.inject(instance, provider);
        instance.viewModel = provider.getInstance(BooleanValueScreen.class);
        instance.presenter = provider.getInstance(TelematicsRepository.class);
    }
}
