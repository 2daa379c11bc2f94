package ru.dranovik.prizrak.screens.base.fragment;

import android.app.Application;

import core.shared.common.analytics.Analytics;

import n.e_2;
import n.f_2;

public final class BaseFragmentInjector implements e_2<BaseFragment> {

	@Override
	public void a (final BaseFragment instance, final f_2 scope) {
		// getErrorMessage, getResultMessage and onStart rely on these two fields.
		instance.application = scope.a(Application.class);
		instance.screenTracker = scope.a(Analytics.class);
	}

}
