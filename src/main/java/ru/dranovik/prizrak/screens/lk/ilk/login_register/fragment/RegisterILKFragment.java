/*
 * Registration screen that also changes the login of a signed-in user. submitRegistration
 * validates the form, then calls modifyLogin when the session is logged in or register otherwise.
 * Either reply is posted with runOnUi, saved into the session with its flow type, and leads to
 * ConfirmCodeFragment. That fragment reads the flow type to decide what to confirm. Errors clear
 * loading and show a message.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import lib.app.core.repository.auth.ModifyLoginCallback;
import lib.app.core.repository.auth.RegistrationCallback;
import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.RegisterIlkBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordChangeViewModel;
import lib.app.core.repository.auth.AuthService;

public class RegisterILKFragment extends BaseFragment implements RegistrationCallback, ModifyLoginCallback {
	@Inject
	AuthService presenter;
	@Inject
	SessionStore session;
	@Inject
	PasswordChangeViewModel viewModel;

	@Override
	public void onRegistration( String tempToken, String requestId, String login ) {
		runOnUi( () -> handleRegisterResult( tempToken, requestId, login ) );
	}

	@Override
	public void onError( int codeError ) {
		runOnUi( () -> showErrorCode( codeError ) );
	}

	private void showErrorCode( int codeError ) {
		viewModel.setLoading( false );
		showMessage( getErrorMessage( codeError ) );
	}

	@Override
	public void onModifyLogin( String tempToken, String requestId, String login ) {
		runOnUi( () -> handleModifyLoginResult( tempToken, requestId, login ) );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		setTitle( getString( R.string.registration ) );
		RegisterIlkBinding dataBinding = DataBindingUtil.inflate( inflater, R.layout.screen_register, container, false );
		viewModel.resetForm();
		dataBinding.setViewModel( viewModel );
		dataBinding.setFragment( this );
		dataBinding.notifyChange();
		return dataBinding.getRoot();
	}

	private void handleModifyLoginResult( String tempToken, String requestId, String login ) {
		viewModel.setLoading( false );
		// For a login change the entered password goes to AuthService through setPassword.
		// Registration instead keeps it in the session as the pending password.
		presenter.setPassword( viewModel.getPassword() );
		// ConfirmCodeFragment compares against this flow-type string, so the two must match
		// exactly.
		session.saveConfirmation( tempToken, requestId, login, "ModifyLogin" );
		navigate( ConfirmCodeFragment.class, false, null );

	}

	private void handleRegisterResult( String tempToken, String requestId, String login ) {
		viewModel.setLoading( false );
		session.setPendingPassword( viewModel.getPassword() );
		// This "RegistrationIlk" string must also match the one ConfirmCodeFragment checks.
		session.saveConfirmation( tempToken, requestId, login, "RegistrationIlk" );
		navigate( ConfirmCodeFragment.class, false, null );
	}

	public void submitRegistration() {
		if( viewModel.validate() ) {
			viewModel.setLoading( true );
			// Logged-in users send a login change with the session token and no password. Others
			// register with a password and the login type.
			if( session.isLoggedIn() ) {
				presenter.modifyLogin( viewModel.getPhoneNumber(), viewModel.getLogin(), session.getToken(), this );
			} else {
				presenter.register( viewModel.getPhoneNumber(), viewModel.getLogin(), viewModel.getPassword(), viewModel.isEmailLogin(), this );
			}
		} else {
			// When validation fails no request is sent.
			viewModel.setFieldsValid( true );
		}
	}

	public void openLicense() {
		// Builds the same license intent as PrivacyFragment.
		Intent browserIntent = new Intent();
		browserIntent.setAction( Intent.ACTION_VIEW );
		browserIntent.setData( Uri.parse( getString( R.string.license_link ) ) );
		startActivity( browserIntent );
	}
}
