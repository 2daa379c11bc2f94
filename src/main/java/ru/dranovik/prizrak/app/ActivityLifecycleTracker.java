/*
 * Keeps one running count of started activities for the whole application to tell when the app
 * comes to the foreground or leaves it. The count rises in onActivityStarted and falls in
 * onActivityStopped. onActivityResumed reacts when the count is exactly one, and onActivityStopped
 * reacts when it drops to zero. A BaseActivity gets onAppResumed in the first case and
 * onFragmentsChanged in the second; other activities only produce log lines.
 */
package ru.dranovik.prizrak.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ru.dranovik.prizrak.screens.activity.BaseActivity;

// Считает запущенные активити, чтобы определить переход приложения на передний план и в фон
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {



    /**
     * Stays accurate only while every start callback is matched by a stop callback.
     */
    private int startedActivityCount = 0;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Pre-increment, so the logged value is the count after this start.
        timber.log.Timber.d("onActivityStarted %d", ++startedActivityCount);

    }

    @Override
    public void onActivityResumed(Activity activity) {
        timber.log.Timber.d("onActivityResumed %d", startedActivityCount);


        // One means this is the only started activity. Launching from outside takes the count from
        // 0 to 1 before resume. Moving from activity A to activity B starts B, making 2, before A
        // stops, so B resumes at 2 and does not count as a return to the foreground.
        if (startedActivityCount == 1) {
            timber.log.Timber.d("App went to foreground");
            if (activity instanceof BaseActivity) {
                ((BaseActivity)activity).onAppResumed();
            }

        }
    }



    @Override
    public void onActivityPaused(Activity activity) {
        timber.log.Timber.d("onActivityPaused %d", startedActivityCount);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        timber.log.Timber.d("onActivityStopped %d", --startedActivityCount);

        // Zero after the decrement means no activity of this app is still started.
        if (startedActivityCount == 0) {
            timber.log.Timber.d("App went to background");
            if (activity instanceof BaseActivity) {
                ((BaseActivity)activity).onFragmentsChanged();
            }

        }



    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
