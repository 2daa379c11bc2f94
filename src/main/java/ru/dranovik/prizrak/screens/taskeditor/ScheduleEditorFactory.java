package ru.dranovik.prizrak.screens.taskeditor;

/**
 * Builds a new ScheduleEditor on every call; it takes nothing from the scope.
 */
public final class ScheduleEditorFactory implements toothpick.Factory<ScheduleEditor> {
    @Override
    public ScheduleEditor createInstance(toothpick.Scope scope) {
        return new ScheduleEditor();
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
