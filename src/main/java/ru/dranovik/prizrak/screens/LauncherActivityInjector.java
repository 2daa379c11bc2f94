package ru.dranovik.prizrak.screens;

import app.telematics.repository.TelematicsRepository;
import core.shared.common.legacy.profile.LegacyProfileStore;
import core.shared.common.settings.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.activity.BaseActivityMembersInjector;

public final class LauncherActivityInjector implements e_2<LauncherActivity> {

	private e_2 baseInjector = new BaseActivityMembersInjector();;

	@Override
	public void a (final LauncherActivity instance, final f_2 scope) {
		// Base activity fields are filled first. The three launcher fields then come from the same
		// scope, so base and launcher share it.
		baseInjector.a(instance, scope);
		instance.sessionStore = scope.a(TelematicsRepository.class);
		instance.preferences = scope.a(AnalyticsTracker.class);
		instance.legacyProfiles = scope.a(LegacyProfileStore.class);
	}

}
