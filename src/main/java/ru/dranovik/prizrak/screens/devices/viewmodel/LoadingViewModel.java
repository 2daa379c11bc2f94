package ru.dranovik.prizrak.screens.devices.viewmodel;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class LoadingViewModel extends BindingBase {
	/**
	 * Created with false as its initial value.
	 */
	public final androidx.databinding.i_2 loading = new androidx.databinding.i_2(false);
}
