package ru.dranovik.prizrak;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.lifecycle.ReportFragment;

import com.google.firebase.FirebaseApp;

import timber.log.Timber;
import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.configuration.Configuration;
import toothpick.registries.FactoryRegistryLocator;
import toothpick.registries.MemberInjectorRegistryLocator;

import app.telematics.common.ResourceUtils;
import ru.dranovik.prizrak.app.ActivityLifecycleTracker;
import ru.dranovik.prizrak.bindings.AppBindings;
import ru.dranovik.prizrak.logging.FileLoggingTree;
import ru.dranovik.prizrak.screens.main.main_activity.drawer.DrawerImageLoader;
import ru.dranovik.prizrak.screens.map.MapKitLifecycle;
import ru.dranovik.tecapi.service.SignalRControlService;

/**
 * The root Toothpick scope is named after this object. Reflection is off, so every class injected
 * or asked of a scope needs its entry in FactoryRegistry or ScreenFactoryRegistry.
 */
public class App extends Application {

    SignalRControlService controlService;
    MapKitLifecycle mapKitLifecycle;

    @Override
    public void onCreate() {
        super.onCreate();
        // The options come from the google_app_id and related string resources.
        FirebaseApp.initializeApp(this);
        ResourceUtils.init(this);
        Timber.plant(new FileLoggingTree(this));

        Toothpick.setConfiguration(Configuration.forProduction().disableReflection());
        FactoryRegistryLocator.setRootRegistry(new FactoryRegistry());
        MemberInjectorRegistryLocator.setRootRegistry(new ScreenFactoryRegistry());
        Scope scope = Toothpick.openScope(this);
        scope.installModules(new AppBindings(this));
        Toothpick.inject(this, scope);

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        DrawerImageLoader.installImageLoader();
        mapKitLifecycle.setApiKey();
        // ProcessLifecycleOwner is started by a provider that the lifecycle-process library adds to
        // a merged manifest. This build merges no manifest, so the provider is run here. Its dispatcher,
        // which gives each activity the fragment that reports to ProcessLifecycleOwner, is registered
        // once per process: an App created later in the same process (as the host does) registers it too.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { ReportFragment.injectIfNeededIn(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        new ProcessLifecycleOwnerInitializer().attachInfo(this, null);
        // The hub connection follows the whole app: it is built when the first activity starts and
        // torn down when the last one stops.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(controlService);
    }
}
