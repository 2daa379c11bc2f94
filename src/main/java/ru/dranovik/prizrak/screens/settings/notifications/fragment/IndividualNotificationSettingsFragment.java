/*
 * Edits one alert, chosen by the type string in the arguments, for a user number (default 1). On
 * authorization it uses the repository's cached alert from findAlert; otherwise it requests the
 * alert list and applies the first alert whose type matches. Submitting sends the edited alert as
 * a one-element list. After a successful save, a failed save or a save error, it reloads the list
 * so the view shows the stored state.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.Collections;
import java.util.List;

import app.telematics.repository.AlertsCallback;
import app.telematics.repository.NotificationsCallback;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.IndividualNotificationBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.notifications.NotificationSettingsViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.response.constant.Result;

public class IndividualNotificationSettingsFragment extends BaseAuthorizedFragment
        implements NotificationsCallback, AlertsCallback {

    private static final String ARG_ALERT_TYPE = "arg_alert_type";
    private static final String ARG_USER_NUMBER = "arg_user_number";

    TelematicsRepository notificationsApi;
    NotificationSettingsViewModel alertViewModel;

    /**
     * alertType may be null; getAlertType then returns null and no loaded alert can match.
     */
    public static Bundle newArguments(String alertType, int userNumber) {
        Bundle args = new Bundle();
        args.putString(ARG_ALERT_TYPE, alertType);
        args.putInt(ARG_USER_NUMBER, userNumber);
        return args;
    }

    private void loadAlertAndSubscribe() {
        runOnUi(this::showLoading);
        // The answer arrives in onAlertsLoaded or onAlertsError.
        notificationsApi.requestNotifications(1, 100, this);
    }

    private String getAlertType() {
        // Missing arguments or a missing key both give null.
        return getArguments() != null ? getArguments().getString(ARG_ALERT_TYPE, null) : null;
    }

    private int getUserNumber() {
        // Missing arguments or a missing key both give user 1.
        return getArguments() != null ? getArguments().getInt(ARG_USER_NUMBER, 1) : 1;
    }

    private void showLoading() {
        alertViewModel.loading.set(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        IndividualNotificationBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.screen_settings_individual_notification,
                        container, false);
        binding.setPresenter(alertViewModel);
        binding.setFragment(this);
        alertViewModel.loading.set(true);
        return binding.getRoot();
    }

    private void onAlertLoaded(Alert alert) {
        alertViewModel.setAlert(getUserNumber(), alert);
        alertViewModel.loading.set(false);
    }

    private void hideLoading() {
        alertViewModel.loading.set(false);
    }

    public void submitAlert() {
        hideKeyboard();
        // The keyboard is hidden even when nothing has changed and nothing is sent.
        if (alertViewModel.hasChanges()) {
            Alert alert = alertViewModel.buildAlert();
            alertViewModel.loading.set(true);
            notificationsApi.sendAlerts(Collections.singletonList(alert), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAuthorized() {
        alertViewModel.loading.set(true);
        Alert alert = notificationsApi.findAlert(getAlertType());
        if (alert == null) {
            loadAlertAndSubscribe();
        } else {
            // The cached alert is applied on the UI thread, just like an alert loaded from the
            // list.
            runOnUi(() -> onAlertUpdated(alert));
        }
    }

    private void onAlertUpdated(Alert alert) {
        alertViewModel.setAlert(getUserNumber(), alert);
        alertViewModel.loading.set(false);
    }

    @Override
    public void onAlertsLoaded(List<Alert> alerts) {
        // Example: alerts with types "a", null and "b" and an argument of "b". The first is
        // skipped by equals, the second by the null check, and the third is applied. With no
        // match, loading stays on.
        for (Alert alert : alerts) {
            if (alert.getAlert() == null || !alert.getAlert().equals(getAlertType())) {
                continue;
            }

            runOnUi(() -> onAlertLoaded(alert));
            return;
        }
    }

    @Override
    public void onAlertsSaved(String code) {
        // A failed result shows its message but still reloads, so the view drops the unsaved
        // edits.
        if (!Result.isSuccess(code)) {
            showMessage(getResultMessage(code));
        }
        loadAlertAndSubscribe();
    }

    @Override
    public void onAlertsError() {
        // Only load errors clear the spinner here; the error toast is shown directly.
        runOnUi(this::hideLoading);
        showToastRes(R.string.general_error);
    }

    @Override
    public void onAlertsSaveError() {
        // A save error reloads the alert, which turns loading on again until the list returns.
        showToastRes(R.string.general_error);
        loadAlertAndSubscribe();
    }
}
