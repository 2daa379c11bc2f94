package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.moslight.ghost.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void appResourcesResolveThroughRWithTheAppCompatTheme() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        assertEquals("Ghost", context.getString(R.string.app_name));
        TypedArray a = context.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary});
        assertEquals(context.getColor(R.color.colorPrimary), a.getColor(0, 0));
        a.recycle();
    }
}
