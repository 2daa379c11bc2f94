package ru.dranovik.prizrak.screens.lk.edit.personal.data;

/**
 * Builds a new PersonalDataViewModel on every call; it takes nothing from the scope.
 */
public final class PersonalDataViewModelFactory implements toothpick.Factory<PersonalDataViewModel> {
    @Override
    public PersonalDataViewModel createInstance(toothpick.Scope scope) {
        return new PersonalDataViewModel();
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
