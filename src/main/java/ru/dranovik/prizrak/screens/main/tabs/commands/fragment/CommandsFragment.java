/*
 * Shows a list of vehicle commands for the current telematics device and turns taps into calls on
 * the active control service. refreshState takes the current device and state from
 * TelematicsRepository and stores them in the view model. updateItems then rebuilds the command
 * list from that state and SessionStore's SMS-mode flag, and replaces the adapter only when the
 * list has changed. onStateUpdated, onDemoModeChanged and onHiddenChanged all feed this path. Most
 * command actions first check for an active control service, and the engine-block and trunk-open
 * commands ask for confirmation in a dialog before sending anything.
 */
package ru.dranovik.prizrak.screens.main.tabs.commands.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.ListUtils;
import ru.dranovik.prizrak.binding.CommandsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.main.device.commands.adapter.CommandsAdapter;
import ru.dranovik.prizrak.screens.main.device.commands.model.CommandItem;
import ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModel;
import ru.dranovik.prizrak.screens.settings.valet.fragment.ValetSettingsFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class CommandsFragment extends BaseControlServiceFragment {

    /**
     * Holds the device and the last state between callbacks; onStateUpdated and onDemoModeChanged
     * read them back from here. CommandsFragmentInjector sets this field and the next two, which
     * is why they are package-private.
     */
    CommandsViewModel viewModel;

    /**
     * Source of the current device and last state response that refreshState reads.
     */
    TelematicsRepository repository;

    /**
     * Only its SMS-mode flag is read, in updateItems.
     */
    SessionStore settings;

    /**
     * Created in onCreateView; every method that touches the recycler view needs it to be set
     * first.
     */
    private CommandsFragmentBinding binding;

    private void enableVideoRegistration() {
        // A command is dropped without notice when no control service is active; each action below
        // repeats this guard.
        if (getActiveControlService() != null) {
            getActiveControlService().videoRecorderOn();
        }
    }

    private void disableVideoRegistration() {
        if (getActiveControlService() != null) {
            getActiveControlService().videoRecorderOff();
        }
    }

    private void enablePreheat() {
        if (getActiveControlService() != null) {
            getActiveControlService().preHeatOn();
        }
    }

    private void enableSensors() {
        if (getActiveControlService() != null) {
            getActiveControlService().allSensorsTillGuardOn();
        }
    }

    private void disableSensors() {
        if (getActiveControlService() != null) {
            getActiveControlService().allSensorsTillGuardOff();
        }
    }

    private void startHeater() {
        if (getActiveControlService() != null) {
            getActiveControlService().heaterOn();
        }
    }

    private List<CommandItem> getAdapterItems() {
        // Assumes the recycler view already holds a CommandsAdapter; refreshState installs an
        // empty one before the first updateItems, so this read always has an adapter.
        return (List) ((CommandsAdapter) this.binding.recyclerView.getAdapter()).getItems();
    }

    private void stopHeater() {
        if (getActiveControlService() != null) {
            getActiveControlService().heaterOff();
        }
    }

    /**
     * Returns only the commands that are available, in a fixed display order. In SMS mode
     * deviceState is ignored. In live mode a null deviceState leaves every flag false, so only the
     * device-function items (trunk, sensors) can appear.
     */
    private List<CommandItem> buildCommandItems(DeviceState deviceState, Device device, boolean demo) {
        List arrayList = new ArrayList();
        // Every flag starts false and every setting starts null, so any value not filled in below
        // hides its item or leaves it in the off state.
        Integer autolaunchProlongTimeSetting = null;
        boolean valetOn = false;
        boolean dvrOn = false;
        boolean allSensorsOn = false;
        boolean engineStarted = false;
        boolean heaterStarted = false;
        boolean preheatModeActive = false;
        boolean fanStarted = false;
        boolean safeGuardOn = false;
        boolean seasonalComfortOn = false;
        boolean alarmOn = false;
        boolean guardingActive = false;
        boolean parkingSearchOn = false;
        boolean engineAutolaunchAvailable = false;
        boolean engineAndPreheatAvailable = false;
        boolean heaterAutolaunchAvailable = false;
        boolean fanAutolaunchAvailable = false;
        boolean safeGuardAvailable = false;
        boolean alarmAvailable = false;
        boolean gsmBlockAvailable = false;
        boolean parkingSearchAvailable = false;
        boolean valetAvailable = false;
        boolean dvrAvailable = false;
        boolean winterRegion = false;
        boolean summerRegion = false;
        boolean allSensorsAvailable = false;
        boolean trunkOpenAvailable = false;
        boolean trunkCloseAvailable = false;
        boolean engineProlongAvailable = false;
        boolean preheatProlongAvailable = false;
        boolean fanProlongAvailable = false;
        Integer heaterProlongTimeSetting = null;
        Integer fanProlongMinutes = null;
        boolean trunkOpen = false;
        // demo carries the SMS-mode flag that updateItems reads from settings.
        if (!demo) {
            if (deviceState != null) {
                engineStarted = deviceState.isEngineOrAutolaunchStarted();
                heaterStarted = deviceState.isHeaterEnabledStarted();
                preheatModeActive = deviceState.isPreheatModeActive();
                fanStarted = deviceState.isFanEnabledStarted();
                safeGuardOn = deviceState.isSafeGuardOn();
                alarmOn = deviceState.isAlarmOn();
                guardingActive = deviceState.isGuardingActive();
                parkingSearchOn = deviceState.isParkingSearchOn();
                valetOn = deviceState.isValetOn();
                dvrOn = deviceState.isDvrOn();
                allSensorsOn = deviceState.isAllSensorsOn();
                // Prolong availability depends on both the state and the device; the three timing
                // settings below are formatted into the continue text.
                engineProlongAvailable = deviceState.canProlongAutolaunch(device);
                preheatProlongAvailable = deviceState.canProlongHeater(device);
                fanProlongAvailable = deviceState.canProlongFan(device);
                autolaunchProlongTimeSetting = deviceState.getAutolaunchProlongTimeSetting();
                heaterProlongTimeSetting = deviceState.getHeaterProlongTimeSetting();
                fanProlongMinutes = deviceState.getFanProlongMinutes();
                trunkOpen = deviceState.isTrunkOpen();
                seasonalComfortOn = deviceState.isSeasonalComfortOn();
                // Availability comes from these Available/Active/Enabled flags, while running
                // state comes from the On/Started flags above.
                engineAutolaunchAvailable = deviceState.isAutolaunchAvailable();
                engineAndPreheatAvailable = deviceState.isEngineAndHeaterAvailable();
                heaterAutolaunchAvailable = deviceState.isHeaterAvailable();
                fanAutolaunchAvailable = deviceState.isFanEnabled();
                safeGuardAvailable = deviceState.isGuardActive();
                alarmAvailable = deviceState.isAlarmActive();
                gsmBlockAvailable = deviceState.isGsmBlockActive();
                parkingSearchAvailable = deviceState.isParkingSearchActive();
                valetAvailable = deviceState.isValetActive();
                dvrAvailable = deviceState.isDvrActive();
                winterRegion = deviceState.isWinterMode();
                summerRegion = deviceState.isSummerMode();
            }
        } else {
            // SMS mode reports no state, so it shows a fixed set of commands
            engineAutolaunchAvailable = true;
            trunkOpen = false;
            preheatProlongAvailable = false;
            heaterAutolaunchAvailable = true;
            fanAutolaunchAvailable = false;
            safeGuardAvailable = true;
            alarmAvailable = true;
            gsmBlockAvailable = true;
            parkingSearchAvailable = true;
            valetAvailable = true;
            dvrAvailable = false;
        }
        // Trunk and sensor availability comes from the device's function list in both modes, so
        // these items can appear in SMS mode or when there is no state.
        if (device != null) {
            trunkOpenAvailable = device.hasFunction("TrunkOpen");
            trunkCloseAvailable = device.hasFunction("TrunkClose");
            allSensorsAvailable = device.hasFunction("AllSensorsOnOffTillGuard");
        }
        if (engineAutolaunchAvailable) {
            // Engine item wires start, stop and continue actions. engineProlongAvailable sits
            // where items that cannot be prolonged pass false, and the started state is passed
            // twice, then once negated. In SMS mode the prolong-time setting is still null when it
            // is formatted into the continue text.
            arrayList.add(new CommandItem(R.drawable.commands_engine, R.string.engine, R.string.engine_on, R.string.engine_off, getString(R.string.continue_work, autolaunchProlongTimeSetting), true, true, engineProlongAvailable, true, true, engineStarted, engineStarted, !engineStarted, demo, () -> startEngine(), () -> stopEngine(), () -> continueEngine()));
        }
        if (engineAndPreheatAvailable) {
            int i = R.string.engine_preheat_on;
            // Preheat is one-way: one string serves as both labels, only the enable action is set,
            // and !preheatModeActive sits where other items pass true.
            arrayList.add(new CommandItem(R.drawable.commands_preheat, R.string.engine_preheat, i, i, getString(R.string.engine_preheat_on), true, false, false, !preheatModeActive, false, false, preheatModeActive, false, demo, () -> enablePreheat(), null, null));
        }
        if (heaterAutolaunchAvailable) {
            // The heater's prolong flag is preheatProlongAvailable, which was filled from
            // canProlongHeater.
            arrayList.add(new CommandItem(R.drawable.commands_heater, R.string.heater, R.string.command_on, R.string.command_off, getString(R.string.continue_work, heaterProlongTimeSetting), true, true, preheatProlongAvailable, true, true, heaterStarted, heaterStarted, !heaterStarted, demo, () -> startHeater(), () -> stopHeater(), () -> continueHeater()));
        }
        if (fanAutolaunchAvailable) {
            arrayList.add(new CommandItem(R.drawable.commands_ventilator, R.string.ventilation, R.string.command_on, R.string.command_off, getString(R.string.continue_work, fanProlongMinutes), true, true, fanProlongAvailable, true, true, fanStarted, fanStarted, !fanStarted, demo, () -> startVentilation(), () -> stopVentilation(), () -> continueVentilation()));
        }
        if (safeGuardAvailable) {
            // Items from here on have no continue action and an empty continue text; only the
            // state flag and the on/off action pair change.
            arrayList.add(new CommandItem(R.drawable.commands_security, R.string.protection, R.string.command_on, R.string.command_off, "", true, true, false, true, true, false, safeGuardOn, !safeGuardOn, demo, () -> enableProtection(), () -> disableProtection(), null));
        }
        // Both seasonal items read the same seasonalComfortOn and send the same season-comfort
        // on/off commands, and both appear if the winter and summer flags are both set.
        if (winterRegion) {
            arrayList.add(new CommandItem(R.drawable.obogrev, R.string.season_comfort_heating_on, R.string.command_on, R.string.command_off, "", true, true, false, true, true, false, seasonalComfortOn, !seasonalComfortOn, demo, () -> enableComfortHeating(), () -> disableComfortHeating(), null));
        }
        if (summerRegion) {
            arrayList.add(new CommandItem(R.drawable.vent, R.string.season_comfort_ventilation_on, R.string.command_on, R.string.command_off, "", true, true, false, true, true, false, seasonalComfortOn, !seasonalComfortOn, demo, () -> enableComfortVentilation(), () -> disableComfortVentilation(), null));
        }
        if (alarmAvailable) {
            arrayList.add(new CommandItem(R.drawable.commands_alarm, R.string.alarm, R.string.command_on, R.string.command_off, "", true, true, false, true, true, false, alarmOn, !alarmOn, demo, () -> enableAlarm(), () -> disableAlarm(), null));
        }
        if (gsmBlockAvailable) {
            // Engine block shows guardingActive as its state; turning it on goes through a
            // confirmation dialog, turning it off does not.
            arrayList.add(new CommandItem(R.drawable.commands_engine_block, R.string.engine_block, R.string.command_on, R.string.command_off, "", true, true, false, true, true, false, guardingActive, !guardingActive, demo, () -> requestEngineBlock(), () -> releaseEngineBlock(), null));
        }
        if (parkingSearchAvailable) {
            arrayList.add(new CommandItem(R.drawable.commands_parking_search, R.string.parking_search, R.string.command_on, R.string.command_off, "", true, true, false, true, true, false, parkingSearchOn, !parkingSearchOn, demo, () -> enableParkingSearch(), () -> disableParkingSearch(), null));
        }
        // A single trunk item covers both directions and appears when either is supported; the
        // open and close availabilities replace the fixed true values that other items pass.
        // Opening asks for confirmation first.
        if (trunkOpenAvailable || trunkCloseAvailable) {
            arrayList.add(new CommandItem(R.drawable.commands_trunk, R.string.trunk, R.string.open, R.string.close, "", trunkOpenAvailable, trunkCloseAvailable, false, trunkOpenAvailable, trunkCloseAvailable, false, trunkOpen, !trunkOpen, demo, () -> requestTrunkOpen(), () -> closeTrunk(), null));
        }
        if (valetAvailable) {
            // Valet actions open ValetSettingsFragment and send no command from here.
            arrayList.add(new CommandItem(R.drawable.commands_service, R.string.service, R.string.command_on, R.string.command_off, "", true, true, false, true, true, false, valetOn, !valetOn, demo, () -> enableValetService(), () -> disableValetService(), null));
        }
        if (dvrAvailable) {
            arrayList.add(new CommandItem(R.drawable.settings_video, R.string.video_reg, R.string.command_on, R.string.command_off, "", true, true, false, true, true, false, dvrOn, !dvrOn, demo, () -> enableVideoRegistration(), () -> disableVideoRegistration(), null));
        }
        if (allSensorsAvailable) {
            arrayList.add(new CommandItem(R.drawable.commands_sensors, R.string.sensors, R.string.command_on, R.string.command_off, "", true, true, false, true, true, false, allSensorsOn, !allSensorsOn, demo, () -> enableSensors(), () -> disableSensors(), null));
        }
        return arrayList;
    }

    private void startEngine() {
        if (getActiveControlService() != null) {
            getActiveControlService().autolaunchOn();
        }
    }

    private void continueHeater() {
        if (getActiveControlService() != null) {
            getActiveControlService().heaterProlongate();
        }
    }

    private void stopEngine() {
        if (getActiveControlService() != null) {
            getActiveControlService().autolaunchOff();
        }
    }

    private void startVentilation() {
        if (getActiveControlService() != null) {
            getActiveControlService().fanOn();
        }
    }

    private void enableProtection() {
        if (getActiveControlService() != null) {
            getActiveControlService().guardOn();
        }
    }

    private void stopVentilation() {
        if (getActiveControlService() != null) {
            getActiveControlService().fanOff();
        }
    }

    private void disableProtection() {
        if (getActiveControlService() != null) {
            getActiveControlService().guardOff();
        }
    }

    private void continueVentilation() {
        if (getActiveControlService() != null) {
            getActiveControlService().fanProlongate();
        }
    }

    private void enableComfortHeating() {
        if (getActiveControlService() != null) {
            getActiveControlService().sendSeasonComfortOn();
        }
    }

    /**
     * Runs only when the user presses the positive button of the dialog from showGsmBlockConfirm.
     */
    private void onEngineBlockConfirmed(DialogInterface dialog, int whichButton) {
        if (getActiveControlService() != null) {
            getActiveControlService().gsmBlockOn();
        }
    }

    private void disableComfortHeating() {
        if (getActiveControlService() != null) {
            getActiveControlService().sendSeasonComfortOff();
        }
    }

    /**
     * Runs only when the user presses the positive button of the dialog from showTrunkOpenConfirm.
     */
    private void onTrunkOpenConfirmed(DialogInterface dialog, int whichButton) {
        if (getActiveControlService() != null) {
            getActiveControlService().trunkOpen();
        }
    }

    /**
     * Sends the same season-comfort command as enableComfortHeating; the two items differ only in
     * icon and label.
     */
    private void enableComfortVentilation() {
        if (getActiveControlService() != null) {
            getActiveControlService().sendSeasonComfortOn();
        }
    }

    /**
     * Builds the list again and installs it in a new adapter, then restores the scroll state that
     * updateItems captured, so swapping the adapter keeps the user's place. It runs on the UI
     * thread through runOnUi.
     */
    private void applyItems(DeviceState deviceState, Device device, boolean demo, Parcelable ls) {
        this.binding.recyclerView.setAdapter(new CommandsAdapter(buildCommandItems(deviceState, device, demo)));
        if (ls != null) {
            this.binding.recyclerView.getLayoutManager().onRestoreInstanceState(ls);
        }
    }

    private void disableComfortVentilation() {
        if (getActiveControlService() != null) {
            getActiveControlService().sendSeasonComfortOff();
        }
    }

    private void showTrunkOpenConfirm(DialogInterface.OnClickListener listener) {
        showConfirmDialog(R.string.attention, R.string.trunk_open_confirm_notice, R.string.open, R.string.dialog_cancel, listener);
    }

    /**
     * The negative button has no listener, so cancelling only closes the dialog and sends nothing.
     */
    private void showConfirmDialog(int title, int message, int positiveButtonTitle, int negativeButtonTitle, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonTitle, listener);
        builder.setNegativeButton(negativeButtonTitle, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // -1 is DialogInterface.BUTTON_POSITIVE. Buttons exist only after show(), so the confirm
        // button is recoloured with colorError at this point.
        Button positiveButton = dialog.getButton(-1);
        if (positiveButton != null) {
            positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorError));
        }
    }

    private void enableAlarm() {
        if (getActiveControlService() != null) {
            getActiveControlService().alarmOn();
        }
    }

    private void showGsmBlockConfirm(DialogInterface.OnClickListener listener) {
        showConfirmDialog(R.string.attention, R.string.gsm_block_confirm_notice, R.string.switch_on, R.string.dialog_cancel, listener);
    }

    private void refreshState() {
        Device currentDevice = this.repository.getCurrentDevice();
        // A null response leaves deviceState null, which in live mode yields only the
        // device-function items.
        GetStateResponse state = this.repository.getState();
        DeviceState deviceState = null;
        if (state != null) {
            deviceState = state.getDeviceState();
        }
        this.viewModel.setDevice(currentDevice);
        this.viewModel.setState(deviceState);
        // With an empty adapter, updateItems compares against an empty list, so any non-empty
        // command list is applied, while an empty build leaves the list empty.
        this.binding.recyclerView.setAdapter(new CommandsAdapter(new ArrayList()));
        updateItems(deviceState, currentDevice);
    }

    private void disableAlarm() {
        if (getActiveControlService() != null) {
            getActiveControlService().alarmOff();
        }
    }

    private void updateItems(DeviceState deviceState, Device device) {
        // Keeps the view model's state current, so onDemoModeChanged rebuilds from the latest
        // update.
        this.viewModel.setState(deviceState);
        // Read on each call, so a mode switch takes effect on the next rebuild.
        boolean demoMode = this.settings.isSmsMode();
        // Compares a copy of the shown items with a fresh build and replaces the adapter only when
        // ListUtils.areEqual says they differ; applyItems then builds the list once more.
        if (!ListUtils.areEqual(new ArrayList(getAdapterItems()), buildCommandItems(deviceState, device, demoMode))) {
            timber.log.Timber.d("updateItems");
            // Scroll state is captured now, before the adapter swap that is posted to the UI
            // thread.
            Parcelable ls = this.binding.recyclerView.getLayoutManager().onSaveInstanceState();
            runOnUi(() -> applyItems(deviceState, device, demoMode, ls));
        }
    }

    private void requestEngineBlock() {
        // The service is called only from the dialog's positive button, so enabling the block
        // always needs confirmation.
        showGsmBlockConfirm((dialog, whichButton) -> onEngineBlockConfirmed(dialog, whichButton));
    }

    private void continueEngine() {
        if (getActiveControlService() != null) {
            getActiveControlService().autolaunchProlongate();
        }
    }

    private void releaseEngineBlock() {
        if (getActiveControlService() != null) {
            getActiveControlService().gsmBlockOff();
        }
    }

    private void enableParkingSearch() {
        if (getActiveControlService() != null) {
            getActiveControlService().parkingSearchOn();
        }
    }

    private void disableParkingSearch() {
        if (getActiveControlService() != null) {
            getActiveControlService().parkingSearchOff();
        }
    }

    private void requestTrunkOpen() {
        showTrunkOpenConfirm((dialog, whichButton) -> onTrunkOpenConfirmed(dialog, whichButton));
    }

    private void closeTrunk() {
        if (getActiveControlService() != null) {
            getActiveControlService().trunkClose();
        }
    }

    private void enableValetService() {
        // Opens valet settings with a true argument; disableValetService passes false.
        navigate(ValetSettingsFragment.class, true, ValetSettingsFragment.createArguments(Boolean.valueOf(true)));
    }

    private void disableValetService() {
        navigate(ValetSettingsFragment.class, true, ValetSettingsFragment.createArguments(Boolean.valueOf(false)));
    }

    @Override
    public void onCommandStateChanged(String commandName, String serviceMessage) {
        // This callback and the other command-progress callbacks only log; the list changes only
        // through onStateUpdated, onDemoModeChanged and refreshState.
        timber.log.Timber.d("onCommandState " + commandName + " " + serviceMessage);
    }

    @Override
    public void onCommandStarted(String commandName) {
        timber.log.Timber.d("onCommandInvoked " + commandName);
    }

    @Override
    public void onStateUpdated(GetStateResponse response) {
        // Pairs the fresh device state with the device that refreshState stored in the view model.
        updateItems(response.getDeviceState(), this.viewModel.getDevice());
    }

    @Override
    public void onCommandCompleted(String commandName, String errorMessage) {
        timber.log.Timber.d("onCommandCompletion " + commandName + " " + errorMessage);
    }

    @Override
    public void onLoggingChanged(long durationInMinutes, boolean enabled) {
    }

    @Override
    public void onDeviceUpdated2(Device device) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before refreshState, which works on its recycler view.
        setTitle(getString(R.string.tab_commands_name));
        this.binding = (CommandsFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.screen_commands, container, false);
        this.binding.setViewModel(this.viewModel);
        this.binding.setFragment(this);
        refreshState();
        return this.binding.getRoot();
    }

    @Override
    public void onDemoModeChanged(boolean demo) {
        super.onDemoModeChanged(demo);
        // Rebuilds from the stored state under the new mode, without reading the repository again.
        Device currentDevice = this.viewModel.getDevice();
        updateItems(this.viewModel.getState(), currentDevice);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible the fragment reads the repository again, so the list reflects its
        // latest device and state.
        if (!hidden) {
            refreshState();
        }
    }
}
