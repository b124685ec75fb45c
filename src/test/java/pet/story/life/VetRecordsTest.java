/*
 * Drives the record screens behind the pet screen's vet tab through Host. Each test adds pets
 * through main, opens activitymascota and then a record screen, adds, edits or deletes through
 * that screen's dialogs, and checks the listed texts and the app's SQLite tables. Some tests also
 * check the device calendar's events and reminders through the provider that Host.newProcess
 * registers. screen and back keep Host's stack in step with the app: screen pushes the started
 * activity, and back pops it through settle.
 */
package pet.story.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The vet tab's record screens: vaccines, treatments, appointments (also of one day) and deworming. */
@RunWith(RobolectricTestRunner.class)
public class VetRecordsTest {
    /**
     * The vet tab's button names, in the order the tests visit them. The tests treat the screen
     * behind desparasitacion, activitydesparasitaciones, as having no text step.
     */
    static final String[] SCREENS = {"vacunas", "tratamientos", "citas", "desparasitacion"};
    static final int POS = DialogInterface.BUTTON_POSITIVE, NEG = DialogInterface.BUTTON_NEGATIVE;

    /** From the pet screen, opens the record screen behind the vet tab's button. */
    static Activity screen(Host h, String button) throws Exception {
        Host.view(h.top(), button).performClick();
        // follow returns null when the click started no activity.
        return h.follow();
    }

    /** Back to the screen below, by the screen's own back button. */
    static void back(Host h) {
        Host.view(h.top(), "volver").performClick();
        // The click only finishes the activity; settle removes it from Host's stack and resumes
        // the one below.
        h.settle();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T picker(Class<T> cls) {
        // Returns the first view of that class in the latest alert dialog, or null, so call it
        // only while the date or time dialog is the latest one.
        return (T) Host.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), cls);
    }

    /** Adds through the screen's dialogs (text, date in March 2025, 09:30); stage cancelAt (0 text, 1 date, 2 time) is cancelled. */
    static void add(Activity s, String text, int day, int cancelAt) {
        // The order is a text dialog (not on activitydesparasitaciones), then a date dialog, then
        // a time dialog on the two appointment screens only.
        Host.view(s, "addelementos").performClick();
        Host.idle();
        if (!(s instanceof activitydesparasitaciones)) {
            Host.type(text);
            Host.press(cancelAt == 0 ? DialogInterface.BUTTON_NEUTRAL : POS);
            // cancelAt 0 presses neutral and stops. An empty text is confirmed but also stops
            // here, because the tests expect no date dialog to follow it.
            if (cancelAt == 0 || text.isEmpty())
                return;
        }
        // Day 0 leaves the picker's own date. Month 2 is March, because DatePicker counts months
        // from 0.
        if (day > 0)
            picker(DatePicker.class).updateDate(2025, 2, day);
        Host.press(cancelAt == 1 ? NEG : POS);
        // cancelAt 1 ends at the date dialog, so the time step is skipped. 9 and 30 give the
        // "09:30" stored in the Citas table.
        if (cancelAt != 1 && (s instanceof activitycitas || s instanceof activitycitasdiaseleccionado)) {
            picker(TimePicker.class).setHour(9);
            picker(TimePicker.class).setMinute(30);
            Host.press(cancelAt == 2 ? NEG : POS);
        }
    }

    /** The texts of the views so named, in screen order. */
    static List<String> texts(Activity a, String name) {
        ArrayList<String> t = new ArrayList<>();
        for (View v : Host.views(a, name))
            t.add(((TextView) v).getText().toString());
        return t;
    }

    /** What the screen lists: the item texts, for deworming the dates. */
    static List<String> listed(Activity s) {
        // activitydesparasitaciones rows carry no item text, so their label2 dates stand for the
        // items.
        return texts(s, s instanceof activitydesparasitaciones ? "label2" : "lblcontent");
    }

    /** The first column of the query's rows in the app's database. */
    static List<String> db(String sql) {
        // Each call opens and closes its own connection, and reads only column 0 as a string.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main._databasedir + "/BDpetstory.db", null, SQLiteDatabase.OPEN_READWRITE);
        Cursor c = db.rawQuery(sql, null);
        ArrayList<String> r = new ArrayList<>();
        while (c.moveToNext())
            r.add(c.getString(0));
        c.close();
        db.close();
        return r;
    }

    static List<String> calendar(String column, Class<?> table) throws Exception {
        // CONTENT_URI is read by reflection so that one helper serves both Events and Reminders.
        // The rows come back in _id order.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                (android.net.Uri) table.getField("CONTENT_URI").get(null), new String[] {column}, null, null, "_id");
        ArrayList<String> r = new ArrayList<>();
        while (c.moveToNext())
            r.add(c.getString(0));
        c.close();
        return r;
    }

    @Test
    public void eachScreenListsAndAddsItemsOfTheChosenPetOnly() throws Exception {
        // the second name, read as a LIKE pattern, would also match the first
        Host h = Host.openPet("Luna", "Lun_");
        String[] pets = {"Luna", "Lun_"};
        for (int pet = 0; pet < 2; pet++) {
            Host.openTab(h, pet, "veterinario");
            for (String b : SCREENS) {
                Activity s = screen(h, b);
                assertEquals(Arrays.asList(), listed(s));
                // The second item of each pet gets the earlier day (1 for Luna, 11 for Lun_), and
                // the expected lists put it first.
                add(s, pets[pet] + " 1", 2 + pet * 10, -1);
                add(s, pets[pet] + " 2", 1 + pet * 10, -1);
                List<String> want = b.equals("desparasitacion")
                        ? Arrays.asList(String.format("%02d/03/2025", 1 + pet * 10), String.format("%02d/03/2025", 2 + pet * 10))
                        : Arrays.asList(pets[pet] + " 2", pets[pet] + " 1");
                assertEquals(want, listed(s));
                back(h);
                assertTrue(h.top() instanceof activitymascota);
            }
            back(h);
        }
        // ORDER BY mascota puts "Lun_" before "Luna" because '_' (0x5F) sorts before 'a' (0x61).
        assertEquals(Arrays.asList("Lun_ 2", "Lun_ 1", "Luna 2", "Luna 1"), db("SELECT vacuna FROM Vacunas ORDER BY mascota, fecha"));
        assertEquals(Arrays.asList("Luna", "Luna", "Lun_", "Lun_"), db("SELECT mascota FROM Tratamientos ORDER BY rowid"));
        // LIKE '% 2' picks each pet's second item, on days 1 and 11, both at 09:30.
        assertEquals(Arrays.asList("01/03/2025 09:30", "11/03/2025 09:30"),
                db("SELECT fecha || ' ' || hora FROM Citas WHERE motivo LIKE '% 2' ORDER BY rowid"));
        // Rows 1 and 3 are each pet's first deworming entry, dated the 2nd and the 12th of March.
        assertEquals(Arrays.asList("Luna 02/03/2025", "Lun_ 12/03/2025"),
                db("SELECT mascota || ' ' || fecha FROM Desparasitacion WHERE rowid IN (1, 3)"));
    }

    @Test
    public void anEmptyTextOrACancelAddsNothing() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        Host.openTab(h, 0, "veterinario");
        for (String b : SCREENS) {
            Activity s = screen(h, b);
            if (!(s instanceof activitydesparasitaciones))
                add(s, "", 3, -1);
            // activitydesparasitaciones starts at stage 1, because it has no text dialog. Only
            // activitycitas reaches stage 2 (the time). So vacunas runs stages 0 and 1, citas runs
            // 0 to 2, and desparasitacion runs 1 only.
            for (int stage = s instanceof activitydesparasitaciones ? 1 : 0; stage < (s instanceof activitycitas ? 3 : 2); stage++)
                add(s, "Kept out", 3, stage);
            assertEquals(Arrays.asList(), listed(s));
            back(h);
        }
        for (String table : new String[] {"Vacunas", "Tratamientos", "Citas", "Desparasitacion"})
            assertEquals(table, "0", db("SELECT count(*) FROM " + table).get(0));
    }

    @Test
    public void editingAnItemChangesItsTextOnly() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        Host.openTab(h, 0, "veterinario");
        for (String b : new String[] {"vacunas", "tratamientos", "citas"}) {
            Activity s = screen(h, b);
            add(s, "First", 1, -1);
            add(s, "Second", 2, -1);
            // Index 1 is "Second", as the later assert on listed order confirms.
            Host.views(s, "editarelemento").get(1).performClick();
            Host.idle();
            Host.type("Second, edited");
            Host.press(POS);
            assertEquals(Arrays.asList("First", "Second, edited"), listed(s));
            back(h);
        }
        // rowid order shows that the edited row kept its place and "First" is unchanged.
        assertEquals(Arrays.asList("First", "Second, edited"), db("SELECT vacuna FROM Vacunas ORDER BY rowid"));
        assertEquals(Arrays.asList("First", "Second, edited"), db("SELECT Tratamiento FROM Tratamientos ORDER BY rowid"));
        assertEquals(Arrays.asList("First", "Second, edited"), db("SELECT motivo FROM Citas ORDER BY rowid"));
    }

    @Test(timeout = 60000)
    public void deletingAsksAndOnlyYesDeletes() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        Host.openTab(h, 0, "veterinario");
        for (String b : SCREENS) {
            Activity s = screen(h, b);
            add(s, "First", 1, -1);
            add(s, "Second", 2, -1);
            // an appointment with the same reason on another day, a deworming on the same date
            boolean twin = s instanceof activitycitas || s instanceof activitydesparasitaciones;
            if (twin)
                add(s, "First", s instanceof activitycitas ? 3 : 1, -1);
            List<String> all = listed(s);
            // The answer is posted to the main looper before the click, so it is waiting there
            // when the modal message box shows.
            Host.answerNext(NEG);
            Host.views(s, "deleteelemento").get(0).performClick();
            Host.idle();
            assertEquals(all, listed(s));
            Host.answerNext(POS);
            Host.views(s, "deleteelemento").get(0).performClick();
            Host.idle();
            // For all = [a, b, c], answering yes must leave [b, c].
            assertEquals(all.subList(1, all.size()), listed(s));
            back(h);
        }
        for (String table : new String[] {"Vacunas", "Tratamientos", "Citas", "Desparasitacion"})
            assertEquals(table, table.startsWith("Vac") || table.startsWith("Tra") ? "1" : "2", db("SELECT count(*) FROM " + table).get(0));
    }

    static void grantCalendar() {
        // Grants both calendar permissions on the application's shadow; without this grant,
        // appointments reach no calendar rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR",
                "android.permission.WRITE_CALENDAR");
    }

    @Test
    public void nextDoseIsSetAndClearedOnThePressedRow() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        Host.openTab(h, 0, "veterinario");
        Activity s = screen(h, "vacunas");
        add(s, "Rabies", 1, -1);
        add(s, "Parvo", 2, -1);
        Host.views(s, "proximavacuna").get(0).performClick();
        Host.idle();
        // Negative on the date dialog leaves both rows with "Notify: -" and an empty fechaProxima.
        Host.press(NEG);
        assertEquals(Arrays.asList("Notify: -", "Notify: -"), texts(s, "fechaavisovacuna"));
        assertEquals(Arrays.asList("", ""), db("SELECT fechaProxima FROM Vacunas ORDER BY rowid"));
        // first use: the user allows the calendar while the date is asked
        Host.views(s, "proximavacuna").get(0).performClick();
        Host.idle();
        grantCalendar();
        // Request code 1 and results of 0 (PackageManager.PERMISSION_GRANTED) are delivered while
        // the date dialog is still open.
        s.onRequestPermissionsResult(1, new String[] {"android.permission.READ_CALENDAR",
                "android.permission.WRITE_CALENDAR"}, new int[] {0, 0});
        Host.idle();
        picker(DatePicker.class).updateDate(2026, 2, 1);
        Host.press(POS);
        assertEquals(Arrays.asList("Notify: 01/03/2026", "Notify: -"), texts(s, "fechaavisovacuna"));
        assertEquals(Arrays.asList("01/03/2026", ""), db("SELECT fechaProxima FROM Vacunas ORDER BY rowid"));
        // One next dose is expected to yield two events, both titled with the pet and the vaccine.
        assertEquals(Arrays.asList("Luna: Rabies", "Luna: Rabies"), calendar(CalendarContract.Events.TITLE, CalendarContract.Events.class));
        // Pressing the row again, with a date set, clears the date and the events without any
        // dialog being answered.
        Host.views(s, "proximavacuna").get(0).performClick();
        Host.idle();
        assertEquals(Arrays.asList("Notify: -", "Notify: -"), texts(s, "fechaavisovacuna"));
        assertEquals(Arrays.asList("", ""), db("SELECT fechaProxima FROM Vacunas ORDER BY rowid"));
        assertEquals(Arrays.asList(), calendar(CalendarContract.Events.TITLE, CalendarContract.Events.class));
    }

    @Test(timeout = 60000)
    public void anAppointmentGoesIntoTheDeviceCalendarWithAReminder() throws Exception {
        grantCalendar();
        Host h = Host.openPet("Luna", "Toby");
        Host.openTab(h, 0, "veterinario");
        Activity s = screen(h, "citas");
        add(s, "Checkup", 15, -1);
        add(s, "Vaccine", 16, -1);
        // The local-time millis of 15/03/2025 09:30 in the default zone, compared as a string with
        // the second event's DTSTART.
        String start = String.valueOf(new SimpleDateFormat("dd/MM/yyyy HH:mm").parse("15/03/2025 09:30").getTime());
        assertEquals(Arrays.asList("Luna: Checkup", "Luna: Checkup", "Luna: Vaccine", "Luna: Vaccine"),
                calendar(CalendarContract.Events.TITLE, CalendarContract.Events.class));
        assertEquals(start, calendar(CalendarContract.Events.DTSTART, CalendarContract.Events.class).get(1));
        assertEquals(Arrays.asList("60", "60"), calendar(CalendarContract.Reminders.MINUTES, CalendarContract.Reminders.class));
        // The 60-minute reminders belong to events 2 and 4, the second event of each appointment's
        // pair.
        assertEquals(Arrays.asList("2", "4"), calendar(CalendarContract.Reminders.EVENT_ID, CalendarContract.Reminders.class));
    }

    @Test(timeout = 60000)
    public void withoutTheCalendarPermissionsAnAppointmentIsSavedButNotPutInTheDeviceCalendar() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        Host.openTab(h, 0, "veterinario");
        Activity s = screen(h, "citas");
        add(s, "Grooming", 15, -1);
        assertEquals(Arrays.asList("Grooming"), listed(s));
        assertEquals(Arrays.asList("Grooming"), db("SELECT motivo FROM Citas"));
        // The permissions are granted only after the add, so the empty reads show that nothing was
        // written while they were missing.
        grantCalendar();
        assertEquals(Arrays.asList(), calendar(CalendarContract.Events.TITLE, CalendarContract.Events.class));
        assertEquals(Arrays.asList(), calendar(CalendarContract.Reminders.MINUTES, CalendarContract.Reminders.class));
    }

    /** On the pet screen's calendar tab, taps the day and chooses REMINDERS. */
    static Activity day(Host h, int pet, String day) throws Exception {
        activitymascota a = Host.openTab(h, pet, "calendario");
        // Posted before the tap, so that the choice box's neutral button is pressed when it shows.
        Host.answerNext(DialogInterface.BUTTON_NEUTRAL);
        // The day is found among the calendar panel's touchable buttons by its text.
        for (View v : Host.views(a, "panelcalendario").get(0).getTouchables())
            if (v instanceof Button && ((Button) v).getText().toString().equals(day)) {
                v.performClick();
                break;
            }
        return h.follow();
    }

    @Test(timeout = 60000)
    public void theDayChosenOnTheCalendarListsAndTakesItsAppointments() throws Exception {
        grantCalendar();
        Host h = Host.openPet("Luna", "Toby");
        Activity s = day(h, 0, "15");
        // main._selectedday is read after the tap and gives the expected title and date.
        String date = main._selectedday;
        assertTrue(s instanceof activitycitasdiaseleccionado);
        assertEquals("Luna: " + date, texts(s, "titulo").get(0));
        add(s, "On the day", 0, -1);
        // Day 0 keeps the chosen day. Day 1 stores 01/03/2025, which is saved for Luna but is not
        // listed on this day.
        add(s, "On the day", 1, -1);
        assertEquals(Arrays.asList("On the day"), listed(s));
        assertEquals(Arrays.asList(date, "01/03/2025"), db("SELECT fecha FROM Citas WHERE mascota = 'Luna' ORDER BY rowid"));
        // Two appointments give four events.
        assertEquals(Arrays.asList("Luna: On the day", "Luna: On the day", "Luna: On the day", "Luna: On the day"),
                calendar(CalendarContract.Events.TITLE, CalendarContract.Events.class));
        Host.answerNext(POS);
        Host.views(s, "deleteelemento").get(0).performClick();
        Host.idle();
        assertEquals(Arrays.asList(), listed(s));
        // Deleting removes only the chosen day's appointment.
        assertEquals(Arrays.asList("01/03/2025"), db("SELECT fecha FROM Citas WHERE mascota = 'Luna'"));
        back(h);
        assertTrue(h.top() instanceof activitymascota);
        back(h);
        // Toby's 15th lists nothing, so appointments stay with their own pet.
        assertEquals(Arrays.asList(), listed(day(h, 1, "15")));
    }
}
