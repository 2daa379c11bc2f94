package ru.dranovik.prizrak.bindings;

import ru.dranovik.prizrak.screens.devices.viewmodel.DeviceViewModel;
import ru.dranovik.prizrak.screens.devices.viewmodel.LoadingViewModel;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceLoginViewModel;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSerialViewModel;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.ConfirmCodeViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.LoginViewModel;
import ru.dranovik.prizrak.screens.lk.edit.account.viewmodel.PasswordChangeViewModel;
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
import ru.dranovik.prizrak.screens.settings.datatransfer.viewmodel.DataTransferViewModel;
import ru.dranovik.prizrak.screens.settings.fantime.viewmodel.FanTimeSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.fueltank.viewmodel.FuelTankSizeViewModel;
import ru.dranovik.prizrak.screens.settings.heateroff.viewmodel.HeaterOffSettingsViewModel;
import ru.dranovik.prizrak.screens.options.MultiOptionSettingsScreen;
import ru.dranovik.prizrak.screens.settings.notifications.viewmodel.NotificationsSettingsViewModel;
import ru.dranovik.prizrak.screens.pincode.state.PinCodeState;
import ru.dranovik.prizrak.screens.preheater.PreHeaterDelayScreen;
import ru.dranovik.prizrak.screens.preheater.PreHeaterLevelScreen;
import ru.dranovik.prizrak.screens.preheater.PreHeaterTimerScreen;
import ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor;
import ru.dranovik.prizrak.screens.taskeditor.TimerEditor;
import ru.dranovik.prizrak.screens.switches.SwitchScreen;
import ru.dranovik.prizrak.screens.timeroptions.TimerOptions;

/**
 * Screen states and view models are listed by class alone. No instance is built in this
 * constructor, so no call depends on another and the order carries no data.
 */
public class ScreenBindings extends n.k.b_2 {
    public ScreenBindings() {
        a(PasswordChangeViewModel.class);
        a(CredentialsViewModel.class);
        a(ConfirmCodeViewModel.class);
        a(LoginViewModel.class);
        a(PasswordResetViewModel.class);
        a(ChangeLoginViewModel.class);
        a(ScheduleEditor.class);
        // Fully qualified names are used where the simple name is not imported. This has no effect
        // on the result.
        a(ru.dranovik.prizrak.screens.taskmodel.TaskListState.class);
        a(TimerEditor.class);
        a(PlaceholderViewModel.class);
        a(ProfileInfoViewModel.class);
        // PasswordEditViewModel (lk.edit.password) is a different class from
        // PasswordChangeViewModel (lk.edit.account), and both are listed.
        a(ru.dranovik.prizrak.screens.lk.edit.password.viewmodel.PasswordEditViewModel.class);
        a(PersonalDataViewModel.class);
        a(NewDeviceViewModel.class);
        a(LoadingViewModel.class);
        a(DeviceViewModel.class);
        a(NewDeviceSerialViewModel.class);
        a(NewDeviceLoginViewModel.class);
        a(PinCodeState.class);
        a(CommandsViewModel.class);
        a(AutolaunchModeState.class);
        a(HeaterOffSettingsViewModel.class);
        a(PreHeaterLevelScreen.class);
        a(PreHeaterTimerScreen.class);
        a(PreHeaterDelayScreen.class);
        a(FanTimeSettingsViewModel.class);
        a(MultiOptionSettingsScreen.class);
        a(ru.dranovik.prizrak.screens.climate.SeasonalComfortScreen.class);
        a(ru.dranovik.prizrak.screens.climate.StrengthSettingsScreen.class);
        a(ru.dranovik.prizrak.screens.climate.ExtendedStrengthScreen.class);
        a(TimerOptions.class);
        a(FuelTankSizeViewModel.class);
        a(AppPasswordState.class);
        a(SwitchScreen.class);
        a(RelayState.class);
        a(AutolaunchVoltageState.class);
        a(AutolaunchConditionsState.class);
        a(SecurityState.class);
        a(DataTransferViewModel.class);
        // NotificationsSettingsViewModel is distinct from NotificationSettingsViewModel further
        // down, despite the near-identical names. Keep both entries.
        a(NotificationsSettingsViewModel.class);
        a(DeviceStateFlags.class);
        a(ru.dranovik.prizrak.screens.settings.notifications.viewmodel.NotificationSettingsViewModel.class);
        a(ru.dranovik.prizrak.screens.settings.notifications.viewmodel.ConnectionLostSettingsViewModel.class);
    }
}
