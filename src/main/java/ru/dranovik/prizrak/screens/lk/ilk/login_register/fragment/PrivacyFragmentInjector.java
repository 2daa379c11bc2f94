/*
 * Sets up a PrivacyFragment from a Toothpick scope: BaseFragmentInjector handles the base-class
 * fields, then viewModel receives the scope's ProgressState instance.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.ProgressState;

public final class PrivacyFragmentInjector implements MemberInjector<PrivacyFragment> {
	@Override
	public void inject(PrivacyFragment target, Scope provider) {
		baseInjector.inject(target, provider);
		target.viewModel = provider.getInstance(ProgressState.class);
	}

	/**
	 * Handles the BaseFragment members.
	 */
	private MemberInjector baseInjector = new BaseFragmentInjector();
}
