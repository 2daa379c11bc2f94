/*
 * Confirms a one-time code for one of three flows: forgot password, registration or login change.
 * The flow is chosen by the flow-type string stored in SessionStore. submitCode and resendCode
 * pick the AuthService call for the current flow, and AuthService answers through the callback
 * interfaces this fragment implements. Most results are posted with runOnUi before they touch the
 * view model or navigate. A code passed in the arguments is submitted on start, and response code
 * 11 in onError ends the flow.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.ConfirmResultCallback;
import lib.app.core.repository.auth.ContactChangedCallback;
import lib.app.core.repository.auth.ForgotPasswordCallback;
import lib.app.core.repository.auth.ForgotPasswordResultCallback;
import lib.app.core.repository.auth.ModifyLoginCallback;
import lib.app.core.repository.auth.LoginCallback;
import lib.app.core.repository.auth.RegistrationCallback;
import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.ConfirmCodeBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.ConfirmCodeViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragment;
import ru.dranovik.prizrak.views.CountDownTextView;

public class ConfirmCodeFragment extends BaseFragment implements
		ForgotPasswordCallback,
		ForgotPasswordResultCallback,
		ContactChangedCallback,
		RegistrationCallback,
		ConfirmResultCallback,
		ModifyLoginCallback,
		LoginCallback {
	@Inject
	SessionStore session;
	@Inject
	AuthService presenter;

	@Inject
	ConfirmCodeViewModel viewModel;

	/**
	 * Returns only the argument Bundle, not a fragment. A null code leaves the key out, so
	 * getCodeArgument yields an empty string.
	 */
	public static Bundle newInstance( String code ) {
		final Bundle args = new Bundle();
		if( code != null ) {
			args.putString( "arg_code", code );
		}
		return args;
	}

	private String getCodeArgument() {
		if( getArguments() != null ) {
			return getArguments().getString( "arg_code", "" );
		} else {
			return "";
		}
	}

	private boolean isForgotPasswordFlow() {
		return "ForgotPassword".equals( session.getFlowType() );
	}

	private boolean isModifyLoginFlow() {
		return "ModifyLogin".equals( session.getFlowType() );
	}

	private boolean isRegistrationFlow() {
		return "RegistrationIlk".equals( session.getFlowType() );
	}

	@Override
	public void onForgotPassword( String tempToken, String requestId, String login ) {
		// This and the other two start-of-flow callbacks update loading and the session directly,
		// without runOnUi. A null tempToken leaves the earlier confirmation in the session.
		viewModel.setLoading( false );
		if( tempToken != null ) {
			session.saveConfirmation( tempToken, requestId, login, "ForgotPassword" );
		}
	}

	@Override
	public void onLoginSuccess( String login, String password ) {
		runOnUi( () -> handleCredentialsUpdated( login, password ) );
	}

	@Override
	public void onForgotPasswordResult( Boolean result ) {
		runOnUi( () -> handleForgotPasswordResult( result ) );
	}

	@Override
	public void onConfirmResult( Boolean result ) {
		runOnUi( () -> handleConfirmResult( result ) );
	}

	@Override
	public void onContactChanged( Boolean result ) {
		runOnUi( () -> handleContactChanged( result ) );
	}

	@Override
	public void onModifyLogin( String tempToken, String requestId, String login ) {
		viewModel.setLoading( false );
		if( tempToken != null ) {
			session.saveConfirmation( tempToken, requestId, login, "ModifyLogin" );
		}
	}

	@Override
	public void onRegistration( String tempToken, String requestId, String login ) {
		viewModel.setLoading( false );
		if( tempToken != null ) {
			session.saveConfirmation( tempToken, requestId, login, "RegistrationIlk" );
		}
	}

	@Override
	public void onError( int responseCode ) {
		// Only the message display is wrapped in runOnUi. The flow handling below runs directly in
		// this callback.
		runOnUi( () -> showErrorCode( responseCode ) );
		boolean flag = session.isLoggedIn();
		// For a rejected code, registration with a logged-in session asks for confirmation and
		// then opens the main screen. Registration without a session, and forgot password, clear
		// the session and go back to login. A login change returns to the profile. Any other code
		// only puts the error text into the displayed code.
		if( isCodeRejected( responseCode ) ) {
			if( isRegistrationFlow() ) {
				if( flag ) {
					showConfirmDialog( getErrorMessage( responseCode ), this::navigateToMain );
				} else {
					session.clear();
					returnToRoot();
					navigate( LoginILKFragment.class, false, null );
				}
			} else if( isForgotPasswordFlow() ) {
				session.clear();
				returnToRoot();
				navigate( LoginILKFragment.class, false, null );
			} else if( isModifyLoginFlow() ) {
				returnToRoot();
				showMessage( getErrorMessage( responseCode ) );
				navigate( ProfileFragment.class, false, null );
			}
		} else {
			viewModel.setDisplayedCode( getErrorMessage( responseCode ) );
		}
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		// The title follows the flow type. With an unrecognised type the title is left unchanged.
		if( isRegistrationFlow() ) {
			setTitle( getString( R.string.registration ) );
		} else if( isForgotPasswordFlow() ) {
			setTitle( getString( R.string.password ) );
		} else if( isModifyLoginFlow() ) {
			if( viewModel.isEmailLogin() ) {
				setTitle( getString( R.string.email_addr ) );
			} else {
				setTitle( getString( R.string.phone_number ) );
			}
		}

		ConfirmCodeBinding dataBinding = DataBindingUtil.inflate( inflater, R.layout.screen_code_confirm, container, false );

		dataBinding.setViewModel( viewModel );
		// Cleared each time the view is created, so a code from an earlier visit does not remain
		// in the field.
		viewModel.setCode( "" );
		dataBinding.setFragment( this );
		dataBinding.notifyChange();

		return dataBinding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start. The code is taken out of the arguments as it is submitted, so a
		// return to this screen does not submit it again.
		if( !getCodeArgument().isEmpty() ) {
			viewModel.setCode( getCodeArgument() );
			getArguments().remove( "arg_code" );
			submitCode();
		}
	}

	public void submitCode() {
		// Nothing is sent when validation fails.
		if( viewModel.validate() ) {
			viewModel.setLoading( true );

			if( isForgotPasswordFlow() ) {
				// Registration passes the code before the request id, while the other two flows
				// pass the request id first.
				presenter.confirmForgotPassword( session.getConfirmRequestId(), viewModel.getCode(), this );
			} else if( isRegistrationFlow() ) {
				presenter.confirmRegistration( viewModel.getCode(), session.getConfirmRequestId(), this );
			} else if( isModifyLoginFlow() ) {
				// The login sent with the code is the email or the phone number from the view
				// model, chosen by isEmailLogin.
				String email = viewModel.isEmailLogin()
						? viewModel.getLogin()
						: viewModel.getPhoneNumber();
				presenter.confirmModifyLogin( session.getConfirmRequestId(), viewModel.getCode(), email, this );
			}
		}
	}

	public void resendCode( View view ) {
		viewModel.setLoading( true );
		( (CountDownTextView) view ).restart();
		// The stored login goes as the first argument and the stored token as the second. Forgot
		// password resends with the login only.
		String params = session.getConfirmLogin();
		String login = session.getConfirmToken();
		if( isRegistrationFlow() ) {
			presenter.resendRegistrationCode( params, login, this );
		} else if( isForgotPasswordFlow() ) {
			presenter.resendForgotPasswordCode( params, this );
		} else if( isModifyLoginFlow() ) {
			presenter.resendModifyLoginCode( params, login, this );
		}
	}

	/**
	 * The restore code is stored before setCode("") wipes the field. On false loading is cleared
	 * and a toast is shown.
	 */
	private void handleForgotPasswordResult( Boolean result ) {
		if( result ) {
			viewModel.setLoading( false );
			session.setRestoreCode( viewModel.getCode() );
			viewModel.setCode( "" );
			navigate( RestorePasswordFinishILKFragment.class, false, null );
		} else {
			viewModel.setLoading( false );
			showToastRes( R.string.general_error );
		}
	}

	private void handleConfirmResult( Boolean result ) {
		// On success the code, the presenter's password and the pending login are cleared, and the
		// registered flag is set and saved before the main screen opens. On false only a toast
		// appears.
		if( result ) {
			viewModel.setLoading( false );
			viewModel.setCode( "" );
			presenter.setPassword( null );
			session.setPendingLogin( "" );
			session.setRegistered( true );
			session.save();
			ActivityNavigator.openMain( getContext() );
		} else {
			showToastRes( R.string.general_error );
		}
	}

	private void handleContactChanged( Boolean result ) {
		// A false result does nothing here.
		if( result ) {
			viewModel.setLoading( false );
			viewModel.setCode( "" );
			returnToRoot();
			if( viewModel.isEmailLogin() ) {
				showToastRes( R.string.email_was_changed );
			} else {
				showToastRes( R.string.phone_was_changed );
			}
			// A logged-in session logs in again with its token and user name, and that result
			// arrives at onLoginSuccess. Otherwise the profile opens.
			if( session.isLoggedIn() ) {
				String userName = presenter.getUserName();

				presenter.loginWithToken( session.getToken(), userName, this );
			} else {
				navigate( ProfileFragment.class, false, null );
			}
		}
	}

	private void handleCredentialsUpdated( String login, String password ) {
		// Read before saveCredentials, so the branch uses the state from before these credentials
		// were stored. It picks the main screen or the register-success screen.
		boolean wasLoggedIn = session.isLoggedIn();
		viewModel.setLoading( false );
		viewModel.setCode( "" );
		session.saveCredentials( login, password );
		session.save();
		returnToRoot();
		if( wasLoggedIn ) {
			ActivityNavigator.openMain( getContext() );
		} else {
			navigate( RegisterSuccessILKFragment.class, false, null );
		}
	}

	private void showErrorCode( int responseCode ) {
		viewModel.setLoading( false );
		showMessage( getErrorMessage( responseCode ) );
	}

	private void navigateToMain() {
		ActivityNavigator.openMain( getContext() );
	}

	private boolean isCodeRejected( int responseCode ) {
		// Only response code 11 takes the flow-ending path in onError.
		return responseCode == 11;
	}

	private void showConfirmDialog( String message, Runnable onOkPressed ) {
		// The dialog is not cancelable, so OK is the only way out. OK runs the action before
		// dismissing.
		new AlertDialog.Builder( getContext() )
				.setCancelable( false )
				.setMessage( message )
				.setPositiveButton( android.R.string.ok, ( dialog, which ) -> {
					onOkPressed.run();
					dialog.dismiss();
				} ).create().show();
	}
}
