package ru.dranovik.prizrak.screens.preheater;

/**
 * Builds a new PreHeaterLevelScreen on every call; it takes nothing from the scope.
 */
public final class PreHeaterLevelScreenFactory implements toothpick.Factory<PreHeaterLevelScreen> {
    @Override
    public PreHeaterLevelScreen createInstance(toothpick.Scope scope) {
        return new PreHeaterLevelScreen();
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
