package ru.dranovik.prizrak.screens.debug;

import common.core.util.debug.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.activity.BaseActivityMembersInjector;

public final class DebugActivityInjector implements e_2<DebugActivity> {
	private e_2 delegate = new BaseActivityMembersInjector();

	@Override
	public void a(DebugActivity instance, f_2 provider) {
		// inject the base activity members first
		delegate.a(instance, provider);
		// Package-private field, so this injector in the same package can set it.
		instance.debugLog = provider.a(AnalyticsTracker.class);
	}
}
