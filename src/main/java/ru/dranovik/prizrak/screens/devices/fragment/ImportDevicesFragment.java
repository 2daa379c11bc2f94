/*
 * Imports legacy device profiles into the account after a NILK registration. Creating the view
 * requests registration with a random token. onCredentials records the credentials with that token
 * and sends one SMS command request for each profile awaiting import. Each onResult counts one
 * answer down; at zero, the legacy profiles are cleared, the SignalR connection is reconnected and
 * the main screen opens. Missing credentials open the restart screen, and error callbacks show a
 * message and open the main screen.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.repository.auth.AuthCallback;
import lib.app.core.repository.auth.AuthService;
import app.telematics.repository.CommandCallback;
import core.shared.common.legacy.profile.LegacyProfileStore;
import core.shared.common.legacy.profile.model.LegacyProfile;
import lib.app.core.util.SessionStore;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.SimpleBindingBase;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.tecapi.api.entity.telematics.DeviceColor;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.service.SignalRControlService;

public class ImportDevicesFragment extends BaseFragment implements
		AuthCallback, CommandCallback {

	@Inject
	TelematicsRepository repository;

	@Inject
	AuthService authService;

	@Inject
	SessionStore analytics;

	@Inject
	LegacyProfileStore legacyProfileSource;

	@Inject
	SignalRControlService signalRService;

	private int totalCount = 0;
	private int pendingCount = 0;

	/**
	 * Sent with the NILK registration and stored with its credentials in onCredentials.
	 */
	private String registrationToken;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setTitle(getString(R.string.connect_to_device_title));
		SimpleBindingBase binding = DataBindingUtil.inflate(inflater,
				R.layout.screen_import_devices, container, false);
		registerNilk();
		return binding.getRoot();
	}

	private void importDevices() {
		Timber.d("importDevices");
		List<LegacyProfile> legacyProfiles = legacyProfileSource.getProfilesToImport();
		// An empty list sends no requests and leaves pendingCount at zero.
		if (!legacyProfiles.isEmpty()) {
			Timber.d("legacyProfiles: %s", legacyProfiles);
			// Both counters start at the number of profiles; each onResult lowers
			// pendingCount. For example, three profiles finish after the third result.
			pendingCount = totalCount = legacyProfiles.size();
			analytics.setImporting(true);
			for (LegacyProfile profile : legacyProfiles) {
				// Each request gets a fresh UUID and the color for the profile's stored index, and
				// every answer comes back to this fragment's onResult.
				repository.requestSmsCommand(profile.getPhone(), profile.getCode(), UUID.randomUUID().toString(), profile.getSerial(), profile.getPassword(), profile.getLogin(), DeviceColor.forIndex(profile.getColorIndex()), this);
			}
		}
	}

	private void registerNilk() {
		Timber.d("registerNilk");
		registrationToken = UUID.randomUUID().toString();
		authService.requestNilkRegistration(registrationToken, this);
	}

	@Override
	public void onCredentials(String login, String password) {
		// A null login or password ends the flow here with a general error and the restart screen,
		// and nothing is imported.
		if (login != null && password != null) {
			analytics.trackCredentials(login, password, registrationToken);
			importDevices();
		} else {
			showToastRes(R.string.general_error);
			ActivityNavigator.openLkRestart(getContext());
		}
	}

	@Override
	public void onResult(String code) {
		pendingCount--;
		// A failed answer still counts down, so a failure shows a toast but does not stop the
		// import from finishing.
		if (!Result.isSuccess(code)) {
			showToastRes(R.string.general_error);
		}
		// Once every imported device has answered, finish the import
		if (pendingCount == 0) {
			legacyProfileSource.clearLegacyProfiles();
			signalRService.reconnect2();
			ActivityNavigator.openMain(getContext());
		}
	}

	@Override
	public void onErrorCode(int errorCode) {
		showMessage(getErrorMessage(errorCode));
		ActivityNavigator.openMain(getContext());
	}

	@Override
	public void onError() {
		showToastRes(R.string.general_error);
		ActivityNavigator.openMain(getContext());
	}

	@Override
	public void onStart() {
		super.onStart();
		setLoading(false);
	}

	@Override
	public void onStop() {
		super.onStop();
		setLoading(true);
	}
}
