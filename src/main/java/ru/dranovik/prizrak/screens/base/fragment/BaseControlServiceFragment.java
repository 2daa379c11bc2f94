package ru.dranovik.prizrak.screens.base.fragment;

import android.os.Handler;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import ru.dranovik.prizrak.screens.settings.data_transfer.fragment.DataTransferSettingsFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.service.CommandApi;
import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsCommandDispatcher;

/**
 * Фрагмент, подписывающийся на изменения текущего устройства и на сервисы управления
 */

public abstract class BaseControlServiceFragment extends BaseAuthorizedFragment implements CommandApi.CommandListener, TelematicsRepository.RepositoryListener {

    TelematicsRepository deviceStore;
    DeviceAccessRepository deviceSettings;
    SmsCommandDispatcher controlService;
    SessionStore prefs;
    SignalRControlService signalRService;

    /**
     * Only acts in SMS mode. Posting defers the check until after the current message, for
     * example after onStart returns.
     */
    private void syncDevice() {
        if (prefs.isSmsMode()) {
            new Handler().post(() -> openDataTransferIfNeeded());
        }
    }

    private void openDataTransferIfNeeded() {
        Long deviceId = prefs.getCurrentDeviceId();
        String transferSetting = deviceSettings.getTransferSetting(deviceId);
        // A null or empty transfer setting for the current device opens the data transfer settings
        // screen, saved to history.
        if (transferSetting == null || transferSetting.isEmpty()) {
            navigate(DataTransferSettingsFragment.class, true, DataTransferSettingsFragment.createArguments(deviceId));
        }
    }

    public CommandApi getActiveControlService() {
        // SMS mode selects the SMS dispatcher; otherwise the SignalR service is used.
        return prefs.isSmsMode() ? controlService : signalRService;
    }

    @Override
    public void onAuthorized() {
        //no op
    }

    @Override
    public void onDemoModeChanged(boolean isDemoMode) {
        // Demo mode on subscribes to the SMS dispatcher and checks the device. Demo mode off logs
        // in again and unsubscribes.
        if (isDemoMode) {
            controlService.addListener(this);
            syncDevice();
        } else {
            doLogin();
            controlService.removeListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        deviceStore.addListener(this);
        // The SMS dispatcher is subscribed only in SMS mode; the device store and SignalR are
        // always subscribed. onStop removes all three regardless.
        if (prefs.isSmsMode()) {
            controlService.addListener(this);
            syncDevice();
        }
        signalRService.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        deviceStore.removeListener(this);
        controlService.removeListener(this);
        signalRService.removeListener(this);
    }

    @Override
    public void onCurrentDeviceChanged(Device current) {
        // Routed through runOnUi, so the sync is dropped when the fragment is no longer added.
        runOnUi(this::syncDevice);
    }

    @Override
    public void onDeviceUpdated(Device current) {
        //nothing
    }

}
