/*
 * Runs the info tab. It binds a per-view DeviceStatePresenter, with this fragment as its
 * DeviceInfoListener, and feeds it device state from the repository or from onStateUpdated. State
 * is pulled from the repository when the view is built and again each time the fragment becomes
 * visible. Four rows lead to the fault-code, device, support and application screens. The
 * remaining listener callbacks only log or do nothing.
 */
package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import lib.app.core.util.SessionStore;
import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.CarViewBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.device.info.DeviceInfoListener;
import ru.dranovik.prizrak.screens.device.info.DeviceStatePresenter;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class InfoFragment extends BaseControlServiceFragment implements DeviceInfoListener {

    TelematicsRepository stateProvider;
    StateMapper stateMapper;
    /**
     * This SessionStore is read only for its pending flag, which seeds the presenter when the view
     * is created.
     */
    SessionStore headerView;

    private DeviceStatePresenter presenter;


    /**
     * Passes the device state together with the device id mapped through stateMapper. The response
     * must not be null, because its getters are called directly.
     */
    private void updateViewModel(GetStateResponse stateResponse) {
        Timber.d("updateViewModel");
        presenter.setDeviceState(stateResponse.getDeviceState(), stateMapper.map(stateResponse.getDeviceId()));
    }

    private void refreshState() {
        // The repository holds no state until the first one arrives, so until then the screen
        // keeps the presenter's initial values.
        if (stateProvider.getState() != null) {
            updateViewModel(stateProvider.getState());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.tab_info_name));

        CarViewBinding binding = (CarViewBinding) DataBindingUtil.inflate(inflater, R.layout.screen_info, container, false);
        View view = binding.getRoot();
        presenter = new DeviceStatePresenter(this);
        presenter.setPending(headerView.getPending());
        binding.setViewModel(presenter);
        // Rows map as follows: infoErrors to onDetailsClicked, infoDevice to onOpenClicked,
        // infoSupport to onMapClicked and infoApp to onCallClicked. The matching overrides below
        // navigate to the fault-code, device, support and application screens.
        view.findViewById(R.id.infoErrors).setOnClickListener(presenter::onDetailsClicked);
        view.findViewById(R.id.infoDevice).setOnClickListener(presenter::onOpenClicked);
        view.findViewById(R.id.infoSupport).setOnClickListener(presenter::onMapClicked);
        view.findViewById(R.id.infoApp).setOnClickListener(presenter::onCallClicked);

        refreshState();
        return view;
    }

    @Override
    public void onDeviceUpdated2(Device device) {

    }

    @Override
    public void onStateUpdated(final GetStateResponse stateResponse) {
        updateViewModel(stateResponse);


    }

    @Override
    public void onCommandStateChanged(String commandName, String status) {
        //NOP
    }

    @Override
    public void onCommandStarted(String commandName) {
        Timber.d("onCommandInvoked " + commandName);
    }

    @Override
    public void onCommandCompleted(String commandName, String reason) {

    }

    @Override
    public void onLoggingChanged(long deviceId, boolean enabled) {

    }

    @Override
    public void onDetailsClicked() {
        navigate(ODBIIErrorsFragment.class, true, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The refresh runs only when the fragment becomes visible. Hiding needs no refresh, and
        // showing again pulls the latest cached state.
        if (!hidden) {
            refreshState();
        }
    }

    @Override
    public void onOpenClicked() {
        navigate(AboutDeviceFragment.class, true, null);
    }

    @Override
    public void onMapClicked() {
        navigate(SupportInformationFragment.class, true, null);
    }

    @Override
    public void onCallClicked() {
        navigate(AboutApplicationFragment.class, true, null);
    }
}
