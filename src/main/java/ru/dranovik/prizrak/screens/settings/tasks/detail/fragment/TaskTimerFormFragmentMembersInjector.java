/*
 * Injects a TaskTimerFormFragment. Inherited members come from the base control-service fragment
 * injector. Then the TimerEditor model and the telematics repository are looked up in the given
 * scope and assigned to the fragment's package-private fields.
 */
package ru.dranovik.prizrak.screens.settings.tasks.detail.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.Scope;
import toothpick.MemberInjector;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.taskeditor.TimerEditor;

/**
 * Member injection class for {@link ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskTimerFormFragment}.
 */
public final class TaskTimerFormFragmentMembersInjector implements MemberInjector<TaskTimerFormFragment> {
    private MemberInjector parentInjector;

    public TaskTimerFormFragmentMembersInjector() {
        parentInjector = new BaseControlServiceFragmentInjector();
    }

    @Override
    public void inject(TaskTimerFormFragment instance, Scope provider) {
        parentInjector.inject(instance, provider);
        // Whether each lookup yields a shared or new object depends on the bindings in the passed
        // scope.
        instance.viewModel = provider.getInstance(TimerEditor.class);
        instance.deviceProvider = provider.getInstance(TelematicsRepository.class);
    }
}
