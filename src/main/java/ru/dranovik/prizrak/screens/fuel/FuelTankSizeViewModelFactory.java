package ru.dranovik.prizrak.screens.fuel;

/**
 * Builds a new FuelTankSizeViewModel on every call; it takes nothing from the scope.
 */
public final class FuelTankSizeViewModelFactory implements toothpick.Factory<FuelTankSizeViewModel> {
    @Override
    public FuelTankSizeViewModel createInstance(toothpick.Scope scope) {
        return new FuelTankSizeViewModel();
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
