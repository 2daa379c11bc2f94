/*
 * Runtime permission helper for DataTransferSettingsFragment. Each request method runs the
 * fragment's follow-up action at once when the permission is already held; otherwise it asks for
 * the permission with a fixed request code. onPermissionsResult maps that code back to the same
 * action.
 */
package ru.dranovik.prizrak.screens.settings.data_transfer.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class DataTransferPermissions {

	private static final String[] SMS_PERMISSIONS = {
			Manifest.permission.SEND_SMS,
	};

	private static final String[] PHONE_STATE_PERMISSIONS = {
			Manifest.permission.READ_PHONE_STATE,
	};

	static void requestSmsPermission(DataTransferSettingsFragment fragment) {
		if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), SMS_PERMISSIONS)) {
			fragment.enableTransfer();
		} else {
			fragment.requestPermissions(SMS_PERMISSIONS, 2);
		}
	}

	static void requestPhoneStatePermission(DataTransferSettingsFragment fragment) {
		if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PHONE_STATE_PERMISSIONS)) {
			fragment.setupSimSelection();
		} else {
			fragment.requestPermissions(PHONE_STATE_PERMISSIONS, 3);
		}
	}

	static void onPermissionsResult(DataTransferSettingsFragment fragment, int requestCode, int[] grantResults) {
		// Codes 2 (SMS) and 3 (phone state) must match those passed to requestPermissions; other
		// codes and denied results do nothing.
		switch (requestCode) {
			case 2:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					fragment.enableTransfer();
				}
				break;

			case 3:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					fragment.setupSimSelection();
				}
				break;
		}
	}
}
