package ru.dranovik.prizrak.screens.taskeditor;

/**
 * Builds a new TimerEditor on every call; it takes nothing from the scope.
 */
public final class TimerEditorFactory implements toothpick.Factory<TimerEditor> {
    @Override
    public TimerEditor createInstance(toothpick.Scope scope) {
        return new TimerEditor();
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
