package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;

import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

/**
 * Builds CredentialsViewModel from the provider's Context and the shared LoginFormState. Unlike
 * the code factory, it needs no flow source.
 */
public final class CredentialsFactory
        implements n.a<CredentialsViewModel> {

    @Override
    public CredentialsViewModel a(n.f_2 serviceProvider) {
        d(serviceProvider);
        Context context = serviceProvider.a(Context.class);
        LoginFormState loginStateHolder = serviceProvider.a(LoginFormState.class);
        return new CredentialsViewModel(context, loginStateHolder);
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public n.f_2 d(n.f_2 serviceProvider) {
        return serviceProvider;
    }

}
