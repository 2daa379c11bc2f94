package ru.dranovik.prizrak.screens.lk;

import core.data.account.session.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.activity.BaseActivityMembersInjector;

public final class LKActivityInjector implements e_2<LKActivity> {
   private e_2 baseInjector;

   public LKActivityInjector() {
      this.baseInjector = new BaseActivityMembersInjector();
   }

   @Override
   public void a(LKActivity target, f_2 dependencies) {
      this.baseInjector.a(target, dependencies);
      target.session = dependencies.a(AnalyticsTracker.class);
   }
}
