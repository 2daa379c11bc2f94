package ru.dranovik.prizrak.screens.preheater;

/**
 * Builds a new PreHeaterDelayScreen on every call; it takes nothing from the scope.
 */
public final class PreHeaterDelayScreenFactory implements toothpick.Factory<PreHeaterDelayScreen> {
    @Override
    public PreHeaterDelayScreen createInstance(toothpick.Scope scope) {
        return new PreHeaterDelayScreen();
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
