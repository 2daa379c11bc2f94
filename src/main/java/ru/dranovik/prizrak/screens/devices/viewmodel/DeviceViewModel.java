/*
 * Model for one device row. It holds a Device and a selected flag, and exposes the name, a
 * formatted phone number and an avatar Uri for binding. A missing name or phone is replaced by the
 * not_specified string. The static helpers load avatars through Glide, circle-cropped, with the
 * default car drawable as both placeholder and error image.
 */
package ru.dranovik.prizrak.screens.devices.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.CarIconUris;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceViewModel extends BindingBase {
	private Device device;
	private boolean selected;
	/**
	 * The application context lets getModelUri resolve avatar URIs without needing a view.
	 */
	private Context context;


	public DeviceViewModel(Application context) {
		this.context = context;
	}

	public static void loadImageUri(ImageView view, Uri uri) {
		Context context = view.getContext();
		RequestOptions options = new RequestOptions()
				.apply(RequestOptions.circleCropTransform())
				.placeholder(R.drawable.ic_car_default)
				.error(R.drawable.ic_car_default);
		com.bumptech.glide.Glide.with(context).load(uri).apply(options).into(view);

	}

	/**
	 * Resolves the avatar URI from the view's own context, with the default car drawable as the
	 * fallback, before the Glide load.
	 */
	public static void loadDeviceImage(ImageView imageView, Device device) {
		Uri uri = CarIconUris.getDeviceCarAvatarUri(imageView.getContext(), device, R.drawable.ic_car_default);

		loadImageUri(imageView, uri);
	}

	/**
	 * Selection controls isActionsVisible; only one property notification is raised instead of a
	 * full refresh.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		notifyPropertyChanged(176);
	}

	public Device getDevice() {
		return device;
	}

	public Uri getModelUri() {
		if (getDevice()!= null) {
			return CarIconUris.getDeviceCarAvatarUri(context, getDevice(), R.drawable.ic_car_default);
		}
		return null;
	}

	public boolean isActionsVisible() {
		return selected;
	}

	public String getDeviceName() {
		// A null device, a null name and an empty name all fall back to not_specified.
		if (getDevice()!= null && getDevice().getName() != null && !getDevice().getName().isEmpty()) {
			return getDevice().getName();
		}
		return getString(R.string.not_specified);
	}

	public String getPhone() {
		if (getDevice()!= null && getDevice().getPhone() != null && !getDevice().getPhone().isEmpty()) {
			// The two-argument formatNumber exists from API 21 and uses the default locale's
			// country; older devices use the deprecated single-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				return PhoneNumberUtils.formatNumber(getDevice().getPhone(), Locale.getDefault().getCountry());
			} else {
				return PhoneNumberUtils.formatNumber(getDevice().getPhone());
			}
		}
		return getString(R.string.not_specified);
	}

	public void setDevice(Device device) {
		this.device = device;
		// notifyChange refreshes every bound property, because the name, phone and model URI all
		// depend on the device.
		notifyChange();
	}
}
