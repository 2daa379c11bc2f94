/*
 * Fills the injectable members of a SupportFormActivity from a toothpick scope: the base activity
 * members first, then the repository field that onSubmit reads.
 */
package ru.dranovik.prizrak.screens.support;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.activity.BaseActivityMembersInjector;

public final class SupportFormInjector implements MemberInjector<SupportFormActivity> {

    private MemberInjector baseInjector = new BaseActivityMembersInjector();

    @Override
    public void inject(SupportFormActivity fragment, Scope provider) {
        baseInjector.inject(fragment, provider);
        fragment.repository = provider.getInstance(TelematicsRepository.class);
    }
}
