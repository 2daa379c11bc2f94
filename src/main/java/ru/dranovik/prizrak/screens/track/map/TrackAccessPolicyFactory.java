/*
 * Builds TrackAccessPolicy objects for toothpick. createInstance takes the three constructor
 * arguments from the scope that getTargetScope returns, which is the given scope itself. The
 * factory reports neither a scope nor a singleton annotation.
 */
package ru.dranovik.prizrak.screens.track.map;

import android.app.Application;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

/**
 * Builds a new TrackAccessPolicy on every call from the Application, TelematicsRepository and
 * SessionStore that the scope holds.
 */
public final class TrackAccessPolicyFactory implements toothpick.Factory<TrackAccessPolicy> {
    @Override
    public TrackAccessPolicy createInstance(toothpick.Scope scope) {
        // getTargetScope returns its argument, so the lookups below use the caller's scope.
        scope = getTargetScope(scope);
        // The three lookups run before construction; if the scope cannot provide one of them, no
        // policy is built.
        Application application = scope.getInstance(Application.class);
        TelematicsRepository repository = scope.getInstance(TelematicsRepository.class);
        SessionStore settings = scope.getInstance(SessionStore.class);
        return new TrackAccessPolicy(application, repository, settings);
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
