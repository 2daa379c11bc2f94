/*
 * Fills a RemoveILKFragment's fields from the given Toothpick scope. The base fragment injector
 * runs first, then each of the four fields is looked up in the scope by its type.
 */
package ru.dranovik.prizrak.screens.lk.ilk.remove.fragment;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.repository.auth.AuthService;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;

public final class RemoveILKFragmentMembersInjector implements MemberInjector<RemoveILKFragment> {

    private MemberInjector baseInjector = new BaseFragmentInjector();

    @Override
    public void inject(RemoveILKFragment target, Scope dependencyProvider) {
        // Inherited BaseFragment members are injected before this class's own fields.
        baseInjector.inject(target, dependencyProvider);
        target.presenter = dependencyProvider.getInstance(CredentialsViewModel.class);
        target.router = dependencyProvider.getInstance(AuthService.class);
        target.profileRepository = dependencyProvider.getInstance(TelematicsRepository.class);
        target.loadingState = dependencyProvider.getInstance(PreferencesStore.class);
    }
}
