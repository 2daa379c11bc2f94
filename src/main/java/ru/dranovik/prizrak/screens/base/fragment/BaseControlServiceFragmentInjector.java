package ru.dranovik.prizrak.screens.base.fragment;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;
import core.shared.common.settings.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsCommandDispatcher;

public final class BaseControlServiceFragmentInjector implements e_2<BaseControlServiceFragment> {

	private e_2 baseInjector = new BaseAuthorizedFragmentInjector();;

	@Override
	public void a (final BaseControlServiceFragment instance, final f_2 scope) {
		// Runs the BaseFragment and BaseAuthorizedFragment steps first. AnalyticsTracker ends up
		// in both session and prefs, taken from the same scope.
		baseInjector.a(instance, scope);
		instance.deviceStore = scope.a(TelematicsRepository.class);
		instance.deviceSettings = scope.a(DeviceAccessRepository.class);
		instance.controlService = scope.a(SmsCommandDispatcher.class);
		instance.prefs = scope.a(AnalyticsTracker.class);
		instance.signalRService = scope.a(SignalRControlService.class);
	}

}
