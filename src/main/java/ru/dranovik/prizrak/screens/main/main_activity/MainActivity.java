/*
 * Runs the main screen of a vehicle telematics client. It hosts the navigation drawer, the bottom
 * tabs, a command progress overlay and a connection-lost banner. The activity receives callbacks
 * from the device repository, the auth service, SMS interception, the device state manager and a
 * per-device connection tracker, and most of them move UI work onto the main thread with
 * runOnUiThread or View.post. Listeners are registered in onStart and removed in onStop. Flags in
 * SessionStore (logged in, demo mode, SMS mode, registering device id) decide which branch most
 * handlers take.
 */
package ru.dranovik.prizrak.screens.main.main_activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.roughike.bottombar.BottomBar;

import com.mikepenz.materialdrawer.Drawer;

import java.util.List;
import java.util.Map;

import lib.app.core.analytics.Analytics;
import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.ProfileCallback;
import app.core.domain.api.telematics.ConnectionWatcher;
import app.telematics.repository.DeviceInfoCallback;
import app.core.domain.api.telematics.DeviceStateManager;
import app.telematics.repository.DevicesCallback;
import app.core.domain.api.telematics.SmsInterceptor;
import app.telematics.repository.StringCallback;
import app.telematics.repository.TelematicsRepository;
import app.core.domain.sms.SmsParser;
import app.core.domain.sms.SmsReceiver;
import lib.app.core.util.SessionStore;
import mobile.client.core.util.CommandNames;
import lib.app.core.util.ErrorReporter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.analytics.StateLabels;
import ru.dranovik.prizrak.app.CarIconUris;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.SoundPlayer;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.LauncherActivity;
import ru.dranovik.prizrak.screens.base.fragment.FragmentHost;
import ru.dranovik.prizrak.screens.main.main_activity.connection.ConnectionState;
import ru.dranovik.prizrak.screens.main.main_activity.connection.DeviceConnection;
import ru.dranovik.prizrak.screens.main.main_activity.connection.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.main.main_activity.dialogs.AccessCodeWarningDialog;
import ru.dranovik.prizrak.screens.main.main_activity.dialogs.DeviceConnectionErrorDialog;
import ru.dranovik.prizrak.screens.main.main_activity.dialogs.PhonesEmptyDialog;
import ru.dranovik.prizrak.screens.main.main_activity.drawer.DrawerListener;
import ru.dranovik.prizrak.screens.main.main_activity.drawer.DrawerPresenter;
import ru.dranovik.prizrak.screens.main.main_activity.navigation.MainTabsController;
import ru.dranovik.prizrak.screens.settings.change_access_code.fragment.ChangeAccessCodeFragment;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment;
import ru.dranovik.prizrak.screens.activity.SignalRActivity;
import ru.dranovik.prizrak.views.CommandProgressDialog;
import ru.dranovik.prizrak.views.ConnectionLostView;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.commands.Commands;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOn;
import ru.dranovik.tecapi.api.request.telematics.CheckControlErase;
import ru.dranovik.tecapi.api.request.telematics.CheckControlRequestErrors;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Implements every listener interface it subscribes to, so each component calls back into this one
 * activity. Many of these callbacks can arrive off the main thread, which is why they forward to
 * private helpers through runOnUiThread.
 */
public class MainActivity extends SignalRActivity implements DrawerListener, CommandProgressDialog.CommandCancelListener,
        DevicesCallback, FragmentHost, Drawer.OnDrawerNavigationListener, ProfileCallback, TelematicsRepository.RepositoryListener, StringCallback,
        SmsReceiver.Listener, DevicesConnectionStateHolder.DevicesConnectionListener, DeviceInfoCallback,
        SmsInterceptor.Listener, DeviceStateManager.Listener {

    /**
     * None of these collaborators are assigned in this class, yet onCreate already reads settings
     * and deviceManager, so they must be set before onCreate runs.
     */
    TelematicsRepository deviceManager;
    AuthService accountManager;
    SoundPlayer commandCallbacks;
    SmsInterceptor smsInterceptor;
    DeviceStateManager deviceStateManager;
    ConnectionWatcher connectionWatcher;
    SessionStore settings;
    PreferencesStore appInfo;
    Analytics analytics;
    /**
     * Replaced by buildDrawer whenever demo mode changes, so other code must not keep an older
     * instance.
     */
    private DrawerPresenter drawer;
    /**
     * Layout view that shows command progress; a non-null getCommand() is used throughout as the
     * sign that a command is still pending.
     */
    private CommandProgressDialog commandProgressDialog;
    private MainTabsController screenNavigator;
    private BottomBar bottomBar;
    /**
     * Epoch milliseconds of the last back press that showed the exit toast; it starts at 0, so the
     * first press never exits.
     */
    private long lastBackPressTime;
    /**
     * Registered in onStart and handed back to SmsReceiver.unregister in onStop.
     */
    private SmsReceiver smsReceiver;
    private ConnectionLostView connectionLostView;
    private ImageView toolbarAvatar;
    private TextView toolbarTitle;
    /**
     * Keeps a connection state per device id; it is built in onCreate with this activity as its
     * listener, and it reports changes through onStateChanged.
     */
    private DevicesConnectionStateHolder deviceConnectionTracker;
    /**
     * Last title passed to setTitle2, returned by getCurrentTitle even before the toolbar text is
     * updated.
     */
    private String currentTitle;

    /**
     * Returns the overlay timeout in milliseconds: 95000 for the AutolaunchOn command and 35000
     * for every other command name.
     */
    private static long getCommandTimeout(String command) {
        if (CommandNames
                .matches(command, AutolaunchOn.class)) {
            return 95 * 1000;
        }
        return 35 * 1000;
    }

    /**
     * Returns a notification-ready intent: an authorized session opens this activity with the
     * action and extra that handleIntent reads, and otherwise the launcher opens. CLEAR_TOP with
     * SINGLE_TOP lets an existing instance receive the intent through onNewIntent.
     */
    public static PendingIntent getPendingIntent(Context context, Long deviceId, SessionStore settings) {
        Intent intent;
        if (settings.isAuthorized()) {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction("action_set_current_device_id");
            intent.putExtra("key_current_device_id", deviceId);
        } else {
            intent = new Intent(context, LauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // A request code taken from the device id and FLAG_ONE_SHOT apply to both targets, and the
        // intent can be used only once.
        int requestCode = deviceId != null ? deviceId.hashCode() : 0;
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onLoggingChanged(long deviceId, boolean logging) {
        timber.log.Timber.d("onConnectedState %d, %b", deviceId, logging);
        runOnUiThread(() -> handleConnectedState(deviceId, logging));
    }

    private void showCommandProgress(String command) {
        // The title comes from Commands and the timeout from getCommandTimeout, so AutolaunchOn
        // runs for 95 seconds before the overlay gives up.
        commandProgressDialog.startProgress(command, Commands.getTitle(command), getCommandTimeout(command));
    }

    @Override
    public void onCommandStarted(String command) {
        timber.log.Timber.d("onCommandInvoked " + command);
        runOnUiThread(() -> showCommandProgress(command));
        // Tracked on the caller's thread right away, while the overlay update waits for the main
        // thread.
        analytics.trackEvent("CallCommand", command, StateLabels.describeConnectionMode(settings));
    }

    private void showCommandState(String state, String command) {
        // A queueing refusal shows localized text with true as the last argument; any other state
        // is shown raw, with the SMS-mode flag passed in that position.
        if ("command.CannotQueueCommand".equals(state)) {
            commandProgressDialog.showState(command, getString(R.string.command_CannotQueueCommand), true);
        } else {
            commandProgressDialog.showState(command, state, settings.isSmsMode());
        }
    }

    @Override
    public void onCommandStateChanged(String command, String state) {
        timber.log.Timber.d("onCommandState " + command + " " + state);
        runOnUiThread(() -> showCommandState(state, command));
    }

    private void showCommandResult(String command, String state, boolean failure) {
        commandProgressDialog.showCompletion(command, state, !failure, commandCallbacks);
    }

    @Override
    public void onCommandCompleted(String command, String state) {
        timber.log.Timber.d("onCommandCompletion " + command + " " + state);
        boolean failure;
        String text;
        if ("completed".equals(state)) {
            failure = false;
            text = getString(R.string.result_completed);
        } else {
            failure = true;
            text = state;
        }
        if ("timeout_error".equals(state)) {
            text = getString(R.string.result_timeout_error);
        }
        if ("cannot_complete_error".equals(state)) {
            text = getString(R.string.result_cannot_complete_error);
        }
        if ("unknown_error".equals(state)) {
            text = getString(R.string.result_unknown_error);
        }
        if ("param_error".equals(state)) {
            text = getString(R.string.result_cannot_complete_error);
        }
        // Final copies let the lambda capture values that were reassigned above.
        final String message = text;
        final boolean error = failure;
        runOnUiThread(() -> showCommandResult(command, message, error));
    }

    private void applyPersonalData(PersonalData result) {
        drawer.setUserProfile(result);
    }

    @Override
    public void onGetPersonalDataResult(PersonalData result) {
        timber.log.Timber.d("onGetPersonalDataResult");
        if (result != null) {
            runOnUiThread(() -> applyPersonalData(result));
        }
    }

    /**
     * Pushes device lists into the drawer and picks one of three selection paths. If the drawer is
     * kept closed, it selects the initial item without forcing it open. If real devices exist, it
     * highlights the stored current device and loads its avatar, and clears the highlight when
     * demo devices are also present. If there are no devices, it passes true to force the drawer
     * open.
     */
    private void updateDeviceLists(List<Device> devices, List<Device> demoDevices, boolean firstLoad) {
        drawer.setDevices(devices, deviceManager, demoDevices, firstLoad);

        if (settings.shouldKeepDrawerClosed()) {
            drawer.selectInitialItem(false);
            drawer.closeDrawer();
        } else if (devices != null && !devices.isEmpty()) {
            drawer.selectInitialItem(false);
            drawer.updateDeviceSelection(settings.getCurrentDeviceId());
            updateToolbarAvatar(deviceManager.getCurrentDevice());
            if (demoDevices != null && !demoDevices.isEmpty()) {
                drawer.clearSelection();
            }
        } else {
            timber.log.Timber.d("setForceOpen");
            drawer.selectInitialItem(true);
        }
        // Re-applies each tracked connection state, because the drawer's device rows are rebuilt
        // by setDevices and would otherwise lose their indicators.
        for (Map.Entry<Long, DeviceConnection> deviceConnection : deviceConnectionTracker.getStates().entrySet()) {
            Long id = deviceConnection.getKey();
            ConnectionState state = deviceConnection.getValue().getState().toConnectionState();
            drawer.setDeviceConnectedState(id, state == ConnectionState.CONNECTED);
        }
    }

    @Override
    public void exitSmsMode() {
        deviceManager.setDemoMode(false);
    }

    /**
     * Positive-button handler of the SMS-mode dialog; the dialog and button arguments are not
     * used.
     */
    private void onSmsModeConfirmed(DialogInterface dialog, int which) {
        deviceManager.setDemoMode(true);
    }

    /**
     * In demo mode only a toast appears. Otherwise the switch waits for the user to confirm, and
     * Cancel just closes the dialog.
     */
    private void showSmsModeDialog() {
        if (settings.isDemoMode()) {
            showToastShort("Недоступно в ДЕМО-режиме");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.main_sms_mode)
                    .setMessage(R.string.switch_to_sms_confirm)
                    .setCancelable(true)
                    .setPositiveButton(R.string.command_on, (dialog, id) -> onSmsModeConfirmed(dialog, id))
                    .setNegativeButton(R.string.cancel, null);
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Acts only while a command is in progress and the state explicitly says the device is not
     * connected. A null connected flag means no decision.
     */
    private void handleDeviceState(GetStateResponse result) {
        // The checks are nested because getConnected returns a boxed value, and unboxing a null
        // would throw.
        if (commandProgressDialog.getCommand() != null) {
            if (result.getDeviceState() != null) {
                if (result.getDeviceState().getConnected() != null) {
                    if (!result.getDeviceState().getConnected()) {
                        commandProgressDialog.showCompletion(commandProgressDialog.getCommand(), getString(R.string.result_cannot_complete_error), false, commandCallbacks);
                    }
                }
            }
        }
    }

    /**
     * Updates the repository first and then the drawer highlight, for a device id taken from a
     * notification intent.
     */
    private void applyCurrentDevice(long deviceId) {
        timber.log.Timber.d("handleIntent setCurrentDevice=%d", deviceId);
        deviceManager.selectDevice(deviceId);
        drawer.updateDeviceSelection(deviceId);
    }

    private void showConnectionProgress() {
        connectionLostView.setVisibility(View.VISIBLE);
    }

    private void hideConnectionProgress() {
        connectionLostView.setVisibility(View.GONE);
    }

    /**
     * A true logging flag marks the device connected, and false marks it disconnected.
     */
    private void handleConnectedState(long deviceId, boolean logging) {
        handleConnectionChange(deviceId, logging);
    }

    private void onSmsButtonClick(View view) {
        showSmsModeDialog();
    }

    private void onCallButtonClick(View view) {
        callCurrentDevice();
    }

    private void onPossibleReasonsClick(View view) {
        ActivityNavigator.openConnectionProblems(this);
    }

    @Override
    public void exitDemo() {
        settings.clear();
        settings.setDemoActive(false);
        deviceManager.clearDeviceCache();
        ActivityNavigator.openLauncher(this);
    }

    private void postToolbarAvatar(Uri url) {
        // Posting defers the load to the view's message queue; loadAvatarImage then checks that
        // the activity is still alive.
        toolbarAvatar.post(() -> {
            loadAvatarImage(url);
        });
    }

    private void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * The drawer reads the login, demo and SMS flags only while it is built, so a mode change
     * needs a rebuild; onDemoModeChanged passes a null bundle for that.
     */
    private void buildDrawer(Bundle savedInstanceState) {
        timber.log.Timber.d("buildDrawer");
        Toolbar toolbar = findViewById(R.id.toolbar);
        drawer = new DrawerPresenter(this, toolbar, savedInstanceState, !settings.isLoggedIn(), settings.isDemoMode(), settings.isSmsMode());
        drawer.getDrawer().setOnDrawerNavigationListener(this);
        drawer.setListener(this);
    }

    @Override
    public void onLoggedIn() {
        timber.log.Timber.d("onLoginDone");
        runOnUiThread(() -> updateDrawerState());
        fetchProfiles();
        if (FirebaseInstanceId.getInstance() != null) {
            if (!settings.isDemoMode()) {
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, result -> {
                    sendPushToken(result);
                });
            }
        }
        super.onLoggedIn();
    }

    @Override
    public void onNotificationPhoneNotDefined(Long deviceId) {
        // Acts only for the current device; deviceId must not be null, because equals is called on
        // it.
        if (deviceManager.getCurrentDevice() != null && deviceId.equals(deviceManager.getCurrentDevice().getDeviceId())) {
            timber.log.Timber.d("Phone for notifications not defined dialog show for deviceId=%d", deviceId);
            showNotificationPhoneDialog(deviceId);
        }
    }

    @Override
    public void onDefaultAccessCode(Long deviceId) {
        // Uses the device name as the dialog text, or an empty string when the id is unknown to
        // the repository.
        Device device = deviceManager.getDevice(deviceId);
        String description = device != null ? device.getName() : "";
        runOnUiThread(() -> showAccessCodeDialog(description));
    }

    private void updateDrawerState() {
        if (settings.isLoggedIn()) {
            drawer.setLoggedOut(false);
        } else {
            drawer.setLoggedOut(true);
        }
    }

    /**
     * Devices are requested every time. Personal data comes from the server only outside demo
     * mode; in demo mode an empty PersonalData goes straight to the drawer through the same
     * callback.
     */
    private void fetchProfiles() {
        timber.log.Timber.d("fetchProfiles");
        deviceManager.requestDevices(this);

        if (!settings.isDemoMode()) {
            accountManager.requestPersonalData(this);
        } else {
            onGetPersonalDataResult(new PersonalData());
        }
    }

    @Override
    public void openProfile() {
        // The flag passed is true when the session is not authorized.
        ActivityNavigator.openLk(this, !settings.isAuthorized());
    }

    @Override
    public void openTechSupport() {
        ActivityNavigator.openSupport(this);
    }

    /**
     * A null device leaves the current avatar unchanged; the URI comes from CarIconUris, with the
     * placeholder drawable as its fallback resource.
     */
    private void updateToolbarAvatar(Device device) {
        if (device != null) {
            Uri uri = CarIconUris.getDeviceCarAvatarUri(this, device, R.drawable.car_avatar_placeholder);
            timber.log.Timber.d("loadToolbarAvatar %s", uri);
            runOnUiThread(() -> postToolbarAvatar(uri));
        }
    }

    private void loadAvatarImage(Uri uri) {
        // Glide refuses to load into a destroyed activity, so the request is skipped in that case.
        // The image is circle-cropped, with separate placeholder and error drawables.
        if (!isActivityDestroyed(MainActivity.this)) {
            Context context = toolbarAvatar.getContext();
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.car_avatar_placeholder)
                    .error(R.drawable.ic_car_error);
            com.bumptech.glide.Glide.with(context).load(uri).apply(options).into(toolbarAvatar);
        }
    }

    private void setupBottomBar(Bundle savedInstanceState) {
        bottomBar = findViewById(R.id.bottomBar);
        // The navigator owns the frame_contents container and restores its tab state from
        // savedInstanceState.
        screenNavigator = new MainTabsController(bottomBar, savedInstanceState, R.id.frame_contents, this);
    }

    @Override
    public void onAccessCodeChanged(Long deviceId) {

    }

    @Override
    public void onNotificationPhoneDefined(Long deviceId) {

    }

    private void showRegistrationFailure(Device result) {
        // Hops to the main thread because registration callbacks can arrive on other threads.
        runOnUiThread(() -> showRemoveRegistrationDialog(result));
    }

    private void onAccessCodeChangeConfirmed() {
        timber.log.Timber.d("User confirm default access code change");
        // Selects tab index 3 before navigating, so the fragment opens with that tab active.
        screenNavigator.selectTab(3);
        navigate(ChangeAccessCodeFragment.class, true, null);
    }

    private void showNotificationPhoneDialog(Long deviceId) {
        Device device = deviceManager.getDevice(deviceId);
        // The dialog receives the device's name, despite the variable name, or an empty string for
        // an unknown id.
        String phoneFormat = device != null ? device.getName() : "";
        runOnUiThread(() -> confirmPhoneNumberAssignment(phoneFormat));
    }

    private void onPhoneAssignmentConfirmed() {
        timber.log.Timber.d("User confirm Phone number assignment");
        // Same pattern as the access-code path: tab index 3 first, then the fragment.
        screenNavigator.selectTab(3);
        navigate(SelectUserNotificationsSettingsFragment.class, true, null);
    }

    @Override
    public void onBackPressed() {
        // Three cases. First, if the drawer widget is open while the presenter reports it closed,
        // the drawer is closed. Second, if the navigator is not at its saved state, it is resumed
        // instead of leaving. Third, the two-press exit below runs. Trace: a press at t=10000 with
        // last 0 gives 2000 > 10000 false, so a toast appears and last becomes 10000; a press at
        // 11500 gives 12000 > 11500, so the activity exits.
        if (drawer != null && drawer.getDrawer().isDrawerOpen() && !drawer.isDrawerOpen()) {
            drawer.getDrawer().closeDrawer();
        } else if (!screenNavigator.isStateSaved()) {
            screenNavigator.resumeNavigator();
        } else {
            // Exit only on a second back press within two seconds
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                showResToastShort(R.string.exit_app);
                lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timber.log.Timber.d("onCreate");
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarAvatar = findViewById(R.id.toolbar_avatar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        setupBottomBar(savedInstanceState);
        buildDrawer(savedInstanceState);
        commandProgressDialog = findViewById(R.id.prgCommandProgress);
        commandProgressDialog.setListener(this);
        connectionLostView = findViewById(R.id.prgConnectionProgress);
        // In SMS mode the banner starts hidden; onConnected and onDisconnected never show it in
        // that mode.
        if (settings.isSmsMode()) {
            connectionLostView.setVisibility(View.GONE);
        }
        connectionLostView.getSmsButton().setOnClickListener(view -> onSmsButtonClick(view));
        connectionLostView.getCallButton().setOnClickListener(view -> onCallButtonClick(view));
        connectionLostView.getPossibleReasonsButton().setOnClickListener(view -> onPossibleReasonsClick(view));
        deviceConnectionTracker = new DevicesConnectionStateHolder(this);
        deviceConnectionTracker.setCurrentDeviceId(settings.getCurrentDeviceId());
        // The first fill passes true for firstLoad and no demo list.
        updateDeviceLists(deviceManager.getDevices(), null, true);
        updateToolbarAvatar(deviceManager.getCurrentDevice());
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        timber.log.Timber.d("onNewIntent");
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            if ("action_set_current_device_id".equals(intent.getAction())) {
                timber.log.Timber.d("action_set_current_device_id");
                // A missing extra reads as 0 and is ignored, so there is no device id 0 to select.
                final long deviceId = intent.getLongExtra("key_current_device_id", 0);
                if (deviceId != 0) {
                    // Posted on the title view so the selection runs after the current layout
                    // pass, when the drawer and toolbar are ready.
                    toolbarTitle.post(() -> {
                        applyCurrentDevice(deviceId);
                    });
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the tab stacks are saved into the same bundle that setupBottomBar
        // reads back on recreation.
        screenNavigator.saveNavigatorState(outState);
    }

    @Override
    public void addCar() {
        ActivityNavigator.openDevices(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        timber.log.Timber.d("onStart");
        deviceManager.addListener(this);
        smsInterceptor.start(this);
        deviceStateManager.start(this);
        smsReceiver = SmsReceiver.register(this, this, settings);
        analytics.trackCustomParam(7, StateLabels.describeConnectionMode(settings));
        analytics.trackCustomParam(8, StateLabels.describeMapType(appInfo));
        analytics.trackCustomParam(9, StateLabels.describeIlkState(settings));
    }

    @Override
    public void onStop() {
        super.onStop();
        commandProgressDialog.reset();
        deviceManager.removeListener(this);
        smsInterceptor.stop();
        deviceStateManager.stop();
        SmsReceiver.unregister(this, smsReceiver);
    }

    @Override
    public void login() {
        ActivityNavigator.openLkDeviceList(this);
    }

    @Override
    public void onDevicesLoaded(String result, String details, List<Device> devices, List<Device> demoDevices) {
        timber.log.Timber.d("onGetDevicesResult");
        if (Result.isSuccess(result)) {
            runOnUiThread(() -> onDevicesLoaded(devices, demoDevices));
            if (devices != null) {
                analytics.trackCustomParam(4, String.valueOf(devices.size()));
            }
            if (devices != null && !devices.isEmpty()) {
                settings.setFirstLaunch(false);
            }
            updateToolbarAvatar(deviceManager.getCurrentDevice());
            deviceConnectionTracker.setCurrentDeviceId(settings.getCurrentDeviceId());
        } else {
            showToastShort(getResultMessage(result));
        }
    }

    /**
     * A list update after a load, so firstLoad is false.
     */
    private void onDevicesLoaded(List<Device> result, List<Device> demoDevices) {
        updateDeviceLists(result, demoDevices, false);
    }

    @Override
    public void onError(int error) {
        showToastShort(getErrorMessage(error));
    }

    private void confirmPhoneNumberAssignment(String phone) {
        // Building the dialog is the whole call here; confirming it leads to
        // onPhoneAssignmentConfirmed.
        new PhonesEmptyDialog(this, phone, "", () -> {
            onPhoneAssignmentConfirmed();
        });
    }

    private void showAccessCodeDialog(String phone) {
        new AccessCodeWarningDialog(this, phone, () -> onAccessCodeChangeConfirmed());
    }

    private void showRemoveRegistrationDialog(Device device) {
        // Skipped when the activity is destroyed or finishing; the tag the dialog returns becomes
        // the token for removeRegistration.
        if (!isActivityDestroyed(this) && !isFinishing()) {
            new DeviceConnectionErrorDialog(this, device.getDeviceToken(), tag -> removeRegistration(tag));
        }
    }

    /**
     * The registering id is cleared both here and in onResult. 0 means none, so
     * the second clear does nothing.
     */
    private void removeRegistration(String token) {
        timber.log.Timber.d("Start remove of registration %s", token);
        deviceManager.requestCommand(token, this);
        long currentDeviceId = settings.getRegisteringDeviceId();
        if (currentDeviceId != 0) {
            deviceManager.removeState(currentDeviceId);
            settings.clearRegisteringDeviceId();
        }
    }

    @Override
    public void onResult(String result) {
        timber.log.Timber.d("onHideDeviceRegistrationResult: %s", result);
        if (!Result.isSuccess(result)) {
            showToastShort(getResultMessage(result));
        }
        fetchProfiles();
    }

    @Override
    public void onResult(String result, String state) {
        // Refetches and drops the cached state of any device still marked as registering.
        fetchProfiles();
        long currentDeviceId = settings.getRegisteringDeviceId();
        if (currentDeviceId != 0) {
            deviceManager.removeState(currentDeviceId);
            settings.clearRegisteringDeviceId();
        }
    }

    @Override
    public void onDeviceUpdated(Device data) {
        // Only a device with a non-empty token gets the registration-failure dialog; the token is
        // what removeRegistration sends later.
        if (data.getDeviceToken() != null && !data.getDeviceToken().isEmpty()) {
            timber.log.Timber.d("onFailedRegistration %s", data.toString());
            showRegistrationFailure(data);
        }
    }

    @Override
    public void onCancel(String result) {
        if (CommandNames.matches(result, CheckControlRequestErrors.class)
                || CommandNames.matches(result, CheckControlErase.class)) {
            commandProgressDialog.showCompletion(result, getString(R.string.loading_cancel), false, commandCallbacks);
        }
        getActiveControlService().cancelCommand(result);
    }

    @Override
    public void onDeviceUpdated2(Device registration) {
        timber.log.Timber.d("onRegistrationState %s", registration.toString());
        long deviceId = settings.getRegisteringDeviceId();
        if ("Failed".equals(registration.getRegistrationState()) ||
                "DeviceDeletedBySomeone".equals(registration.getRegistrationState())) {
            showRegistrationFailure(registration);
        } else if ("Success".equals(registration.getRegistrationState())) {
            showResToastShort(R.string.registration_state_success);
            fetchProfiles();
            if (deviceId != 0) {
                deviceManager.requestDeviceInfo(deviceId, this);
            }
        }
    }

    @Override
    public void onDisconnected() {
        timber.log.Timber.d("onShowConnectionProgress");
        // In SMS mode the banner is never shown, because commands do not depend on the server
        // connection.
        if (!settings.isSmsMode()) {
            runOnUiThread(() -> showConnectionProgress());
        }
    }

    @Override
    public void onConnected() {
        timber.log.Timber.d("onHideConnectionProgress");
        // Mirrors onDisconnected: in SMS mode the banner is left alone.
        if (!settings.isSmsMode()) {
            runOnUiThread(() -> hideConnectionProgress());
        }
    }

    @Override
    public void onCurrentDeviceChanged(Device device) {
        timber.log.Timber.d("onCurrentDeviceChanged deviceId=%d", device.getDeviceId());
        updateToolbarAvatar(device);
        deviceConnectionTracker.setCurrentDeviceId(device.getDeviceId());
        bottomBar.post(() -> {
            onCurrentDeviceUpdated(device);
        });
        connectionWatcher.check();
    }

    private void onCurrentDeviceUpdated(Device device) {
        // Marks every tab stale and switches to tab index 2. A device with no cached state is
        // treated as disconnected, which also ends any pending command with an error. The SMS
        // interceptor is then reset for the new device.
        screenNavigator.markAllTabsStale();
        screenNavigator.selectTab(2);
        if (deviceManager.getStateById(device.getDeviceId()) == null) {
            handleConnectionChange(device.getDeviceId(), false);
        }
        smsInterceptor.reset();
    }

    @Override
    public void navigate(Class<? extends Fragment> clazz, boolean push, Bundle extras) {
        try {
            Fragment fragment = clazz.newInstance();
            if (extras != null) {
                fragment.setArguments(extras);
            }
            screenNavigator.detachFragment(fragment);
        } catch (InstantiationException e) {
            timber.log.Timber.e(e);
            ErrorReporter.report(e);
        } catch (IllegalAccessException e) {
            timber.log.Timber.e(e);
            ErrorReporter.report(e);
        }
    }

    @Override
    public void popToRoot() {
        screenNavigator.releaseNavigator();
    }

    @Override
    public void onFragmentsChanged() {
        super.onFragmentsChanged();
        // Every device is marked disconnected here; the next state updates connect them again.
        deviceConnectionTracker.setDevicesDisconnected();
    }

    @Override
    public void networkUnavailable() {
        super.networkUnavailable();
        deviceConnectionTracker.setNetworkUnavailable();
    }

    @Override
    public void setTitle2(String title) {
        currentTitle = title;
        runOnUiThread(() -> {
            setToolbarTitle(title);
        });
    }


    @Override
    public void onError() {

    }

    @Override
    public boolean onNavigationClickListener(View view) {
        timber.log.Timber.d("onNavigationClickListener");
        if (!screenNavigator.isStateSaved()) {
            screenNavigator.resumeNavigator();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void updateNavigationIcon() {
        if (getSupportActionBar() != null && screenNavigator != null && drawer != null && drawer.getDrawer() != null) {
            if (screenNavigator.isStateSaved()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                drawer.getDrawer().getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
            } else {
                drawer.getDrawer().getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public void showDetails() {
        ActivityNavigator.openDeviceList(this);
    }

    @Override
    public void openDevice(Device device) {
        timber.log.Timber.d("onDeviceChanged");
        if (device != null && !device.equals(deviceManager.getCurrentDevice())) {
            deviceManager.selectDevice(device.getDeviceId());
            drawer.updateDeviceSelection(device.getDeviceId());
            if (device.getPhone() != null && !device.getPhone().isEmpty()) {
                connectionLostView.getCallButton().setVisibility(View.VISIBLE);
                connectionLostView.getSmsButton().setVisibility(View.VISIBLE);
            } else {
                connectionLostView.getCallButton().setVisibility(View.INVISIBLE);
                connectionLostView.getSmsButton().setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void register() {
        ActivityNavigator.openRegisterFromNilk(this);
    }

    public String getCurrentTitle() {
        return currentTitle;
    }

    /**
     * Demo mode shows a toast. A missing device or a null phone does nothing; otherwise the event
     * is tracked and the dialer opens.
     */
    private void callCurrentDevice() {
        if (settings.isDemoMode()) {
            showToastShort("Недоступно в ДЕМО-режиме");
        } else {
            Device device = deviceManager.getCurrentDevice();
            if (device != null) {
                String phone = device.getPhone();
                if (phone != null) {
                    analytics.trackEvent("CallCommand", "CallToDevice", StateLabels.describeConnectionMode(settings));
                    ActivityNavigator.dial(this, phone);
                }
            }
        }
    }

    @Override
    public void onStateUpdated(GetStateResponse state) {
        runOnUiThread(() -> handleDeviceState(state));
        DeviceState deviceState = state.getDeviceState();
        if (deviceState != null) {
            if (deviceState.getAutolaunch() != null) {
                analytics.trackCustomParam(1, deviceState.getAutolaunch());
            }
            if (deviceState.getHeater() != null) {
                analytics.trackCustomParam(2, deviceState.getHeater());
            }
            if (deviceState.getHeaterStopCondition() != null) {
                analytics.trackCustomParam(6, deviceState.getHeaterStopCondition());
            }
            if (deviceState.getAutolaunchStopCondition() != null) {
                analytics.trackCustomParam(5, deviceState.getAutolaunchStopCondition());
            }
            if (deviceState.getGpsEnable() != null) {
                analytics.trackCustomParam(3, deviceState.getGpsEnable());
            }
        }
        if (settings.getRegisteringDeviceId() == 0) {
            if (state.getDeviceState() != null && "GsmLockMode".equals(state.getDeviceState().getSystemMode())) {
                ActivityNavigator.openGsmCode(this);
                finish();
            }
        }
        deviceStateManager.handleState(state);
    }

    @Override
    public boolean onInterceptSmsMessage(Bundle extras) {
        timber.log.Timber.d("onInterceptSmsMessage");
        SmsMessage[] sms = SmsParser.getMessages(extras);
        Device currentDevice = deviceManager.getCurrentDevice();
        if (currentDevice != null && sms != null) {
            String phone = currentDevice.getPhone();
            for (SmsMessage message : sms) {
                if (SmsParser.isFromPhone(message, phone) && !SmsParser.isServiceMessage(message)) {
                    String messageBody = SmsParser.getResultText(message);
                    if (messageBody != null) {
                        // The reply takes the place of the state shown so far ("sent by SMS"),
                        // which showCompletion would otherwise keep
                        commandProgressDialog.showState(commandProgressDialog.getCommand(), messageBody, false);
                        commandProgressDialog.showCompletion(commandProgressDialog.getCommand(),
                                messageBody, false, commandCallbacks);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onDemoModeChanged(boolean demoMode) {
        super.onDemoModeChanged(demoMode);
        buildDrawer(null);
        updateNavigationIcon();
        updateDeviceLists(deviceManager.getDevices(), null, false);
        if (demoMode) {
            connectionLostView.setVisibility(View.GONE);
        } else {
            if (!isNetworkConnected() || deviceManager.getState() == null
                    || getActiveControlService() == null) {
                connectionLostView.setVisibility(View.VISIBLE);
            }
            fetchProfiles();
        }
        analytics.trackCustomParam(7, StateLabels.describeConnectionMode(settings));
    }

    private void sendPushToken(InstanceIdResult t) {
        // Hands the Firebase token to the auth service for push registration.
        String refreshedToken = t.getToken();
        accountManager.registerPushToken(refreshedToken);
    }

    @TargetApi(17)
    private static boolean isActivityDestroyed(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity !=
                null && activity.isDestroyed();
    }

    @Override
    public void onStateChanged(Long deviceId, ConnectionState state) {
        timber.log.Timber.d("onDeviceConnectionStateChanged deviceId=%d, state=%s", deviceId,
                state.toString());
        if (!settings.isSmsMode()) {
            runOnUiThread(() -> {
                updateDeviceConnection(deviceId, state);
            });
            if (state == ConnectionState.CONNECTED) {
                runOnUiThread(() -> resetInterceptor());
                connectionWatcher.check();
            }
        }
    }

    private void updateDeviceConnection(Long deviceId, ConnectionState state) {
        drawer.setDeviceConnectedState(deviceId, state == ConnectionState.CONNECTED);
    }

    private void resetInterceptor() {
        smsInterceptor.reset();
    }

    /**
     * Updates the tracker for any device. When the current device disconnects, a pending command
     * ends in the overlay with the general error text. The id is compared through longValue, which
     * unboxes the repository's Long.
     */
    private void handleConnectionChange(long deviceId, boolean connected) {
        if (connected) {
            deviceConnectionTracker.setDeviceConnected(deviceId);
        } else {
            deviceConnectionTracker.setDeviceDisconnected(deviceId);
        }
        Device device = deviceManager.getCurrentDevice();
        if (device != null && deviceId == device.getDeviceId().longValue()) {
            if (!connected) {
                if (commandProgressDialog.getCommand() != null) {
                    if (commandProgressDialog.getCommand() != null) {
                        commandProgressDialog.showCompletion(commandProgressDialog.getCommand(),
                                getString(R.string.general_error), false, commandCallbacks);
                    }
                }
            }
        }
    }
}
