/*
 * Injects a SensorSensitivitySettingsFragment. The base control-service fragment injector fills
 * inherited members first. Then the form model and the telematics repository are looked up in the
 * given scope and written to the fragment's package-private fields.
 */
package ru.dranovik.prizrak.screens.settings.sensors.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.Scope;
import toothpick.MemberInjector;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.timeroptions.TimerOptions;

/**
 * Member injection class for {@link ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorSensitivitySettingsFragment}.
 */
public final class SensorSensitivitySettingsFragmentMembersInjector implements MemberInjector<SensorSensitivitySettingsFragment> {
    private MemberInjector parentInjector;

    public SensorSensitivitySettingsFragmentMembersInjector() {
        parentInjector = new BaseControlServiceFragmentInjector();
    }

    @Override
    public void inject(SensorSensitivitySettingsFragment instance, Scope provider) {
        parentInjector.inject(instance, provider);
        // Whether these lookups return a shared or a new object depends on the bindings in the
        // passed scope.
        instance.viewModel = provider.getInstance(TimerOptions.class);
        instance.deviceProvider = provider.getInstance(TelematicsRepository.class);
    }
}
