package ru.dranovik.prizrak.screens.settings.tasks.detail.fragment;

import inject.DependencyProvider;
import inject.FragmentFactory;
import inject.MembersInjector;

/**
 * Factory class for TaskTimerFormFragment
 */
public final class TaskTimerFormFragmentFactory implements FragmentFactory<TaskTimerFormFragment> {
    private MembersInjector<TaskTimerFormFragment> membersInjector;

    /**
     * Each call to create returns a new fragment; the factory is neither singleton nor scoped.
     */
    public TaskTimerFormFragmentFactory() {
        membersInjector = new TaskTimerFormFragmentMembersInjector();
    }

    @Override
    public TaskTimerFormFragment create(DependencyProvider parent) {
        // withScope returns the parent unchanged, so the caller's provider supplies dependencies.
        DependencyProvider provider = withScope(parent);

        TaskTimerFormFragment instance = new TaskTimerFormFragment();
        // onAuthorized and onCreateView read the injected fields, so injection finishes before the
        // fragment is returned.
        membersInjector.injectMembers(instance, provider);
        return instance;
    }

    @Override
    public boolean isSingleton() {
        return false;
    }

    @Override
    public boolean isScoped() {
        return false;
    }

    @Override
    public DependencyProvider withScope(DependencyProvider parent) {
        return parent;
    }
}
