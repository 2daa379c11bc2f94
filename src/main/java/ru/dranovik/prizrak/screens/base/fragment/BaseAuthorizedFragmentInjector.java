package ru.dranovik.prizrak.screens.base.fragment;

import core.shared.common.domain.auth.AuthService;
import core.shared.common.settings.AnalyticsTracker;

import n.e_2;
import n.f_2;

public final class BaseAuthorizedFragmentInjector implements e_2<BaseAuthorizedFragment> {

	private e_2 baseInjector = new BaseFragmentInjector();;

	@Override
	public void a (final BaseAuthorizedFragment instance, final f_2 scope) {
		// Base fragment fields come first, then the login service and session from the same scope.
		baseInjector.a(instance, scope);
		instance.loginPresenter = scope.a(AuthService.class);
		instance.session = scope.a(AnalyticsTracker.class);
	}

}
