/*
 * Lets toothpick construct MapKitLifecycle, whose constructor needs a PreferencesStore; the two
 * false flags report no scope annotation and no singleton annotation on the type.
 */
package ru.dranovik.prizrak.screens.map;

import ru.dranovik.prizrak.app.PreferencesStore;

/**
 * Builds a new MapKitLifecycle on every call from the scope's PreferencesStore.
 */
public final class MapKitLifecycleFactory implements toothpick.Factory<MapKitLifecycle> {
    @Override
    public MapKitLifecycle createInstance(toothpick.Scope scope) {
        // Because the lookup goes through getTargetScope, which returns the given scope, changing
        // that method also changes where PreferencesStore is resolved.
        scope = getTargetScope(scope);
        return new MapKitLifecycle(scope.getInstance(PreferencesStore.class));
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
