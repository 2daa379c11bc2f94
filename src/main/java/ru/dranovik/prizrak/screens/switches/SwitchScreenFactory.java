package ru.dranovik.prizrak.screens.switches;

/**
 * Builds a new SwitchScreen on every call; it takes nothing from the scope.
 */
public final class SwitchScreenFactory implements toothpick.Factory<SwitchScreen> {
    @Override
    public SwitchScreen createInstance(toothpick.Scope scope) {
        return new SwitchScreen();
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
