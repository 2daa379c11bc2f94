package ru.dranovik.prizrak.screens.settings.tasks.detail.fragment;

import toothpick.Scope;
import toothpick.Factory;
import toothpick.MemberInjector;

/**
 * Factory class for TaskScheduleFormFragment
 */
public final class TaskScheduleFormFragmentFactory implements Factory<TaskScheduleFormFragment> {
    private MemberInjector<TaskScheduleFormFragment> membersInjector;

    /**
     * Each call to createInstance returns a new fragment; the factory is neither singleton nor
     * scoped.
     */
    public TaskScheduleFormFragmentFactory() {
        membersInjector = new TaskScheduleFormFragmentMembersInjector();
    }

    @Override
    public TaskScheduleFormFragment createInstance(Scope parent) {
        // getTargetScope returns the parent unchanged, so the caller's provider supplies
        // dependencies.
        Scope provider = getTargetScope(parent);

        TaskScheduleFormFragment instance = new TaskScheduleFormFragment();
        // onAuthorized and onCreateView read the injected fields, so injection finishes before the
        // fragment is returned.
        membersInjector.inject(instance, provider);
        return instance;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope parent) {
        return parent;
    }
}
