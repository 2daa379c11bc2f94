package ru.dranovik.prizrak.screens.settings.tasks.list.fragment;

import n.a;
import n.e_2;
import n.f_2;

public final class TasksListFragmentFactory implements a<TasksListFragment> {
	private e_2<TasksListFragment> membersInjector = new TasksListFragmentMembersInjector();

	@Override
	public f_2 d(f_2 provider) {
		return provider;
	}

	/**
	 * The fragment is returned only after member injection, so its injected fields are set before
	 * onCreateView reads them.
	 */
	@Override
	public TasksListFragment a(f_2 provider) {
		d(provider);
		TasksListFragment fragment = new TasksListFragment();

		membersInjector.a(fragment,provider);

		return fragment;
	}

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}
}
