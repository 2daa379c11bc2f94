package ru.dranovik.prizrak.screens.lk;

import n.a;
import n.e_2;
import n.f_2;

public final class LKActivityProvider implements a<LKActivity> {
   private e_2<LKActivity> activityInjector;

   public LKActivityProvider() {
      this.activityInjector = new LKActivityInjector();
   }

   @Override
   public LKActivity a(f_2 dependencies) {
      dependencies = this.d(dependencies);
      LKActivity instance = new LKActivity();
      this.activityInjector.a(instance, dependencies);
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

   @Override
   public f_2 d(f_2 dependencies) {
      return dependencies;
   }
}
