/*
 * Alternative login screen that sends the credentials from CredentialsViewModel to AuthService. On
 * success it saves the credentials, reconnects the SignalR service and opens the main screen.
 * Unlike LoginILKFragment it requests no devices and runs no validation before sending. Both
 * callbacks are posted with runOnUi, so view model changes and navigation happen there.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.LoginCallback;
import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.LoginIlkFromNilkBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.tecapi.service.SignalRControlService;

public class LoginILKfromNilkFragment extends BaseFragment implements LoginCallback {
	@Inject
	AuthService presenter;

	@Inject
	CredentialsViewModel viewModel;
	@Inject
	SessionStore session;
	@Inject
	SignalRControlService signalRService;

	@Override
	public void onLoginSuccess( String login, String password ) {
		runOnUi( () -> handleLoginSuccess( login, password ) );
	}

	@Override
	public void onError( int codeError ) {
		runOnUi( () -> showErrorCode( codeError ) );
	}

	private void showErrorCode( int codeError ) {
		viewModel.setLoading( false );
		showMessage( getErrorMessage( codeError ) );
	}

	private void handleLoginSuccess( String login, String password ) {
		// The steps run in order: clear loading, store the credentials, reconnect SignalR, then
		// open the main screen.
		viewModel.setLoading( false );
		session.saveCredentials( login, password );
		signalRService.reconnect2();
		ActivityNavigator.openMain( getContext() );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		setTitle( getString( R.string.login ) );
		LoginIlkFromNilkBinding dataBinding = DataBindingUtil.inflate( inflater, R.layout.screen_login_from_nilk, container, false );
		// resetForm runs before binding, so fields left from an earlier use of the view model are
		// cleared before the layout reads them.
		viewModel.resetForm();
		dataBinding.setViewModel( viewModel );
		dataBinding.setFragment( this );

		return dataBinding.getRoot();
	}

	public void submitLogin() {
		// No validate call is made here; whatever the fields hold is sent.
		viewModel.setLoading( true );
		presenter.login( viewModel.getPhoneNumber(), viewModel.getLogin(), viewModel.getPassword(), viewModel.isEmailLogin(), this );
	}

	public void openRestorePassword() {
		// Opened with the true flag, as on the main login screen.
		navigate( RestorePasswordILKFragment.class, true, null );
	}
}
