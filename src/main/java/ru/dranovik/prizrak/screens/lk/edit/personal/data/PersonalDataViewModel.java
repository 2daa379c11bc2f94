/*
 * Exposes a PersonalData object and a loading flag to data binding, with the nickname edited in
 * place on that object.
 */
package ru.dranovik.prizrak.screens.lk.edit.personal.data;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;

/**
 * Getters and setNickname dereference personalData, so setPersonalData must have been called with a
 * non-null value first.
 */
public class PersonalDataViewModel extends BindingBase {
	private PersonalData personalData;
	private boolean loading;

	public boolean isLoading() {
		return loading;
	}

	public String getNickname() {
		return personalData.getNickName();
	}

	public PersonalData getPersonalData() {
		return personalData;
	}

	public void setLoading( boolean value ) {
		loading = value;
		notifyPropertyChanged( 176 );
	}

	public void setNickname( String nickname ) {
		// The nickname is written into the object passed to setPersonalData, so getPersonalData
		// returns it with the edit. An unchanged value triggers no notification.
		if( !valuesEqual( personalData.getNickName(), nickname ) ) {
			personalData.setNickName( nickname );
			notifyChange();
		}
	}

	public void setPersonalData( PersonalData personalData ) {
		this.personalData = personalData;
		notifyChange();
	}
}
