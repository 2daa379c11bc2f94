package ru.dranovik.prizrak.screens.settings.map.fragment;

final class MapSettingsPermissions {
    /**
     * handlePermissionResult ignores any result whose request code differs from this one.
     */
    private static final int REQUEST_CODE_STORAGE = 6;

    private static final String[] storagePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * When hasSelfPermissions returns true, value 2 is saved at once. Otherwise the system request starts,
     * and its answer arrives in handlePermissionResult.
     */
    static void requestStoragePermission(MapSettingsFragment fragment) {
        if (!permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            fragment.requestPermissions(storagePermissions, REQUEST_CODE_STORAGE);
        } else {
            fragment.saveMode2();
        }
    }

    static void handlePermissionResult(MapSettingsFragment fragment,
            int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_STORAGE) {
            if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                fragment.saveMode2();
            } else {
                prompt(fragment);
            }
        }
    }

    /**
     * Both results of shouldShowRequestPermissionRationale lead to onStoragePermissionDenied, which resets the map to 3.
     */
    private static void prompt(MapSettingsFragment fragment) {
        if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
            fragment.onStoragePermissionDenied();
        } else {
            fragment.onStoragePermissionDenied();
        }
    }
}
