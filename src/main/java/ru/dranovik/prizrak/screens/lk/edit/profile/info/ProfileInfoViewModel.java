/*
 * Turns a PersonalData object into display text for a profile screen and loads an avatar image
 * with Glide. Text getters fall back to the not_specified string when the data or the field is
 * null or empty. getPatronymic falls back to an empty string instead. setPersonalData and
 * setLoading notify bindings so the getters are read again.
 */
package ru.dranovik.prizrak.screens.lk.edit.profile.info;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;

public class ProfileInfoViewModel extends BindingBase {
	private PersonalData personalData;
	private boolean loading;

	public static void loadAvatar( ImageView imageView, String imageUrl ) {
		Context context = imageView.getContext();
		// The image is circle-cropped. The placeholder drawable is shown both while loading and
		// when the load fails.
		RequestOptions options = new RequestOptions().apply( RequestOptions.circleCropTransform() )
				.placeholder( R.drawable.profile_avatar_placeholder )
				.error( R.drawable.profile_avatar_placeholder );

		com.bumptech.glide.Glide.with( context )
				.load( imageUrl )
				.apply( options )
				.into( imageView );
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading( boolean loading ) {
		this.loading = loading;
		notifyPropertyChanged( 176 );
	}

	public void setPersonalData( PersonalData personalData ) {
		this.personalData = personalData;
		notifyChange();
	}

	public String getFirstName() {
		// Returns the email field when it is present, whatever the method name says. getSurname
		// likewise returns the nickname, and getPatronymic the avatar url.
		if( getPersonalData() != null && getPersonalData().getEmail() != null && !getPersonalData().getEmail().isEmpty() ) {
			return getPersonalData().getEmail();
		} else {
			return getString( R.string.not_specified );
		}
	}

	public String getSurname() {
		if( getPersonalData() != null && getPersonalData().getNickName() != null && !getPersonalData().getNickName().isEmpty() ) {
			return getPersonalData().getNickName();
		} else {
			return getString( R.string.not_specified );
		}
	}

	public String getPatronymic() {
		if( getPersonalData() != null && getPersonalData().getAvatarUrl() != null && !getPersonalData().getAvatarUrl().isEmpty() ) {
			return getPersonalData().getAvatarUrl();
		} else {
			return "";
		}
	}

	public PersonalData getPersonalData() {
		return personalData;
	}

	public String getPhoneNumber() {
		if( getPersonalData() != null && getPersonalData().getMobile() != null && !getPersonalData().getMobile().isEmpty() ) {
			// On API 21 and later the number is formatted for the default locale's country code.
			// Older releases use the one-argument form. Either form can return null when the
			// number cannot be formatted.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
				return PhoneNumberUtils.formatNumber( getPersonalData().getMobile(), Locale.getDefault().getCountry() );
			} else {
				return PhoneNumberUtils.formatNumber( getPersonalData().getMobile() );
			}
		} else {
			return getString( R.string.not_specified );
		}
	}
}
