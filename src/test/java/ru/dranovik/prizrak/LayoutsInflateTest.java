package ru.dranovik.prizrak;

import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.moslight.ghost.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    /**
     * Every layout of the app (R.layout also holds the libraries' layouts, which need their own
     * themes) under the app's theme: the binding layouts get their binding from the app's mapper,
     * the others are inflated plainly (DataBindingUtil returns no binding).
     */
    @Test
    public void everyLayoutInflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout", field.getName() + ".xml").exists()) {
                continue;
            }
            try {
                // attached, so that layouts with a <merge> root inflate too
                DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(context), true);
            } catch (Exception | Error e) {
                e.printStackTrace();
                fail("layout " + field.getName() + " does not inflate: " + e);
            }
        }
    }
}
