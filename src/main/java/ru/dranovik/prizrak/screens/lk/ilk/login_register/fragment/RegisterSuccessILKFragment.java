/*
 * Confirmation screen shown after registration. Its only action, bound through data binding, opens
 * the device connection screen.
 */
package ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.RegisterSuccessBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class RegisterSuccessILKFragment extends BaseFragment {

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		setTitle( getString( R.string.registration ) );

		RegisterSuccessBinding dataBinding = DataBindingUtil.inflate( inflater, R.layout.screen_register_success, container, false );
		dataBinding.setFragment( this );
		dataBinding.notifyChange();
		return dataBinding.getRoot();
	}

	public void openMainScreen() {
		// Goes through ActivityNavigator with the true flag instead of navigating inside this
		// fragment's stack.
		ActivityNavigator.openConnectDevice( getContext(), true );
	}
}
