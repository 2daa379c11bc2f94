/*
 * Form model for adding a device. It owns one NewDevice and maps the form fields onto it: serial
 * to name, name to code, login to phone, device code to color and image to photo. Each checked
 * field has an error flag; setErrorsVisible sets all three flags at once, and editing a field
 * clears that field's flag. An error getter returns a message only while its flag is on and the
 * device reports the field invalid; otherwise it returns an empty string. Setters skip unchanged
 * values and notify only the properties they affect.
 */
package ru.dranovik.prizrak.screens.devices.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.CarIconUris;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;

public class NewDeviceViewModel extends BindingBase {

	/**
	 * Created with the model, so no getter ever sees a null device.
	 */
	private NewDevice device = new NewDevice();

	private boolean nameError;
	public String title;
	private boolean loginError, confirmError;
	private boolean busy;
	private boolean profileVisible;

	/**
	 * Example: after setErrorsVisible(true) with an invalid name, the message is returned; a later
	 * setSerial clears the flag, so the result is "" until setErrorsVisible runs again.
	 */
	public String getNameError() {
		if (nameError && !device.isNameValid()) {
			return getString(R.string.empty_device_name);
		}
		return "";
	}

	private Context appContext;

	public NewDeviceViewModel(Application appContext) {
		this.appContext = appContext;
	}
	public String getLogin() {
		return device.getPhone();
	}

	public String getLoginError() {
		if (loginError && !device.isPhoneValid()) {
			return getString(R.string.login_not_valid);
		}
		return "";
	}

	/**
	 * A null or EMPTY uri skips the load, so the view keeps whatever image it already had.
	 */
	public static void loadImage(ImageView view, Uri uri) {
		Context context = view.getContext();
		if (uri != null && !Uri.EMPTY.equals(uri)) {
			RequestOptions options = new RequestOptions()
					.apply(RequestOptions.circleCropTransform())
					.placeholder(R.drawable.ic_car_default)
					.error(R.drawable.ic_car_default);
			com.bumptech.glide.Glide.with(context).load(uri).apply(options).into(view);
		}
	}

	/**
	 * A stored photo wins unless it is null or Uri.EMPTY; otherwise the color picks a drawable,
	 * for example "red" gives "car_red", and a null color gives "car_null".
	 */
	public Uri getImageUri() {
		if (device.getPhoto() != null && !Uri.EMPTY.equals(device.getPhoto())) {
			return device.getPhoto();
		} else {
			// fall back to the bundled car picture for the chosen color
			String color = device.getColor();
			return CarIconUris.getDrawableUri(appContext, "car_" + color);
		}
	}

	public boolean isProfileVisible() {
		return profileVisible;
	}

	/**
	 * Height in dp is heightPixels / density from the system resources: 1920 px at density 3.0 is
	 * 640 dp (not small), and anything under 560 dp counts as small.
	 */
	public boolean isSmallScreen() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		float dp = metrics.density;
		float heightDp = metrics.heightPixels / dp;
		timber.log.Timber.d("Screen height is %f dp", heightDp);
		return heightDp < 560f;
	}

	public boolean isSecure() {
		return device.isValid();
	}

	/**
	 * The form's name is stored in the device's code field. Changing it clears confirmError, so
	 * the confirm message disappears while the user types.
	 */
	public void setName(String name) {
		if (!valuesEqual(device.getCode(), name)) {
			confirmError = false;
			device.setCode(name);
			notifyPropertyChanged(42);
			notifyPropertyChanged(292);
			notifyPropertyChanged(45);
		}
	}
	/**
	 * The device code is stored as the color, which getImageUri uses to choose the fallback car
	 * picture.
	 */
	public void setDeviceCode(String code) {
		if (!valuesEqual(device.getColor(), code)) {
			device.setColor(code);
			notifyPropertyChanged(217);
		}
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
		notifyPropertyChanged(176);
	}

	/**
	 * The serial is stored in the device's name field; changing it clears nameError, so
	 * getNameError returns "" until errors are shown again.
	 */
	public void setSerial(String serial) {
		if (!valuesEqual(device.getName(), serial)) {
			nameError = false;
			device.setName(serial);
			notifyPropertyChanged(187);
			notifyPropertyChanged(292);
			notifyPropertyChanged(188);
		}
	}

	/**
	 * The login is stored as the phone; changing it clears loginError in the same way.
	 */
	public void setLogin(String phone) {
		if (!valuesEqual(device.getPhone(), phone)) {
			loginError = false;
			device.setPhone(phone);
			notifyPropertyChanged(213);
			notifyPropertyChanged(292);
			notifyPropertyChanged(214);
		}
	}


	public void setImageUri(Uri uri) {
		if (!valuesEqual(device.getPhoto(), uri)) {
			device.setPhoto(uri);
			notifyChange();
		}
	}

	/**
	 * A full notifyChange is used because all three error getters can change at once.
	 */
	public void setErrorsVisible(boolean visible) {
		nameError = visible;
		loginError = visible;
		confirmError = visible;
		notifyChange();
	}

	public void setProfileVisible(boolean visible) {
		this.profileVisible = visible;
		notifyPropertyChanged(253);
	}

	public String getName() {
		return device.getCode();
	}


	/**
	 * Returns the input_confirm2 message only while confirmError is on and the device reports its
	 * code invalid.
	 */
	public String getConfirmError() {
		if (confirmError && !device.isCodeValid()) {
			return getString(R.string.input_confirm2);
		}
		return "";
	}

	public NewDevice getDevice() {
		return device;
	}

	public String getDeviceCode() {
		return device.getColor();
	}

	public boolean isBusy() {
		return busy;
	}

	public String getSerial() {
		return device.getName();
	}
}
