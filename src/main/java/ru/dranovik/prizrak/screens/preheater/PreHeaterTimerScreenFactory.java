package ru.dranovik.prizrak.screens.preheater;

/**
 * Builds a new PreHeaterTimerScreen on every call; it takes nothing from the scope.
 */
public final class PreHeaterTimerScreenFactory implements toothpick.Factory<PreHeaterTimerScreen> {
    @Override
    public PreHeaterTimerScreen createInstance(toothpick.Scope scope) {
        return new PreHeaterTimerScreen();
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
