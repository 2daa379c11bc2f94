package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;

import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

/**
 * Builds PasswordChangeViewModel from the provider's Context and the shared LoginFormState. No
 * flow source is needed.
 */
public final class PasswordChangeFactory
        implements n.a<PasswordChangeViewModel> {

    @Override
    public PasswordChangeViewModel a(n.f_2 serviceProvider) {
        d(serviceProvider);
        Context context = serviceProvider.a(Context.class);
        LoginFormState loginStateHolder = serviceProvider.a(LoginFormState.class);
        return new PasswordChangeViewModel(context, loginStateHolder);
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
