/*
 * Fills an LKActivity with its dependencies. It first runs the BaseActivity members injector, then
 * takes the SessionStore from the given Toothpick scope. Because the base injector runs first,
 * inherited fields are set before this class's own field.
 */
package ru.dranovik.prizrak.screens.lk;

import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.activity.BaseActivityMembersInjector;

public final class LKActivityInjector implements MemberInjector<LKActivity> {
   private MemberInjector baseInjector;

   public LKActivityInjector() {
      this.baseInjector = new BaseActivityMembersInjector();
   }

   @Override
   public void inject(LKActivity target, Scope dependencies) {
      this.baseInjector.inject(target, dependencies);
      // The scope must be able to provide a SessionStore, or LKActivity.session cannot be set.
      target.session = dependencies.getInstance(SessionStore.class);
   }
}
