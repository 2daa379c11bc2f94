/*
 * Covers the events journal filtered by a date range, its paging when the server stops, the OBD-II
 * check and erase buttons, the support mail form and a car's SMS reply. Each test starts the app
 * logged in through the base class's start, then seeds events or state on the servers start
 * created, so seeding must come after start. Screens are driven by clicks found by text or id. The
 * checks read the described screen, the latest toast, the hub's last commands or the mail server's
 * messages.
 */
package ru.dranovik.prizrak.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.roughike.bottombar.BottomBar;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;

/**
 * The journal by dates, the OBD-II buttons, the support mail and the car's SMS reply, from the
 * app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class JournalObdMailSmsJobsTest extends MainJobsBase {

    /**
     * Taps the date row by its word and picks the day in the picker.
     */
    static void pickDay(View filter, String row, int day) throws Exception {
        click(filter, row);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March; day 10 gives 10.03.2024, the date the
        // journal test's toast expects.
        picker.updateDate(2024, 2, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1);
    }

    @Test
    public void journalByDatesShowsTheEndDaysEvents() throws Exception {
        Activity main = start("{}");
        servers.state.addEvent(CAR, "{\"event_id\":1,\"event_date_time\":\"2024-03-10T15:00:00\",\"event_type\":\"GuardOn\",\"is_important\":false,\"text\":\"Охрана включена\"}");
        servers.state.addEvent(CAR, "{\"event_id\":2,\"event_date_time\":\"2024-03-11T09:00:00\",\"event_type\":\"GuardOff\",\"is_important\":false,\"text\":\"Охрана выключена\"}");
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabAtPosition(0);
        settle(1);
        shadowOf(main).clickMenuItem(R.id.menuEventsFilter);
        settle(1);
        View filter = shown(main, R.id.frame_contents).getView();
        // The period option is selected before its start and end days are picked.
        find(filter, "Период").performClick();
        pickDay(filter, "с", 10);
        // With both ends on the 10th, the event at 15:00 that day falls inside and the one on the
        // 11th at 09:00 outside, so the end day counts whole.
        pickDay(filter, "по", 10);

        // Going back leaves the filter and reloads the journal; two settles let the answer arrive.
        main.onBackPressed();
        settle(2);
        String screen = AppStart.describe(main);
        assertTrue(screen, screen.contains("Охрана включена"));
        // Also checks that the chosen range was not rejected as an invalid period.
        assertFalse(screen, screen.contains("Охрана выключена") || screen.contains("Неверный период фильтра"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Показаны события за 10.03.2024"));
    }

    @Test
    public void journalKeepsItsEventsWhenTheNextPageFails() throws Exception {
        Activity main = start("{}");
        // 101 events are more than a first page of at least 100, so scrolling to the end asks for
        // another page.
        for (int i = 1; i <= 101; i++) {
            servers.state.addEvent(CAR, "{\"event_id\":" + i + ",\"event_date_time\":\"2024-03-10T15:00:00\",\"event_type\":\"GuardOn\",\"is_important\":false,\"text\":\"Охрана включена\"}");
        }
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabAtPosition(0);
        settle(1);
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.events_list);
        int shown = list.getAdapter().getItemCount();
        assertTrue(String.valueOf(shown), shown >= 100);
        // the next page's request finds no server
        servers.telematics.stop();
        // Scrolling to the last shown item triggers the next page's request; the count must stay
        // as it was, so a failed page keeps the loaded events.
        list.scrollToPosition(shown - 1);
        settle(2);
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    private static View findSwitch(View view) {
        return AppStart.first(view, v -> v instanceof androidx.appcompat.widget.SwitchCompat);
    }

    @Test
    public void obdButtonsRequestAndEraseTheCodes() throws Exception {
        Activity main = openObdErrors();
        settle(1);
        standin.server.Hub hub = servers.telematics.getHub();

        View screen = shown(main, R.id.frame_contents).getView();
        click(screen, "Проверить");
        settle(1);
        // After the check only the error request has reached the hub, and no erase command yet.
        assertTrue(hub.lastCommand("CheckControlRequestErrors") != null && hub.lastCommand("CheckControlErase") == null);
        click(screen, "Стереть");
        settle(1);
        // The erase command reaches the hub only after its own tap.
        assertTrue(hub.lastCommand("CheckControlErase") != null);
        // the auto-check is not offered (DeviceStateFlags.isSupported), so its switch does not show
        assertFalse(findSwitch(screen).isShown());
    }

    @Test
    public void supportMailReachesTheMailServerWithTheFormsFields() throws Exception {
        Activity main = start("{}");
        click(openDrawer(main), "Техподдержка");
        settle(1);
        Activity support = follow(shadowOf(main).getNextStartedActivity());
        View form = support.getWindow().getDecorView();
        // Fields are found by their hints, since the form's fields are empty.
        field(form, "E-mail").setText("user@mail.example");
        field(form, "Номер телефона").setText("+79991234567");
        field(form, "Сообщение").setText("Машина не отвечает на команды");
        click(form, "Отправить");
        settle(2);

        List<Map<String, String>> mails = servers.mail.messages();
        // Exactly one mail must arrive for one submit.
        assertEquals(1, mails.size());
        assertEquals("support@helpdesk.example", mails.get(0).get("to"));
        String text = mails.get(0).get("text");
        // Only the start is compared, up to the version's opening parenthesis: the message, a
        // blank line, then the e-mail, phone and version lines.
        assertTrue(text, text.startsWith("Машина не отвечает на команды\n\nПочта: user@mail.example\nТелефон: +79991234567\nВерсия: 1.0 ("));
        assertEquals("Сообщение отправлено", ShadowToast.getTextOfLatestToast());
        // The support screen finishes itself once the mail is sent.
        assertTrue(support.isFinishing());
    }

    private static EditText field(View view, String hint) {
        // Matches an EditText by its hint, not by its text.
        return (EditText) AppStart.first(view, v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint()));
    }

    @Test
    public void carsSmsReplyShowsInTheCommandDialog() throws Exception {
        Activity main = guardOnBySms();

        // The SMS comes from the number the car is known by, as a broadcast the app receives.
        RuntimeEnvironment.getApplication().sendBroadcast(AppJobsTest.sms(AppJobsTest.CAR_PHONE, "Охрана включена"));
        settle(1);
        // The reply's text replaces the "sent by SMS" message that guardOnBySms left in the
        // command dialog, and the OK button shows.
        assertEquals("Охрана включена", ((TextView) main.findViewById(R.id.txtMessage)).getText().toString());
        assertTrue(main.findViewById(R.id.btnOk).isShown());
    }
}
