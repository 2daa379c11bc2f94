/*
 * Edits which channels (email, SMS, push) deliver the "connectionLost" notification. Two loads run
 * side by side: onCreateView requests the custom notifications, and onAuthorized applies cached
 * personal data or requests it. Each load sets its own flag, and the loading indicator stays on
 * until both flags are true. Submitting sends the three toggles through requestDeviceSettings.
 * onResult then closes the screen on success or shows the server's message.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.LinkedHashMap;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.ProfileCallback;
import app.telematics.repository.CustomNotificationsCallback;
import app.telematics.repository.DeviceSettingsCallback;
import app.telematics.repository.TelematicsRepository;

import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.NotificationsSettingsBindingBase;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.notifications.ConnectionLostSettingsViewModel;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Notification;
import ru.dranovik.tecapi.api.response.constant.Result;

public class ConnectionLostNotificationsSettingsFragment extends BaseAuthorizedFragment
        implements DeviceSettingsCallback, ProfileCallback, CustomNotificationsCallback {

    AuthService personalDataRepository;
    TelematicsRepository notificationsApi;
    ConnectionLostSettingsViewModel viewModel;
    SessionStore userProfile;

    /**
     * Both flags start false and are only ever set to true in this class; isLoadingIncomplete
     * combines them.
     */
    private boolean personalDataLoaded;
    private boolean notificationsLoaded;

    private void loadPersonalData() {
        personalDataRepository.requestPersonalData(this);
    }

    private void subscribeNotifications() {
        notificationsApi.requestCustomNotifications(this);
    }

    /**
     * Example: personal data arrived but notifications did not, so true || false gives true and
     * the spinner stays on.
     */
    private boolean isLoadingIncomplete() {
        return !personalDataLoaded || !notificationsLoaded;
    }

    private void applyPersonalData(PersonalData personalData) {
        personalDataLoaded = true;
        viewModel.applyContacts(personalData, getContext());
        // Loading turns off here only if the notification list has already arrived.
        viewModel.loading.set(isLoadingIncomplete());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        NotificationsSettingsBindingBase binding = DataBindingUtil
                .inflate(inflater, R.layout.screen_settings_connection_lost, container, false);
        binding.setNotificationsHandler(viewModel);
        binding.setFragment(this);
        viewModel.loading.set(true);
        // ready is taken once from the session store when the view is built and is not refreshed
        // later in this class.
        viewModel.ready.set(userProfile.isEnabled());
        // This request starts before authorization; its answer lands in onNotificationsLoaded or
        // onError(int).
        subscribeNotifications();
        return binding.getRoot();
    }

    @Override
    public void onAuthorized() {
        // Loading is forced on again. Cached personal data is applied through runOnUi, while a
        // missing copy is requested and arrives in onGetPersonalDataResult.
        viewModel.loading.set(true);
        PersonalData personalInfo = personalDataRepository.getPersonalData();
        if (personalInfo == null) {
            loadPersonalData();
        } else {
            runOnUi(() -> applyPersonalData(personalInfo));
        }
    }

    public void openPhoneSettings() {
        ActivityNavigator.openLk(getContext(), false);
    }

    public void openEmailSettings() {
        ActivityNavigator.openLkDeviceList(getContext());
    }

    public void openSmsSettings() {
        ActivityNavigator.openRegisterFromNilk(getContext());
    }

    @Override
    public void onNotificationsError() {
        showToastRes(R.string.general_error);
    }

    public void submitConnectionLostSettings() {
        // With no changes nothing is sent and the user gets no feedback.
        if (viewModel.hasChanges()) {
            boolean email = viewModel.emailEnabled.get();
            boolean sms = viewModel.smsEnabled.get();
            boolean push = viewModel.alertsEnabled.get();
            viewModel.loading.set(true);

            // The toggles are read as email, sms, push but passed in the order sms, push, email.
            // The answer arrives in onResult or onError().
            notificationsApi.requestDeviceSettings("connectionLost", sms, push, email,
                    this);
        }
    }

    @Override
    public void onGetPersonalDataResult(PersonalData personalData) {
        // Does the same work as applyPersonalData, but runs directly in the callback instead of
        // through runOnUi.
        viewModel.applyContacts(personalData, getContext());
        personalDataLoaded = true;
        viewModel.loading.set(isLoadingIncomplete());
    }

    @Override
    public void onResult(String code) {
        // On success the screen closes with loading still on; only the failure branch clears it.
        if (Result.isSuccess(code)) {
            showToastRes(R.string.settings_saved);
            goBackAsync();
        } else {
            viewModel.loading.set(false);
            showMessage(getResultMessage(code));
        }
    }

    @Override
    public void onError() {
        // Clears loading outright, unlike onError(int), which recomputes it from the load flags.
        viewModel.loading.set(false);
        showToastRes(R.string.general_error);
    }

    @Override
    public void onNotificationsLoaded(LinkedHashMap<String, Notification> notifications) {
        Notification connectionLostNotification = null;
        if (notifications.containsKey("connectionLost")) {
            connectionLostNotification = notifications
                    .get("connectionLost");
        } else {
            // use empty notification for swittching state onChange
            connectionLostNotification = new Notification();
            connectionLostNotification.setEmail(false);
            connectionLostNotification.setPush(false);
            connectionLostNotification.setSms(false);
        }
        viewModel.setNotification(connectionLostNotification);
        // Setting the flag after setNotification means the spinner can turn off only once the view
        // model already holds the baseline.
        notificationsLoaded = true;
        viewModel.loading.set(isLoadingIncomplete());
    }

    @Override
    public void onError(int errCode) {
        // Neither flag changes here, so loading stays on while the load that failed has not set
        // its flag.
        viewModel.loading.set(isLoadingIncomplete());
        showMessage(getErrorMessage(errCode));
    }
}
