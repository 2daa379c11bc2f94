package ru.dranovik.prizrak.screens.lk.edit.login.change;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.lk.state.LoginFormState;

/**
 * Builds a ChangeLoginViewModel from the Context and LoginFormState held by the provider. Both are
 * looked up in the provider that getTargetScope returns.
 */
public final class ChangeLoginFactory implements Factory<ChangeLoginViewModel> {
	@Override
	public ChangeLoginViewModel createInstance( Scope dependencyProvider ) {
		// Here getTargetScope returns the provider unchanged, so lookups go to the caller's provider.
		final Scope preparedDependencyProvider = getTargetScope( dependencyProvider );

		final Context context = preparedDependencyProvider.getInstance( Context.class );
		final LoginFormState formState = preparedDependencyProvider.getInstance( LoginFormState.class );
		final ChangeLoginViewModel viewModel = new ChangeLoginViewModel( context, formState );

		return viewModel;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public Scope getTargetScope( Scope dependencyProvider ) {
		return dependencyProvider;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}
