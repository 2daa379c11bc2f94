package ru.dranovik.prizrak.screens.support;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.activity.BaseActivityMembersInjector;

/**
 * Fills SupportFormActivity fields: base activity members first, then the telematics repository.
 */
public final class SupportFormInjector implements e_2<SupportFormActivity> {

    private e_2 baseInjector = new BaseActivityMembersInjector();

    @Override
    public void a(SupportFormActivity fragment, f_2 provider) {
        baseInjector.a(fragment, provider);
        fragment.repository = provider.a(TelematicsRepository.class);
    }
}
