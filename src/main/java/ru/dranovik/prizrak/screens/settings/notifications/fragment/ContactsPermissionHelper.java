/*
 * Gates contact picking behind the READ_CONTACTS runtime permission for a
 * NotificationsSettingsFragment. requestContactsPermission opens the picker at once when the
 * permission is already held, and otherwise asks the fragment to request it.
 * handlePermissionResult receives the outcome of that request and opens the picker only when the
 * grant succeeded.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class ContactsPermissionHelper {
    /**
     * Request code sent with the permission request and matched again in handlePermissionResult.
     * Results carrying any other code fall to the default branch and are ignored.
     */
    private static final int REQUEST_READ_CONTACTS = 7;
    private static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS};

    static void handlePermissionResult(NotificationsSettingsFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_CONTACTS:
                // A denied request does nothing further, so the user stays on the settings screen
                // without a picker.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.pickContact();
                }
                break;
            default:
                break;
        }
    }

    static void requestContactsPermission(NotificationsSettingsFragment fragment) {
        if (!PermissionUtils.hasSelfPermissions(fragment.getActivity(), CONTACTS_PERMISSIONS)) {
            fragment.requestPermissions(
                    CONTACTS_PERMISSIONS,
                    REQUEST_READ_CONTACTS
            );
        } else {
            fragment.pickContact();
        }
    }
}
