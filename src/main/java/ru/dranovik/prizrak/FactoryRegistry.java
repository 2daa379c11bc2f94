package ru.dranovik.prizrak;

import java.util.HashMap;
import java.util.Map;

/**
 * The two tables in this class only work as a pair. Each index put in populateIndex must select,
 * in createFactory, the factory for the same class whose name was stored with it. Nothing checks
 * that pairing at run time. If the tables drift apart, a lookup returns another class's factory
 * under the requested type, and the failure appears later, at whatever cast or call first notices
 * the wrong type.
 */
public final class FactoryRegistry extends toothpick.registries.e.a {
  // Maps the full name of each injectable class to the index of its factory in createFactory.
  private final Map<String, Integer> indexByClassName = new HashMap<>();

  /**
   * The map is filled once, in the constructor, and is never written again. Because the field is
   * final, any thread that obtains this registry after construction sees every entry that
   * populateIndex put. That follows from final-field semantics, since the HashMap itself has no
   * synchronisation. Lookups after construction only read the map.
   */
  public FactoryRegistry() {
    populateIndex();
  }

  /**
   * This registry's own table is consulted first. a(className) is reached only when findFactory
   * yields null, which happens for a name that was never stored, an index outside the first block,
   * or an index with no matching case. Passing null throws NullPointerException inside
   * findFactory, so null never reaches a.
   */
  @Override public <T> n.a<T> b(Class<T> className) {
    // A null result here does not mean the class is unknown to the program. It only means this
    // table has no usable entry for it.
    n.a<T> factory = findFactory(className);
    return factory != null ? factory : a(className);
  }

  private <T> n.a<T> findFactory(Class<T> className) {
    // The key is Class.getName(), so the stored strings must match that form exactly. For a nested
    // class that form uses '$' rather than '.', for example "Outer$Inner". Every key now stored is
    // a top-level name. Keying by string means building the map never has to load any of the
    // listed classes. A null className throws NullPointerException here, before any fallback is
    // tried.
    Integer index = indexByClassName.get(className.getName());
    if (index == null) {
      return null;
    }
    // Indices are grouped in blocks of 200; this registry only serves the first block.
    if ((index / 200) == 0) {
      // The Integer from the map is unboxed here. It cannot be null at this point, because the
      // null case returned earlier.
      return createFactory(index);
    }
    // Reached only for an index of 200 or more. Returning null here is what lets b hand the class
    // on to a instead of failing.
    return null;

  }

  /**
   * The cast to n.a<T> is unchecked, because T is erased at run time, so the JVM never compares
   * the returned factory with the class that was asked for. Correctness rests entirely on the
   * name-to-index pairing in populateIndex. Every call builds a new factory object. No instance is
   * cached or shared here, so calling twice for the same index gives two distinct objects.
   */
  private <T> n.a<T> createFactory(int i) {
    switch (i) {
      case 0:
        // Case 0 must stay paired with the "ru.dranovik.prizrak.App" entry, which is index 0 in
        // populateIndex. The same one-to-one rule applies to every case below.
        return (n.a<T>) new ru.dranovik.prizrak.App$$Factory();
      case 1:
        return (n.a<T>) new ru.dranovik.prizrak.fcm.MyFirebaseMessagingService$$Factory();
      case 2:
        return (n.a<T>) new ru.dranovik.prizrak.screens.LauncherActivity$$Factory();
      case 3:
        return (n.a<T>) new ru.dranovik.prizrak.screens.debug.DebugActivity$$Factory();
      case 4:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment$$Factory();
      case 5:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment$$Factory();
      case 6:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment$$Factory();
      case 7:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment$$Factory();
      case 8:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragment$$Factory();
      case 9:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceColorFragment$$Factory();
      case 10:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceNameFragment$$Factory();
      case 11:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.fragment.ModifyDevicePhoneFragment$$Factory();
      case 12:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.b.b$$Factory();
      case 13:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.b.d$$Factory();
      case 14:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.b.f$$Factory();
      case 15:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.b.h$$Factory();
      case 16:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.b.j$$Factory();
      case 17:
        return (n.a<T>) new ru.dranovik.prizrak.screens.devices.b.l$$Factory();
      case 18:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.LKActivity$$Factory();
      case 19:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragment$$Factory();
      case 20:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragment$$Factory();
      case 21:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKfromNilkFragment$$Factory();
      case 22:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.PrivacyFragment$$Factory();
      case 23:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterILKFragment$$Factory();
      case 24:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragment$$Factory();
      case 25:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordILKFragment$$Factory();
      case 26:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.a.a.b$$Factory();
      case 27:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.a.b.c$$Factory();
      case 28:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.a.b.e$$Factory();
      case 29:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.a.b.g$$Factory();
      case 30:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.a.b.i$$Factory();
      case 31:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.a.b.k$$Factory();
      case 32:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.a.b.m$$Factory();
      case 33:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment.ModifyLoginFragment$$Factory();
      case 34:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.b.a.b$$Factory();
      case 35:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment.ModifyNicknameFragment$$Factory();
      case 36:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.c.a.b$$Factory();
      case 37:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment.ModifyPasswordFragment$$Factory();
      case 38:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.d.a.b$$Factory();
      case 39:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragment$$Factory();
      case 40:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.e.a.b$$Factory();
      case 41:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.ilk.remove.fragment.RemoveILKFragment$$Factory();
      case 42:
        return (n.a<T>) new ru.dranovik.prizrak.screens.lk.e.f.a.b$$Factory();
      case 43:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.main_activity.MainActivity$$Factory();
      case 44:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.main_activity.g0.k$$Factory();
      case 45:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.map.activity.MapActivity$$Factory();
      case 46:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.map.fragment.MapFragment$$Factory();
      case 47:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.map.fragment.TrackDetailsFragment$$Factory();
      case 48:
        return (n.a<T>) new ru.dranovik.prizrak.screens.e.a.b.g$$Factory();
      case 49:
        return (n.a<T>) new ru.dranovik.prizrak.screens.e.a.b.i.b$$Factory();
      case 50:
        return (n.a<T>) new ru.dranovik.prizrak.screens.e.a.c.e$$Factory();
      case 51:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.tabs.commands.fragment.CommandsFragment$$Factory();
      case 52:
        return (n.a<T>) new ru.dranovik.prizrak.screens.e.b.a.b.c$$Factory();
      case 53:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFilterFragment$$Factory();
      case 54:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFragment$$Factory();
      case 55:
        return (n.a<T>) new ru.dranovik.prizrak.screens.e.b.b.b.b$$Factory();
      case 56:
        return (n.a<T>) new ru.dranovik.prizrak.screens.e.b.b.b.d$$Factory();
      case 57:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.tabs.info.fragment.AboutDeviceFragment$$Factory();
      case 58:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.tabs.info.fragment.InfoFragment$$Factory();
      case 59:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.tabs.info.fragment.ODBIIErrorsFragment$$Factory();
      case 60:
        return (n.a<T>) new ru.dranovik.prizrak.screens.e.b.c.b.b$$Factory();
      case 61:
        return (n.a<T>) new ru.dranovik.prizrak.screens.e.b.c.b.f$$Factory();
      case 62:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.tabs.main.main.fragment.MainFragment$$Factory();
      case 63:
        return (n.a<T>) new ru.dranovik.prizrak.screens.main.tabs.settings.fragment.SettingsFragment$$Factory();
      case 64:
        return (n.a<T>) new ru.dranovik.prizrak.screens.e.b.e.b.b$$Factory();
      case 65:
        return (n.a<T>) new ru.dranovik.prizrak.screens.promo.NewAppActivity$$Factory();
      case 66:
        return (n.a<T>) new ru.dranovik.prizrak.screens.promo.NewTariffActivity$$Factory();
      case 67:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment$$Factory();
      case 68:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.app_password.fragment.SetAppPasswordCodeSettingsFragment$$Factory();
      case 69:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.a.a.b$$Factory();
      case 70:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOffSettingsFragment$$Factory();
      case 71:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByTempSettingsFragment$$Factory();
      case 72:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment$$Factory();
      case 73:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchSettingsFragment$$Factory();
      case 74:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.b.a.b$$Factory();
      case 75:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.b.a.d$$Factory();
      case 76:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.b.a.f$$Factory();
      case 77:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.change_access_code.fragment.ChangeAccessCodeFragment$$Factory();
      case 78:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.c.a.b$$Factory();
      case 79:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.data_transfer.fragment.DataTransferSettingsFragment$$Factory();
      case 80:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.d.c.b$$Factory();
      case 81:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.datetime.fragment.DateSettingsFragment$$Factory();
      case 82:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.e.a.b$$Factory();
      case 83:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.fan.fragment.FanTimeSettingsFragment$$Factory();
      case 84:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.f.a.b$$Factory();
      case 85:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.fuel_tank.fragment.FuelTankSizeSettingsFragment$$Factory();
      case 86:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.g.a.b$$Factory();
      case 87:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.heater.fragment.HeaterOffSettingsFragment$$Factory();
      case 88:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.h.a.b$$Factory();
      case 89:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment$$Factory();
      case 90:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment$$Factory();
      case 91:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment$$Factory();
      case 92:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment$$Factory();
      case 93:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment$$Factory();
      case 94:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment$$Factory();
      case 95:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment$$Factory();
      case 96:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.i.b.b$$Factory();
      case 97:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.i.b.d$$Factory();
      case 98:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.i.b.f$$Factory();
      case 99:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment$$Factory();
      case 100:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.j.a.b$$Factory();
      case 101:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment$$Factory();
      case 102:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment$$Factory();
      case 103:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment$$Factory();
      case 104:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTimeSettingsFragment$$Factory();
      case 105:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.k.a.b$$Factory();
      case 106:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.k.a.d$$Factory();
      case 107:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.k.a.f$$Factory();
      case 108:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.privacy.fragment.PrivacySettingsFragment$$Factory();
      case 109:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.l.a.b$$Factory();
      case 110:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.roaming.fragment.RoamingSettingsFragment$$Factory();
      case 111:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.m.a.b$$Factory();
      case 112:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSettingsFragment$$Factory();
      case 113:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment$$Factory();
      case 114:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment$$Factory();
      case 115:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.n.a.b$$Factory();
      case 116:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.n.a.d$$Factory();
      case 117:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.n.a.f$$Factory();
      case 118:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorSensitivitySettingsFragment$$Factory();
      case 119:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorsSettingsFragment$$Factory();
      case 120:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.o.a.b$$Factory();
      case 121:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragment$$Factory();
      case 122:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskTimerFormFragment$$Factory();
      case 123:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.p.a.a.b$$Factory();
      case 124:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.p.a.a.d$$Factory();
      case 125:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.tasks.list.fragment.TasksListFragment$$Factory();
      case 126:
        return (n.a<T>) new ru.dranovik.prizrak.screens.f.p.b.b.c$$Factory();
      case 127:
        return (n.a<T>) new ru.dranovik.prizrak.screens.settings.valet.fragment.ValetSettingsFragment$$Factory();
      case 128:
        return (n.a<T>) new ru.dranovik.prizrak.screens.support.SupportFormActivity$$Factory();
      case 129:
        return (n.a<T>) new ru.dranovik.prizrak.l.i$$Factory();
      case 130:
        return (n.a<T>) new ru.dranovik.prizrak.l.n$$Factory();
      case 131:
        return (n.a<T>) new ru.dranovik.prizrak.l.q.c$$Factory();
      case 132:
        return (n.a<T>) new ru.dranovik.prizrak.l.q.e$$Factory();
    }
    // Any int without a case ends here: negatives, 133 to 199, and anything larger. A null result
    // travels back through findFactory to b, which then calls a.
    return null;
  }

  /**
   * This fills 133 entries, with indices 0 to 132 forming one unbroken run, each used once and
   * each matching a case of the same number in createFactory. A second put with an existing key
   * replaces that key's index. The index it held would then have no name pointing to it, and its
   * case could never be reached. A new class takes the next free number, 133, which still passes
   * the block test in findFactory because 133 / 200 = 0, and it needs a matching case 133. Numbers
   * from 200 up would be stored but never served by this registry.
   */
  private void populateIndex() {
    // Starting at 0 matters: the first block, as findFactory tests it, covers indices 0 to 199.
    indexByClassName.put("ru.dranovik.prizrak.App", 0);
    indexByClassName.put("ru.dranovik.prizrak.fcm.MyFirebaseMessagingService", 1);
    indexByClassName.put("ru.dranovik.prizrak.screens.LauncherActivity", 2);
    indexByClassName.put("ru.dranovik.prizrak.screens.debug.DebugActivity", 3);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment", 4);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment", 5);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment", 6);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment", 7);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragment", 8);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceColorFragment", 9);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceNameFragment", 10);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ModifyDevicePhoneFragment", 11);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.b.b", 12);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.b.d", 13);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.b.f", 14);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.b.h", 15);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.b.j", 16);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.b.l", 17);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.LKActivity", 18);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragment", 19);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragment", 20);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKfromNilkFragment", 21);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.PrivacyFragment", 22);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterILKFragment", 23);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragment", 24);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordILKFragment", 25);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.a.a.b", 26);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.a.b.c", 27);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.a.b.e", 28);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.a.b.g", 29);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.a.b.i", 30);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.a.b.k", 31);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.a.b.m", 32);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment.ModifyLoginFragment", 33);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.b.a.b", 34);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment.ModifyNicknameFragment", 35);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.c.a.b", 36);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment.ModifyPasswordFragment", 37);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.d.a.b", 38);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragment", 39);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.e.a.b", 40);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.remove.fragment.RemoveILKFragment", 41);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.e.f.a.b", 42);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.main_activity.MainActivity", 43);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.main_activity.g0.k", 44);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.map.activity.MapActivity", 45);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.map.fragment.MapFragment", 46);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.map.fragment.TrackDetailsFragment", 47);
    indexByClassName.put("ru.dranovik.prizrak.screens.e.a.b.g", 48);
    indexByClassName.put("ru.dranovik.prizrak.screens.e.a.b.i.b", 49);
    indexByClassName.put("ru.dranovik.prizrak.screens.e.a.c.e", 50);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.commands.fragment.CommandsFragment", 51);
    indexByClassName.put("ru.dranovik.prizrak.screens.e.b.a.b.c", 52);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFilterFragment", 53);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFragment", 54);
    indexByClassName.put("ru.dranovik.prizrak.screens.e.b.b.b.b", 55);
    indexByClassName.put("ru.dranovik.prizrak.screens.e.b.b.b.d", 56);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.info.fragment.AboutDeviceFragment", 57);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.info.fragment.InfoFragment", 58);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.info.fragment.ODBIIErrorsFragment", 59);
    indexByClassName.put("ru.dranovik.prizrak.screens.e.b.c.b.b", 60);
    indexByClassName.put("ru.dranovik.prizrak.screens.e.b.c.b.f", 61);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.main.main.fragment.MainFragment", 62);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.settings.fragment.SettingsFragment", 63);
    indexByClassName.put("ru.dranovik.prizrak.screens.e.b.e.b.b", 64);
    indexByClassName.put("ru.dranovik.prizrak.screens.promo.NewAppActivity", 65);
    indexByClassName.put("ru.dranovik.prizrak.screens.promo.NewTariffActivity", 66);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment", 67);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.app_password.fragment.SetAppPasswordCodeSettingsFragment", 68);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.a.a.b", 69);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOffSettingsFragment", 70);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByTempSettingsFragment", 71);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment", 72);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchSettingsFragment", 73);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.b.a.b", 74);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.b.a.d", 75);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.b.a.f", 76);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.change_access_code.fragment.ChangeAccessCodeFragment", 77);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.c.a.b", 78);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.data_transfer.fragment.DataTransferSettingsFragment", 79);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.d.c.b", 80);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.datetime.fragment.DateSettingsFragment", 81);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.e.a.b", 82);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.fan.fragment.FanTimeSettingsFragment", 83);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.f.a.b", 84);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.fuel_tank.fragment.FuelTankSizeSettingsFragment", 85);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.g.a.b", 86);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.heater.fragment.HeaterOffSettingsFragment", 87);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.h.a.b", 88);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment", 89);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment", 90);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment", 91);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment", 92);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment", 93);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment", 94);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment", 95);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.i.b.b", 96);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.i.b.d", 97);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.i.b.f", 98);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment", 99);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.j.a.b", 100);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment", 101);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment", 102);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment", 103);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTimeSettingsFragment", 104);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.k.a.b", 105);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.k.a.d", 106);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.k.a.f", 107);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.privacy.fragment.PrivacySettingsFragment", 108);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.l.a.b", 109);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.roaming.fragment.RoamingSettingsFragment", 110);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.m.a.b", 111);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSettingsFragment", 112);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment", 113);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment", 114);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.n.a.b", 115);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.n.a.d", 116);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.n.a.f", 117);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorSensitivitySettingsFragment", 118);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorsSettingsFragment", 119);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.o.a.b", 120);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragment", 121);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskTimerFormFragment", 122);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.p.a.a.b", 123);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.p.a.a.d", 124);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.tasks.list.fragment.TasksListFragment", 125);
    indexByClassName.put("ru.dranovik.prizrak.screens.f.p.b.b.c", 126);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.valet.fragment.ValetSettingsFragment", 127);
    // Index 128 is the last entry under the screens package. Its case 128 in createFactory must
    // build the factory for this same class.
    indexByClassName.put("ru.dranovik.prizrak.screens.support.SupportFormActivity", 128);
    // The last four names, indices 129 to 132, sit directly in the ru.dranovik.prizrak.l package tree
    // rather than under screens. Their cases in createFactory use the same numbers.
    indexByClassName.put("ru.dranovik.prizrak.l.i", 129);
    indexByClassName.put("ru.dranovik.prizrak.l.n", 130);
    indexByClassName.put("ru.dranovik.prizrak.l.q.c", 131);
    indexByClassName.put("ru.dranovik.prizrak.l.q.e", 132);
  }
}
