/*
 * Toothpick factory that creates an App with new, fills its fields through AppMembersInjector and
 * uses the given scope unchanged.
 */
package ru.dranovik.prizrak;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a new App and injects it from the given scope.
 */
public final class AppFactory implements Factory<App> {
    private MemberInjector<App> injector = new AppMembersInjector();

    @Override
    public App createInstance(Scope scope) {
        scope = getTargetScope(scope);
        App app = new App();
        // Sets controlService and mapKitLifecycle from the scope before the App is returned.
        injector.inject(app, scope);
        return app;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so the factory names no scope for the App it builds.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
