/*
 * Resolves a Toothpick factory for a requested class through a fixed name table built once per
 * instance. The constructor fills indexByClassName with full class names paired with small int
 * indices. getFactory passes the class to findFactory, which looks up its getName() string, checks
 * that the index lies in the block this registry serves, and asks createFactory to turn the index
 * into a newly built factory through a switch. Whenever any of those steps gives null, getFactory
 * falls back to the inherited getFactoryInChildrenRegistries. The map is the only state, and the
 * shown code writes it only during construction.
 */
package ru.dranovik.prizrak;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared final, so no subclass can override how lookups are resolved. A class gains a factory
 * here only when populateIndex and createFactory are edited with the same number. Adding a name
 * without a case, or a case without a name, still compiles, and shows up only at run time as a
 * fall-through to the child registries. The field is final and its map is written only inside the
 * constructor, so by Java's final-field rules any thread that gets the registry after construction
 * sees the full table. Later get calls only read it.
 */
public final class FactoryRegistry extends toothpick.registries.factory.AbstractFactoryRegistry {
  // Maps the full name of each injectable class to the index of its factory in createFactory.
  private final Map<String, Integer> indexByClassName = new HashMap<>();

  /**
   * Each instance indexes itself completely before construction returns. Nothing else in the shown
   * code adds or removes entries, so the set of served names is fixed for the life of the
   * instance.
   */
  public FactoryRegistry() {
    // The field initializer has already created the map before this body runs, so populateIndex
    // writes into a ready, empty HashMap.
    populateIndex();
  }

  /**
   * This registry's own table is consulted first. getFactoryInChildrenRegistries(className) is
   * reached only when findFactory yields null, which happens for a name that was never stored, an
   * index outside the first block, or an index with no matching case. Passing null throws
   * NullPointerException inside findFactory, so null never reaches getFactoryInChildrenRegistries.
   */
  @Override public <T> toothpick.Factory<T> getFactory(Class<T> className) {
    // For example, take the class whose getName() is
    // "ru.dranovik.prizrak.screens.LauncherActivity". findFactory reads index 2, 2 / 200 is 0, and
    // case 2 builds a LauncherActivityFactory, which is returned without consulting the child
    // registries.
    toothpick.Factory<T> factory = findFactory(className);
    // The fallback runs only on null, so a factory found in this registry's own table always wins
    // over anything a child registry might hold for the same class. Whatever
    // getFactoryInChildrenRegistries returns, null included, is handed back unchanged.
    return factory != null ? factory : getFactoryInChildrenRegistries(className);
  }

  /**
   * Gets its result in two steps: a map lookup keyed by the class name, then a range test before
   * the switch. It does not throw for an unknown class, because each miss ends in null so that
   * getFactory can fall back. T comes from the Class<T> argument, so callers receive a Factory<T>
   * typed to the class they passed without casting it themselves.
   */
  private <T> toothpick.Factory<T> findFactory(Class<T> className) {
    // Class.getName() gives the binary name, so a nested class is keyed as Outer$Inner with a
    // dollar sign and would not match a dotted key. Matching is by exact string only. A subclass,
    // superclass or interface of a stored class has its own name and misses the table, even though
    // the types are related.
    Integer index = indexByClassName.get(className.getName());
    // HashMap.get returns null both for an absent key and for a key mapped to null. populateIndex
    // stores no null values, so null here means only that the name was never put.
    if (index == null) {
      // Returning null rather than throwing is what keeps an unknown class from ending the lookup.
      // getFactory takes it as the cue to ask the child registries.
      return null;
    }
    // Indices are grouped in blocks of 200; this registry only serves the first block.
    if ((index / 200) == 0) {
      // Unboxing index to int cannot fail here because the null case has already returned above.
      // className itself is not passed on. Once the index is known, the factory that gets built
      // depends only on that number, and nothing compares it with the requested class.
      return createFactory(index);
    }
    // Reached only for an index of 200 or more. Returning null here is what lets getFactory hand
    // the class on to getFactoryInChildrenRegistries instead of failing.
    return null;

  }

  /**
   * The cast to toothpick.Factory<T> is unchecked, because T is erased at run time, so the JVM
   * never compares the returned factory with the class that was asked for. Correctness rests
   * entirely on the name-to-index pairing in populateIndex. Every call builds a new factory object.
   * No instance is cached or shared here, so calling twice for the same index gives two distinct
   * objects.
   */
  private <T> toothpick.Factory<T> createFactory(int i) {
    // Every case returns at once, so no case falls into the next. A case added without its return
    // statement would fall through and build the following case's factory instead. The case labels
    // run from 0 to 135 with no gaps, one for each number populateIndex stores.
    switch (i) {
      case 0:
        // Case 0 must stay paired with the "ru.dranovik.prizrak.App" entry, which is index 0 in
        // populateIndex. The same one-to-one rule applies to every case below.
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.AppFactory();
      // The case numbers are the only link to populateIndex. Java does not care about the order of
      // the labels, but keeping them ascending makes a skipped or repeated number easy to spot. A
      // repeated case label is a compile error, while a repeated index in the map is not.
      case 1:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.fcm.MessagingServiceFactory();
      case 2:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.LauncherActivityFactory();
      case 3:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.debug.DebugActivityFactory();
      case 4:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragmentFactory();
      case 5:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragmentFactory();
      case 6:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragmentFactory();
      case 7:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragmentFactory();
      case 8:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragmentFactory();
      case 9:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceColorFragmentFactory();
      case 10:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceNameFragmentFactory();
      case 11:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.fragment.ModifyDevicePhoneFragmentFactory();
      case 12:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.viewmodel.DeviceViewModelFactory();
      case 13:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.viewmodel.LoadingViewModelFactory();
      case 14:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceLoginViewModelFactory();
      case 15:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSelectionViewModelFactory();
      case 16:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSerialViewModelFactory();
      case 17:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceViewModelFactory();
      case 18:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.LKActivityProvider();
      case 19:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragmentFactory();
      case 20:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragmentFactory();
      case 21:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKfromNilkFragmentFactory();
      case 22:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.PrivacyFragmentFactory();
      case 23:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterILKFragmentFactory();
      case 24:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragmentFactory();
      case 25:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordILKFragmentFactory();
      case 26:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.state.LoginFormStateFactory();
      case 27:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.auth.viewmodel.ConfirmCodeFactory();
      case 28:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsFactory();
      case 29:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.auth.viewmodel.LoginFactory();
      case 30:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordChangeFactory();
      case 31:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetFactory();
      case 32:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.auth.viewmodel.ProgressStateFactory();
      case 33:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment.ModifyLoginFragmentFactory();
      case 34:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.edit.login.change.ChangeLoginFactory();
      case 35:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment.ModifyNicknameFragmentFactory();
      case 36:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.edit.personal.data.PersonalDataViewModelFactory();
      case 37:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment.ModifyPasswordFragmentFactory();
      case 38:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.edit.password.change.PasswordChangeViewModelFactory();
      case 39:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragmentFactory();
      case 40:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.edit.profile.info.ProfileInfoViewModelFactory();
      case 41:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.ilk.remove.fragment.RemoveILKFragmentFactory();
      case 42:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.lk.edit.placeholder.view.PlaceholderViewModelFactory();
      case 43:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.main_activity.MainActivityFactory();
      case 44:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.main_activity.dialogs.PinCodeDialogFactory();
      case 45:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.map.activity.MapActivityFactory();
      case 46:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.map.fragment.MapFragmentFactory();
      case 47:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.map.fragment.TrackDetailsFragmentFactory();
      case 48:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.panel.scroll.ScrollViewNotifierFactory();
      case 49:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.track.map.TrackAccessPolicyFactory();
      case 50:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.map.MapKitLifecycleFactory();
      case 51:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.tabs.commands.fragment.CommandsFragmentFactory();
      case 52:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModelFactory();
      case 53:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFilterFragmentFactory();
      case 54:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFragmentFactory();
      case 55:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.car.info.telematics.settings.SecurityStateFactory();
      case 56:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.car.info.telematics.settings.RelayStateFactory();
      case 57:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.tabs.info.fragment.AboutDeviceFragmentFactory();
      case 58:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.tabs.info.fragment.InfoFragmentFactory();
      case 59:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.tabs.info.fragment.OdbiiErrorsFragmentFactory();
      case 60:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.device.info.DeviceInfoViewModelFactory();
      case 61:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.device.info.DeviceStateFlagsFactory();
      case 62:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.tabs.main.main.fragment.MainFragmentFactory();
      case 63:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.main.tabs.settings.fragment.SettingsFragmentFactory();
      case 64:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.navigation.provider.NavItemFactory();
      case 65:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.promo.NewAppActivityFactory();
      case 66:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.promo.NewTariffActivityFactory();
      case 67:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragmentFactory();
      case 68:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.app_password.fragment.SetAppPasswordCodeSettingsFragmentFactory();
      case 69:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.apppassword.state.AppPasswordStateFactory();
      case 70:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOffSettingsFragmentFactory();
      case 71:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByTempSettingsFragmentFactory();
      case 72:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragmentFactory();
      case 73:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchSettingsFragmentFactory();
      case 74:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchModeStateFactory();
      case 75:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchConditionsStateFactory();
      case 76:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchVoltageStateFactory();
      case 77:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.change_access_code.fragment.ChangeAccessCodeFragmentFactory();
      case 78:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.pincode.state.PinCodeStateFactory();
      case 79:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.data_transfer.fragment.DataTransferSettingsFragmentFactory();
      case 80:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.toggles.DataTransferViewModelFactory();
      case 81:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.datetime.fragment.DateSettingsFragmentFactory();
      case 82:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.datetime.DateSettingsViewModelFactory();
      case 83:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.fan.fragment.FanTimeSettingsFragmentFactory();
      case 84:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.fan.FanTimeSettingsViewModelFactory();
      case 85:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.fuel_tank.fragment.FuelTankSizeSettingsFragmentFactory();
      case 86:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.fuel.FuelTankSizeViewModelFactory();
      case 87:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.heater.fragment.HeaterOffSettingsFragmentFactory();
      case 88:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.heater.HeaterOffSettingsViewModelFactory();
      case 89:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragmentFactory();
      case 90:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragmentFactory();
      case 91:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragmentFactory();
      case 92:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragmentFactory();
      case 93:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragmentFactory();
      case 94:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragmentFactory();
      case 95:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragmentFactory();
      case 96:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.notifications.ConnectionLostSettingsViewModelFactory();
      case 97:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.notifications.NotificationSettingsViewModelFactory();
      case 98:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.notifications.NotificationsSettingsViewModelFactory();
      case 99:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragmentFactory();
      case 100:
        // Reaching three digits changes nothing for lookup. Only 200 marks the edge of the block
        // that findFactory accepts.
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.switches.SwitchScreenFactory();
      case 101:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragmentFactory();
      case 102:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragmentFactory();
      case 103:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragmentFactory();
      case 104:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTimeSettingsFragmentFactory();
      case 105:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.preheater.PreHeaterDelayScreenFactory();
      case 106:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.preheater.PreHeaterLevelScreenFactory();
      case 107:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.preheater.PreHeaterTimerScreenFactory();
      case 108:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.privacy.fragment.PrivacySettingsFragmentFactory();
      case 109:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.observable.BooleanValueScreenFactory();
      case 110:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.roaming.fragment.RoamingSettingsFragmentFactory();
      case 111:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.options.MultiOptionSettingsScreenFactory();
      case 112:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSettingsFragmentFactory();
      case 113:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragmentFactory();
      case 114:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragmentFactory();
      case 115:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.climate.SeasonalComfortScreenFactory();
      case 116:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.climate.StrengthSettingsScreenFactory();
      case 117:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.climate.ExtendedStrengthScreenFactory();
      case 118:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorSensitivitySettingsFragmentFactory();
      case 119:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorsSettingsFragmentFactory();
      case 120:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.timeroptions.TimerOptionsFactory();
      case 121:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragmentFactory();
      case 122:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskTimerFormFragmentFactory();
      case 123:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.taskeditor.ScheduleEditorFactory();
      case 124:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.taskeditor.TimerEditorFactory();
      case 125:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.tasks.list.fragment.TasksListFragmentFactory();
      case 126:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.taskmodel.TaskListStateFactory();
      case 127:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.settings.valet.fragment.ValetSettingsFragmentFactory();
      case 128:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.screens.support.SupportFormActivityFactory();
      case 129:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.app.LockStateFactory();
      case 130:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.app.SoundPlayerFactory();
      case 131:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticatorFactory();
      case 132:
        return (toothpick.Factory<T>) new ru.dranovik.prizrak.app.fingerprint.NoopFingerprintAuthenticatorFactory();
      case 133:
        // From 133 on, the factories come from the app.core.domain.api.telematics package rather
        // than ru.dranovik.prizrak. The switch needs only a toothpick factory from each case, so
        // the package makes no difference to how the index is served.
        return (toothpick.Factory<T>) new app.core.domain.api.telematics.ConnectionWatcherFactory();
      case 134:
        return (toothpick.Factory<T>) new app.core.domain.api.telematics.DeviceStateManagerFactory();
      case 135:
        return (toothpick.Factory<T>) new app.core.domain.api.telematics.SmsInterceptorFactory();
    }
    // Any int without a case ends here: negatives, 136 to 199, and anything larger. A null result
    // travels back through findFactory to getFactory, which then calls
    // getFactoryInChildrenRegistries. Indices 65 to 68 (NewAppActivity, NewTariffActivity and the
    // two app password fragments) have no case yet: those classes are not written.
    return null;
  }

  /**
   * This fills 136 entries, with indices 0 to 135 forming one unbroken run, each used once and each
   * matching a case of the same number in createFactory (except 65 to 68, see there). A second put
   * with an existing key replaces that key's index. The index it held would then have no name
   * pointing to it, and its case could never be reached. A new class takes the next free number,
   * 136, which still passes the block test in findFactory because 136 / 200 = 0, and it needs a
   * matching case 136. Numbers from 200 up would be stored but never served by this registry.
   */
  private void populateIndex() {
    // HashMap ignores insertion order, so the order of these puts has no effect on lookups; only
    // each key's number matters. Two different names may legally share one number, and both would
    // then be served by the same case in createFactory.
    indexByClassName.put("ru.dranovik.prizrak.App", 0);
    // Each key must be the exact string Class.getName() yields for the requested class. A
    // misspelled key or one in the wrong package compiles and simply never matches, so that class
    // falls through to the child registries.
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
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.viewmodel.DeviceViewModel", 12);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.viewmodel.LoadingViewModel", 13);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceLoginViewModel", 14);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSelectionViewModel", 15);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSerialViewModel", 16);
    indexByClassName.put("ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceViewModel", 17);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.LKActivity", 18);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragment", 19);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragment", 20);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKfromNilkFragment", 21);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.PrivacyFragment", 22);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterILKFragment", 23);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragment", 24);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordILKFragment", 25);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.state.LoginFormState", 26);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.auth.viewmodel.ConfirmCodeViewModel", 27);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel", 28);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.auth.viewmodel.LoginViewModel", 29);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordChangeViewModel", 30);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel", 31);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.auth.viewmodel.ProgressState", 32);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment.ModifyLoginFragment", 33);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.edit.login.change.ChangeLoginViewModel", 34);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment.ModifyNicknameFragment", 35);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.edit.personal.data.PersonalDataViewModel", 36);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment.ModifyPasswordFragment", 37);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.edit.password.change.PasswordChangeViewModel", 38);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragment", 39);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.edit.profile.info.ProfileInfoViewModel", 40);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.remove.fragment.RemoveILKFragment", 41);
    indexByClassName.put("ru.dranovik.prizrak.screens.lk.edit.placeholder.view.PlaceholderViewModel", 42);
    // Keys for activities, fragments, view models and plain state holders sit side by side. The
    // map treats every key the same way, so the kind of class has no effect on how it is served.
    indexByClassName.put("ru.dranovik.prizrak.screens.main.main_activity.MainActivity", 43);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.main_activity.dialogs.PinCodeDialogFragment", 44);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.map.activity.MapActivity", 45);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.map.fragment.MapFragment", 46);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.map.fragment.TrackDetailsFragment", 47);
    indexByClassName.put("ru.dranovik.prizrak.screens.panel.scroll.ScrollViewNotifier", 48);
    indexByClassName.put("ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy", 49);
    indexByClassName.put("ru.dranovik.prizrak.screens.map.MapKitLifecycle", 50);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.commands.fragment.CommandsFragment", 51);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModel", 52);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFilterFragment", 53);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFragment", 54);
    indexByClassName.put("ru.dranovik.prizrak.screens.car.info.telematics.settings.SecurityState", 55);
    indexByClassName.put("ru.dranovik.prizrak.screens.car.info.telematics.settings.RelayState", 56);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.info.fragment.AboutDeviceFragment", 57);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.info.fragment.InfoFragment", 58);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.info.fragment.ODBIIErrorsFragment", 59);
    indexByClassName.put("ru.dranovik.prizrak.screens.device.info.DeviceInfoViewModel", 60);
    indexByClassName.put("ru.dranovik.prizrak.screens.device.info.DeviceStateFlags", 61);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.main.main.fragment.MainFragment", 62);
    indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.settings.fragment.SettingsFragment", 63);
    indexByClassName.put("ru.dranovik.prizrak.screens.navigation.provider.SettingsNavItemsProvider", 64);
    // Indices 65 to 68 each have a case with the same number in createFactory. These four names
    // therefore resolve through findFactory and createFactory like every other entry.
    indexByClassName.put("ru.dranovik.prizrak.screens.promo.NewAppActivity", 65);
    indexByClassName.put("ru.dranovik.prizrak.screens.promo.NewTariffActivity", 66);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment", 67);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.app_password.fragment.SetAppPasswordCodeSettingsFragment", 68);
    indexByClassName.put("ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState", 69);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOffSettingsFragment", 70);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByTempSettingsFragment", 71);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment", 72);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchSettingsFragment", 73);
    indexByClassName.put("ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchModeState", 74);
    indexByClassName.put("ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchConditionsState", 75);
    indexByClassName.put("ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchVoltageState", 76);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.change_access_code.fragment.ChangeAccessCodeFragment", 77);
    indexByClassName.put("ru.dranovik.prizrak.screens.pincode.state.PinCodeState", 78);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.data_transfer.fragment.DataTransferSettingsFragment", 79);
    indexByClassName.put("ru.dranovik.prizrak.screens.toggles.DataTransferViewModel", 80);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.datetime.fragment.DateSettingsFragment", 81);
    indexByClassName.put("ru.dranovik.prizrak.screens.datetime.DateSettingsViewModel", 82);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.fan.fragment.FanTimeSettingsFragment", 83);
    indexByClassName.put("ru.dranovik.prizrak.screens.fan.FanTimeSettingsViewModel", 84);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.fuel_tank.fragment.FuelTankSizeSettingsFragment", 85);
    indexByClassName.put("ru.dranovik.prizrak.screens.fuel.FuelTankSizeViewModel", 86);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.heater.fragment.HeaterOffSettingsFragment", 87);
    indexByClassName.put("ru.dranovik.prizrak.screens.heater.HeaterOffSettingsViewModel", 88);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment", 89);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment", 90);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment", 91);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment", 92);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment", 93);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment", 94);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment", 95);
    indexByClassName.put("ru.dranovik.prizrak.screens.notifications.ConnectionLostSettingsViewModel", 96);
    indexByClassName.put("ru.dranovik.prizrak.screens.notifications.NotificationSettingsViewModel", 97);
    indexByClassName.put("ru.dranovik.prizrak.screens.notifications.NotificationsSettingsViewModel", 98);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment", 99);
    indexByClassName.put("ru.dranovik.prizrak.screens.switches.SwitchScreen", 100);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment", 101);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment", 102);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment", 103);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTimeSettingsFragment", 104);
    indexByClassName.put("ru.dranovik.prizrak.screens.preheater.PreHeaterDelayScreen", 105);
    indexByClassName.put("ru.dranovik.prizrak.screens.preheater.PreHeaterLevelScreen", 106);
    indexByClassName.put("ru.dranovik.prizrak.screens.preheater.PreHeaterTimerScreen", 107);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.privacy.fragment.PrivacySettingsFragment", 108);
    indexByClassName.put("ru.dranovik.prizrak.screens.observable.BooleanValueScreen", 109);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.roaming.fragment.RoamingSettingsFragment", 110);
    indexByClassName.put("ru.dranovik.prizrak.screens.options.MultiOptionSettingsScreen", 111);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSettingsFragment", 112);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment", 113);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment", 114);
    indexByClassName.put("ru.dranovik.prizrak.screens.climate.SeasonalComfortScreen", 115);
    indexByClassName.put("ru.dranovik.prizrak.screens.climate.StrengthSettingsScreen", 116);
    indexByClassName.put("ru.dranovik.prizrak.screens.climate.ExtendedStrengthScreen", 117);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorSensitivitySettingsFragment", 118);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorsSettingsFragment", 119);
    // Keys are compared as exact, case-sensitive strings. A name that differs only in letter case,
    // in the class or in a package segment, is a different key and would not be found.
    indexByClassName.put("ru.dranovik.prizrak.screens.timeroptions.TimerOptions", 120);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragment", 121);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskTimerFormFragment", 122);
    indexByClassName.put("ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor", 123);
    indexByClassName.put("ru.dranovik.prizrak.screens.taskeditor.TimerEditor", 124);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.tasks.list.fragment.TasksListFragment", 125);
    indexByClassName.put("ru.dranovik.prizrak.screens.taskmodel.TaskListState", 126);
    indexByClassName.put("ru.dranovik.prizrak.screens.settings.valet.fragment.ValetSettingsFragment", 127);
    // Index 128 is the last key under the screens package tree. The remaining seven keys, 129 to
    // 135, come from other packages but use the same map and the same block of numbers.
    indexByClassName.put("ru.dranovik.prizrak.screens.support.SupportFormActivity", 128);
    // The four names at indices 129 to 132 sit in the ru.dranovik.prizrak.app package tree
    // rather than under screens. Their cases in createFactory use the same numbers.
    indexByClassName.put("ru.dranovik.prizrak.app.PasswordLockout", 129);
    indexByClassName.put("ru.dranovik.prizrak.app.SoundPlayer", 130);
    indexByClassName.put("ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticatorImpl", 131);
    indexByClassName.put("ru.dranovik.prizrak.app.fingerprint.NoopFingerprintAuthenticator", 132);
    // MainActivity's three helpers from app.core.domain.api.telematics follow at the next free
    // numbers.
    indexByClassName.put("app.core.domain.api.telematics.ConnectionWatcher", 133);
    indexByClassName.put("app.core.domain.api.telematics.DeviceStateManager", 134);
    // Matching is by full name, so a class with the same simple name in another package would not
    // hit any of these three entries. It would miss the table and go to the child registries.
    indexByClassName.put("app.core.domain.api.telematics.SmsInterceptor", 135);
  }
}
