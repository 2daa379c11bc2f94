/*
 * Injects a TaskScheduleFormFragment. Inherited members come from the base control-service
 * fragment injector. Then the ScheduleEditor model and the telematics repository are looked up in
 * the given scope and assigned to the fragment's package-private fields.
 */
package ru.dranovik.prizrak.screens.settings.tasks.detail.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.Scope;
import toothpick.MemberInjector;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor;

/**
 * Member injection class for {@link ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragment}.
 */
public final class TaskScheduleFormFragmentMembersInjector implements MemberInjector<TaskScheduleFormFragment> {
    private MemberInjector parentInjector;

    public TaskScheduleFormFragmentMembersInjector() {
        parentInjector = new BaseControlServiceFragmentInjector();
    }

    @Override
    public void inject(TaskScheduleFormFragment instance, Scope provider) {
        parentInjector.inject(instance, provider);
        // Whether each lookup yields a shared or new object depends on the bindings in the passed
        // scope.
        instance.viewModel = provider.getInstance(ScheduleEditor.class);
        instance.deviceProvider = provider.getInstance(TelematicsRepository.class);
    }
}
