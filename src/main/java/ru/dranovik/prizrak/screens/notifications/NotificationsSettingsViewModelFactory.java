/*
 * Gives toothpick NotificationsSettingsViewModel objects built with the no-argument constructor;
 * the class matches NotificationSettingsViewModelFactory except for the type it builds.
 */
package ru.dranovik.prizrak.screens.notifications;

/**
 * Builds a new NotificationsSettingsViewModel on every call; it takes nothing from the scope.
 */
public final class NotificationsSettingsViewModelFactory implements toothpick.Factory<NotificationsSettingsViewModel> {
    @Override
    public NotificationsSettingsViewModel createInstance(toothpick.Scope scope) {
        return new NotificationsSettingsViewModel();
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
        // False, so the built view model is not marked as a singleton in its scope.
        return false;
    }
}
