/*
 * Toothpick factory that builds a SoundPlayer from the Application and PreferencesStore found in
 * the scope it is asked from. Both annotation checks return false, so Toothpick treats SoundPlayer
 * as unscoped rather than a scoped singleton.
 */
package ru.dranovik.prizrak.app;

import android.app.Application;

public final class SoundPlayerFactory implements toothpick.Factory<SoundPlayer> {
    public SoundPlayerFactory() {
    }

    @Override
    public toothpick.Scope getTargetScope(toothpick.Scope dependencyProvider) {
        return dependencyProvider;
    }

    @Override
    public SoundPlayer createInstance(toothpick.Scope dependencyProvider) {
        getTargetScope(dependencyProvider);
        Application application = dependencyProvider.getInstance(Application.class);
        // PreferencesStore must be resolvable from this scope or one of its parents.
        PreferencesStore preferences = dependencyProvider.getInstance(PreferencesStore.class);
        return new SoundPlayer(application, preferences);
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
