/*
 * Resolves a member injector for a class by looking up the class's runtime name in a
 * string-to-index map and turning that index into a newly built injector through a switch. The
 * constructor fills the map once; getMemberInjector then calls createFactoryForClass, which reads
 * the index, screens it with a division by 200 and passes it to createFactory. A miss at any of
 * those steps yields null, and getMemberInjector then hands the same class to
 * getMemberInjectorInChildrenRegistries from the superclass. The map and the switch share the
 * numbers 0 to 81, so they must be edited together.
 */
package ru.dranovik.prizrak;

import java.util.HashMap;
import java.util.Map;

import ru.dranovik.prizrak.fcm.MessagingServiceMembersInjector;
import ru.dranovik.prizrak.screens.LauncherActivityInjector;
import ru.dranovik.prizrak.screens.activity.AuthActivityMembersInjector;
import ru.dranovik.prizrak.screens.activity.BaseActivityMembersInjector;
import ru.dranovik.prizrak.screens.activity.SignalRActivityMembersInjector;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.debug.DebugActivityInjector;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceColorFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceNameFragmentInjector;
import ru.dranovik.prizrak.screens.devices.fragment.ModifyDevicePhoneFragmentInjector;
import ru.dranovik.prizrak.screens.lk.LKActivityInjector;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKfromNilkFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.PrivacyFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterILKFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordILKFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment.ModifyLoginFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment.ModifyNicknameFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment.ModifyPasswordFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragmentInjector;
import ru.dranovik.prizrak.screens.lk.ilk.remove.fragment.RemoveILKFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.main_activity.MainActivityInjector;
import ru.dranovik.prizrak.screens.main.main_activity.dialogs.PinCodeDialogInjector;
import ru.dranovik.prizrak.screens.main.map.activity.MapActivityMembersInjector;
import ru.dranovik.prizrak.screens.main.map.fragment.MapFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.map.fragment.TrackDetailsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.tabs.commands.fragment.CommandsFragmentInjector;
import ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFilterFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.tabs.info.fragment.AboutDeviceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.tabs.info.fragment.InfoFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.tabs.info.fragment.OdbiiErrorsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.tabs.main.main.fragment.MainFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.tabs.settings.fragment.SettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.promo.NewAppActivityMembersInjector;
import ru.dranovik.prizrak.screens.promo.NewTariffActivityMembersInjector;
import ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.app_password.fragment.SetAppPasswordCodeSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOffSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByTempSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.change_access_code.fragment.ChangeAccessCodeFragmentInjector;
import ru.dranovik.prizrak.screens.settings.data_transfer.fragment.DataTransferSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.datetime.fragment.DateSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.fan.fragment.FanTimeSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.fuel_tank.fragment.FuelTankSizeSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.heater.fragment.HeaterOffSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragmentInjector;
import ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTimeSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.privacy.fragment.PrivacySettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.roaming.fragment.RoamingSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorSensitivitySettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorsSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskTimerFormFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.tasks.list.fragment.TasksListFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.valet.fragment.ValetSettingsFragmentMembersInjector;
import ru.dranovik.prizrak.screens.support.SupportFormInjector;

/**
 * Maps classes, by their runtime name, to member injectors built in this class; any class it does
 * not list goes to the superclass method getMemberInjectorInChildrenRegistries. Each registered
 * class has one integer index, and that index must select the injector for the same class in
 * createFactory.
 */
public final class ScreenFactoryRegistry extends toothpick.registries.memberinjector.AbstractMemberInjectorRegistry {

    /**
     * Keys are fully qualified runtime names as Class.getName returns them, and values are case
     * numbers of createFactory. The map is written only by registerClassIndexes during
     * construction and only read afterwards. A second put with an existing key would replace the
     * earlier index, so each name must appear once; all 82 names put here are distinct, as are
     * their indexes 0 to 81.
     */
    private final Map<String, Integer> indexByClassName = new HashMap<>();

    /**
     * The table must be filled here, before any call to getMemberInjector, or every lookup would
     * miss and fall back to getMemberInjectorInChildrenRegistries.
     */
    public ScreenFactoryRegistry() {
        // Field initializers run before the constructor body, so indexByClassName already holds an
        // empty HashMap when this call starts putting into it.
        registerClassIndexes();
    }

    /**
     * Returns the locally registered injector when the class name is known, otherwise whatever
     * getMemberInjectorInChildrenRegistries returns for the same class. A null class throws
     * NullPointerException in createFactoryForClass, when its name is read.
     */
    @Override
    public <T> toothpick.MemberInjector<T> getMemberInjector(Class<T> memberInjectedClass) {
        // Nothing is cached: each call goes through createFactory again and so builds a new
        // injector object. Example: App.class has the name ru.dranovik.prizrak.App, which maps to
        // 0; 0 / 200 is 0, so the check passes and case 0 returns a new AppMembersInjector.
        toothpick.MemberInjector<T> jectorFactory = createFactoryForClass(memberInjectedClass);
        // Null means either the class has no entry or its index has no case. Both take the same
        // path, so a class missing from the table raises no error and is simply handled by
        // getMemberInjectorInChildrenRegistries.
        if (jectorFactory == null) {
            // The fallback gets the same Class object. A local entry takes precedence, so it is
            // reached only for classes this table does not resolve.
            return getMemberInjectorInChildrenRegistries(memberInjectedClass);
        } else {
            // Callers receive a distinct instance on every call, even for the same class, so any
            // state an injector keeps is not shared between lookups.
            return jectorFactory;
        }
    }

    /**
     * Maps an index to an injector built with a no-argument constructor. The casts to
     * MemberInjector<T> are unchecked because generic types are erased at runtime, so nothing here
     * confirms that the injector belongs to the requested class; that pairing rests entirely on
     * the number given to the class name in registerClassIndexes.
     */
    private <T> toothpick.MemberInjector<T> createFactory(int i) {
        // Every number from 0 to 81 has its own case, 44 to 47 included, and each case returns at
        // once, so no case falls through into the next.
        switch (i) {
            // Case numbers run from 0 to 81, in the same order as the puts in registerClassIndexes;
            // 44 to 47 (NewAppActivity, NewTariffActivity and the two app password fragments) have
            // no case yet, as those classes are not written. Adding a class means adding both a
            // put and a case with the same number.
            case 0:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new AppMembersInjector();
            // Index 1 is registered for ru.dranovik.prizrak.fcm.MyFirebaseMessagingService but
            // builds MessagingServiceMembersInjector; the two names differ, so searching by class
            // name will not reveal this pairing, only the shared number does.
            case 1:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new MessagingServiceMembersInjector();
            // Injectors from other packages, such as this one, need a public no-argument
            // constructor for new to compile here; AppMembersInjector in case 0 is not imported
            // and so sits in this package, where package access is enough.
            case 2:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new LauncherActivityInjector();
            case 3:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new BaseActivityMembersInjector();
            // Cases 3, 4 and 5 pair with the puts for BaseActivity, AuthActivity and
            // SignalRActivity. Swapping two case bodies would hand each class the other's injector
            // without any error here, because the casts are unchecked.
            case 4:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new AuthActivityMembersInjector();
            case 5:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SignalRActivityMembersInjector();
            // Cases 6 to 8 build injectors for the three classes in screens.base.fragment, one per
            // class, in the order of their puts.
            case 6:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new BaseAuthorizedFragmentInjector();
            case 7:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new BaseControlServiceFragmentInjector();
            case 8:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new BaseFragmentInjector();
            case 9:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new DebugActivityInjector();
            // Cases 10 to 17 match the eight puts under screens.devices.fragment, number for
            // number.
            case 10:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ConnectDeviceFragmentInjector();
            case 11:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new DeviceDetailFragmentInjector();
            case 12:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new DeviceListFragmentInjector();
            case 13:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new GsmCodeFragmentInjector();
            case 14:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ImportDevicesFragmentInjector();
            case 15:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ModifyDeviceColorFragmentInjector();
            case 16:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ModifyDeviceNameFragmentInjector();
            case 17:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ModifyDevicePhoneFragmentInjector();
            case 18:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new LKActivityInjector();
            // Cases 19 to 30 serve the lk.ilk fragments: 19 to 25 from login_register, then one
            // each for modify_login, modify_nickname, modify_password, profile and remove.
            case 19:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ConfirmCodeFragmentInjector();
            case 20:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new LoginILKFragmentInjector();
            case 21:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new LoginILKfromNilkFragmentInjector();
            case 22:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new PrivacyFragmentInjector();
            case 23:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new RegisterILKFragmentInjector();
            case 24:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new RestorePasswordFinishILKFragmentInjector();
            case 25:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new RestorePasswordILKFragmentInjector();
            case 26:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ModifyLoginFragmentInjector();
            case 27:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ModifyNicknameFragmentInjector();
            case 28:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ModifyPasswordFragmentInjector();
            case 29:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ProfileFragmentInjector();
            case 30:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new RemoveILKFragmentMembersInjector();
            // Cases 31 to 43 cover the screens.main classes: the main activity and its dialog, the
            // map activity and its two fragments, and the fragments under main.tabs.
            case 31:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new MainActivityInjector();
            // Case 32 builds PinCodeDialogInjector, while the key registered under 32 ends in
            // PinCodeDialogFragment; only the number connects them.
            case 32:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new PinCodeDialogInjector();
            case 33:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new MapActivityMembersInjector();
            case 34:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new MapFragmentMembersInjector();
            case 35:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new TrackDetailsFragmentMembersInjector();
            case 36:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new CommandsFragmentInjector();
            case 37:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new EventsFilterFragmentMembersInjector();
            case 38:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new EventsFragmentMembersInjector();
            case 39:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new AboutDeviceFragmentMembersInjector();
            case 40:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new InfoFragmentMembersInjector();
            // Case 41 builds OdbiiErrorsFragmentMembersInjector for the key ending in
            // ODBIIErrorsFragment. The map lookup compares strings exactly, letter case included,
            // so the key's capitals must match the real class name for this case to be reached.
            case 41:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new OdbiiErrorsFragmentMembersInjector();
            case 42:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new MainFragmentMembersInjector();
            case 43:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SettingsFragmentMembersInjector();
            // Cases 44 to 47 build injectors for the two screens.promo classes and the two
            // settings.app_password fragments, matching puts 44 to 47.
            case 44:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new NewAppActivityMembersInjector();
            case 45:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new NewTariffActivityMembersInjector();
            case 46:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new AppPasswordSettingsFragmentMembersInjector();
            case 47:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SetAppPasswordCodeSettingsFragmentMembersInjector();
            // From 48 through 80 each settings fragment has one case, in the same order as its
            // put.
            case 48:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new AutolaunchOffSettingsFragmentMembersInjector();
            case 49:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new AutolaunchOnByTempSettingsFragmentMembersInjector();
            case 50:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new AutolaunchOnByVoltageSettingsFragmentMembersInjector();
            case 51:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new AutolaunchSettingsFragmentMembersInjector();
            case 52:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ChangeAccessCodeFragmentInjector();
            case 53:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new DataTransferSettingsFragmentInjector();
            case 54:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new DateSettingsFragmentMembersInjector();
            case 55:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new FanTimeSettingsFragmentMembersInjector();
            case 56:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new FuelTankSizeSettingsFragmentMembersInjector();
            case 57:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new HeaterOffSettingsFragmentMembersInjector();
            case 58:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new MapSettingsFragmentMembersInjector();
            case 59:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ConnectionLostNotificationsSettingsFragmentMembersInjector();
            // Cases 59 to 64 are the six fragments from settings.notifications.
            case 60:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new IndividualNotificationSettingsFragmentInjector();
            case 61:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new NotificationsSettingsFragmentInjector();
            case 62:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SelectIndividualNotifyGroupSettingsFragmentInjector();
            case 63:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SelectIndividualNotifySettingsFragmentInjector();
            case 64:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SelectUserNotificationsSettingsFragmentInjector();
            case 65:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new OtherSettingsFragmentInjector();
            // Cases 66 to 69 are the four fragments from settings.preheat.
            case 66:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new PreheatDelaySettingsFragmentInjector();
            case 67:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new PreheatSettingsFragmentInjector();
            case 68:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new PreheatTempSettingsFragmentInjector();
            case 69:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new PreheatTimeSettingsFragmentMembersInjector();
            case 70:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new PrivacySettingsFragmentMembersInjector();
            case 71:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new RoamingSettingsFragmentMembersInjector();
            // Cases 72 to 74 are the three seasonal_comfort fragments, and 75 and 76 the two
            // sensors fragments.
            case 72:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SeasonalComfortSettingsFragmentMembersInjector();
            case 73:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SeasonalComfortSummerSettingsFragmentMembersInjector();
            case 74:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SeasonalComfortWinterSettingsFragmentMembersInjector();
            case 75:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SensorSensitivitySettingsFragmentMembersInjector();
            case 76:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SensorsSettingsFragmentMembersInjector();
            // Cases 77 and 78 come from tasks.detail and 79 from tasks.list; the package path is
            // part of each key, so moving one of these classes between those packages changes its
            // key.
            case 77:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new TaskScheduleFormFragmentMembersInjector();
            case 78:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new TaskTimerFormFragmentMembersInjector();
            case 79:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new TasksListFragmentMembersInjector();
            case 80:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new ValetSettingsFragmentMembersInjector();
            // Case 81 builds SupportFormInjector for the key ending in SupportFormActivity and is
            // the highest index this switch resolves.
            case 81:
                //noinspection unchecked
                return (toothpick.MemberInjector<T>) new SupportFormInjector();
            // An index with no case, for example a negative one or 82 and up, gives null, and
            // getMemberInjector then falls back to getMemberInjectorInChildrenRegistries.
            default:
                // Returning null instead of throwing means an index with no case can surface only
                // as a fallback result, never as an error raised by this registry.
                return null;
        }
    }

    /**
     * Returns null in two situations, an unregistered name or an index rejected by the range
     * check, and otherwise the result of createFactory.
     */
    private <T> toothpick.MemberInjector<T> createFactoryForClass(Class<T> memberInjectedClass) {
        // Matching uses the name string, not Class identity. A nested class is named with '$', and
        // any class whose runtime name differs from its key is silently sent to the
        // fallback.
        Integer classIndex = indexByClassName.get(memberInjectedClass.getName());
        // HashMap.get returns null for an absent key. The value is kept as Integer so this check
        // can happen first; unboxing a null straight into an int would throw NullPointerException
        // instead of reaching the fallback.
        if (classIndex == null) {
            // An unknown name therefore never reaches the switch.
            return null;
        }
        // only indexes below 200 are handled by this registry
        if (classIndex.intValue() / 200 != 0) {
            // Integer division truncates toward zero, so the quotient is 0 for every value from
            // -199 to 199. Example: 81 / 200 is 0 and passes, 200 / 200 is 1 and returns null, and
            // -5 / 200 is also 0, so a negative index passes here and is stopped only by the
            // switch default. Every index put in registerClassIndexes lies in 0 to 81, so none is
            // rejected at this step.
            return null;
        }
        // The Integer is unboxed to int for the switch; it cannot be null here because of the
        // earlier check.
        return createFactory(classIndex);
    }

    /**
     * Each put pairs one fully qualified class name with one case number of createFactory. The
     * order of the puts does not affect lookup, since every key is distinct; what matters is that
     * the number beside each name is the case that builds that class's injector.
     */
    private void registerClassIndexes() {
        // Keys are string literals, so the compiler does not check them: renaming or moving a
        // class leaves its old name here, and its lookups then miss and go to the fallback.
        indexByClassName.put("ru.dranovik.prizrak.App", 0);
        indexByClassName.put("ru.dranovik.prizrak.fcm.MyFirebaseMessagingService", 1);
        indexByClassName.put("ru.dranovik.prizrak.screens.LauncherActivity", 2);
        indexByClassName.put("ru.dranovik.prizrak.screens.activity.BaseActivity", 3);
        indexByClassName.put("ru.dranovik.prizrak.screens.activity.AuthActivity", 4);
        indexByClassName.put("ru.dranovik.prizrak.screens.activity.SignalRActivity", 5);
        // Base classes have entries of their own. A subclass is looked up under its own runtime
        // name, so it reaches one of these injectors only if that name is listed too.
        indexByClassName.put("ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment", 6);
        indexByClassName.put("ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment", 7);
        indexByClassName.put("ru.dranovik.prizrak.screens.base.fragment.BaseFragment", 8);
        indexByClassName.put("ru.dranovik.prizrak.screens.debug.DebugActivity", 9);
        indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment", 10);
        indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment", 11);
        indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment", 12);
        indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment", 13);
        indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragment", 14);
        indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceColorFragment", 15);
        indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceNameFragment", 16);
        indexByClassName.put("ru.dranovik.prizrak.screens.devices.fragment.ModifyDevicePhoneFragment", 17);
        // LKActivity takes 18, and the lk.ilk fragments follow at 19 to 30, grouped by subpackage.
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.LKActivity", 18);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragment", 19);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragment", 20);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKfromNilkFragment", 21);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.PrivacyFragment", 22);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterILKFragment", 23);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragment", 24);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordILKFragment", 25);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment.ModifyLoginFragment", 26);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment.ModifyNicknameFragment", 27);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment.ModifyPasswordFragment", 28);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragment", 29);
        indexByClassName.put("ru.dranovik.prizrak.screens.lk.ilk.remove.fragment.RemoveILKFragment", 30);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.main_activity.MainActivity", 31);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.main_activity.dialogs.PinCodeDialogFragment", 32);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.map.activity.MapActivity", 33);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.map.fragment.MapFragment", 34);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.map.fragment.TrackDetailsFragment", 35);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.commands.fragment.CommandsFragment", 36);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFilterFragment", 37);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFragment", 38);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.info.fragment.AboutDeviceFragment", 39);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.info.fragment.InfoFragment", 40);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.info.fragment.ODBIIErrorsFragment", 41);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.main.main.fragment.MainFragment", 42);
        indexByClassName.put("ru.dranovik.prizrak.screens.main.tabs.settings.fragment.SettingsFragment", 43);
        // The two promo activities take 44 and 45, directly after the main tab fragments that end
        // at 43.
        indexByClassName.put("ru.dranovik.prizrak.screens.promo.NewAppActivity", 44);
        indexByClassName.put("ru.dranovik.prizrak.screens.promo.NewTariffActivity", 45);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment", 46);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.app_password.fragment.SetAppPasswordCodeSettingsFragment", 47);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOffSettingsFragment", 48);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByTempSettingsFragment", 49);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment", 50);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchSettingsFragment", 51);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.change_access_code.fragment.ChangeAccessCodeFragment", 52);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.data_transfer.fragment.DataTransferSettingsFragment", 53);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.datetime.fragment.DateSettingsFragment", 54);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.fan.fragment.FanTimeSettingsFragment", 55);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.fuel_tank.fragment.FuelTankSizeSettingsFragment", 56);
        // Settings fragments fill the range from 46 to 80, grouped by their settings subpackage.
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.heater.fragment.HeaterOffSettingsFragment", 57);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment", 58);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment", 59);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment", 60);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment", 61);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment", 62);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment", 63);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment", 64);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment", 65);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment", 66);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment", 67);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment", 68);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTimeSettingsFragment", 69);
        // This key differs from the PrivacyFragment key at 22 only by package path; the full path
        // keeps the two apart, so neither may be shortened to its simple name.
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.privacy.fragment.PrivacySettingsFragment", 70);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.roaming.fragment.RoamingSettingsFragment", 71);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSettingsFragment", 72);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment", 73);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment", 74);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorSensitivitySettingsFragment", 75);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorsSettingsFragment", 76);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragment", 77);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskTimerFormFragment", 78);
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.tasks.list.fragment.TasksListFragment", 79);
        // Index 80 is the last settings fragment; after it only the support form activity remains,
        // at 81.
        indexByClassName.put("ru.dranovik.prizrak.screens.settings.valet.fragment.ValetSettingsFragment", 80);
        // The highest index must stay equal to the highest case in createFactory. A put with a
        // larger index and no matching case yields null and the fallback to
        // getMemberInjectorInChildrenRegistries.
        indexByClassName.put("ru.dranovik.prizrak.screens.support.SupportFormActivity", 81);
    }
}
