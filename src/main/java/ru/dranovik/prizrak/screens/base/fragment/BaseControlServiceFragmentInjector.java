/*
 * Fills BaseControlServiceFragment's fields from a Toothpick scope, chaining through
 * BaseAuthorizedFragmentInjector and then looking up the device repositories, the two command
 * services and the session store.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsCommandDispatcher;

public final class BaseControlServiceFragmentInjector implements MemberInjector<BaseControlServiceFragment> {

	private MemberInjector baseInjector = new BaseAuthorizedFragmentInjector();;

	@Override
	public void inject (final BaseControlServiceFragment instance, final Scope scope) {
		// Runs the BaseFragment and BaseAuthorizedFragment steps first. SessionStore ends up
		// in both session and prefs, taken from the same scope.
		baseInjector.inject(instance, scope);
		instance.deviceStore = scope.getInstance(TelematicsRepository.class);
		instance.deviceSettings = scope.getInstance(DeviceAccessRepository.class);
		// controlService gets the SMS dispatcher and signalRService the SignalR service;
		// getActiveControlService chooses between these two by SMS mode.
		instance.controlService = scope.getInstance(SmsCommandDispatcher.class);
		instance.prefs = scope.getInstance(SessionStore.class);
		instance.signalRService = scope.getInstance(SignalRControlService.class);
	}

}
