/*
 * After authorization, loads the user profiles and fills the view model for the chosen user, then
 * requests the alert list; its arrival marks the screen loaded. A profile or alert error closes
 * the screen. The phone can be typed or picked from contacts once the contacts permission is
 * granted, and a picked number is normalised before it is shown. Submit and disable both send a
 * configure command for index 1, 2 or 3. onCommandCompleted reacts only to those three command
 * names, closing the screen on "completed" and otherwise showing the text it received.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.telematics.repository.ProfileCallback;
import app.telematics.repository.NotificationsCallback;
import app.telematics.repository.TelematicsRepository;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.NotificationsSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.preferences.notifications.dialog.NotificationDialogs;
import ru.dranovik.prizrak.screens.notifications.NotificationsSettingsViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser1;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser2;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser3;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Sets the phone and email for notification user 1, 2 or 3, taken from the arguments (default 1).
 * Saving goes through the active control service, and its result arrives in onCommandCompleted.
 */
public class NotificationsSettingsFragment extends BaseControlServiceFragment
        implements ProfileCallback, NotificationsCallback {

    private static final String ARG_USER_NUMBER = "arg_user_number";

    NotificationsSettingsViewModel settingsViewModel;
    TelematicsRepository notificationsApi;


    public NotificationsSettingsFragment() {
    }

    public static Bundle newArguments(int userNumber) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_USER_NUMBER, userNumber);
        return arguments;
    }

    /**
     * Missing arguments or a missing key both give user 1.
     */
    private int getUserNumber() {
        return getArguments() != null ? getArguments().getInt(ARG_USER_NUMBER, 1) : 1;
    }

    @Override
    public void onAuthorized() {
        super.onAuthorized();
        // User contacts load only after authorization. The notification list request follows in
        // onProfilesLoaded.
        notificationsApi.requestUserProfiles(this);
    }

    public void confirmDisableNotifications() {
        // Disabling runs only after the user confirms in the dialog.
        NotificationDialogs.showDisableConfirmation(getContext(), () -> {
            disableNotifications();
        });
    }

    private void applyNotificationSettings(String phone, String email, Boolean active) {
        // The command is chosen by index, not by the user number in the arguments. A value
        // outside 1–3 sends nothing.
        if (settingsViewModel.index.intValue() == 1) {
            getActiveControlService().configureUser1Notifications(phone, email);
        } else if (settingsViewModel.index.intValue() == 2) {
            getActiveControlService().configureUser2Notifications(phone, email);
        } else if (settingsViewModel.index.intValue() == 3) {
            getActiveControlService().configureUser3Notifications(phone, email);
        }
    }

    private void disableNotifications() {
        // Disabling sends null phone and email for the user selected by index.
        applyNotificationSettings(null, null, false);

    }

    /**
     * The same user number is passed on to the group list.
     */
    public void openGroupSettings() {
        navigate(SelectIndividualNotifyGroupSettingsFragment.class, true,
                SelectIndividualNotifyGroupSettingsFragment.newArguments(getUserNumber()));
    }

    public void pickContact() {
        // Note the Intent to open contact list by ContentType
        Uri contacts = Uri.parse("content://contacts");
        // invoke the default contacts application
        Intent intent = new Intent(Intent.ACTION_PICK, contacts);
        // Limiting the picker to phone rows makes the returned URI point at a row that has the
        // NUMBER column read in onActivityResult.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // start the selection activity
        startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT);
    }

    public void requestContactsPermission() {
        ContactsPermissionHelper.requestContactsPermission(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // A number outside 1–3 sets no title here.
        if (getUserNumber() == 1) {
            setTitle(getString(R.string.settings_notifications_user1));
        } else if (getUserNumber() == 2) {
            setTitle(getString(R.string.settings_notifications_user2));
        } else if (getUserNumber() == 3) {
            setTitle(getString(R.string.settings_notifications_user3));
        }

        NotificationsSettingsBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.screen_settings_notifications, container, false);
        // The text resource holds HTML markup, which fromHtml turns into styled text.
        binding.titleView.setText(Html.fromHtml(getString(R.string.settings_notifications_user_text)));
        binding.setViewModel(settingsViewModel);
        binding.setFragment(this);
        // Loading stays on until profiles arrive, and loaded stays false until the alert list
        // arrives.
        settingsViewModel.loading.set(true);
        settingsViewModel.loaded.set(false);

        return binding.getRoot();
    }

    public void submitSettings() {
        hideKeyboard();

        // Nothing is sent when isChanged is false. The value passed as email is whatever getType
        // returns.
        if (settingsViewModel.isChanged()) {
            String phone = settingsViewModel.value.get();
            String email = settingsViewModel.getType();
            Timber.d("onSubmit %s %s", phone, email);
            applyNotificationSettings(phone, email, true);
        }
    }

    @Override
    public void onProfilesError(String imei) {
        settingsViewModel.loading.set(false);
        showToastRes(R.string.general_error);
        goBackAsync();
    }

    @Override
    public void onProfilesLoaded(String imei, String one, String two, String three, String sms, String msg) {
        // The view model picks the chosen user's data out of the full profile answer.
        settingsViewModel.setProfile(getUserNumber(), imei, one, two, three, sms, msg);
        settingsViewModel.loading.set(false);
        // The alert list is requested only after profiles succeed; loading is already off at this
        // point.
        notificationsApi.requestNotifications(1, 100, this);
    }

    @Override
    public void onAlertsLoaded(List<Alert> alerts) {
        // The list's contents are not used; its arrival only flips loaded.
        settingsViewModel.loaded.set(true);
    }
    @Override
    public void onAlertsError() {
        settingsViewModel.loading.set(false);
        showToastRes(R.string.general_error);
        goBackAsync();
    }

    /**
     * Private request code, matched in onActivityResult to tell contact picks apart from other
     * results.
     */
    private static final int REQUEST_CODE_PICK_CONTACT = 1002;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ContactsPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]", requestCode,
                resultCode, data);

        // Cancelled picks, other request codes and a null intent are all ignored.
        if (requestCode == REQUEST_CODE_PICK_CONTACT
                && resultCode == Activity.RESULT_OK
                && data != null) {
            Uri contactUri = data.getData();

            // A null or empty URI leaves the phone field unchanged.
            if (contactUri == null || contactUri.equals(Uri.EMPTY)) {
                return;
            }

            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

            // A null cursor skips the update silently.
            @SuppressLint("Recycle") Cursor cursor = getContext().getContentResolver()
                    .query(contactUri, projection, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();
                int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String rawNumber = cursor.getString(column);

                // The cursor is closed before the number is used, so every later step works on the
                // copied string.
                cursor.close();

                String phone = normalizePhone(rawNumber);
                // A number that normalises to "" leaves the current field value in place.
                if (!phone.isEmpty()) {
                    Timber.d("Phone picked: %s", phone);
                    settingsViewModel.value.set(phone);
                }
            }
        }

    }

    // Keeps digits only and turns a leading "89" into "+79"; other numbers just get a "+".
    private static String normalizePhone(String rawPhone) {
        // Null, empty or whitespace-only input gives "".
        if (rawPhone == null || rawPhone.trim().isEmpty()) {
            return "";
        }
        // Example: "8 (900) 123-45-67" becomes "89001234567", and the branch below turns it into
        // "+79001234567". "+7 900 123" becomes "7900123" and then "+7900123".
        String phone = rawPhone.replaceAll("[\\D]", "");

        // Only "89" is rewritten; "8495…" takes the plain path and becomes "+8495…".
        if (phone.startsWith("89")) {
            StringBuilder builder = new StringBuilder(phone);
            builder.setCharAt(0, '7');
            builder.insert(0, "+");

            return builder.toString();
        }

        if (!phone.isEmpty()) {
            return "+" + phone;
        }

        // Reached when stripping leaves no digits, e.g. "abc".
        return "";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCommandCompleted(String commandName, String fieldName) {
        Timber.d("onCommandCompletion " + commandName + " " + fieldName);

        String currentCommand = commandName;

        // Commands are matched by the simple class names of the three request types; any other
        // command is ignored.
        if (ConfigureNotificationsUser1.class.getSimpleName().equals(currentCommand)
                || ConfigureNotificationsUser2.class.getSimpleName().equals(currentCommand)
                || ConfigureNotificationsUser3.class.getSimpleName().equals(currentCommand)) {
            // Any value other than "completed" is shown to the user verbatim.
            if ("completed".equals(fieldName)) {
                showToastRes(R.string.settings_saved);
                goBackAsync();
            } else {
                showMessage(fieldName);
            }
        }
    }

    /**
     * The remaining control service callbacks do nothing on this screen.
     */
    @Override
    public void onCommandStateChanged(String commandName, String status) {

    }

    @Override
    public void onCommandStarted(String message) {

    }

    @Override
    public void onDeviceUpdated2(Device device) {

    }

    @Override
    public void onStateUpdated(GetStateResponse response) {

    }

    @Override
    public void onLoggingChanged(long to, boolean from) {

    }
}
