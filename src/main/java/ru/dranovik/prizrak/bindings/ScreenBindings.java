/*
 * Registers the screen-level view models and state holders with Toothpick. Each call binds a class
 * to itself with no target, instance or scope modifier, so the module only declares that these
 * types may be supplied. Toothpick builds each one through its factory when it is requested, and
 * whether an instance is reused depends on the class's own annotations rather than on anything set
 * here. Nothing is constructed when the module is created, so, unlike AppBindings, the order of
 * the calls carries no dependency.
 */
package ru.dranovik.prizrak.bindings;

import ru.dranovik.prizrak.screens.devices.viewmodel.DeviceViewModel;
import ru.dranovik.prizrak.screens.devices.viewmodel.LoadingViewModel;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceLoginViewModel;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSerialViewModel;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.ConfirmCodeViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.LoginViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel;
import ru.dranovik.prizrak.screens.lk.edit.login.change.ChangeLoginViewModel;
import ru.dranovik.prizrak.screens.lk.edit.personal.data.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.lk.edit.placeholder.view.PlaceholderViewModel;
import ru.dranovik.prizrak.screens.lk.edit.profile.info.ProfileInfoViewModel;
import ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModel;
import ru.dranovik.prizrak.screens.device.info.DeviceStateFlags;
import ru.dranovik.prizrak.screens.car.info.telematics.settings.RelayState;
import ru.dranovik.prizrak.screens.car.info.telematics.settings.SecurityState;
import ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchConditionsState;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchModeState;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchVoltageState;
import ru.dranovik.prizrak.screens.toggles.DataTransferViewModel;
import ru.dranovik.prizrak.screens.fan.FanTimeSettingsViewModel;
import ru.dranovik.prizrak.screens.fuel.FuelTankSizeViewModel;
import ru.dranovik.prizrak.screens.heater.HeaterOffSettingsViewModel;
import ru.dranovik.prizrak.screens.options.MultiOptionSettingsScreen;
import ru.dranovik.prizrak.screens.notifications.NotificationsSettingsViewModel;
import ru.dranovik.prizrak.screens.pincode.state.PinCodeState;
import ru.dranovik.prizrak.screens.preheater.PreHeaterDelayScreen;
import ru.dranovik.prizrak.screens.preheater.PreHeaterLevelScreen;
import ru.dranovik.prizrak.screens.preheater.PreHeaterTimerScreen;
import ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor;
import ru.dranovik.prizrak.screens.taskeditor.TimerEditor;
import ru.dranovik.prizrak.screens.switches.SwitchScreen;
import ru.dranovik.prizrak.screens.timeroptions.TimerOptions;

public class ScreenBindings extends toothpick.config.Module {
    /**
     * Takes no arguments: whatever these classes need in their constructors is resolved, when each
     * is built, from the scope this module is installed in or from its parents.
     */
    public ScreenBindings() {
        bind(PasswordChangeViewModel.class);
        bind(CredentialsViewModel.class);
        bind(ConfirmCodeViewModel.class);
        bind(LoginViewModel.class);
        bind(PasswordResetViewModel.class);
        bind(ChangeLoginViewModel.class);
        bind(ScheduleEditor.class);
        // Classes written with their full package name here and further down are not covered by
        // the imports; the binding works the same as for the imported ones.
        bind(ru.dranovik.prizrak.screens.taskmodel.TaskListState.class);
        bind(TimerEditor.class);
        bind(PlaceholderViewModel.class);
        bind(ProfileInfoViewModel.class);
        // PasswordChangeViewModel (lk.edit.password.change) is a different class from
        // PasswordChangeViewModel (lk.auth.viewmodel), and both are listed.
        bind(ru.dranovik.prizrak.screens.lk.edit.password.change.PasswordChangeViewModel.class);
        bind(PersonalDataViewModel.class);
        bind(NewDeviceViewModel.class);
        bind(LoadingViewModel.class);
        bind(DeviceViewModel.class);
        bind(NewDeviceSerialViewModel.class);
        bind(NewDeviceLoginViewModel.class);
        // State holders and view models are registered in exactly the same way; the module draws
        // no distinction between them.
        bind(PinCodeState.class);
        bind(CommandsViewModel.class);
        bind(AutolaunchModeState.class);
        bind(HeaterOffSettingsViewModel.class);
        // The three preheater screens are separate bindings, and requesting one does not make the
        // others available.
        bind(PreHeaterLevelScreen.class);
        bind(PreHeaterTimerScreen.class);
        bind(PreHeaterDelayScreen.class);
        bind(FanTimeSettingsViewModel.class);
        bind(MultiOptionSettingsScreen.class);
        bind(ru.dranovik.prizrak.screens.climate.SeasonalComfortScreen.class);
        bind(ru.dranovik.prizrak.screens.climate.StrengthSettingsScreen.class);
        bind(ru.dranovik.prizrak.screens.climate.ExtendedStrengthScreen.class);
        bind(TimerOptions.class);
        bind(FuelTankSizeViewModel.class);
        bind(AppPasswordState.class);
        bind(SwitchScreen.class);
        bind(RelayState.class);
        bind(AutolaunchVoltageState.class);
        bind(AutolaunchConditionsState.class);
        bind(SecurityState.class);
        bind(DataTransferViewModel.class);
        bind(NotificationsSettingsViewModel.class);
        bind(DeviceStateFlags.class);
        // NotificationSettingsViewModel, written with its full package name, differs by one letter
        // from NotificationsSettingsViewModel bound above; they are separate classes in the same
        // package, and each has its own binding.
        bind(ru.dranovik.prizrak.screens.notifications.NotificationSettingsViewModel.class);
        bind(ru.dranovik.prizrak.screens.notifications.ConnectionLostSettingsViewModel.class);
    }
}
