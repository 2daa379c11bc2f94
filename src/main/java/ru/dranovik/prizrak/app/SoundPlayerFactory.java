package ru.dranovik.prizrak.app;

import android.app.Application;

/**
 * Builds a SoundPlayer from the Application and PreferencesStore that the provider supplies. Both
 * must be resolvable there.
 */
public final class SoundPlayerFactory implements n.a<SoundPlayer> {
    public SoundPlayerFactory() {
    }

    @Override
    public n.f_2 d(n.f_2 dependencyProvider) {
        return dependencyProvider;
    }

    @Override
    public SoundPlayer a(n.f_2 dependencyProvider) {
        d(dependencyProvider);
        Application application = dependencyProvider.a(Application.class);
        PreferencesStore preferences = dependencyProvider.a(PreferencesStore.class);
        return new SoundPlayer(application, preferences);
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }
}
