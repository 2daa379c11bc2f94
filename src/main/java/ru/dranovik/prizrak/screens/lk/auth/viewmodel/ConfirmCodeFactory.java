package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import android.content.Context;

import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

/**
 * Builds ConfirmCodeViewModel from the provider. It also needs the g_2 source, whose w() selects
 * the flow texts.
 */
public final class ConfirmCodeFactory
        implements n.a<ConfirmCodeViewModel> {

    @Override
    public ConfirmCodeViewModel a(n.f_2 serviceProvider) {
        d(serviceProvider);
        Context context = serviceProvider.a(Context.class);
        LoginFormState loginStateHolder = serviceProvider.a(LoginFormState.class);
        l.a.a.i.g_2 analyticsTracker = serviceProvider.a(l.a.a.i.g_2.class);
        return new ConfirmCodeViewModel(context, loginStateHolder, analyticsTracker);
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
