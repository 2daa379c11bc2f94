/*
 * Fills LauncherActivity's fields from a Toothpick scope, first running
 * BaseActivityMembersInjector for the inherited members and then looking up the three subclass
 * fields. Each field gets whatever the scope binds for its type, so sessionStore holds the
 * TelematicsRepository and preferences the SessionStore.
 */
package ru.dranovik.prizrak.screens;

import app.telematics.repository.TelematicsRepository;
import core.shared.common.legacy.profile.LegacyProfileStore;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.activity.BaseActivityMembersInjector;

public final class LauncherActivityInjector implements MemberInjector<LauncherActivity> {

	private MemberInjector baseInjector = new BaseActivityMembersInjector();;

	@Override
	public void inject (final LauncherActivity instance, final Scope scope) {
		baseInjector.inject(instance, scope);
		instance.sessionStore = scope.getInstance(TelematicsRepository.class);
		instance.preferences = scope.getInstance(SessionStore.class);
		instance.legacyProfiles = scope.getInstance(LegacyProfileStore.class);
	}

}
