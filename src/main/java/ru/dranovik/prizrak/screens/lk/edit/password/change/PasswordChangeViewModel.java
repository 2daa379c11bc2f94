/*
 * Holds the old, new and confirm password fields of a password-change form, with their error texts
 * and a loading flag for data binding. Each setter stores only a changed value and then clears
 * both errors, so errors set by validateFields last until the next edit. validateFields fills the
 * errors from string resources and reports whether the form may be sent.
 */
package ru.dranovik.prizrak.screens.lk.edit.password.change;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;

public class PasswordChangeViewModel extends BindingBase {
	private boolean loading;
	private String oldPassword = "";
	private String newPassword = "";
	private String confirmPassword = "";
	private String oldPasswordError = "";
	private String newPasswordError = "";

	public String getNewPasswordError() {
		return newPasswordError;
	}

	public boolean validateFields() {
		boolean valid = true;

		if( oldPassword.isEmpty() ) {
			oldPasswordError = getString( R.string.enter_pass );
			valid = false;
		}

		// Both this check and the mismatch check below write newPasswordError. When both fail, the
		// mismatch text wins because it is written last. For example, new "abc" with confirm ""
		// ends with password_not_match.
		if( newPassword.isEmpty() || confirmPassword.isEmpty() ) {
			newPasswordError = getString( R.string.enter_pass );
			valid = false;
		}

		if( !valuesEqual( newPassword, confirmPassword ) ) {
			newPasswordError = getString( R.string.password_not_match );
			valid = false;
		}

		// A single notifyChange refreshes every bound property, since both error fields may have
		// changed.
		notifyChange();

		return valid;
	}

	public void setLoading( boolean value ) {
		loading = value;
		notifyPropertyChanged( 176 );
	}

	public void setNewPassword( String password ) {
		// Setting the same value again does nothing, so an unchanged rebind does not clear the
		// errors.
		if( !valuesEqual( newPassword, password ) ) {
			newPassword = password;
			clearErrors();
		}
	}

	public void setConfirmPassword( String password ) {
		if( !valuesEqual( confirmPassword, password ) ) {
			confirmPassword = password;
			clearErrors();
		}
	}

	public void setOldPassword( String password ) {
		if( !valuesEqual( oldPassword, password ) ) {
			oldPassword = password;
			clearErrors();
		}
	}

	public void setOldPasswordError( String error ) {
		oldPasswordError = error;
		notifyPropertyChanged( 198 );
	}

	public void clearErrors() {
		oldPasswordError = "";
		newPasswordError = "";
		notifyPropertyChanged( 198 );
		notifyPropertyChanged( 210 );
	}

	public boolean isLoading() {
		return loading;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public String getConfirmPassword() {
		return confirmPassword;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public String getOldPasswordError() {
		return oldPasswordError;
	}
}
