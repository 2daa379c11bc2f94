package ru.dranovik.prizrak.screens.settings.tasks.detail.fragment;

import app.telematics.repository.TelematicsRepository;

import inject.DependencyProvider;
import inject.MembersInjector;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor;

/**
 * Member injection class for {@link ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragment}.
 */
public final class TaskScheduleFormFragmentMembersInjector implements MembersInjector<TaskScheduleFormFragment> {
    private MembersInjector parentInjector;

    /**
     * Base class fields are filled through BaseControlServiceFragmentInjector before this class's
     * own fields.
     */
    public TaskScheduleFormFragmentMembersInjector() {
        parentInjector = new BaseControlServiceFragmentInjector();
    }

    @Override
    public void injectMembers(TaskScheduleFormFragment instance, DependencyProvider provider) {
        // Parent fields first, then ScheduleEditor and TelematicsRepository, fetched from the
        // provider on every call.
        parentInjector.injectMembers(instance, provider);
        instance.viewModel = provider.getInstance(ScheduleEditor.class);
        instance.deviceProvider = provider.getInstance(TelematicsRepository.class);
    }
}
