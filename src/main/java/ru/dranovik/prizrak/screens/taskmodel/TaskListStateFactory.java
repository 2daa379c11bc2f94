package ru.dranovik.prizrak.screens.taskmodel;

/**
 * Builds a new TaskListState on every call; it takes nothing from the scope.
 */
public final class TaskListStateFactory implements toothpick.Factory<TaskListState> {
    @Override
    public TaskListState createInstance(toothpick.Scope scope) {
        return new TaskListState();
    }

    @Override
    public toothpick.Scope getTargetScope(toothpick.Scope scope) {
        return scope;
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
