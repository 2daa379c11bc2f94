package ru.dranovik.prizrak.screens.devices.viewmodel;

/**
 * Builds a new LoadingViewModel on every call; it takes nothing from the scope.
 */
public final class LoadingViewModelFactory implements toothpick.Factory<LoadingViewModel> {
    @Override
    public LoadingViewModel createInstance(toothpick.Scope scope) {
        return new LoadingViewModel();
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
