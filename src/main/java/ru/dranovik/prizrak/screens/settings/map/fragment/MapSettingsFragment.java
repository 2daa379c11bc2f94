/*
 * Shows a two-choice map-type screen, checks the radio button that matches the stored value (3 or
 * 2), and saves a new choice. Each save also sends the resulting label to analytics under
 * parameter 8 and shows a saved toast. The path to value 2 goes through MapSettingsPermissions,
 * which calls saveMode2 only when storage write permission is held or granted. A denial instead
 * calls onStoragePermissionDenied, which stores 3 and leaves the screen. The three fields are
 * filled by the members injector before onCreateView reads them.
 */
package ru.dranovik.prizrak.screens.settings.map.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.analytics.StateLabels;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.binding.MapSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import lib.app.core.analytics.Analytics;
import lib.app.core.util.SessionStore;

public class MapSettingsFragment extends BaseFragment {

    PreferencesStore mapSettings;
    SessionStore deviceSettings;
    Analytics commandSender;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        setTitle(getString(R.string.settings_map));
        MapSettingsBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.screen_settings_map, container, false);
        // A stored value other than 2 or 3 leaves both radio buttons unchecked.
        int selectedMap = mapSettings.getSelectedMap();
        binding.secondRadioButton.setChecked(3 == selectedMap);
        binding.firstRadioButton.setChecked(2 == selectedMap);
        binding.setFragment(this);
        return binding.getRoot();
    }

    public void saveMode3() {
        mapSettings.setSelectedMap(3);
        // describeMapType reads the store, so setSelectedMap must run first or analytics would get
        // the previous label.
        String mapMode = StateLabels.describeMapType(mapSettings);
        commandSender.trackCustomParam(8, mapMode);
        showToastRes(R.string.settings_saved);
    }

    public void saveMode2() {
        mapSettings.setSelectedMap(2);
        String mapMode = StateLabels.describeMapType(mapSettings);
        commandSender.trackCustomParam(8, mapMode);
        showToastRes(R.string.settings_saved);
    }

    public void requestStoragePermission() {
        MapSettingsPermissions.requestStoragePermission(this);
    }

    public void onStoragePermissionDenied() {
        showToastRes(R.string.map_write_storage_permissions_error);
        // The reset to 3 sends no analytics event, unlike saveMode3.
        mapSettings.setSelectedMap(3);
        goBackAsync();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper acts only on its own storage request code and ignores every other code.
        MapSettingsPermissions.handlePermissionResult(this, requestCode, grantResults);
    }
}
