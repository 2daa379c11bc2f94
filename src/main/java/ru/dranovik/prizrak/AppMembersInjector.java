/*
 * Toothpick member injector for App. It reads SignalRControlService and MapKitLifecycle from the
 * scope and assigns them to App's package-private fields, which this same-package class can reach.
 */
package ru.dranovik.prizrak;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.map.MapKitLifecycle;
import ru.dranovik.tecapi.service.SignalRControlService;

public final class AppMembersInjector implements MemberInjector<App> {

    @Override
    public void inject(App target, Scope scope) {
        target.controlService = scope.getInstance(SignalRControlService.class);
        target.mapKitLifecycle = scope.getInstance(MapKitLifecycle.class);
    }
}
