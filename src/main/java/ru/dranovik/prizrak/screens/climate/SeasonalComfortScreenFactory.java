package ru.dranovik.prizrak.screens.climate;

/**
 * Builds a new SeasonalComfortScreen on every call; it takes nothing from the scope.
 */
public final class SeasonalComfortScreenFactory implements toothpick.Factory<SeasonalComfortScreen> {
    @Override
    public SeasonalComfortScreen createInstance(toothpick.Scope scope) {
        return new SeasonalComfortScreen();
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
