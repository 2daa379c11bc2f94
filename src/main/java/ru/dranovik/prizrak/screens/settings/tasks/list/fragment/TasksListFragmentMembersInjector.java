/*
 * Fills a TasksListFragment's dependencies from a Toothpick scope. The base-class injector runs
 * first for BaseControlServiceFragment's fields, and then the repository, the task list state and
 * the Application are looked up by class and assigned directly to the fragment's package-visible
 * fields.
 */
package ru.dranovik.prizrak.screens.settings.tasks.list.fragment;

import android.app.Application;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.taskmodel.TaskListState;

public final class TasksListFragmentMembersInjector implements MemberInjector<TasksListFragment> {
	private MemberInjector parentInjector = new BaseControlServiceFragmentInjector();

	@Override
	public void inject(TasksListFragment instance, Scope provider) {
		parentInjector.inject(instance,provider);

		instance.taskInteractor = provider.getInstance(TelematicsRepository.class);
        instance.viewModel = provider.getInstance(TaskListState.class);
        instance.application3 = provider.getInstance(Application.class);
	}
}
