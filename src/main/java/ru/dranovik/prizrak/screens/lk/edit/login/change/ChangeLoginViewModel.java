/*
 * Runs two pairs of checks on the shared LoginFormState and exposes a label and an error string to
 * data binding. validate logs each failure through Timber and refreshes two bound properties
 * before it returns. A string set through setLogin2 overrides the password error that bindings
 * read.
 */
package ru.dranovik.prizrak.screens.lk.edit.login.change;

import android.content.Context;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.lk.state.LoginFormState;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.FormViewModel;

public class ChangeLoginViewModel extends FormViewModel {
	private String login;

	public ChangeLoginViewModel( Context context, LoginFormState loginFormState ) {
		super( context, loginFormState );
	}

	@Override
	public boolean validate() {
		boolean isValid = true;

		// A true result from checkMaxLength counts as a failure. authenticate is consulted only
		// when that check is false, so at most one of this pair fails per call.
		if( formState.checkMaxLength( getString( R.string.field_must_not_exceed ), 50 ) ) {
			timber.log.Timber.e( getString( R.string.password_need_input ) );
			isValid = false;
		} else {
			if( !formState.authenticate( getString( R.string.login_not_valid ) ) ) {
				timber.log.Timber.e( getString( R.string.login_not_valid ) );
				isValid = false;
			}
		}

		if( !formState.getPasswordState().validateLogin( getString( R.string.password_need_input ) ) ) {
			timber.log.Timber.e( getString( R.string.password_need_input ) );
			isValid = false;
		} else if( formState.validatePasswordFirst( 255, String.format( getString( R.string.field_must_not_exceed ), 255 ) ) ) {
			timber.log.Timber.e( getString( R.string.password_need_input ) );
			isValid = false;
		}

		notifyPropertyChanged( 177 );
		notifyPropertyChanged( 208 );
		// Even when every check passes, the result is false while formState.getEnabled() is true.
		return isValid && !formState.getEnabled();
	}

	public String getLoginLabel() {
		return isEmailLogin() ? getString( R.string.change_email ) : getString( R.string.change_phone_number );
	}

	public void setLogin2( String login ) {
		this.login = login;
		notifyChange();
	}

	/**
	 * A non-empty login set through setLogin2 takes precedence. A null or empty login falls back to
	 * the form's own password error.
	 */
	@Override
	public String getPasswordError() {
		if( login != null && !login.isEmpty() ) {
			return login;
		} else {
			return super.getPasswordError();
		}
	}
}
