/*
 * Gates two ConnectDeviceFragment actions behind runtime permissions. Each request method runs its
 * action at once when every listed permission is already held; otherwise it asks the system with a
 * request code, and handlePermissionResult maps that code back to the same action.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class ConnectDevicePermissions {

	/**
	 * The two request codes must stay distinct, since handlePermissionResult picks the action to
	 * resume by code alone.
	 */
	private static final int REQUEST_SEND_SMS = 1;

	private static final int REQUEST_PERMISSION_READ_CONTACTS = 0;

	static void requestContactsPermission(final ConnectDeviceFragment fragment) {
		String[] perms = { Manifest.permission.READ_CONTACTS };
		if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), perms)) {
			fragment.openContactPicker();
		} else {
			// Nothing more happens here. The picker opens later only if the fragment forwards the
			// result to handlePermissionResult.
			fragment.requestPermissions(perms, REQUEST_PERMISSION_READ_CONTACTS);
		}
	}

	static void requestSmsPermissions(final ConnectDeviceFragment fragment) {
		// Both permissions must be held before startRegistration runs.
		String[] perms = { Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE };
		if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), perms)) {
			fragment.startRegistration();
		} else {
			fragment.requestPermissions(perms, REQUEST_SEND_SMS);
		}
	}

	// Continues the pending action once the requested permissions have been granted.
	static void handlePermissionResult(final ConnectDeviceFragment fragment, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_PERMISSION_READ_CONTACTS: {
				// verifyPermissions requires every result to be granted; on any denial the action
				// is dropped without a message.
				if (PermissionUtils.verifyPermissions(grantResults)) {
					fragment.openContactPicker();
				}
				break;
			}
			case REQUEST_SEND_SMS: {
				if (PermissionUtils.verifyPermissions(grantResults)) {
					fragment.startRegistration();
				}
				break;
			}
			default:
				break;
		}
	}
}
