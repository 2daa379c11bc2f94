/*
 * Builds LKActivity instances for Toothpick. createInstance resolves the target scope, constructs
 * the activity and passes it through LKActivityInjector so its session is set before it is
 * returned. Both annotation checks return false, so the factory asks the scope to cache nothing.
 */
package ru.dranovik.prizrak.screens.lk;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LKActivityProvider implements Factory<LKActivity> {
   private MemberInjector<LKActivity> activityInjector;

   public LKActivityProvider() {
      this.activityInjector = new LKActivityInjector();
   }

   @Override
   public LKActivity createInstance(Scope dependencies) {
      // getTargetScope returns its argument unchanged, so injection uses the caller's scope as is.
      dependencies = this.getTargetScope(dependencies);
      LKActivity instance = new LKActivity();
      this.activityInjector.inject(instance, dependencies);
      return instance;
   }

   @Override
   public boolean hasScopeAnnotation() {
      return false;
   }

   @Override
   public boolean hasProvidesSingletonInScopeAnnotation() {
      return false;
   }

   @Override
   public Scope getTargetScope(Scope dependencies) {
      return dependencies;
   }
}
