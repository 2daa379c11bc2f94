/*
 * Base class for the data-binding view models. It extends BaseObservable so subclasses can tell
 * bound views that a property changed. It also offers static helpers that bind HTML text, images,
 * 24-hour time-picker mode and visibility, and instance lookups of string resources through
 * ResourceUtils. Subclass setters use valuesEqual to skip a write and its notification when the
 * new value equals the one already held.
 */
package ru.dranovik.prizrak.screens.base;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import app.telematics.common.ResourceUtils;

public class BindingBase extends androidx.databinding.BaseObservable {

	/**
	 * Equality that accepts nulls: two nulls are equal, a null and a non-null are not, and
	 * otherwise the result comes from a.equals(b).
	 */
	protected static boolean valuesEqual(Object a, Object b) {
		if (a == null) {
			return b == null;
		} else {
			if (b == null) {
				return false;
			} else {
				return a.equals(b);
			}
		}
	}
	/**
	 * The single-argument Html.fromHtml is deprecated on newer API levels, which is why the
	 * warning is suppressed here.
	 */
	@SuppressWarnings("deprecation")
	public static void setHtmlText(TextView view, String text){
		view.setText(Html.fromHtml(text));
	}

	public static void bindImageDrawable(ImageView view, Drawable drawable) {
		view.setImageDrawable(drawable);
	}

	public static void bindImageResource(ImageView view, int drawable) {
		// only positive values are valid resource ids
		if (drawable > 0) {
			try {
				view.setImageResource(drawable);
			} catch (Resources.NotFoundException e) {
				timber.log.Timber.e(e);
			}
		}
	}

	public static void setTimePickerIs24Hour(TimePicker timePicker, boolean is24Hour) {
		timePicker.setIs24HourView(is24Hour);
	}

	public String getString(int id) {
		return ResourceUtils.getString(id);
	}

	public String getFormattedString(int id, Object ...args) {
		return ResourceUtils.getFormattedString(id, args);
	}
	/**
	 * false maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
	 */
	public static int visibilityOf(boolean visible) {
		return visible ? View.VISIBLE : View.GONE;
	}
}
