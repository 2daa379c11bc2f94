/*
 * Toothpick factory that resolves a Context and a LoginFormState from the given scope and builds a
 * new CredentialsViewModel on each createInstance call.
 */
package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;

import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

public final class CredentialsFactory
        implements toothpick.Factory<CredentialsViewModel> {

    @Override
    public CredentialsViewModel createInstance(toothpick.Scope serviceProvider) {
        getTargetScope(serviceProvider);
        Context context = serviceProvider.getInstance(Context.class);
        LoginFormState loginStateHolder = serviceProvider.getInstance(LoginFormState.class);
        return new CredentialsViewModel(context, loginStateHolder);
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public toothpick.Scope getTargetScope(toothpick.Scope serviceProvider) {
        return serviceProvider;
    }

}
