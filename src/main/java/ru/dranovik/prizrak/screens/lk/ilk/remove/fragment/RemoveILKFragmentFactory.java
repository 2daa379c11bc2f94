package ru.dranovik.prizrak.screens.lk.ilk.remove.fragment;

import n.e_2;
import n.f_2;

/**
 * a() builds the fragment and fills its fields before returning it.
 */
public final class RemoveILKFragmentFactory implements n.a<RemoveILKFragment> {

    private e_2<RemoveILKFragment> membersInjector = new RemoveILKFragmentMembersInjector();

    @Override
    public RemoveILKFragment a(f_2 dependencyProvider) {
        dependencyProvider = d(dependencyProvider);
        RemoveILKFragment instance = new RemoveILKFragment();
        membersInjector.a(instance, dependencyProvider);
        return instance;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    /**
     * Returns the provider unchanged, so a() injects from the caller's own provider.
     */
    @Override
    public f_2 d(f_2 dependencyProvider) {
        return dependencyProvider;
    }
}
