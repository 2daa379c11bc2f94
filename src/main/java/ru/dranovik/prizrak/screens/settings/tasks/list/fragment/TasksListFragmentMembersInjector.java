package ru.dranovik.prizrak.screens.settings.tasks.list.fragment;

import android.app.Application;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.taskmodel.TaskListState;

public final class TasksListFragmentMembersInjector implements e_2<TasksListFragment> {
	private e_2 parentInjector = new BaseControlServiceFragmentInjector();

	@Override
	public void a(TasksListFragment instance, f_2 provider) {
		// Base-class fields are injected first. The fields below are read by the fragment's view
		// setup, its loading code and its adapters.
		parentInjector.a(instance,provider);

		instance.taskInteractor = provider.a(TelematicsRepository.class);
        instance.viewModel = provider.a(TaskListState.class);
        instance.application3 = provider.a(Application.class);
	}
}
