package ru.dranovik.prizrak.screens.settings.tasks.detail.fragment;

import toothpick.Scope;
import toothpick.Factory;
import toothpick.MemberInjector;

/**
 * Factory class for TaskTimerFormFragment
 */
public final class TaskTimerFormFragmentFactory implements Factory<TaskTimerFormFragment> {
    private MemberInjector<TaskTimerFormFragment> membersInjector;

    /**
     * Each call to createInstance returns a new fragment; the factory is neither singleton nor
     * scoped.
     */
    public TaskTimerFormFragmentFactory() {
        membersInjector = new TaskTimerFormFragmentMembersInjector();
    }

    @Override
    public TaskTimerFormFragment createInstance(Scope parent) {
        // getTargetScope returns the parent unchanged, so the caller's provider supplies
        // dependencies.
        Scope provider = getTargetScope(parent);

        TaskTimerFormFragment instance = new TaskTimerFormFragment();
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
