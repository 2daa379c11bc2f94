package ru.dranovik.prizrak.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.dranovik.prizrak.screens.devices.viewmodel.LoadingViewModel;
import ru.moslight.ghost.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingRuntimeTest {

    @Test
    public void changedObservableFieldRebindsItsView() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        DeviceListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.screen_device_list, null, false);
        // The app's mapper picks the binding class by the layout and the root tag.
        assertTrue(binding instanceof DeviceListBindingImpl);

        LoadingViewModel viewModel = new LoadingViewModel();
        binding.setViewModel(viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.emptyContainer.getVisibility());

        // The change rebinds on the main looper, not at once.
        viewModel.loading.set(true);
        assertEquals(View.GONE, binding.emptyContainer.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.emptyContainer.getVisibility());
    }
}
