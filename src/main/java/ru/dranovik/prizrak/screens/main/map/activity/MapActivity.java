/*
 * Screen that hosts MapFragment under a custom toolbar showing the current device's avatar and a
 * driver-name title. If the repository already holds a device, the avatar is drawn at once;
 * otherwise it is drawn after login, when the device request answers through onDeviceLoaded.
 * Avatar loading moves to the UI thread, is posted onto the avatar view, and is dropped if the
 * activity is destroyed by then.
 */
package ru.dranovik.prizrak.screens.main.map.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.RequestOptions;

import app.telematics.repository.DeviceCallback;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.CarIconUris;
import ru.dranovik.prizrak.screens.activity.SignalRActivity;
import ru.dranovik.prizrak.screens.main.map.fragment.MapFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class MapActivity extends SignalRActivity implements DeviceCallback {
    /**
     * MapActivityMembersInjector fills this field, and onCreate reads it, so injection must happen
     * before onCreate.
     */
    TelematicsRepository presenter;

    private ImageView toolbarAvatar;
    private TextView toolbarTitle;

    /**
     * Called once SignalRActivity finishes login; the device arrives asynchronously through
     * onDeviceLoaded.
     */
    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        timber.log.Timber.d("onLoginDone");

        fetchProfiles();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        setContentView(R.layout.activity_map);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarAvatar = (ImageView) findViewById(R.id.toolbar_avatar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Device device = presenter.getCurrentDevice();
        if (device != null) {
            loadToolbarAvatar(device);
        }

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // MapFragment, and navigating again would add a second one.
        if (savedInstanceState == null) {
            String action = getIntent().getAction();

            // The events-mode action opens the map with both createArguments flags set; any other
            // action, or none, opens it with no arguments.
            if (action != null && "action_events_mode".equals(action)) {
                navigate(MapFragment.class, false, MapFragment.createArguments(true, true));
            } else {
                navigate(MapFragment.class, false, null);
            }
        }

    }

    private void loadToolbarAvatar(Device device) {
        if (device != null) {
            Uri avatarUri = CarIconUris.getDeviceCarAvatarUri(this, device, R.drawable.ic_car_default);
            timber.log.Timber.d("loadToolbarAvatar %s", avatarUri);

            // runOnUiThread lets repository callbacks call this from any thread.
            runOnUiThread(() -> postToolbarAvatar(avatarUri));
        }
    }

    private void fetchProfiles() {
        timber.log.Timber.d("fetchProfiles");
        presenter.requestCurrentDevice(this);
    }

    @TargetApi(17)
    private static boolean isActivityDestroyed(Activity activity) {
        // Below API 17 isDestroyed does not exist, so the activity counts as alive; a null
        // activity also counts as alive.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity != null && activity.isDestroyed();
    }

    private void postToolbarAvatar(Uri avatarUri) {
        toolbarAvatar.post(() -> applyToolbarAvatar(avatarUri));
    }

    private void applyToolbarAvatar(Uri avatarUri) {
        // Glide will not start a load for a destroyed activity, and a post can run after
        // destruction, so the load is skipped in that case.
        if (!isActivityDestroyed(MapActivity.this)) {
            Context ctx = toolbarAvatar.getContext();

            // Crops the avatar to a circle, shows the default car while it loads, and the error
            // car if the URI fails.
            RequestOptions glideOptions = new RequestOptions().apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_car_default).error(R.drawable.ic_car_error);
            com.bumptech.glide.Glide.with(ctx).load(avatarUri).apply(glideOptions).into(toolbarAvatar);
        }
    }

    private void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void onDeviceLoaded(Device device) {
        loadToolbarAvatar(device);
    }

    /**
     * State, device, logging and command callbacks are ignored; onDeviceLoaded is the only
     * callback that changes this screen.
     */
    @Override
    public void onStateUpdated(GetStateResponse response) {
    }

    @Override
    public void onDeviceUpdated2(Device device) {
    }

    /**
     * Not a DeviceCallback override; it updates the toolbar title on the UI thread.
     */
    public void onDriverNameChanged(String driverName) {
        runOnUiThread(() -> setToolbarTitle(driverName));
    }

    @Override
    public void onLoggingChanged(long deviceId, boolean isLogging) {
    }

    @Override
    public void onCommandStarted(String commandName) {
    }

    @Override
    public void onCommandStateChanged(String commandName, String message) {

    }

    @Override
    public void onCommandCompleted(String commandName, String error) {

    }
}
