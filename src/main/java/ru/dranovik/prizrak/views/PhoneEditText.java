/*
 * EditText for phone numbers that shows the number formatted while keeping a copy stripped down to
 * digits and '+'. A first TextWatcher strips each edit and notifies PhoneChangeListeners only when
 * the stripped number changes. A PhoneNumberFormattingTextWatcher added after it reformats the
 * text. A click, or gaining focus, adds a leading '+' to an empty field, and an optional flag
 * shows the hint only while the field is focused.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

import ru.dranovik.prizrak.StyleableIds;

/**
 * {@link android.widget.EditText}-представление для ввода телефонного номера.
 * Обеспечивает автоматическое форматирование номера.
 */
public class PhoneEditText extends AppCompatEditText {

	/**
	 * Интерфейс слушателя события изменения номера телефона
	 */
	public interface PhoneChangeListener {
		/**
		 * Уведомление об изменении текущего номера телефона
		 * @param phoneEditText текстовое поле ввода номера
		 * @param phone номер без форматирования
		 */
		void onPhoneChanged(PhoneEditText phoneEditText, String phone);
	}
	
	/**
	 * Replaced in readAttributes by the hint from XML, so it can be restored whenever focus
	 * returns.
	 */
	private String hint = "+_(___)___-____";
	/**
	 * Last stripped number; afterTextChanged compares against it to decide whether to notify.
	 */
	private String phone = "";
	private boolean hintOnFocus = false;
	private ArrayList<PhoneChangeListener> phoneChangeListeners = new ArrayList<>();

	public PhoneEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);
	}

	public String getPhone() {
		// Recomputes the number from the current text and refreshes the cached value.
		return phone = stripFormatting(getText().toString());
	}

	public void setPhone(String phone) {

		phone = stripFormatting(phone);

		// The cache is updated before setText, so the text watcher sees no change and setting the
		// number from code does not notify listeners.
		if (!this.phone.equals(phone)) {
			this.phone = phone;
			setText(phone);
			setSelection(getText().length());
		}
	}
	
	private void notifyPhoneChanged(String number) {
		
		ArrayList<PhoneChangeListener> listeners = this.phoneChangeListeners;
		
		if (listeners != null) {
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.get(i).onPhoneChanged(this, number);
			}
		}
	}

	/**
	 * Добавление слушателя смены номера телефона
	 * @param listener {@link PhoneChangeListener}
	 */
	public void addPhoneChangeListener(PhoneChangeListener listener) {
		// Listeners that are equal to one already registered are ignored, so each listener is
		// called once per change.
		if (!phoneChangeListeners.contains(listener)) {
			phoneChangeListeners.add(listener);
		}
	}
	
	/**
	 * Удаление слушателя смены номера телефона
	 * @param listner {@link PhoneChangeListener}
	 */
	public void removePhoneChangeListener(PhoneChangeListener listner) {
		
		ArrayList<PhoneChangeListener> listeners = phoneChangeListeners;

		if (listeners != null) {
			int i = listeners.indexOf(listner);
			if (i >= 0) {
				phoneChangeListeners.remove(i);
			}
		}
	}
	
	/**
	 * Attributes are read by index into StyleableIds.phoneEditTextAttrs; a missing phone attribute
	 * gives an empty string.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		if (null != attrs) {
			TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.phoneEditTextAttrs, 0, 0);
			try {
				phone = stripFormatting(ta.getString(1));
				hintOnFocus = ta.getBoolean(0, false);
			} finally {
				ta.recycle();
			}
		}
		
		setInputType(InputType.TYPE_CLASS_PHONE);

		setText(phone);

		// сохраняем подсказку для возможности включения/выключения
		hint = getHint().toString();
		
		setOnClickListener(v -> {
			onPhoneClick(v);
		});

		setOnFocusChangeListener((v, hasFocus) -> {
			onPhoneFocusChange(v, hasFocus);
		});

		// Registered before the formatting watcher. It strips whatever text arrives, so the
		// formatting characters never change the stored number.
		addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				String number = stripFormatting(s.toString());
				
				if (!phone.equals(number)) {
					phone = number;
					notifyPhoneChanged(number);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
	
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		
		addTextChangedListener(new PhoneNumberFormattingTextWatcher());
	}
	
	private void onPhoneClick(View v) {
		ensurePlusPrefix();
	}

	private void ensurePlusPrefix() {
		String phone = this.getText().toString();

		// Example: focusing an empty field appends '+'. The watcher strips this to '+', which
		// differs from the cached '', so listeners are notified with '+'.
		if (phone.length() == 0) {
			append("+");
			setSelection(getText().length());
		}
	}

	private void onPhoneFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			ensurePlusPrefix();
		}

		// With hintOnFocus set, the hint shows only while the field is focused and is cleared
		// otherwise.
		if (hintOnFocus) {
			if (hasFocus) {
				setHint(hint);
			} else {
				setHint("");
			}
		}
	}

	private static String stripFormatting(String phone) {
		if (phone == null || "".equals(phone)) {
			return "";
		}
		// Keeps only digits and '+'. Example: '+7 (495) 123-45-67' becomes '+74951234567'; null
		// and empty both give ''.
		return phone.replaceAll("[\\D&&[^\\+]]", "");
	}

	@Override
	public int getAutofillType() {
		// Opts the field out of system autofill.
		return AUTOFILL_TYPE_NONE;
	}

}
