/*
 * Shows details of the current telematics device. The injected DeviceInfoViewModel is bound to the
 * layout and then given the repository's current device. AboutDeviceFragmentMembersInjector fills
 * both fields, so injection must happen before onCreateView runs.
 */
package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.SettingsInfoBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.device.info.DeviceInfoViewModel;

public class AboutDeviceFragment extends BaseFragment {

    TelematicsRepository stateProvider;
    DeviceInfoViewModel presenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.info_device_about));
        SettingsInfoBinding binding = (SettingsInfoBinding) DataBindingUtil.inflate(inflater, R.layout.screen_about_device, container, false);
        binding.setViewModel(presenter);
        // The device is read once each time the view is created, and this fragment does not push
        // later device changes into the view model.
        presenter.setDevice(stateProvider.getCurrentDevice());
        return binding.getRoot();
    }

}
