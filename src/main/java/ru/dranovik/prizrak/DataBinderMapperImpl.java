/*
 * Turns an Android layout resource ID plus an inflated root view into the matching ViewDataBinding
 * object. A static SparseIntArray maps each known R.layout ID to a compact internal number from 1
 * to 94. getDataBinder looks that number up, insists that the view carries a tag, and divides
 * (number - 1) by 50 to pick one of two switch-based factory methods. Each factory case compares
 * the tag with the single string it accepts for that layout, builds the binding class named in the
 * case on a match, and throws IllegalArgumentException otherwise. Unknown layouts give null, and
 * the static table, written only by the static initialiser, is the only shared state.
 */
package ru.dranovik.prizrak;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.AboutApplicationBinding;
import ru.dranovik.prizrak.binding.AutolaunchOffSettingsBindingImpl;
import ru.dranovik.prizrak.binding.AutolaunchOnByTempBinding;
import ru.dranovik.prizrak.binding.AutolaunchOnByVoltageBinding;
import ru.dranovik.prizrak.binding.CarCardBinding;
import ru.dranovik.prizrak.binding.CarControlsBinding;
import ru.dranovik.prizrak.binding.CommandsListBinding;
import ru.dranovik.prizrak.binding.ConfirmCodeBindingImpl;
import ru.dranovik.prizrak.binding.ConnectDeviceBindingImpl;
import ru.dranovik.prizrak.binding.ConnectionLostNotificationsSettingsBindingImpl;
import ru.dranovik.prizrak.binding.DataTransferSettingsBindingImpl;
import ru.dranovik.prizrak.binding.DateRangePickerBinding;
import ru.dranovik.prizrak.binding.DateSettingsFragmentBinding;
import ru.dranovik.prizrak.binding.DebugScreenBindingImpl;
import ru.dranovik.prizrak.binding.DeviceBinding;
import ru.dranovik.prizrak.binding.DeviceColorBindingImpl;
import ru.dranovik.prizrak.binding.DeviceDetailBindingImpl;
import ru.dranovik.prizrak.binding.DeviceHeaderBinding;
import ru.dranovik.prizrak.binding.DeviceItemBindingImpl;
import ru.dranovik.prizrak.binding.ItemDeviceBindingImpl;
import ru.dranovik.prizrak.binding.DeviceListBindingImpl;
import ru.dranovik.prizrak.binding.DeviceTrackBindingImpl;
import ru.dranovik.prizrak.binding.DeviceTrackRowBinding;
import ru.dranovik.prizrak.binding.DeviceVersionsBinding;
import ru.dranovik.prizrak.binding.EventDeviceBinding;
import ru.dranovik.prizrak.binding.EventItemBinding;
import ru.dranovik.prizrak.binding.ItemTrackDetailFirstBindingImpl;
import ru.dranovik.prizrak.binding.ItemTrackDetailParkingFirstBindingImpl;
import ru.dranovik.prizrak.binding.ItemTrackDetailParkingLastBindingImpl;
import ru.dranovik.prizrak.binding.ItemTrackEventBindingImpl;
import ru.dranovik.prizrak.binding.EventItemBindingImpl;
import ru.dranovik.prizrak.binding.EventsFilterBindingImpl;
import ru.dranovik.prizrak.binding.EventsListBinding;
import ru.dranovik.prizrak.binding.FanTimeSettingsBindingImpl;
import ru.dranovik.prizrak.binding.FragmentAppPasswordSettingsBinding;
import ru.dranovik.prizrak.binding.FragmentChangeAccessCodeBinding;
import ru.dranovik.prizrak.binding.FragmentLoginIlkBinding;
import ru.dranovik.prizrak.binding.FragmentOdbiiErrorsBinding;
import ru.dranovik.prizrak.binding.FragmentPreheatTimeSettingsBinding;
import ru.dranovik.prizrak.binding.FragmentProfileBinding;
import ru.dranovik.prizrak.binding.FrameBinding;
import ru.dranovik.prizrak.binding.FrameTextBinding;
import ru.dranovik.prizrak.binding.FuelTankSizeSettingsFragmentBinding;
import ru.dranovik.prizrak.binding.GsmCodeFragmentBindingImpl;
import ru.dranovik.prizrak.binding.HeaterOffSettingsBinding;
import ru.dranovik.prizrak.binding.IndividualNotificationSettingsBinding;
import ru.dranovik.prizrak.binding.InfoParamsBinding;
import ru.dranovik.prizrak.binding.LoginIlkFragmentBinding;
import ru.dranovik.prizrak.binding.MainScreenBinding;
import ru.dranovik.prizrak.binding.MapScreenBindingImpl;
import ru.dranovik.prizrak.binding.MapSettingsBindingImpl;
import ru.dranovik.prizrak.binding.ModifyDeviceNameBindingImpl;
import ru.dranovik.prizrak.binding.ModifyDevicePhoneBindingImpl;
import ru.dranovik.prizrak.binding.ModifyLoginFragmentBinding;
import ru.dranovik.prizrak.binding.ModifyNicknameBindingImpl;
import ru.dranovik.prizrak.binding.ModifyPasswordBindingImpl;
import ru.dranovik.prizrak.binding.NotificationsSettingsBindingImpl;
import ru.dranovik.prizrak.binding.PaymentBindingImpl;
import ru.dranovik.prizrak.binding.PinLockBinding;
import ru.dranovik.prizrak.binding.PreheatDelayBinding;
import ru.dranovik.prizrak.binding.PreheatTempSettingsBinding;
import ru.dranovik.prizrak.binding.PrivacyFragmentBindingImpl;
import ru.dranovik.prizrak.binding.PrivacySettingsBindingImpl;
import ru.dranovik.prizrak.binding.RadioItemBinding;
import ru.dranovik.prizrak.binding.RegisterIlkBindingImpl;
import ru.dranovik.prizrak.binding.RegisterSuccessILKFragmentBinding;
import ru.dranovik.prizrak.binding.RemoveIlkFragmentBindingImpl;
import ru.dranovik.prizrak.binding.RestorePasswordBindingImpl;
import ru.dranovik.prizrak.binding.RestorePasswordFinishBindingImpl;
import ru.dranovik.prizrak.binding.RoamingSettingsBindingImpl;
import ru.dranovik.prizrak.binding.RootOnlyBinding;
import ru.dranovik.prizrak.binding.ScreenInfoBinding;
import ru.dranovik.prizrak.binding.ScreenSettingsOtherBinding;
import ru.dranovik.prizrak.binding.ScreenTaskTimerFormBinding;
import ru.dranovik.prizrak.binding.SensorSensitivityBinding;
import ru.dranovik.prizrak.binding.SeasonalComfortSettingsFragmentBinding;
import ru.dranovik.prizrak.binding.SeasonalComfortSummerSettingsBindingImpl;
import ru.dranovik.prizrak.binding.SeasonalComfortWinterSettingsBindingImpl;
import ru.dranovik.prizrak.binding.SimpleBinding;
import ru.dranovik.prizrak.binding.StatusItemBinding;
import ru.dranovik.prizrak.binding.SupportBinding;
import ru.dranovik.prizrak.binding.SupportInformationBindingImpl;
import ru.dranovik.prizrak.binding.TaskScheduleFormBindingImpl;
import ru.dranovik.prizrak.binding.TaskSettingsBindingImpl;
import ru.dranovik.prizrak.binding.TaskSwitchBinding;
import ru.dranovik.prizrak.binding.TasksListBindingImpl;
import ru.dranovik.prizrak.binding.TitleHeaderBinding;
import ru.dranovik.prizrak.binding.TitleTextBindingImpl;
import ru.dranovik.prizrak.binding.TrackDetailsBindingImpl;
import ru.dranovik.prizrak.binding.ItemTrackParckingMiniBindingImpl;
import ru.dranovik.prizrak.binding.TrackItemBindingImpl;
import ru.dranovik.prizrak.binding.ItemTrackInprogressBindingImpl;
import ru.dranovik.prizrak.binding.TrackRowImplBinding;
import ru.dranovik.prizrak.binding.TracksFragmentBinding;

/**
 * Declares no instance fields, so every instance resolves layouts the same way through the static
 * LAYOUT_ID_MAP. That map is filled once during class initialisation and is only read by the
 * methods shown here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 94 with no gaps, in alphabetical order of layout name.
   * Zero is never assigned, which matters because SparseIntArray.get returns 0 for a missing key.
   * In getDataBinder a result of 0 therefore means the resource ID is not one of this mapper's
   * layouts.
   */
  private static final int LAYOUT_INCLUDEMAP = 1;

  private static final int LAYOUT_INCLUDETRACKSDATESELECTOR = 2;

  private static final int LAYOUT_INCLUDETRACKSPANEL = 3;

  private static final int LAYOUT_ITEMCOMMANDS = 4;

  private static final int LAYOUT_ITEMDEVICE = 5;

  private static final int LAYOUT_ITEMEVENT = 6;

  private static final int LAYOUT_ITEMHEADER = 7;

  private static final int LAYOUT_ITEMNAVTOFRAGMENT = 8;

  private static final int LAYOUT_ITEMODBIIERROR = 9;

  private static final int LAYOUT_ITEMPROGRESS = 10;

  private static final int LAYOUT_ITEMSIM = 11;

  private static final int LAYOUT_ITEMTASKSCHEDULE = 12;

  private static final int LAYOUT_ITEMTASKTIMER = 13;

  private static final int LAYOUT_ITEMTASKTIMERRUNONCE = 14;

  /**
   * The item_track family runs from 15 to 30 in a single block, so every track row layout is
   * served by createBindingFirstGroup: even the highest, 30, gives (30 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMTRACK = 15;

  private static final int LAYOUT_ITEMTRACKDATESUBHEADER = 16;

  private static final int LAYOUT_ITEMTRACKDETAIL = 17;

  private static final int LAYOUT_ITEMTRACKDETAILFIRST = 18;

  private static final int LAYOUT_ITEMTRACKDETAILLAST = 19;

  private static final int LAYOUT_ITEMTRACKDETAILPARKING = 20;

  private static final int LAYOUT_ITEMTRACKDETAILPARKINGFIRST = 21;

  private static final int LAYOUT_ITEMTRACKDETAILPARKINGLAST = 22;

  private static final int LAYOUT_ITEMTRACKEMPTY = 23;

  private static final int LAYOUT_ITEMTRACKEVENT = 24;

  private static final int LAYOUT_ITEMTRACKEVENTDATESUBHEADER = 25;

  private static final int LAYOUT_ITEMTRACKINPROGRESS = 26;

  private static final int LAYOUT_ITEMTRACKMINI = 27;

  private static final int LAYOUT_ITEMTRACKPARCKING = 28;

  private static final int LAYOUT_ITEMTRACKPARCKINGINPROGRESS = 29;

  private static final int LAYOUT_ITEMTRACKPARCKINGMINI = 30;

  /**
   * The screen_ layouts begin at 31 and keep the alphabetical order. Inserting a new layout in the
   * middle would shift every later number, and with it which factory method the later numbers fall
   * into.
   */
  private static final int LAYOUT_SCREENABOUTAPPLICATION = 31;

  private static final int LAYOUT_SCREENABOUTDEVICE = 32;

  private static final int LAYOUT_SCREENCODECONFIRM = 33;

  private static final int LAYOUT_SCREENCOMMANDS = 34;

  private static final int LAYOUT_SCREENCONNECTDEVICE = 35;

  private static final int LAYOUT_SCREENCONNECTIONPROBLEMSINFO = 36;

  private static final int LAYOUT_SCREENDEBUG = 37;

  private static final int LAYOUT_SCREENDEVICEDETAIL = 38;

  private static final int LAYOUT_SCREENDEVICELIST = 39;

  private static final int LAYOUT_SCREENEVENTS = 40;

  private static final int LAYOUT_SCREENEVENTSFILTER = 41;

  private static final int LAYOUT_SCREENGSMCODE = 42;

  private static final int LAYOUT_SCREENIMPORTDEVICES = 43;

  private static final int LAYOUT_SCREENINFO = 44;

  private static final int LAYOUT_SCREENLOGIN = 45;

  private static final int LAYOUT_SCREENLOGINFROMNILK = 46;

  private static final int LAYOUT_SCREENMAIN = 47;

  private static final int LAYOUT_SCREENMAP = 48;

  private static final int LAYOUT_SCREENMODIFYDEVICECOLOR = 49;

  /**
   * 50 is the last number served by createBindingFirstGroup, because (50 - 1) / 50 = 0. Any
   * renumbering that pushes a layout across this line also means moving its case into the other
   * factory method, or it would fall through to null.
   */
  private static final int LAYOUT_SCREENMODIFYDEVICENAME = 50;

  /**
   * 51 is the first number served by createBindingSecondGroup: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_SCREENMODIFYDEVICEPHONE = 51;

  private static final int LAYOUT_SCREENMODIFYLOGIN = 52;

  private static final int LAYOUT_SCREENMODIFYNICKNAME = 53;

  private static final int LAYOUT_SCREENMODIFYPASSWORD = 54;

  private static final int LAYOUT_SCREENODBIIERRORS = 55;

  private static final int LAYOUT_SCREENPINCODE = 56;

  private static final int LAYOUT_SCREENPRIVACY = 57;

  private static final int LAYOUT_SCREENPROFILE = 58;

  private static final int LAYOUT_SCREENREGISTER = 59;

  private static final int LAYOUT_SCREENREGISTERSUCCESS = 60;

  private static final int LAYOUT_SCREENREMOVEILK = 61;

  private static final int LAYOUT_SCREENRESTOREPASSWORD = 62;

  private static final int LAYOUT_SCREENRESTOREPASSWORDFINISH = 63;

  private static final int LAYOUT_SCREENSETTINGSAPPPASSWORD = 64;

  private static final int LAYOUT_SCREENSETTINGSAUTOLAUNCHOFF = 65;

  private static final int LAYOUT_SCREENSETTINGSAUTOLAUNCHONTEMP = 66;

  private static final int LAYOUT_SCREENSETTINGSAUTOLAUNCHONVOLTAGE = 67;

  private static final int LAYOUT_SCREENSETTINGSCHANGEACCESSCODE = 68;

  private static final int LAYOUT_SCREENSETTINGSCONNECTIONLOST = 69;

  private static final int LAYOUT_SCREENSETTINGSDATATRANSFER = 70;

  private static final int LAYOUT_SCREENSETTINGSDATETIME = 71;

  private static final int LAYOUT_SCREENSETTINGSFANTIME = 72;

  private static final int LAYOUT_SCREENSETTINGSFUELTANKSIZE = 73;

  private static final int LAYOUT_SCREENSETTINGSHEATEROFF = 74;

  private static final int LAYOUT_SCREENSETTINGSINDIVIDUALNOTIFICATION = 75;

  private static final int LAYOUT_SCREENSETTINGSMAP = 76;

  private static final int LAYOUT_SCREENSETTINGSNOTIFICATIONS = 77;

  private static final int LAYOUT_SCREENSETTINGSOTHER = 78;

  private static final int LAYOUT_SCREENSETTINGSPREHEATDELAY = 79;

  private static final int LAYOUT_SCREENSETTINGSPREHEATTEMP = 80;

  private static final int LAYOUT_SCREENSETTINGSPREHEATTIME = 81;

  private static final int LAYOUT_SCREENSETTINGSPRIVACY = 82;

  private static final int LAYOUT_SCREENSETTINGSROAMING = 83;

  private static final int LAYOUT_SCREENSETTINGSSEASONALCOMFORT = 84;

  private static final int LAYOUT_SCREENSETTINGSSEASONALCOMFORTSUMMER = 85;

  private static final int LAYOUT_SCREENSETTINGSSEASONALCOMFORTWINTER = 86;

  private static final int LAYOUT_SCREENSETTINGSSENSORSENSITIVITY = 87;

  private static final int LAYOUT_SCREENSETTINGSTASKSLIST = 88;

  private static final int LAYOUT_SCREENSUPPORTINFORMATION = 89;

  private static final int LAYOUT_SCREENTASKSCHEDULEFORM = 90;

  private static final int LAYOUT_SCREENTASKTIMERFORM = 91;

  private static final int LAYOUT_SCREENTRACKDETAILS = 92;

  private static final int LAYOUT_SCREENVALETWITHOUTPUK = 93;

  /**
   * 94 is the highest number, and (94 - 1) / 50 = 1, so every value fits one of the two groups. A
   * number of 101 would give (101 - 1) / 50 = 2, which no case in getDataBinder handles, so such a
   * layout would silently resolve to null.
   */
  private static final int LAYOUT_VIEWINFOITEM = 94;

  /**
   * The capacity of 94 equals the number of put calls in the static block, so the array need not
   * grow while it is filled. Keys are resource IDs from the imported R class, and values are the
   * constants declared above.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(94);

  static {
    // Each R.layout ID is paired with its internal constant. If two puts shared a resource ID, the
    // later one would replace the earlier. If a layout were left out here, getDataBinder would
    // return null for it even though a factory case exists for its number.
    LAYOUT_ID_MAP.put(R.layout.include_map, LAYOUT_INCLUDEMAP);
    LAYOUT_ID_MAP.put(R.layout.include_tracks_date_selector, LAYOUT_INCLUDETRACKSDATESELECTOR);
    LAYOUT_ID_MAP.put(R.layout.include_tracks_panel, LAYOUT_INCLUDETRACKSPANEL);
    LAYOUT_ID_MAP.put(R.layout.item_commands, LAYOUT_ITEMCOMMANDS);
    LAYOUT_ID_MAP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    LAYOUT_ID_MAP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    LAYOUT_ID_MAP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    LAYOUT_ID_MAP.put(R.layout.item_nav_to_fragment, LAYOUT_ITEMNAVTOFRAGMENT);
    LAYOUT_ID_MAP.put(R.layout.item_odbiierror, LAYOUT_ITEMODBIIERROR);
    LAYOUT_ID_MAP.put(R.layout.item_progress, LAYOUT_ITEMPROGRESS);
    LAYOUT_ID_MAP.put(R.layout.item_sim, LAYOUT_ITEMSIM);
    LAYOUT_ID_MAP.put(R.layout.item_task_schedule, LAYOUT_ITEMTASKSCHEDULE);
    LAYOUT_ID_MAP.put(R.layout.item_task_timer, LAYOUT_ITEMTASKTIMER);
    LAYOUT_ID_MAP.put(R.layout.item_task_timer_run_once, LAYOUT_ITEMTASKTIMERRUNONCE);
    LAYOUT_ID_MAP.put(R.layout.item_track, LAYOUT_ITEMTRACK);
    LAYOUT_ID_MAP.put(R.layout.item_track_date_subheader, LAYOUT_ITEMTRACKDATESUBHEADER);
    LAYOUT_ID_MAP.put(R.layout.item_track_detail, LAYOUT_ITEMTRACKDETAIL);
    LAYOUT_ID_MAP.put(R.layout.item_track_detail_first, LAYOUT_ITEMTRACKDETAILFIRST);
    LAYOUT_ID_MAP.put(R.layout.item_track_detail_last, LAYOUT_ITEMTRACKDETAILLAST);
    LAYOUT_ID_MAP.put(R.layout.item_track_detail_parking, LAYOUT_ITEMTRACKDETAILPARKING);
    LAYOUT_ID_MAP.put(R.layout.item_track_detail_parking_first, LAYOUT_ITEMTRACKDETAILPARKINGFIRST);
    LAYOUT_ID_MAP.put(R.layout.item_track_detail_parking_last, LAYOUT_ITEMTRACKDETAILPARKINGLAST);
    LAYOUT_ID_MAP.put(R.layout.item_track_empty, LAYOUT_ITEMTRACKEMPTY);
    LAYOUT_ID_MAP.put(R.layout.item_track_event, LAYOUT_ITEMTRACKEVENT);
    LAYOUT_ID_MAP.put(R.layout.item_track_event_date_subheader, LAYOUT_ITEMTRACKEVENTDATESUBHEADER);
    LAYOUT_ID_MAP.put(R.layout.item_track_inprogress, LAYOUT_ITEMTRACKINPROGRESS);
    LAYOUT_ID_MAP.put(R.layout.item_track_mini, LAYOUT_ITEMTRACKMINI);
    LAYOUT_ID_MAP.put(R.layout.item_track_parcking, LAYOUT_ITEMTRACKPARCKING);
    LAYOUT_ID_MAP.put(R.layout.item_track_parcking_inprogress, LAYOUT_ITEMTRACKPARCKINGINPROGRESS);
    LAYOUT_ID_MAP.put(R.layout.item_track_parcking_mini, LAYOUT_ITEMTRACKPARCKINGMINI);
    // The screen_ layouts start here with 31. The order of puts follows the numbering, so the
    // table can be checked against the constants line by line.
    LAYOUT_ID_MAP.put(R.layout.screen_about_application, LAYOUT_SCREENABOUTAPPLICATION);
    LAYOUT_ID_MAP.put(R.layout.screen_about_device, LAYOUT_SCREENABOUTDEVICE);
    LAYOUT_ID_MAP.put(R.layout.screen_code_confirm, LAYOUT_SCREENCODECONFIRM);
    LAYOUT_ID_MAP.put(R.layout.screen_commands, LAYOUT_SCREENCOMMANDS);
    LAYOUT_ID_MAP.put(R.layout.screen_connect_device, LAYOUT_SCREENCONNECTDEVICE);
    LAYOUT_ID_MAP.put(R.layout.screen_connection_problems_info, LAYOUT_SCREENCONNECTIONPROBLEMSINFO);
    LAYOUT_ID_MAP.put(R.layout.screen_debug, LAYOUT_SCREENDEBUG);
    LAYOUT_ID_MAP.put(R.layout.screen_device_detail, LAYOUT_SCREENDEVICEDETAIL);
    LAYOUT_ID_MAP.put(R.layout.screen_device_list, LAYOUT_SCREENDEVICELIST);
    LAYOUT_ID_MAP.put(R.layout.screen_events, LAYOUT_SCREENEVENTS);
    LAYOUT_ID_MAP.put(R.layout.screen_events_filter, LAYOUT_SCREENEVENTSFILTER);
    LAYOUT_ID_MAP.put(R.layout.screen_gsm_code, LAYOUT_SCREENGSMCODE);
    LAYOUT_ID_MAP.put(R.layout.screen_import_devices, LAYOUT_SCREENIMPORTDEVICES);
    LAYOUT_ID_MAP.put(R.layout.screen_info, LAYOUT_SCREENINFO);
    LAYOUT_ID_MAP.put(R.layout.screen_login, LAYOUT_SCREENLOGIN);
    LAYOUT_ID_MAP.put(R.layout.screen_login_from_nilk, LAYOUT_SCREENLOGINFROMNILK);
    LAYOUT_ID_MAP.put(R.layout.screen_main, LAYOUT_SCREENMAIN);
    LAYOUT_ID_MAP.put(R.layout.screen_map, LAYOUT_SCREENMAP);
    LAYOUT_ID_MAP.put(R.layout.screen_modify_device_color, LAYOUT_SCREENMODIFYDEVICECOLOR);
    LAYOUT_ID_MAP.put(R.layout.screen_modify_device_name, LAYOUT_SCREENMODIFYDEVICENAME);
    LAYOUT_ID_MAP.put(R.layout.screen_modify_device_phone, LAYOUT_SCREENMODIFYDEVICEPHONE);
    LAYOUT_ID_MAP.put(R.layout.screen_modify_login, LAYOUT_SCREENMODIFYLOGIN);
    LAYOUT_ID_MAP.put(R.layout.screen_modify_nickname, LAYOUT_SCREENMODIFYNICKNAME);
    LAYOUT_ID_MAP.put(R.layout.screen_modify_password, LAYOUT_SCREENMODIFYPASSWORD);
    LAYOUT_ID_MAP.put(R.layout.screen_odbiierrors, LAYOUT_SCREENODBIIERRORS);
    LAYOUT_ID_MAP.put(R.layout.screen_pin_code, LAYOUT_SCREENPINCODE);
    LAYOUT_ID_MAP.put(R.layout.screen_privacy, LAYOUT_SCREENPRIVACY);
    LAYOUT_ID_MAP.put(R.layout.screen_profile, LAYOUT_SCREENPROFILE);
    LAYOUT_ID_MAP.put(R.layout.screen_register, LAYOUT_SCREENREGISTER);
    LAYOUT_ID_MAP.put(R.layout.screen_register_success, LAYOUT_SCREENREGISTERSUCCESS);
    LAYOUT_ID_MAP.put(R.layout.screen_remove_ilk, LAYOUT_SCREENREMOVEILK);
    LAYOUT_ID_MAP.put(R.layout.screen_restore_password, LAYOUT_SCREENRESTOREPASSWORD);
    LAYOUT_ID_MAP.put(R.layout.screen_restore_password_finish, LAYOUT_SCREENRESTOREPASSWORDFINISH);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_app_password, LAYOUT_SCREENSETTINGSAPPPASSWORD);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_autolaunch_off, LAYOUT_SCREENSETTINGSAUTOLAUNCHOFF);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_autolaunch_on_temp, LAYOUT_SCREENSETTINGSAUTOLAUNCHONTEMP);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_autolaunch_on_voltage, LAYOUT_SCREENSETTINGSAUTOLAUNCHONVOLTAGE);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_change_access_code, LAYOUT_SCREENSETTINGSCHANGEACCESSCODE);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_connection_lost, LAYOUT_SCREENSETTINGSCONNECTIONLOST);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_data_transfer, LAYOUT_SCREENSETTINGSDATATRANSFER);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_datetime, LAYOUT_SCREENSETTINGSDATETIME);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_fan_time, LAYOUT_SCREENSETTINGSFANTIME);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_fuel_tank_size, LAYOUT_SCREENSETTINGSFUELTANKSIZE);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_heater_off, LAYOUT_SCREENSETTINGSHEATEROFF);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_individual_notification, LAYOUT_SCREENSETTINGSINDIVIDUALNOTIFICATION);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_map, LAYOUT_SCREENSETTINGSMAP);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_notifications, LAYOUT_SCREENSETTINGSNOTIFICATIONS);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_other, LAYOUT_SCREENSETTINGSOTHER);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_preheat_delay, LAYOUT_SCREENSETTINGSPREHEATDELAY);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_preheat_temp, LAYOUT_SCREENSETTINGSPREHEATTEMP);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_preheat_time, LAYOUT_SCREENSETTINGSPREHEATTIME);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_privacy, LAYOUT_SCREENSETTINGSPRIVACY);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_roaming, LAYOUT_SCREENSETTINGSROAMING);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_seasonal_comfort, LAYOUT_SCREENSETTINGSSEASONALCOMFORT);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_seasonal_comfort_summer, LAYOUT_SCREENSETTINGSSEASONALCOMFORTSUMMER);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_seasonal_comfort_winter, LAYOUT_SCREENSETTINGSSEASONALCOMFORTWINTER);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_sensor_sensitivity, LAYOUT_SCREENSETTINGSSENSORSENSITIVITY);
    LAYOUT_ID_MAP.put(R.layout.screen_settings_tasks_list, LAYOUT_SCREENSETTINGSTASKSLIST);
    LAYOUT_ID_MAP.put(R.layout.screen_support_information, LAYOUT_SCREENSUPPORTINFORMATION);
    LAYOUT_ID_MAP.put(R.layout.screen_task_schedule_form, LAYOUT_SCREENTASKSCHEDULEFORM);
    LAYOUT_ID_MAP.put(R.layout.screen_task_timer_form, LAYOUT_SCREENTASKTIMERFORM);
    LAYOUT_ID_MAP.put(R.layout.screen_track_details, LAYOUT_SCREENTRACKDETAILS);
    LAYOUT_ID_MAP.put(R.layout.screen_valet_without_puk, LAYOUT_SCREENVALETWITHOUTPUK);
    // The last put gives the table its 94th entry, the same count as the declared capacity and as
    // the highest internal number.
    LAYOUT_ID_MAP.put(R.layout.view_info_item, LAYOUT_VIEWINFOITEM);
  }

  /**
   * Serves internal numbers 1 to 50. For each number the view's tag must equal one exact string.
   * On a match, a new binding object is built from the component and the view. On a mismatch, an
   * IllegalArgumentException names the layout and shows the tag received. The caller has already
   * rejected a null tag; even so, calling equals on the string literal means a null would only
   * fail the comparison, never throw a NullPointerException.
   */
  private final ViewDataBinding createBindingFirstGroup(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A number outside 1 to 50 matches no case and reaches the final return null. getDataBinder
    // routes by (number - 1) / 50, so in practice only numbers from this range arrive here.
    switch (internalId) {
      // Example: R.layout.include_map maps to 1, and (1 - 1) / 50 = 0, so it is handled here. A
      // view tagged "layout/include_map_0" yields a MapScreenBindingImpl. A view carrying any
      // other tag object, such as another layout's tag string, throws.
      case  LAYOUT_INCLUDEMAP: {
        if ("layout/include_map_0".equals(tag)) {
          return new MapScreenBindingImpl(component, view);
        }
        // The message is built by string concatenation, so a tag that is not a String appears as
        // the result of its toString method.
        throw new IllegalArgumentException("The tag for include_map is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRACKSDATESELECTOR: {
        if ("layout/include_tracks_date_selector_0".equals(tag)) {
          return new DateRangePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tracks_date_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRACKSPANEL: {
        if ("layout/include_tracks_panel_0".equals(tag)) {
          return new MainScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tracks_panel is invalid. Received: " + tag);
      }
      // Example: item_commands is 4 in the table, and (4 - 1) / 50 = 0. A matching tag produces a
      // CarCardBinding. The binding class comes only from this case and not from the layout name,
      // so changing which class a layout binds to is done here alone.
      case  LAYOUT_ITEMCOMMANDS: {
        if ("layout/item_commands_0".equals(tag)) {
          return new CarCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commands is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new TitleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADER: {
        if ("layout/item_header_0".equals(tag)) {
          return new FrameTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNAVTOFRAGMENT: {
        if ("layout/item_nav_to_fragment_0".equals(tag)) {
          return new StatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nav_to_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMODBIIERROR: {
        if ("layout/item_odbiierror_0".equals(tag)) {
          return new TitleHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_odbiierror is invalid. Received: " + tag);
      }
      // Example: item_progress is 10, and the matching tag produces a FrameBinding. Any tag that
      // differs, even by its suffix, ends in the exception below instead of a binding.
      case  LAYOUT_ITEMPROGRESS: {
        if ("layout/item_progress_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
      }
      // item_sim is 11. Like every case, this one constructs a fresh binding object on each call,
      // so two calls with the same view return two distinct objects.
      case  LAYOUT_ITEMSIM: {
        if ("layout/item_sim_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sim is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKSCHEDULE: {
        if ("layout/item_task_schedule_0".equals(tag)) {
          return new TaskSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKTIMER: {
        if ("layout/item_task_timer_0".equals(tag)) {
          return new TaskSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKTIMERRUNONCE: {
        if ("layout/item_task_timer_run_once_0".equals(tag)) {
          return new PaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_timer_run_once is invalid. Received: " + tag);
      }
      // item_track is 15, and (15 - 1) / 50 = 0. The comparison is exact and case-sensitive, as
      // String.equals is, so a tag differing only in letter case is rejected.
      case  LAYOUT_ITEMTRACK: {
        if ("layout/item_track_0".equals(tag)) {
          return new DeviceTrackRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKDATESUBHEADER: {
        if ("layout/item_track_date_subheader_0".equals(tag)) {
          return new DeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_date_subheader is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKDETAIL: {
        if ("layout/item_track_detail_0".equals(tag)) {
          return new EventItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_detail is invalid. Received: " + tag);
      }
      // item_track_detail_first is 18 and builds an ItemTrackDetailFirstBindingImpl. Its
      // neighbours 17 and 19 each build a different class, so every row variant needs its own tag
      // on its root view.
      case  LAYOUT_ITEMTRACKDETAILFIRST: {
        if ("layout/item_track_detail_first_0".equals(tag)) {
          return new ItemTrackDetailFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_detail_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKDETAILLAST: {
        if ("layout/item_track_detail_last_0".equals(tag)) {
          return new EventDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_detail_last is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKDETAILPARKING: {
        if ("layout/item_track_detail_parking_0".equals(tag)) {
          return new EventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_detail_parking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKDETAILPARKINGFIRST: {
        if ("layout/item_track_detail_parking_first_0".equals(tag)) {
          return new ItemTrackDetailParkingFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_detail_parking_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKDETAILPARKINGLAST: {
        if ("layout/item_track_detail_parking_last_0".equals(tag)) {
          return new ItemTrackDetailParkingLastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_detail_parking_last is invalid. Received: " + tag);
      }
      // item_track_empty is 23, and the matching tag builds a DeviceBinding. Each case returns
      // directly or throws, so no case falls through into the next one.
      case  LAYOUT_ITEMTRACKEMPTY: {
        if ("layout/item_track_empty_0".equals(tag)) {
          return new DeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKEVENT: {
        if ("layout/item_track_event_0".equals(tag)) {
          return new ItemTrackEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKEVENTDATESUBHEADER: {
        if ("layout/item_track_event_date_subheader_0".equals(tag)) {
          return new DeviceHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_event_date_subheader is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKINPROGRESS: {
        if ("layout/item_track_inprogress_0".equals(tag)) {
          return new ItemTrackInprogressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_inprogress is invalid. Received: " + tag);
      }
      // item_track_mini is 27, and (27 - 1) / 50 = 0. Both the tag check and the constructor call
      // see the same component and view that getDataBinder received.
      case  LAYOUT_ITEMTRACKMINI: {
        if ("layout/item_track_mini_0".equals(tag)) {
          return new DeviceTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_mini is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKPARCKING: {
        if ("layout/item_track_parcking_0".equals(tag)) {
          return new TrackRowImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_parcking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKPARCKINGINPROGRESS: {
        if ("layout/item_track_parcking_inprogress_0".equals(tag)) {
          return new TrackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_parcking_inprogress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKPARCKINGMINI: {
        if ("layout/item_track_parcking_mini_0".equals(tag)) {
          return new ItemTrackParckingMiniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_parcking_mini is invalid. Received: " + tag);
      }
      // screen_about_application is 31, the first of the screen_ layouts. It is still in this
      // group because (31 - 1) / 50 = 0.
      case  LAYOUT_SCREENABOUTAPPLICATION: {
        if ("layout/screen_about_application_0".equals(tag)) {
          return new AboutApplicationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_about_application is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENABOUTDEVICE: {
        if ("layout/screen_about_device_0".equals(tag)) {
          return new DeviceVersionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_about_device is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENCODECONFIRM: {
        if ("layout/screen_code_confirm_0".equals(tag)) {
          return new ConfirmCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_code_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENCOMMANDS: {
        if ("layout/screen_commands_0".equals(tag)) {
          return new CommandsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_commands is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENCONNECTDEVICE: {
        if ("layout/screen_connect_device_0".equals(tag)) {
          return new ConnectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_connect_device is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENCONNECTIONPROBLEMSINFO: {
        if ("layout/screen_connection_problems_info_0".equals(tag)) {
          return new SupportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_connection_problems_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENDEBUG: {
        if ("layout/screen_debug_0".equals(tag)) {
          return new DebugScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENDEVICEDETAIL: {
        if ("layout/screen_device_detail_0".equals(tag)) {
          return new DeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_device_detail is invalid. Received: " + tag);
      }
      // screen_device_list is 39, and the matching tag builds a DeviceListBindingImpl. The
      // component argument passes through unchanged and may be whatever the caller supplied,
      // including null, as far as this method is concerned.
      case  LAYOUT_SCREENDEVICELIST: {
        if ("layout/screen_device_list_0".equals(tag)) {
          return new DeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENEVENTS: {
        if ("layout/screen_events_0".equals(tag)) {
          return new EventsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_events is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENEVENTSFILTER: {
        if ("layout/screen_events_filter_0".equals(tag)) {
          return new EventsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_events_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENGSMCODE: {
        if ("layout/screen_gsm_code_0".equals(tag)) {
          return new GsmCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_gsm_code is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENIMPORTDEVICES: {
        if ("layout/screen_import_devices_0".equals(tag)) {
          return new SimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_import_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENINFO: {
        if ("layout/screen_info_0".equals(tag)) {
          return new ScreenInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_info is invalid. Received: " + tag);
      }
      // screen_login is 45, and (45 - 1) / 50 = 0. A view tagged for a different layout, for
      // example "layout/screen_main_0", throws here rather than being rerouted.
      case  LAYOUT_SCREENLOGIN: {
        if ("layout/screen_login_0".equals(tag)) {
          return new FragmentLoginIlkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_login is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENLOGINFROMNILK: {
        if ("layout/screen_login_from_nilk_0".equals(tag)) {
          return new LoginIlkFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_login_from_nilk is invalid. Received: " + tag);
      }
      // screen_main is 47, and the matching tag builds a CarControlsBinding.
      case  LAYOUT_SCREENMAIN: {
        if ("layout/screen_main_0".equals(tag)) {
          return new CarControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENMAP: {
        if ("layout/screen_map_0".equals(tag)) {
          return new TracksFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_map is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENMODIFYDEVICECOLOR: {
        if ("layout/screen_modify_device_color_0".equals(tag)) {
          return new DeviceColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_modify_device_color is invalid. Received: " + tag);
      }
      // screen_modify_device_name is 50, the last case of this method, since (50 - 1) / 50 = 0.
      case  LAYOUT_SCREENMODIFYDEVICENAME: {
        if ("layout/screen_modify_device_name_0".equals(tag)) {
          return new ModifyDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_modify_device_name is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case here, and getDataBinder hands this null straight
    // back to its caller.
    return null;
  }

  /**
   * Serves internal numbers 51 to 94 under the same contract as createBindingFirstGroup. An exact
   * tag match builds the binding, any other tag throws IllegalArgumentException, and a number with
   * no case returns null.
   */
  private final ViewDataBinding createBindingSecondGroup(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch (internalId) {
      // 51 is the first number here, since (51 - 1) / 50 = 1. Example: screen_modify_device_phone
      // maps to 51, and a view tagged "layout/screen_modify_device_phone_0" yields a
      // ModifyDevicePhoneBindingImpl.
      case  LAYOUT_SCREENMODIFYDEVICEPHONE: {
        if ("layout/screen_modify_device_phone_0".equals(tag)) {
          return new ModifyDevicePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_modify_device_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENMODIFYLOGIN: {
        if ("layout/screen_modify_login_0".equals(tag)) {
          return new ModifyLoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_modify_login is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENMODIFYNICKNAME: {
        if ("layout/screen_modify_nickname_0".equals(tag)) {
          return new ModifyNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_modify_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENMODIFYPASSWORD: {
        if ("layout/screen_modify_password_0".equals(tag)) {
          return new ModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENODBIIERRORS: {
        if ("layout/screen_odbiierrors_0".equals(tag)) {
          return new FragmentOdbiiErrorsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_odbiierrors is invalid. Received: " + tag);
      }
      // screen_pin_code is 56, and (56 - 1) / 50 = 1. The matching tag builds a PinLockBinding.
      case  LAYOUT_SCREENPINCODE: {
        if ("layout/screen_pin_code_0".equals(tag)) {
          return new PinLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_pin_code is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENPRIVACY: {
        if ("layout/screen_privacy_0".equals(tag)) {
          return new PrivacyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENPROFILE: {
        if ("layout/screen_profile_0".equals(tag)) {
          return new FragmentProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENREGISTER: {
        if ("layout/screen_register_0".equals(tag)) {
          return new RegisterIlkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_register is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENREGISTERSUCCESS: {
        if ("layout/screen_register_success_0".equals(tag)) {
          return new RegisterSuccessILKFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_register_success is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENREMOVEILK: {
        if ("layout/screen_remove_ilk_0".equals(tag)) {
          return new RemoveIlkFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_remove_ilk is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENRESTOREPASSWORD: {
        if ("layout/screen_restore_password_0".equals(tag)) {
          return new RestorePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_restore_password is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENRESTOREPASSWORDFINISH: {
        if ("layout/screen_restore_password_finish_0".equals(tag)) {
          return new RestorePasswordFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_restore_password_finish is invalid. Received: " + tag);
      }
      // screen_settings_app_password is 64, the first of the screen_settings_ run, which continues
      // up to 88.
      case  LAYOUT_SCREENSETTINGSAPPPASSWORD: {
        if ("layout/screen_settings_app_password_0".equals(tag)) {
          return new FragmentAppPasswordSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_app_password is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSAUTOLAUNCHOFF: {
        if ("layout/screen_settings_autolaunch_off_0".equals(tag)) {
          return new AutolaunchOffSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_autolaunch_off is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSAUTOLAUNCHONTEMP: {
        if ("layout/screen_settings_autolaunch_on_temp_0".equals(tag)) {
          return new AutolaunchOnByTempBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_autolaunch_on_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSAUTOLAUNCHONVOLTAGE: {
        if ("layout/screen_settings_autolaunch_on_voltage_0".equals(tag)) {
          return new AutolaunchOnByVoltageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_autolaunch_on_voltage is invalid. Received: " + tag);
      }
      // screen_settings_change_access_code is 68. A null tag never reaches this comparison because
      // getDataBinder throws RuntimeException first.
      case  LAYOUT_SCREENSETTINGSCHANGEACCESSCODE: {
        if ("layout/screen_settings_change_access_code_0".equals(tag)) {
          return new FragmentChangeAccessCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_change_access_code is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSCONNECTIONLOST: {
        if ("layout/screen_settings_connection_lost_0".equals(tag)) {
          return new ConnectionLostNotificationsSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_connection_lost is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSDATATRANSFER: {
        if ("layout/screen_settings_data_transfer_0".equals(tag)) {
          return new DataTransferSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_data_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSDATETIME: {
        if ("layout/screen_settings_datetime_0".equals(tag)) {
          return new DateSettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_datetime is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSFANTIME: {
        if ("layout/screen_settings_fan_time_0".equals(tag)) {
          return new FanTimeSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_fan_time is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSFUELTANKSIZE: {
        if ("layout/screen_settings_fuel_tank_size_0".equals(tag)) {
          return new FuelTankSizeSettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_fuel_tank_size is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSHEATEROFF: {
        if ("layout/screen_settings_heater_off_0".equals(tag)) {
          return new HeaterOffSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_heater_off is invalid. Received: " + tag);
      }
      // screen_settings_individual_notification is 75, and (75 - 1) / 50 = 1. The matching tag
      // builds an IndividualNotificationSettingsBinding.
      case  LAYOUT_SCREENSETTINGSINDIVIDUALNOTIFICATION: {
        if ("layout/screen_settings_individual_notification_0".equals(tag)) {
          return new IndividualNotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_individual_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSMAP: {
        if ("layout/screen_settings_map_0".equals(tag)) {
          return new MapSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_map is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSNOTIFICATIONS: {
        if ("layout/screen_settings_notifications_0".equals(tag)) {
          return new NotificationsSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSOTHER: {
        if ("layout/screen_settings_other_0".equals(tag)) {
          return new ScreenSettingsOtherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_other is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSPREHEATDELAY: {
        if ("layout/screen_settings_preheat_delay_0".equals(tag)) {
          return new PreheatDelayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_preheat_delay is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSPREHEATTEMP: {
        if ("layout/screen_settings_preheat_temp_0".equals(tag)) {
          return new PreheatTempSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_preheat_temp is invalid. Received: " + tag);
      }
      // screen_settings_preheat_time is 81. The three preheat layouts take the consecutive numbers
      // 79 to 81, and each builds its own binding class.
      case  LAYOUT_SCREENSETTINGSPREHEATTIME: {
        if ("layout/screen_settings_preheat_time_0".equals(tag)) {
          return new FragmentPreheatTimeSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_preheat_time is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSPRIVACY: {
        if ("layout/screen_settings_privacy_0".equals(tag)) {
          return new PrivacySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSROAMING: {
        if ("layout/screen_settings_roaming_0".equals(tag)) {
          return new RoamingSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_roaming is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSSEASONALCOMFORT: {
        if ("layout/screen_settings_seasonal_comfort_0".equals(tag)) {
          return new SeasonalComfortSettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_seasonal_comfort is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSSEASONALCOMFORTSUMMER: {
        if ("layout/screen_settings_seasonal_comfort_summer_0".equals(tag)) {
          return new SeasonalComfortSummerSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_seasonal_comfort_summer is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSSEASONALCOMFORTWINTER: {
        if ("layout/screen_settings_seasonal_comfort_winter_0".equals(tag)) {
          return new SeasonalComfortWinterSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_seasonal_comfort_winter is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSETTINGSSENSORSENSITIVITY: {
        if ("layout/screen_settings_sensor_sensitivity_0".equals(tag)) {
          return new SensorSensitivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_sensor_sensitivity is invalid. Received: " + tag);
      }
      // screen_settings_tasks_list is 88, the last of the screen_settings_ run, and builds a
      // TasksListBindingImpl.
      case  LAYOUT_SCREENSETTINGSTASKSLIST: {
        if ("layout/screen_settings_tasks_list_0".equals(tag)) {
          return new TasksListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings_tasks_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSUPPORTINFORMATION: {
        if ("layout/screen_support_information_0".equals(tag)) {
          return new SupportInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_support_information is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENTASKSCHEDULEFORM: {
        if ("layout/screen_task_schedule_form_0".equals(tag)) {
          return new TaskScheduleFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_task_schedule_form is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENTASKTIMERFORM: {
        if ("layout/screen_task_timer_form_0".equals(tag)) {
          return new ScreenTaskTimerFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_task_timer_form is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENTRACKDETAILS: {
        if ("layout/screen_track_details_0".equals(tag)) {
          return new TrackDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_track_details is invalid. Received: " + tag);
      }
      // screen_valet_without_puk is 93, and the matching tag builds a RootOnlyBinding.
      case  LAYOUT_SCREENVALETWITHOUTPUK: {
        if ("layout/screen_valet_without_puk_0".equals(tag)) {
          return new RootOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_valet_without_puk is invalid. Received: " + tag);
      }
      // view_info_item is 94, the highest number, and (94 - 1) / 50 = 1 keeps it in this group.
      case  LAYOUT_VIEWINFOITEM: {
        if ("layout/view_info_item_0".equals(tag)) {
          return new InfoParamsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here, which includes any number from 95 to 100 should
    // the routing ever send one.
    return null;
  }

  /**
   * Builds a new list on every call holding one mapper from the data binding library's
   * baseAdapters package. This gives the framework a second mapper to consult next to this one's
   * own table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in three steps: the resource ID becomes an internal number, the view must carry a tag,
   * and the number picks the factory method. Any resource ID missing from LAYOUT_ID_MAP gives 0
   * and the method returns null without reading the view. A known layout either returns a binding
   * or throws, because each case in both groups returns or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example lookups: a resource ID absent from the table gives 0, R.layout.include_map gives 1,
    // and R.layout.view_info_item gives 94.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view for an unknown layout
      // still returns null instead of throwing.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException here, while a present but wrong tag raises
      // IllegalArgumentException inside the factory methods, so callers see two different
      // exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers numbers 1 to 50. Example: screen_main is 47, and (47 - 1) / 50 = 0.
        case 0: {
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers numbers 51 to 100, of which the table uses 51 to 94. Example:
        // screen_pin_code is 56, and (56 - 1) / 50 = 1.
        case 1: {
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout. The switch needs no default branch because numbers from 1 to
    // 94 only ever give a quotient of 0 or 1.
    return null;
  }

  /**
   * Takes several root views for one layout. A null or empty array gives null at once. For a known
   * layout the first view must carry a tag or RuntimeException is thrown. No branch shown builds a
   * binding, so whenever no exception is thrown, the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read, so a null or empty array cannot
    // cause NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload: 0 means the layout is not one of this
    // mapper's, and the tag check is skipped.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for an empty input, an unknown layout, and a known layout whose first view is
    // tagged alike.
    return null;
  }
}
