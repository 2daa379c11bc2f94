/*
 * Static helpers that build intents for the app's screens and start them from a given context.
 * Most go through startIntent, which does nothing when the context is null. Screens that must
 * become the only activity in the task go through startActivityWithFlags with clearStack true.
 * Several helpers open the same activity and differ only in the action they set, e.g.
 * DevicesActivity gets four different actions and LKActivity four.
 */
package ru.dranovik.prizrak.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import ru.dranovik.prizrak.screens.devices.DevicesActivity;
import ru.dranovik.prizrak.screens.devices.GsmCodeActivity;
import ru.dranovik.prizrak.screens.lk.LKActivity;
import ru.dranovik.prizrak.screens.main.main_activity.MainActivity;
import ru.dranovik.prizrak.screens.main.map.activity.MapActivity;
import ru.dranovik.prizrak.screens.promo.NewTariffActivity;
import ru.dranovik.prizrak.screens.support.SupportFormActivity;

public class ActivityNavigator {

    private static void startIntent(Context context, Intent intent) {
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * With clearStack, NEW_TASK plus CLEAR_TASK makes Android finish every activity already in the
     * task and start clazz as its new root, so Back cannot return to earlier screens; without it
     * the activity is pushed normally.
     */
    private static void startActivityWithFlags(Context context, Class<?> clazz, boolean clearStack) {
        if (context != null) {
            Intent intent = new Intent(context, clazz);

            if (clearStack) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

            context.startActivity(intent);
        }
    }

    public static void openDevices(Context context) {
        Intent intent = new Intent(context, DevicesActivity.class);
        intent.setAction("action_connect_device");
        startIntent(context, intent);
    }

    public static void openLegacyImport(Context context) {
        Intent intent = new Intent(context, LKActivity.class);
        intent.setAction("action_add_from_legacy");
        startIntent(context, intent);
    }

    /**
     * Открывает экран подключения устройства с возможностью пропуска
     * @param clearStack очистить стек открытых активити
     * @param context контекст приложения
     */
    public static void openConnectDevice(Context context, boolean clearStack) {
        // Sets the flags itself instead of using startActivityWithFlags because that helper cannot
        // also set an action.
        Intent intent = new Intent(context, DevicesActivity.class);
        intent.setAction("action_connect_device_with_skip");

        if (clearStack) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startIntent(context, intent);
    }

    public static void openConnectionProblems(Context context) {
        Intent intent = new Intent(context, DevicesActivity.class);
        intent.setAction("action_connection_problems_info");
        startIntent(context, intent);
    }

    public static void openDeviceList(Context context) {
        Intent intent = new Intent(context, DevicesActivity.class);
        intent.setAction("action_device_list");
        startIntent(context, intent);
    }

    public static void dial(Context context, String phone) {
        // Null, empty or whitespace-only numbers are ignored, so no dialer opens.
        if (phone == null || phone.trim().isEmpty()) {
            return;
        }

        // Strips every character except digits, '+' and '|' (the pipe is literal inside the
        // character class), e.g. "+7 (495) 123-45-67" becomes "tel:+74951234567".
        phone = "tel:" + phone.replaceAll("[^0-9|\\+]", "");
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(phone));
        startIntent(context, intent);
    }

    /**
     * Открывает экран GSM-кода, очищая стек активити
     * @param context контекст приложения
     */
    public static void openGsmCode(Context context) {
        startActivityWithFlags(context, GsmCodeActivity.class, true);
    }

    /**
     * Открывает экран "Импорт устройств"
     * @param context контекст приложения
     */
    public static void openImportDevices(Context context) {
        Intent intent = new Intent(context, LKActivity.class);
        intent.setAction("action_import_devices");
        startIntent(context, intent);
    }

    /**
     * Открывает экран ЛК
     * @param context контекст приложения
     */
    public static void openLkNewTask(Context context) {
        // Same call as openLkRestart: LKActivity as the sole activity of a new task.
        startActivityWithFlags(context, LKActivity.class, true);
    }

    /**
     * Открывает экран ЛК
     * @param clearStack очистить стек открытых активити
     * @param context контекст приложения
     */
    public static void openLk(Context context, boolean clearStack) {
        startActivityWithFlags(context, LKActivity.class, clearStack);
    }

    /**
     * Clears the stack so the launcher runs its startup routing again from a fresh task.
     */
    public static void openLauncher(Context context) {
        startActivityWithFlags(context, LauncherActivity.class, true);
    }

    /**
     * Открывает экран "Список устройств"
     * @param context контекст приложения
     */
    public static void openLkDeviceList(Context context) {
        Intent intent = new Intent(context, LKActivity.class);
        // Same action string as openDeviceList, but addressed to LKActivity instead of
        // DevicesActivity.
        intent.setAction("action_device_list");
        startIntent(context, intent);
    }

    public static void openLkRestart(Context context) {
        startActivityWithFlags(context, LKActivity.class, true);
    }

    /**
     * Открывает главный экран
     * @param context контекст приложения
     */
    public static void openMain(Context context) {
        startActivityWithFlags(context, MainActivity.class, true);
    }

    /**
     * Открывает экран "Карта"
     * @param context контекст приложения
     */
    public static void openMap(Context context) {
        // No action is set, unlike openEventsMode, which opens the same MapActivity with
        // "action_events_mode".
        startIntent(context, new Intent(context, MapActivity.class));
    }

    public static void openEventsMode(Context context) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.setAction("action_events_mode");
        startIntent(context, intent);
    }

    /**
     * Открывает экран нового тарифа
     * @param context контекст приложения
     */
    public static void openNewTariff(Context context) {
        startIntent(context, new Intent(context, NewTariffActivity.class));
    }

    public static void openRegisterFromNilk(Context context) {
        Intent intent = new Intent(context, LKActivity.class);
        intent.setAction("action_register_from_nilk");
        startIntent(context, intent);
    }

    /**
     * Открывает системные настройки телефона
     * @param context контекст приложения
     */
    public static void openSettings(Context context) {
        // An implicit intent with no component, resolved by the system to its settings app.
        startIntent(context, new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * Открывает экран "Связь с поддержской"
     * @param context контекст приложения
     */
    public static void openSupport(Context context) {
        // clearStack false: support opens on top of the current screen, keeping Back navigation.
        startActivityWithFlags(context, SupportFormActivity.class, false);
    }
}
