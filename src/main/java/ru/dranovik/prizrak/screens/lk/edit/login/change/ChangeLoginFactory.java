package ru.dranovik.prizrak.screens.lk.edit.login.change;

import android.content.Context;

import n.a;
import n.f_2;

import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

/**
 * Builds a ChangeLoginViewModel from the Context and LoginFormState held by the provider. Both are
 * looked up in the provider that d returns.
 */
public final class ChangeLoginFactory implements a<ChangeLoginViewModel> {
	@Override
	public ChangeLoginViewModel a( f_2 dependencyProvider ) {
		// Here d returns the provider unchanged, so lookups go to the caller's provider.
		final f_2 preparedDependencyProvider = d( dependencyProvider );

		final Context context = preparedDependencyProvider.a( Context.class );
		final LoginFormState formState = preparedDependencyProvider.a( LoginFormState.class );
		final ChangeLoginViewModel viewModel = new ChangeLoginViewModel( context, formState );

		return viewModel;
	}

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public f_2 d( f_2 dependencyProvider ) {
		return dependencyProvider;
	}

	@Override
	public boolean c() {
		return false;
	}
}
