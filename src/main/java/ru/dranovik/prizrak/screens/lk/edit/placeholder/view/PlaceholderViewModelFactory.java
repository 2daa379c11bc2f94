package ru.dranovik.prizrak.screens.lk.edit.placeholder.view;

/**
 * Builds a new PlaceholderViewModel on every call; it takes nothing from the scope.
 */
public final class PlaceholderViewModelFactory implements toothpick.Factory<PlaceholderViewModel> {
    @Override
    public PlaceholderViewModel createInstance(toothpick.Scope scope) {
        return new PlaceholderViewModel();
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
