/*
 * Login screen that sends the credentials from CredentialsViewModel to AuthService. On success it
 * stores them, asks TelematicsRepository for devices and reconnects the SignalR service. The main
 * screen opens only once the device list arrives, and a device error just stops loading. Login
 * errors are shown as messages on the UI thread. Data-bound buttons call the public methods to log
 * in, start the login flow, or open registration, password recovery and the privacy screen.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import javax.inject.Inject;

import app.telematics.repository.DevicesCallback;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.LoginCallback;
import lib.app.core.util.SessionStore;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.LoginBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.service.SignalRControlService;

public class LoginILKFragment extends BaseFragment implements
		LoginCallback,
		DevicesCallback {
	@Inject
	AuthService presenter;
	@Inject
	CredentialsViewModel viewModel;
	@Inject
	SessionStore session;
	@Inject
	TelematicsRepository loginHelper;
	@Inject
	SignalRControlService signalRService;

	@Override
	public void onLoginSuccess( String login, String password ) {
		// Runs in the AuthService callback without runOnUi. Only the later navigation is posted to
		// the UI.
		session.saveCredentials( login, password );
		loginHelper.requestDevices( this );
		signalRService.reconnect2();
	}

	@Override
	public void onError( int codeError ) {
		runOnUi( () -> showErrorCode( codeError ) );
	}

	private void showErrorCode( int codeError ) {
		viewModel.setLoading( false );
		postError( getErrorMessage( codeError ) );
	}

	@Override
	public void onDevicesLoaded( String defaultImeiList, String detectedImeiList, List<Device> devices, List<Device> deviceList ) {
		// The device lists are ignored; their arrival alone is the signal to open the main screen.
		runOnUi( this::navigateToMain );
	}

	@Override
	public void onError() {
		// This no-argument onError is the DevicesCallback failure, separate from the login
		// onError(int) above.
		runOnUi( () -> viewModel.setLoading( false ) );
	}

	private void navigateToMain() {
		viewModel.setLoading( false );
		ActivityNavigator.openMain( getContext() );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		LoginBinding dataBinding = DataBindingUtil.inflate( inflater, R.layout.screen_login, container, false );
		viewModel.resetForm();
		dataBinding.setViewModel( viewModel );
		dataBinding.setFragment( this );
		return dataBinding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		// This is the fragment's own setLoading, not the view model's. It is cleared on every
		// start and set again on every stop.
		setLoading( false );
	}

	@Override
	public void onStop() {
		super.onStop();
		setLoading( true );
	}

	public void startLoginFlow() {
		// The session marks the flow as started before AuthService.startLogin is called, and this
		// fragment receives the result.
		session.setLoginFlowStarted( true );
		viewModel.setLoading( true );
		presenter.startLogin( this );
	}

	public void submitLogin() {
		// The keyboard is hidden whether or not validation passes. On failure no request is sent.
		hideKeyboard();
		if( viewModel.validate() ) {
			viewModel.setLoading( true );
			presenter.login( viewModel.getPhoneNumber(), viewModel.getLogin(), viewModel.getPassword(), viewModel.isEmailLogin(), this );
		} else {
			viewModel.setFieldsValid( true );
		}
	}

	private void postError( String error ) {
		// A null message is dropped, so an error code without text shows nothing, though loading
		// was already cleared.
		if( error != null ) {
			runOnUi( () -> showErrorMessage( error ) );
		}
	}

	private void showErrorMessage( String error ) {
		Timber.d( error );
		showMessage( error );
	}

	/**
	 * These three screens are opened with the true flag, where the other navigations in this flow
	 * pass false.
	 */
	public void openRegister() {
		navigate( RegisterILKFragment.class, true, null );
	}

	public void openRestorePassword() {
		navigate( RestorePasswordILKFragment.class, true, null );
	}

	public void openPrivacy() {
		navigate( PrivacyFragment.class, true, null );
	}
}
