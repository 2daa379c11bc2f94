/*
 * Edits the device clock for a signed-in user. onAuthorized turns on the busy flag isDateSet and
 * asks the repository for the last service date. onDateLoaded or onDateError then turn the flag
 * off again, and a non-null loaded date is copied into the view model. The layout calls
 * useCurrentTime to take the phone's clock and refreshDate to send the chosen date. onResult then
 * either shows the failure and clears the flag, or confirms and leaves the screen. The view model
 * and repository must be injected before onCreateView binds them to the layout.
 */
package ru.dranovik.prizrak.screens.settings.datetime.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.Calendar;
import java.util.Date;

import app.telematics.repository.ServiceDateCallback;
import app.telematics.repository.TelematicsRepository;
import app.telematics.repository.TimeCallback;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.DateSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.datetime.DateSettingsViewModel;
import ru.dranovik.tecapi.api.response.constant.Result;

public class DateSettingsFragment extends BaseAuthorizedFragment
        implements ServiceDateCallback, TimeCallback {

    DateSettingsViewModel viewModel;

    TelematicsRepository commandService;

    @Override
    public void onAuthorized() {
        // The spinner stays on until onDateLoaded or onDateError clears it.
        viewModel.isDateSet.set(true);
        commandService.requestLastServiceDate(this);
    }

    /**
     * Replaces whatever date was loaded or chosen before, but nothing reaches the device until
     * refreshDate runs.
     */
    public void useCurrentTime() {
        viewModel.setDate(Calendar.getInstance().getTime());
    }

    // Set time

    @Override
    public void onResult(String result) {

        if (!Result.isSuccess(result)) {
            viewModel.isDateSet.set(false);
            showMessage(getResultMessage(result));
        } else {
            showToastRes(R.string.settings_saved);
            goBackAsync();
        }
    }

    public void refreshDate() {
        // With no date loaded or chosen, nothing is sent and the busy flag is left as it was.
        if (viewModel.getDate() != null) {
            timber.log.Timber.d("getDate() %s", viewModel.getDate());
            commandService.requestSetTime(viewModel.getDate(), this);
            viewModel.isDateSet.set(true);
        }
    }

    /**
     * This failure path toasts and then leaves the screen, whereas onDateError keeps the user on
     * it with the spinner cleared.
     */
    @Override
    public void onError() {
        showToastRes(R.string.general_error);
        goBackAsync();
    }

    @Override
    public void onDateError() {
        viewModel.isDateSet.set(false);
        showToastRes(R.string.general_error);
    }

    @Override
    public void onDateLoaded(Date date) {
        viewModel.isDateSet.set(false);
        // A null date only hides the spinner and keeps the date the view model already holds.
        if (date != null) {
            viewModel.setDate(date);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        setTitle(getString(R.string.settings_date_time));

        final DateSettingsBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.screen_settings_datetime, container, false
        );

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // The spinner starts on when the view is created and stays on until the service date
        // callback arrives.
        viewModel.isDateSet.set(true);

        return binding.getRoot();
    }
}
