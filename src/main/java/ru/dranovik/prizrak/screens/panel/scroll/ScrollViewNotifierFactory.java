package ru.dranovik.prizrak.screens.panel.scroll;

/**
 * Builds a new ScrollViewNotifier on every call; it takes nothing from the scope.
 */
public final class ScrollViewNotifierFactory implements toothpick.Factory<ScrollViewNotifier> {
    @Override
    public ScrollViewNotifier createInstance(toothpick.Scope scope) {
        return new ScrollViewNotifier();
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
