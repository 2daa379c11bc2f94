/*
 * Collects a new telematics device's details through a data-bound form and registers it, either
 * directly or after a NILK registration that first obtains credentials. A register tap records the
 * force flag from a confirm dialog, checks SMS availability or asks for permissions, then calls
 * the repository. Its result callback sends the returned SMS to the device phone, then goes back
 * or opens the main screen. The NILK and skip flags arrive as arguments, and the view model holds
 * the form state and the busy flag. Contact and image picks return through onActivityResult to
 * fill the form.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.yalantis.ucrop.UCrop;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import app.telematics.repository.RegistrationResultCallback;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.repository.auth.AuthCallback;
import lib.app.core.repository.auth.AuthService;
import core.shared.common.legacy.profile.LegacyProfileStore;
import core.shared.common.legacy.profile.model.LegacyProfile;
import lib.app.core.util.SessionStore;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.ImagePickerHelper;
import ru.dranovik.prizrak.binding.ConnectDeviceBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceViewModel;
import ru.dranovik.tecapi.api.entity.telematics.DeviceColor;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.sms.SmsProvider;

public class ConnectDeviceFragment extends BaseAuthorizedFragment implements
		AuthCallback, RegistrationResultCallback {

	@Inject
	TelematicsRepository repository;

	@Inject
	NewDeviceViewModel model;

	@Inject
	AuthService authService;

	@Inject
	SmsProvider smsProvider;

	@Inject
	SessionStore analytics;

	@Inject
	LegacyProfileStore legacyProfileSource;

	/**
	 * Set only after a NILK registration's SMS is sent while SMS is available. onResume then
	 * clears it and opens the main screen, so in that case navigation waits until the fragment
	 * resumes.
	 */
	private boolean pendingLaunch;

	/**
	 * The keys written here must match those read by isNilkRegistration and isSkipShown. A
	 * fragment created without this bundle reads both flags as false.
	 */
	public static Bundle newArguments(boolean nilkReg, boolean skipShown) {
		Bundle args = new Bundle();
		args.putBoolean("arg_nilk_registration", nilkReg);
		args.putBoolean("ARG_SHOW_SKIP", skipShown);
		return args;
	}

	/**
	 * Both answers continue the flow, each with a different callback. Cancelling the dialog
	 * without pressing a button runs neither callback, so nothing proceeds.
	 */
	private void showConfirmDialog(int msgId, Runnable onSuccess, Runnable onFail) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMessage(msgId);
		builder.setPositiveButton(R.string.yes, (dialog, which) -> {
			onSuccess.run();
		});
		builder.setNegativeButton(R.string.no, (dialog, which) -> {
			onFail.run();
		});
		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	private boolean isNilkRegistration() {
		if (getArguments() != null) {
			return getArguments().getBoolean("arg_nilk_registration", false);
		}
		return false;
	}

	private boolean isSkipShown() {
		if (getArguments() != null) {
			return getArguments().getBoolean("ARG_SHOW_SKIP", false);
		}
		return false;
	}

	public void pickPhoto() {
		ImagePickerHelper.launchImagePicker(this);
	}

	/**
	 * Reached from either dialog answer, after the force flag has been set on the device.
	 */
	private void continueRegistration() {
		if (smsProvider.isAvailable()) {
			startRegistration();
		} else {
			// Asks for the needed permissions first, then starts the registration
			ConnectDevicePermissions.requestSmsPermissions(this);
		}
	}

	/**
	 * An insecure form never opens the dialog. It only sets errors visible on the model, and no
	 * request is made.
	 */
	public void onRegisterClick() {
		if (model.isSecure()) {
			showConfirmDialog(R.string.dialog_init_message,
					this::onConfirmYes, this::onConfirmNo);
		} else {
			model.setErrorsVisible(true);
		}
	}

	private void onConfirmYes() {
		model.getDevice().setForce(Boolean.TRUE);
		continueRegistration();
	}

	private void onConfirmNo() {
		model.getDevice().setForce(Boolean.FALSE);
		continueRegistration();
	}

	private void onRegistrationSuccess(String sms) {
		// The registration SMS goes to the device before any navigation, on every success path.
		smsProvider.sendSms(model.getDevice().getPhone(), sms);
		showToastRes(R.string.please_wait_registration_result);
		// On the NILK path with SMS available, navigation is deferred to onResume through
		// pendingLaunch; without SMS the main screen opens at once. Other registrations leave this
		// screen with goBackAsync.
		if (isNilkRegistration()) {
			if (smsProvider.isAvailable()) {
				pendingLaunch = true;
			} else {
				ActivityNavigator.openMain(getContext());
			}
		} else {
			goBackAsync();
		}
	}

	private void showNoRegistrationDialog(Runnable onOk) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.dialog_no_reg_title);
		builder.setMessage(R.string.sms_send_notice);
		builder.setPositiveButton(R.string.dialog_reg_okbtn, (dialog, which) -> {
			onOk.run();
			dialog.dismiss();
		});
		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	public void onContactsClick() {
		ConnectDevicePermissions.requestContactsPermission(this);
	}

	public void showTooltip(View btn) {
		if (btn instanceof ImageView) {
			ImageView avatar = (ImageView) btn;
			com.tooltip.Tooltip.Builder tooltip = new com.tooltip.Tooltip.Builder(avatar);
			tooltip.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
			tooltip.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
			tooltip.setDismissOnClick(true);
			tooltip.setCancelable(true);
			tooltip.setCornerRadius(R.dimen.tooltipCornerRadius);
			tooltip.setText(avatar.getContentDescription().toString());
			tooltip.show();
		}
	}

	/**
	 * Both paths set busy before any request. NILK registration first obtains credentials and
	 * reaches beginRegistration from onCredentials; the other path goes there directly.
	 */
	public void startRegistration() {
		model.setBusy(true);
		if (isNilkRegistration()) {
			registerNilkDevice();
		} else {
			beginRegistration();
		}
	}

	private void beginRegistration() {
		model.setBusy(true);
		sendRegistration();
	}

	@Override
	public void onErrorCode(int errorCode) {
		model.setBusy(false);
		showMessage(getErrorMessage(errorCode));
	}

	public void openMainScreen() {
		ActivityNavigator.openMain(getContext());
	}

	@Override
	public void onError() {
		model.setBusy(false);
		showToastRes(R.string.general_error);
	}

	/**
	 * NILK registration skips the base login step.
	 */
	@Override
	public void doLogin() {
		if (!isNilkRegistration()) {
			super.doLogin();
		}
	}

	@Override
	public void onAuthorized() {
	}

	/**
	 * The repository answers through onRegistrationResult on this fragment.
	 */
	public void sendRegistration() {
		repository.registerDeviceManualSms(model.getDevice(), this);
	}

	/**
	 * The random UUID stored in model.title serves as the token for this request. onCredentials
	 * later passes it to analytics together with the credentials.
	 */
	private void registerNilkDevice() {
		model.setBusy(true);
		model.title = UUID.randomUUID().toString();
		authService.requestNilkRegistration(model.title, this);
	}

	@Override
	public void onRegistrationResult(String code, String message, String sms,
			String login, String password) {
		model.setBusy(false);
		// On success with SMS available, the notice dialog is shown on the UI thread and its OK
		// button runs onRegistrationSuccess. Without SMS, the success handling runs straight away.
		// A failure code shows its mapped message.
		if (Result.isSuccess(code)) {
			Runnable onOk = () -> onRegistrationSuccess(sms);
			if (smsProvider.isAvailable()) {
				runOnUi(() -> {
					showNoRegistrationDialog(onOk);
				});
			} else {
				onOk.run();
			}
		} else {
			showMessage(getResultMessage(code));
		}
	}

	@Override
	public void onCredentials(String login, String password) {
		// Both values must be non-null to go on to the device registration; otherwise only a
		// general error toast is shown.
		if (login != null && password != null) {
			analytics.trackCredentials(login, password, model.title);
			beginRegistration();
		} else {
			showToastRes(R.string.general_error);
		}
	}

	// Strips non-digits and turns a local "89..." number into "+79..."
	private static String normalizePhone(String phone) {
		if (phone != null && !phone.trim().isEmpty()) {
			phone = phone.replaceAll("[\\D]", "");
			// Example: "8 (912) 345-67-89" is stripped to "89123456789" and becomes
			// "+79123456789". "9123" just gains a plus. Null, blank or digit-free input returns an
			// empty string.
			if (phone.startsWith("89")) {
				StringBuilder s = new StringBuilder(phone);
				s.setCharAt(0, '7');
				s.insert(0, "+");
				return s.toString();
			} else if (!phone.isEmpty()) {
				return "+" + phone;
			}
		}
		return "";
	}

	/**
	 * Request code 1002 is matched in onActivityResult to read the picked phone entry.
	 */
	public void openContactPicker() {
		String uriContacts = "content://contacts";
		Uri uri = Uri.parse(uriContacts);
		final Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
		startActivityForResult(intent, 1002);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Timber.d("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]",
				requestCode, resultCode, data);
		// A successful crop only stores the output URI on the model; nothing is sent from here.
		if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
			final Uri resultUri = UCrop.getOutput(data);
			if (resultUri != null) {
				Timber.d("UCrop.REQUEST_CROP resultUri: %s", resultUri.toString());
				model.setImageUri(resultUri);
			}
		} else if (resultCode == UCrop.RESULT_ERROR) {
			Timber.d(UCrop.getError(data));
		}
		// Every result is passed here as well, whatever its request code.
		ImagePickerHelper.handleImagePickerResult(requestCode, resultCode, data,
				this);
		if (requestCode == 1002 && resultCode == Activity.RESULT_OK
				&& data != null) {
			Uri contactData = data.getData();
			if (contactData != null && !contactData.equals(Uri.EMPTY)) {
				String[] projection = new String[]{
						ContactsContract.CommonDataKinds.Phone.NUMBER,
						ContactsContract.Contacts.DISPLAY_NAME};
				Cursor cursor = getContext().getContentResolver().query(
						contactData, projection, null, null, null);
				if (cursor != null) {
					// Only the first row is read. The number is normalized and set as the login
					// when non-empty. The display name fills the serial only if the serial is
					// still blank, so a serial that was already entered is kept.
					cursor.moveToFirst();
					String number = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					String name = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					cursor.close();
					number = normalizePhone(number);

					if (!number.isEmpty()) {
						Timber.d("Phone picked: %s", number);
						model.setLogin(number);
					}
					if (model.getSerial() == null
							|| model.getSerial().trim().isEmpty()) {
						model.setSerial(name);
					}
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setTitle(getString(R.string.connect_to_device_title));
		ConnectDeviceBinding binding = DataBindingUtil.inflate(inflater,
				R.layout.screen_connect_device, container, false);
		binding.setViewModel(model);
		binding.setFragment(this);
		binding.executePendingBindings();
		// The color index is the current device count plus one. For example, two registered
		// devices give index 3 for the new one.
		int color = repository.getDevicesCount() + 1;
		String colorString = DeviceColor.forIndex(color);
		Timber.d("New device color #%d - %s", color, colorString);
		model.setDeviceCode(colorString);
		model.setProfileVisible(isSkipShown());
		// For NILK registration the form is prefilled from the first legacy profile. Empty or null
		// profile fields leave the model's values unchanged.
		if (isNilkRegistration()) {
			List<LegacyProfile> profiles = legacyProfileSource.getProfiles();
			if (profiles.size() > 0) {
				LegacyProfile profile = profiles.get(0);
				// The model's name is the access code, its login the phone, its serial the name.
				if (profile.getCode() != null && !profile.getCode().isEmpty()) {
					model.setName(profile.getCode());
				}
				if (profile.getPhone() != null && !profile.getPhone().isEmpty()) {
					model.setLogin(profile.getPhone());
				}
				if (profile.getName() != null && !profile.getName().isEmpty()) {
					model.setSerial(profile.getName());
				}
			}
		}
		return binding.getRoot();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Permission outcomes go to ConnectDevicePermissions after the base handling.
		ConnectDevicePermissions.handlePermissionResult(this, requestCode, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();
		// All three conditions must hold. The flag is cleared before navigating, so a later resume
		// does not open the main screen again.
		if (smsProvider.isAvailable() && isNilkRegistration() && pendingLaunch) {
			pendingLaunch = false;
			ActivityNavigator.openMain(getContext());
		}
	}
}
