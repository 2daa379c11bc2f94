package ru.dranovik.prizrak.screens.toggles;

/**
 * Builds a new DataTransferViewModel on every call; it takes nothing from the scope.
 */
public final class DataTransferViewModelFactory implements toothpick.Factory<DataTransferViewModel> {
    @Override
    public DataTransferViewModel createInstance(toothpick.Scope scope) {
        return new DataTransferViewModel();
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
