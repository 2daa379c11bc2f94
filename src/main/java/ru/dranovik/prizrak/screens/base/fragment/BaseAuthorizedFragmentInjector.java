/*
 * Fills BaseAuthorizedFragment's fields: BaseFragmentInjector first sets application and
 * screenTracker, then the scope supplies the AuthService used by doLogin and the SessionStore
 * checked for SMS mode.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseAuthorizedFragmentInjector implements MemberInjector<BaseAuthorizedFragment> {

	private MemberInjector baseInjector = new BaseFragmentInjector();;

	@Override
	public void inject (final BaseAuthorizedFragment instance, final Scope scope) {
		baseInjector.inject(instance, scope);
		instance.loginPresenter = scope.getInstance(AuthService.class);
		instance.session = scope.getInstance(SessionStore.class);
	}

}
