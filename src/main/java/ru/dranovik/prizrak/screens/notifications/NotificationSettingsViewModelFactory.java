/*
 * Supplies toothpick with NotificationSettingsViewModel instances made by the no-argument
 * constructor; neither a scope annotation nor a singleton annotation is reported for the type.
 */
package ru.dranovik.prizrak.screens.notifications;

/**
 * Builds a new NotificationSettingsViewModel on every call; it takes nothing from the scope.
 */
public final class NotificationSettingsViewModelFactory implements toothpick.Factory<NotificationSettingsViewModel> {
    @Override
    public NotificationSettingsViewModel createInstance(toothpick.Scope scope) {
        return new NotificationSettingsViewModel();
    }

    @Override
    public toothpick.Scope getTargetScope(toothpick.Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Returning false here means toothpick is not told of any scope annotation on the type.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
