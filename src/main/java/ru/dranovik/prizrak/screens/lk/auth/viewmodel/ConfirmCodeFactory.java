/*
 * Toothpick factory that resolves a Context, a LoginFormState and a SessionStore from the given
 * scope and builds a fresh ConfirmCodeViewModel on each createInstance call.
 */
package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;

import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

/**
 * Builds ConfirmCodeViewModel from the provider. It also needs the SessionStore source, whose
 * getFlowType() selects the flow texts.
 */
public final class ConfirmCodeFactory
        implements toothpick.Factory<ConfirmCodeViewModel> {

    @Override
    public ConfirmCodeViewModel createInstance(toothpick.Scope serviceProvider) {
        getTargetScope(serviceProvider);
        Context context = serviceProvider.getInstance(Context.class);
        LoginFormState loginStateHolder = serviceProvider.getInstance(LoginFormState.class);
        // The SessionStore, held in a variable named analyticsTracker, becomes the view model's
        // flowSource.
        lib.app.core.util.SessionStore analyticsTracker = serviceProvider.getInstance(lib.app.core.util.SessionStore.class);
        return new ConfirmCodeViewModel(context, loginStateHolder, analyticsTracker);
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
