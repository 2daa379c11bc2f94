/*
 * Injects GsmCodeFragment: base authorized-fragment fields first, then the TelematicsRepository
 * and, in the analytics field, the SessionStore instance from the scope.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import lib.app.core.util.SessionStore;
import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;

public final class GsmCodeFragmentInjector implements MemberInjector<GsmCodeFragment> {
    private MemberInjector parentInjector = new BaseAuthorizedFragmentInjector();

    public GsmCodeFragmentInjector() {
    }

    @Override
    public void inject(GsmCodeFragment instance, Scope provider) {
        // No view model is looked up for this screen; only the repository and SessionStore are
        // added beyond the parent's fields.
        parentInjector.inject(instance, provider);
        instance.repository = provider.getInstance(TelematicsRepository.class);
        instance.analytics = provider.getInstance(SessionStore.class);
    }
}
