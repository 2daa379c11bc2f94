/*
 * Shows the vehicle's OBD-II fault codes and lets the user refresh them, erase them and toggle
 * automatic checking through the active control service. When the view is built, codes come from
 * the repository's cached state; if no device state is cached, a request is sent instead. Later
 * states arrive through onStateUpdated, which updates the DeviceStateFlags view model and rebuilds
 * the list only when the codes change. Completion of a request or erase command stops the refresh
 * indicator.
 */
package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.ODBIIErrorsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.car.info.diagnostics.errors.FaultCodeAdapter;
import ru.dranovik.prizrak.screens.car.info.diagnostics.errors.ItemSelectListener;
import ru.dranovik.prizrak.screens.device.info.DeviceStateFlags;
import ru.dranovik.prizrak.screens.adapter.ObjectListAdapter;
import ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.CheckControlErase;
import ru.dranovik.tecapi.api.request.telematics.CheckControlRequestErrors;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class ODBIIErrorsFragment extends BaseControlServiceFragment {

    TelematicsRepository stateProvider;
    DeviceStateFlags presenter;

    private ODBIIErrorsBinding binding;

    /**
     * Created once and handed to each new FaultCodeAdapter, so every rebuilt list routes item
     * selection to searchCode.
     */
    private ItemSelectListener codeSearchListener = this::searchCode;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.malfunction_codes_item_title));
        setHasOptionsMenu(true);
        binding = (ODBIIErrorsBinding) DataBindingUtil.inflate(inflater, R.layout.screen_odbiierrors, container, false);
        binding.setViewModel(presenter);
        binding.setFragment(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        binding.errorsList.addItemDecoration(itemDecoration);

        // If a cached device state exists but carries no code list, the flags are updated and no
        // request is sent. A request is made only when no device state is cached at all.
        if (stateProvider.getState() != null && stateProvider.getState().getDeviceState() != null) {
            final DeviceState deviceState = stateProvider.getState().getDeviceState();
            presenter.updateState(deviceState);

            if (deviceState.getObdiiErrors() != null) {
                showErrorCodes(deviceState.getObdiiErrors());
            }
        } else {
            refreshCodes();
        }
        return binding.getRoot();
    }

    private void refreshCodes() {
        // Without an active control service nothing is sent and a general error toast is shown
        // instead. refreshCodes, eraseCodes and onPrimaryAction all follow this rule.
        if (getActiveControlService() != null) {
            getActiveControlService().checkControlRequestErrors();
        } else {
            showToastRes(R.string.general_error);
        }
    }

    private void eraseCodes() {
        if (getActiveControlService() != null) {
            getActiveControlService().checkControlErase();
        } else {
            showToastRes(R.string.general_error);
        }

    }

    // Opens a web search for the fault code
    private void searchCode(String code) {
        try {
            // Example: code P0301 becomes the query text "P0301 OBD", which is sent as P0301+OBD
            // because URLEncoder turns spaces into plus signs.
            String encCode = URLEncoder.encode(code + " OBD", "utf-8");
            String url = "http://www.google.com/search?q=" + encCode;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    public void onRefreshClick() {
        refreshCodes();
    }

    public void onEraseClick() {
        eraseCodes();
    }

    /**
     * Used when a command completes. showCodes also clears the indicator, so a state update that
     * shows codes ends it too.
     */
    private void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    private void showCodes(List<String> codes) {
        binding.refreshLayout.setRefreshing(false);
        FaultCodeAdapter adapter = new FaultCodeAdapter(codeSearchListener, codes);
        binding.errorsList.setAdapter(adapter);
    }

    public void onPrimaryAction() {
        if (getActiveControlService() == null) {
            showToastRes(R.string.general_error);
            return;
        }
        // The current power flag chooses the opposite command: when the flag is on, automatic
        // checking is turned off, and when it is off, it is turned on.
        if (presenter.observablePowerOn.get()) {
            getActiveControlService().autoCheckErrorOff();

        } else {
            getActiveControlService().autoCheckErrorOn();
        }
    }

    @Override
    public void onStateUpdated(final GetStateResponse stateResponse) {
        final DeviceState state = stateResponse.getDeviceState();

        if (state != null) {
            presenter.updateState(state);
            if(state.getObdiiErrors() != null) {
                final ObjectListAdapter adapter = (FaultCodeAdapter) binding.errorsList.getAdapter();

                // A null adapter means no list has been shown yet, so the codes are shown without
                // any comparison.
                if (adapter != null) {
                    if (!adapter.getItems().equals(state.getObdiiErrors())) { //update codes in view if codes list is changed
                        showErrorCodes(state.getObdiiErrors());
                    }
                } else {
                    showErrorCodes(state.getObdiiErrors());
                }
            }
        }

    }

    @Override
    public void onDeviceUpdated2(Device device) {

    }

    @Override
    public void onCommandStateChanged(String s, String s1) {

    }

    @Override
    public void onCommandStarted(String s) {

    }

    @Override
    public void onCommandCompleted(String commandName, String reason) {
        timber.log.Timber.d("onCommandCompletion " + commandName + ' ' + reason);

        // Command names are compared with the simple class names of the request types, so only
        // error requests and erases end the indicator; all other commands are ignored.
        if (CheckControlRequestErrors.class.getSimpleName().equals(commandName)
                || CheckControlErase.class.getSimpleName().equals(commandName)) {
            runOnUi(this::stopRefreshing);

        }
    }

    @Override
    public void onLoggingChanged(long deviceId, boolean enabled) {

    }

    /**
     * The adapter is replaced on every call rather than updated in place, and the work goes
     * through runOnUi like stopRefreshing does.
     */
    public void showErrorCodes(List<String> codes) {
        runOnUi(() -> showCodes(codes));
    }


    public void openEvents() {
        // Every entry of Event.eventTypes is passed to the events screen as a set, so any
        // duplicates collapse into one.
        navigate(EventsFragment.class, true, EventsFragment.createArguments(new HashSet<>(Arrays.asList(Event.eventTypes))));
    }
}
