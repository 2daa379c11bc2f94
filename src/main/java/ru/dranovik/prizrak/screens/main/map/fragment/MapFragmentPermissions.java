/*
 * Location permission flow for MapFragment. requestLocationPermission starts updates at once when
 * both coarse and fine location are already held; otherwise it asks for them with request code 5.
 * handlePermissionResult receives the answer for that code and starts updates on grant, or calls
 * markDetached on denial.
 */
package ru.dranovik.prizrak.screens.main.map.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class MapFragmentPermissions {
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    static void handlePermissionResult(MapFragment fragment, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 5) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.startLocationUpdates();
            } else {
                // Whichever way the rationale check answers, the outcome is markDetached.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, LOCATION_PERMISSIONS)) {
                    fragment.markDetached();
                } else {
                    fragment.markDetached();
                }
            }
        }
    }

    static void requestLocationPermission(MapFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.startLocationUpdates();
        } else {
            fragment.requestPermissions(LOCATION_PERMISSIONS, 5);
        }
    }
}
