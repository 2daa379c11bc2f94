/*
 * Shows the user agreement, opens the license link in a browser, and on submit moves on to device
 * import or device connection. The choice comes from a boolean in the arguments, read through
 * shouldGoToImportOnSubmit, which gives false when there are no arguments. The same flag decides
 * whether loading is cleared on start. Loading is set on every stop.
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

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.PrivacyFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;
import ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragment;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.ProgressState;

public class PrivacyFragment extends BaseFragment {
	@Inject
	ProgressState viewModel;

	/**
	 * Returns only the argument Bundle for navigate, not a fragment.
	 */
	public static Bundle newInstance( boolean goToImport ) {
		final Bundle args = new Bundle();
		args.putBoolean( "goToImportOnSubmit", goToImport );
		return args;
	}

	private boolean shouldGoToImportOnSubmit() {
		if( getArguments() != null ) {
			return getArguments().getBoolean( "goToImportOnSubmit", false );
		} else {
			return false;
		}
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		setTitle( getString( R.string.user_agreement ) );

		PrivacyFragmentBinding dataBinding = DataBindingUtil.inflate( inflater, R.layout.screen_privacy, container, false );
		dataBinding.setViewModel( viewModel );
		dataBinding.setFragment( this );
		dataBinding.notifyChange();
		return dataBinding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Without the import flag, loading is not touched here and keeps whatever value it had.
		if( shouldGoToImportOnSubmit() ) {
			setLoading( false );
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		setLoading( true );
	}

	public void openLicense() {
		Intent browserIntent = new Intent();
		browserIntent.setAction( Intent.ACTION_VIEW );
		// The link comes from a string resource. startActivity throws ActivityNotFoundException if
		// no app handles the ACTION_VIEW intent.
		browserIntent.setData( Uri.parse( getString( R.string.license_link ) ) );
		startActivity( browserIntent );
	}

	public void submit() {
		if( shouldGoToImportOnSubmit() ) {
			navigate( ImportDevicesFragment.class, false, null );
		} else {
			// ConnectDeviceFragment.newArguments builds the Bundle, with its two flags passed as
			// true and false.
			navigate( ConnectDeviceFragment.class, false, ConnectDeviceFragment.newArguments( true, false ) );
		}
	}
}
