/*
 * Builds and drives the app's navigation drawer. The constructor stores the activity, toolbar,
 * saved state and the logged-out, demo and SMS flags, then builds two account headers and a drawer
 * that shows one of them. Callers then fill it with setDevices and setUserProfile and adjust it
 * through the connection, selection and lock-mode methods. Item clicks become DrawerListener
 * calls, which are skipped while no listener has been set. The demo and SMS flags are fixed after
 * construction, but loggedOut can change, and a change rebuilds the drawer.
 */
package ru.dranovik.prizrak.screens.main.main_activity.drawer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.RequestOptions;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import java.util.List;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.BlurTransformation;
import ru.dranovik.prizrak.app.CarIconUris;
import ru.dranovik.prizrak.screens.main.main_activity.drawer.items.AddDeviceLargeItem;
import ru.dranovik.prizrak.screens.main.main_activity.drawer.items.DeviceItem;
import ru.dranovik.prizrak.screens.main.main_activity.drawer.items.LoadingDevicesItem;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class DrawerPresenter {
    private Activity activity;

    /**
     * Decides which header setupDrawers attaches, and only setLoggedOut changes it after
     * construction.
     */
    private boolean loggedOut = false;
    /**
     * demoMode and smsMode are assigned only in the constructor. Either one changes labels and
     * footer items, and blocks profile opening and the details row.
     */
    private boolean demoMode = false;
    private boolean smsMode = false;
    /**
     * Passed to both header builders and the drawer builder on every rebuild, not only the first.
     */
    private Bundle savedInstanceState;
    private Toolbar toolbar;
    /**
     * Both headers are rebuilt on each setupDrawers call, but only one is attached: loginHeader
     * when logged out, profileHeader otherwise.
     */
    private AccountHeader loginHeader;
    private AccountHeader profileHeader;
    private Drawer drawer;
    private DrawerListener listener;

    public DrawerPresenter(
            Activity activity,
            Toolbar toolbar,
            Bundle savedInstanceState,
            boolean loggedOut,
            boolean demoMode,
            boolean smsMode) {


        this.loggedOut = loggedOut;
        this.demoMode = demoMode;
        this.smsMode = smsMode;

        this.activity = activity;
        this.toolbar = toolbar;
        this.savedInstanceState = savedInstanceState;

        // Building here makes drawer and both headers non-null before any public method can run.
        setupDrawers();
    }

    private Context getContext2() {
        return activity;
    }

    private String getString(int resId) {
        return activity.getString(resId);
    }

    /**
     * Below API 17 this returns false, so the header background load still runs.
     */
    @TargetApi(17)
    private static boolean isActivityDestroyed(Activity activity) {
        return Build.VERSION.SDK_INT >= 17 && activity != null && activity.isDestroyed();
    }

    /**
     * Derived from the lock mode for edge 3. After selectInitialItem(true) sets mode 2 it returns
     * true, and after selectInitialItem(false) sets mode 0 it returns false. Several click
     * handlers return this value as their consumed flag.
     */
    public boolean isDrawerOpen() {
        return drawer.getDrawerLayout().getDrawerLockMode(3) != 0;
    }

    public void clearSelection() {
        drawer.deselect();
    }

    /**
     * Looks the row up by the same absolute-value identifier setDevices assigned, and redraws it
     * only when updateDeviceConnectedState reports a change. A null lookup is ignored.
     */
    public void setDeviceConnectedState(long deviceId, boolean isOnline) {
        timber.log.Timber.d("setDeviceItemConnectedState [ %d, %b ]", deviceId, isOnline);

        final DeviceItem item = (DeviceItem) drawer.getDrawerItem(toPositiveId(deviceId));
        if (item != null && updateDeviceConnectedState(item, isOnline)) {
            drawer.updateItem(item);
        }
    }

    /**
     * Rebuilds the list on every call, in this order: account devices, then devices still
     * connecting in this session, then either a placeholder or the add-car footer, and always the
     * bottom footer. telematicsRepository is queried for every entry of devicesList, so it must be
     * non-null whenever that list has entries.
     */
    public void setDevices(
            List<Device> devicesList,
            TelematicsRepository telematicsRepository,
            List<Device> sessionDevicesList,
            boolean loadingState
    ) {
        timber.log.Timber.d("setDevices");

        // Clearing both the list and the sticky footer keeps repeated calls from duplicating rows
        // or footer entries.
        drawer.removeAllItems();
        drawer.removeAllStickyFooterItems();

        if (devicesList != null && !devicesList.isEmpty()) {

            // Every account device starts grey with the connecting label, or the SMS-mode label in
            // SMS mode, until a known state overrides it.
            int titleRes = R.string.connecting;

            if (smsMode)
                titleRes = R.string.main_sms_mode;

            for (Device device : devicesList) {

                // The identifier is the absolute device id, so -42 and 42 both become 42.
                // setDeviceConnectedState and updateDeviceSelection use the same mapping to find
                // the row.
                final DeviceItem item = new DeviceItem()
                        .withTag(device)
                        .withSelectable(true)
                        .withName(device.getName())
                        .withIconUri(CarIconUris.getDeviceCarAvatarUri(getContext2(), device, R.drawable.ic_car_default))
                        .withIdentifier(toPositiveId(device.getDeviceId()))
                        .withBackgroundColor(R.color.colorStateUnknown)
                        .withDescription(titleRes);

                item.withOnDrawerItemClickListener((view, position, drawerItem) -> onDeviceClicked(view, position, drawerItem));


                // A cached state colours the row at once. A missing response, state or connected
                // flag leaves it grey.
                final GetStateResponse stateResponse = telematicsRepository.getStateById(device.getDeviceId());
                if (stateResponse != null
                        && stateResponse.getDeviceState() != null
                        && stateResponse.getDeviceState().getConnected() != null) {
                    updateDeviceConnectedState(item, stateResponse.getDeviceState().getConnected());
                }

                drawer.addItem(item);
            }

            /*
             * Details item
             * --------------------------
             */
            if ((!demoMode) &&
                    (!smsMode)) {
                // The divider and details row appear only for a normal account with at least one
                // device.
                drawer.addItem(new DividerDrawerItem());

                drawer.addItem(new PrimaryDrawerItem()
                        .withName(R.string.detailed)
                        .withTextColorRes(R.color.colorAccent)
                        .withSelectable(false)
                        .withOnDrawerItemClickListener((view, position, drawerItem) -> onDetailsClicked(view, position, drawerItem))
                );
            }
        }

        if (sessionDevicesList != null && !sessionDevicesList.isEmpty()) {

            // The divider separates the two groups only when both are present.
            if (devicesList != null && !devicesList.isEmpty())
                drawer.addItem(new DividerDrawerItem());

            for (Device device : sessionDevicesList) {

                // Session devices are not selectable, show a progress indicator and get no
                // identifier, unlike account devices. Their click listener returns true, which
                // consumes the tap without reaching the DrawerListener.
                final DeviceItem item = new DeviceItem()
                        .withTag(device)
                        .withSelectable(false).withName(device.getName())
                        .withIconUri(CarIconUris.getDeviceCarAvatarUri(getContext2(), device, R.drawable.ic_car_default))
                        .withBackgroundColor(R.color.colorStateUnknown)
                        .withDescription(R.string.device_connection_in_progress)
                        .withShowProgress(true)
                        .withOnDrawerItemClickListener((view, position, drawerItem) -> true);

                drawer.addItem(item);
            }

            // Scrolls the list toward its last row, which here is a session device.
            selectLastItem();
        }

        // With no devices at all, the loading row (identifier 6) appears while loadingState is
        // true; otherwise a large connect row (identifier 2) appears that calls addCar. The
        // add-car footer is added only when some device exists.
        if ((devicesList == null || devicesList.isEmpty()) &&
                (sessionDevicesList == null || sessionDevicesList.isEmpty())) {

            timber.log.Timber.d("Device list empty or null");

            if (loadingState)
                drawer.addItem(new LoadingDevicesItem().withIdentifier(6).withSelectable(false));
            else
                drawer.addItem(new AddDeviceLargeItem()
                        .withIdentifier(2)
                        .withSelectable(false)
                        .withName(R.string.connect_to_automobile)
                        .withIcon(R.drawable.ic_drawer_connect)
                        .withOnDrawerItemClickListener((view, position, drawerItem) -> onConnectAutomobileClicked(view, position, drawerItem))
                );

        } else {
            addAddCarItem();
        }

        // The bottom footer is added last so it follows the add-car entry.
        addBottomItem();
    }

    /**
     * true opens the drawer and sets lock mode 2 on edge 3, and false sets mode 0. isDrawerOpen
     * reads the same mode back.
     */
    public void selectInitialItem(boolean login_state) {
        if (login_state) {
            drawer.openDrawer();
            drawer.getDrawerLayout().setDrawerLockMode(2, 3);
        } else {
            drawer.getDrawerLayout().setDrawerLockMode(0, 3);
        }
    }

    public void setListener(DrawerListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when the value is unchanged; otherwise it rebuilds the headers and drawer. The
     * new drawer holds only footer items, so device rows and the profile must be supplied again
     * through setDevices and setUserProfile.
     */
    public void setLoggedOut(boolean isLoggedOut) {
        if (isLoggedOut == loggedOut)
            return;

        this.loggedOut = isLoggedOut;

        setupDrawers();
    }

    /**
     * Passing false stops the item's click listener from firing, so openDevice is not called.
     */
    public void updateDeviceSelection(long deviceId) {
        drawer.setSelection(toPositiveId(deviceId), false);
    }

    /**
     * Replaces the header's profiles with exactly one, built from the mode and body. Demo and SMS
     * modes ignore body. Otherwise the name is the first non-empty value among nickname, email and
     * mobile, and the second line takes one of the others. For example, an empty nickname with an
     * email and a mobile gives name = email and second line = mobile. A null body in normal mode
     * leaves both empty.
     */
    public void setUserProfile(PersonalData body) {
        timber.log.Timber.d("setUserProfile");

        profileHeader.clear();

        String profileName = "";
        String profileEmail = "";

        if (demoMode) {
            profileName = getString(R.string.demo_account_name);
            profileEmail = "";
        } else if (smsMode) {
            profileName = getString(R.string.main_sms_mode);
        } else if (body != null) {

            timber.log.Timber.d("personalData withEmail %s", body.getEmail());

            if (body.getNickName() != null && (!body.getNickName().isEmpty())) {
                profileName = body.getNickName();

                if (body.getEmail() != null)
                    profileEmail = body.getEmail();
                else if (body.getMobile() != null)
                    profileEmail = body.getMobile();

            } else if (body.getEmail() != null && (!body.getEmail().isEmpty())) {
                profileName = body.getEmail();

                if (body.getMobile() != null)
                    profileEmail = body.getMobile();

            } else if (body.getMobile() != null && (!body.getMobile().isEmpty())) {
                profileName = body.getMobile();

                if (body.getEmail() != null)
                    profileEmail = body.getEmail();
            }
        }

        // body is stored as the tag as-is, so the tag is null in SMS mode and whenever the caller
        // passed null.
        final com.mikepenz.materialdrawer.model.ProfileDrawerItem profile = new com.mikepenz.materialdrawer.model.ProfileDrawerItem()
                .withNameShown(true)
                .withTag(body)
                .withSelectable(true)
                .withName(profileName)
                .withEmail(profileEmail);

        // Demo and SMS get a fixed icon. A non-empty avatar URL outside /UserPhoto/Default/
        // becomes the icon and, blurred, the header background. Anything else gets the avatar
        // placeholder.
        if (demoMode || smsMode) {
            profile.withIcon(R.drawable.ic_profile);
        } else if (body != null &&
                body.getAvatarUrl() != null &&
                (!body.getAvatarUrl().isEmpty()) &&
                (!body.getAvatarUrl().contains("/UserPhoto/Default/"))) {

            profile.withIcon(body.getAvatarUrl());

            final Context ctx = profileHeader.getHeaderBackgroundView().getContext();

            final RequestOptions options = new RequestOptions()
                    .transform(new BlurTransformation(ctx))
                    .placeholder(R.drawable.profile_bg_placeholder)
                    .error(R.drawable.profile_bg_placeholder);

            // Glide is not started once the activity is destroyed.
            if (!isActivityDestroyed(this.activity)) {
                com.bumptech.glide.Glide.with(ctx)
                        .load(body.getAvatarUrl())
                        .apply(options)
                        .into(profileHeader.getHeaderBackgroundView());
            }
        } else {
            profile.withIcon(R.drawable.profile_avatar_placeholder);
        }


        profileHeader.addProfiles(profile);
    }

    public void closeDrawer() {
        drawer.closeDrawer();
    }

    /*
     * Private
     * ***************** */
    private static long toPositiveId(long l) {
        // Returns the magnitude, so -7 becomes 7 and 7 stays 7.
        return Math.abs(l);
    }

    /*
     * -------------------------------------------------------------------
     * Add `add car` menu item, ignore demo and sms modes
     */
    private void addAddCarItem() {
        /* Add car item */
        if ((!demoMode) &&
                (!smsMode)) {
            // Position 0 puts it first in the sticky footer. Both callers add it before
            // addBottomItem, so it sits above the bottom entry.
            drawer.addStickyFooterItemAtPosition(new PrimaryDrawerItem()
                            .withIdentifier(1)
                            .withName(R.string.main_menu_add_car)
                            .withIcon(R.drawable.ic_drawer_add_car)
                            .withSelectable(false)
                            .withOnDrawerItemClickListener((view, position, item) -> onAddCarClicked(view, position, item)),
                    0);
        }
    }

    /*
     * setup tech support, exit demo or exit sms mode menu item
     */
    private void addBottomItem() {
        // Exactly one entry is added: exit demo (4), exit SMS (5) or support (3). Demo wins if
        // both modes are set.
        if (demoMode) {
            drawer.addStickyFooterItem(new PrimaryDrawerItem()
                    .withIdentifier(4)
                    .withName(R.string.exit_from_demo)
                    .withSelectable(false)
                    .withOnDrawerItemClickListener((view, position, drawerItem) -> onExitDemoClicked(view, position, drawerItem))
            );
        } else if (smsMode) {
            drawer.addStickyFooterItem(new PrimaryDrawerItem()
                    .withIdentifier(5)
                    .withName(R.string.exit_from_sms_mode)
                    .withSelectable(false)
                    .withOnDrawerItemClickListener((view, position, drawerItem) -> onExitSmsModeClicked(view, position, drawerItem))
            );
        } else {
            /* Support item */
            drawer.addStickyFooterItem(new PrimaryDrawerItem()
                    .withIdentifier(3)
                    .withName(R.string.main_menu_tech_support)
                    .withSelectable(false)
                    .withOnDrawerItemClickListener((view, position, drawerItem) -> onTechSupportClicked(view, position, drawerItem))
            );
        }
    }

    private void setupDrawers() {
        // Uses a custom layout whose login and register views are wired up below, instead of a
        // profile list.
        loginHeader = new com.mikepenz.materialdrawer.AccountHeaderBuilder()
                .withActivity(activity)
                .withAccountHeader(R.layout.material_drawer_header_with_register)
                .withHeightDp(250)
                .withTranslucentStatusBar(true)
                .withHeaderBackground(R.color.colorDrawerProfileBackground)
                .withSelectionListEnabledForSingleProfile(false)
                .withSavedInstance(savedInstanceState)
                .build();

        final View listHeaderView = loginHeader.getView();
        final TextView accountButton = listHeaderView.findViewById(R.id.material_drawer_header_login_button);
        // The login label comes from an HTML-formatted string resource, so its markup is rendered.
        accountButton.setText(Html.fromHtml(getString(R.string.login_to_ilk_notice)));
        accountButton.setOnClickListener(this::onLoginClicked);
        listHeaderView.findViewById(R.id.material_drawer_header_register_button).setOnClickListener(this::onRegisterClicked);

        // Both a profile selection and a tap on the selection view lead to openProfile.
        profileHeader = new com.mikepenz.materialdrawer.AccountHeaderBuilder()
                .withActivity(activity)
                .withTranslucentStatusBar(true)
                .withHeaderBackground(R.color.colorDrawerProfileBackground)
                .withSelectionListEnabledForSingleProfile(false)
                .withOnAccountHeaderListener((view, profile, current) -> onAccountSelected(view, profile, current))
                .withOnAccountHeaderSelectionViewClickListener((view, profile) -> onAccountClicked(view, profile))
                .withSavedInstance(savedInstanceState)
                .build();

        final com.mikepenz.materialdrawer.DrawerBuilder drawerBuilder = new com.mikepenz.materialdrawer.DrawerBuilder()
                .withActivity(activity)
                .withToolbar(toolbar)
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)
                .withSliderBackgroundColorRes(R.color.colorDrawerBackground);

        // Only the chosen header is attached, but both stay built, and setUserProfile always
        // writes to profileHeader.
        if (loggedOut) {
            drawerBuilder.withAccountHeader(loginHeader);
            drawer = drawerBuilder.build();

        } else {
            drawerBuilder.withAccountHeader(profileHeader);
            drawer = drawerBuilder.build();
        }

        // The fresh drawer gets only footer items, and device rows arrive later through
        // setDevices. In SMS mode the profile is filled at once, since setUserProfile needs no
        // body there.
        addAddCarItem();
        addBottomItem();
        applySmsProfile();
    }

    private void applySmsProfile() {
        if (smsMode) {
            setUserProfile(null);
        }
    }

    /*
     * Events
     * ***************** */
    private void onLoginClicked(View view) {
        if (listener != null)
            listener.login();
    }

    private void onRegisterClicked(View view) {
        if (listener != null)
            listener.register();
    }

    /**
     * Returning false leaves the event unconsumed, so the library's default header handling still
     * runs.
     */
    private boolean onAccountSelected(View view, com.mikepenz.materialdrawer.model.interfaces.IProfile profile, boolean current) {
        if (listener != null &&
                (!demoMode) &&
                (!smsMode))
            listener.openProfile();

        return false;
    }

    private boolean onAccountClicked(View view, com.mikepenz.materialdrawer.model.interfaces.IProfile profile) {
        if (listener != null &&
                (!demoMode) &&
                (!smsMode))
            listener.openProfile();

        return false;
    }

    /**
     * The handler reports the click as consumed exactly when isDrawerOpen is true.
     */
    private boolean onAddCarClicked(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
        if (listener != null)
            listener.addCar();

        return isDrawerOpen();
    }

    private boolean onTechSupportClicked(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
        if (listener != null)
            listener.openTechSupport();

        return isDrawerOpen();
    }

    private boolean onExitDemoClicked(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
        if (listener != null)
            listener.exitDemo();

        return isDrawerOpen();
    }

    private boolean onExitSmsModeClicked(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
        if (listener != null)
            listener.exitSmsMode();

        return isDrawerOpen();
    }

    /**
     * Returning false leaves the click to the library's default handling.
     */
    private boolean onDetailsClicked(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
        if (listener != null)
            listener.showDetails();

        return false;
    }

    private boolean onConnectAutomobileClicked(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
        if (listener != null)
            listener.addCar();

        return isDrawerOpen();
    }

    /**
     * The tag is the Device that setDevices attached to this row.
     */
    private boolean onDeviceClicked(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
        if (listener != null) {
            listener.openDevice(((Device) drawerItem.getTag()));
        }

        return false;
    }

    private void selectLastItem() {
        // Scrolls only when there are at least two rows; with one row it is already the last.
        int count = drawer.getRecyclerView().getAdapter().getItemCount();
        if (count > 1)
            drawer.getRecyclerView().smoothScrollToPosition(count - 1);
    }

    /**
     * Returns true only when the row's colour actually changes. A new row starts grey, so in SMS
     * mode, which also picks grey, this returns false and the label set at creation stays. With
     * isOnline true the colour moves to online, the description changes and true is returned.
     */
    private boolean updateDeviceConnectedState(DeviceItem item, boolean isOnline) {
        boolean isChanged = false;
        int color;
        int title;

        if (smsMode) {
            color = R.color.colorStateUnknown;
            title = R.string.main_sms_mode;
        } else if (isOnline) {
            color = R.color.colorStateOnline;
            title = R.string.device_online;
        } else {
            color = R.color.colorStateOffline;
            title = R.string.loss_of_signel;
        }

        // A change is detected by background colour alone, so the description is rewritten only
        // together with the colour.
        if (item != null && item.getBackgroundColor() != color) {
            item.withBackgroundColor(color).withDescription(title);
            isChanged = true;

            timber.log.Timber.d("setItemConnectedState [ %d, %b ]", item.getIdentifier(), isOnline);
        }

        return isChanged;
    }

    /**
     * setLoggedOut can replace this drawer, so a reference kept from earlier may no longer be the
     * one on screen.
     */
    public Drawer getDrawer() {
        return drawer;
    }
}
