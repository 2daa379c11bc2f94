/*
 * Handles the write-storage permission that MainFragment needs before opening the map.
 * requestStoragePermission opens the map at once when the permission is already held; otherwise it
 * asks the system with request code 4. onRequestPermissionsResult in MainFragment hands that
 * result to handlePermissionResult. Success opens the map, and denial goes to
 * showStoragePermissionError.
 */
package ru.dranovik.prizrak.screens.main.tabs.main.main.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class MainFragmentPermissions {

  private static final int REQUEST_STORAGE_PERMISSION = 4;

  private static final String[] STORAGE_PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE };

  static void handlePermissionResult(MainFragment fragment, int requestCode, int[] grantResults) {
    // Results with any other request code are ignored, so other permission requests made by the
    // fragment pass through untouched.
    switch (requestCode) {
      case REQUEST_STORAGE_PERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          fragment.openMapScreenWithPermissions();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
            fragment.showStoragePermissionError();
          } else {
            fragment.showStoragePermissionError();
          }
        }
        break;
    }
  }

  static void requestStoragePermission(MainFragment fragment) {
    String[] permissions = STORAGE_PERMISSIONS;
    if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
      fragment.openMapScreenWithPermissions();
    } else {
      fragment.requestPermissions(permissions, REQUEST_STORAGE_PERMISSION);
    }
  }
}
