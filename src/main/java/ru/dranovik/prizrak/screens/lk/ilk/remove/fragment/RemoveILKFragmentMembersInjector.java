package ru.dranovik.prizrak.screens.lk.ilk.remove.fragment;

import app.telematics.repository.TelematicsRepository;
import core.data.api.account.service.AuthService;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;

public final class RemoveILKFragmentMembersInjector implements e_2<RemoveILKFragment> {

    private e_2 baseInjector = new BaseFragmentInjector();

    @Override
    public void a(RemoveILKFragment target, f_2 dependencyProvider) {
        // Base fields are filled first, so BaseFragment state is set before the screen's own
        // fields.
        baseInjector.a(target, dependencyProvider);
        // Direct assignment works only while these fields stay non-private and in this package.
        target.presenter = dependencyProvider.a(CredentialsViewModel.class);
        target.router = dependencyProvider.a(AuthService.class);
        target.profileRepository = dependencyProvider.a(TelematicsRepository.class);
        target.loadingState = dependencyProvider.a(PreferencesStore.class);
    }
}
