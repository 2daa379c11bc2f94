package ru.dranovik.prizrak.screens.timeroptions;

/**
 * Builds a new TimerOptions on every call; it takes nothing from the scope.
 */
public final class TimerOptionsFactory implements toothpick.Factory<TimerOptions> {
    @Override
    public TimerOptions createInstance(toothpick.Scope scope) {
        return new TimerOptions();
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
