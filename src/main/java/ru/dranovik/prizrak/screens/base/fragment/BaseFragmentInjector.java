/*
 * Fills the two fields every BaseFragment needs from the fragment's scope: the Application used
 * for error and result messages, and the Analytics screen tracker.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import android.app.Application;

import lib.app.core.analytics.Analytics;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseFragmentInjector implements MemberInjector<BaseFragment> {

	@Override
	public void inject (final BaseFragment instance, final Scope scope) {
		instance.application = scope.getInstance(Application.class);
		instance.screenTracker = scope.getInstance(Analytics.class);
	}

}
