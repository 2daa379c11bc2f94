/*
 * Toothpick factory that constructs a TasksListFragment and injects it from the given scope;
 * without scope or singleton annotations, createInstance returns a new fragment on every call.
 */
package ru.dranovik.prizrak.screens.settings.tasks.list.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TasksListFragmentFactory implements Factory<TasksListFragment> {
	private MemberInjector<TasksListFragment> membersInjector = new TasksListFragmentMembersInjector();

	@Override
	public Scope getTargetScope(Scope provider) {
		return provider;
	}

	@Override
	public TasksListFragment createInstance(Scope provider) {
		getTargetScope(provider);
		TasksListFragment fragment = new TasksListFragment();

		membersInjector.inject(fragment,provider);

		return fragment;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}
