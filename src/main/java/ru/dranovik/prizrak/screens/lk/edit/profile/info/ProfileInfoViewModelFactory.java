package ru.dranovik.prizrak.screens.lk.edit.profile.info;

/**
 * Builds a new ProfileInfoViewModel on every call; it takes nothing from the scope.
 */
public final class ProfileInfoViewModelFactory implements toothpick.Factory<ProfileInfoViewModel> {
    @Override
    public ProfileInfoViewModel createInstance(toothpick.Scope scope) {
        return new ProfileInfoViewModel();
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
