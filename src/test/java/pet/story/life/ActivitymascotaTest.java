/*
 * Robolectric tests for the pet screen (activitymascota), driven through the Host helper. Each
 * test opens main with one or two pets and enters a pet's screen through a row button. It then
 * acts on views found by name and checks titles, shown panels, started intents and rows of the
 * SQLite file BDpetstory.db. The static helpers at the top open their own connection for each
 * query and close it before returning, so tests can insert rows before a screen opens and while it
 * is open. Dates come from day(), relative to the current month, so the assertions hold whatever
 * day the suite runs.
 */
package pet.story.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ActivitymascotaTest {
    /**
     * Same dd/MM/yyyy form the app stores in the fecha columns and in main._selectedday, which
     * lets assertions compare this output with both directly.
     */
    static final SimpleDateFormat DAY = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Reads the current text of the view Host finds by that name; a view that is not a TextView
     * fails the cast with ClassCastException.
     */
    static String text(Activity a, String view) {
        return ((TextView) Host.view(a, view)).getText().toString();
    }

    /**
     * Opens the app's database file read-write under main._databasedir; the caller must close it,
     * and count, one and exec each do so before returning.
     */
    static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(main._databasedir + "/BDpetstory.db", null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Returns how many rows the query yields, binding args to its ? placeholders in order.
     */
    static int count(String sql, String... args) {
        SQLiteDatabase d = db();
        Cursor c = d.rawQuery(sql, args);
        int n = c.getCount();
        c.close();
        d.close();
        return n;
    }

    /**
     * Returns column 0 of the first row, or null when the query yields no row, so a test can tell
     * a missing row from an empty note.
     */
    static String one(String sql, String... args) {
        SQLiteDatabase d = db();
        Cursor c = d.rawQuery(sql, args);
        String s = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        d.close();
        return s;
    }

    /**
     * Runs a statement that returns no rows; args bind to ? in order, so tests can pass dates
     * without quoting them.
     */
    static void exec(String sql, Object... args) {
        SQLiteDatabase d = db();
        d.execSQL(sql, args);
        d.close();
    }

    /** A day monthsAgo months back, n days from that month's 1st, as dd/MM/yyyy. */
    static String day(int monthsAgo, int n) {
        Calendar c = Calendar.getInstance();
        // Moving to the 1st before subtracting months keeps Calendar.add from clamping an
        // end-of-month day, but an n past the month's length still rolls into the next month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -monthsAgo);
        // Example: in any March, day(0, 0) gives the 1st of March and day(1, 2) gives the 3rd of
        // February.
        c.add(Calendar.DAY_OF_MONTH, n);
        return DAY.format(c.getTime());
    }

    /**
     * The index counts tab buttons from the left in pestannas' first child; the tests use 0 for
     * Memories of Today and 4 for Veterinary Care.
     */
    static View tab(Activity a, int index) {
        return ((ViewGroup) ((ViewGroup) Host.view(a, "pestannas")).getChildAt(0)).getChildAt(index);
    }

    /** Tiles (photo panels) shown in a scroll view, by their file name. */
    static ArrayList<String> tiles(Activity a, String scrollView) {
        ArrayList<String> names = new ArrayList<>();
        // Tiles are the children of the scroll view's single content child, and their tags hold
        // file names; an untagged tile reads as "null".
        ViewGroup inner = (ViewGroup) ((ViewGroup) Host.view(a, scrollView)).getChildAt(0);
        for (int i = 0; i < inner.getChildCount(); i++)
            names.add(String.valueOf(inner.getChildAt(i).getTag()));
        return names;
    }

    /**
     * Returns the first tile whose tag equals name, or null when none does; calling equals on name
     * keeps an untagged tile from throwing.
     */
    static View tile(Activity a, String scrollView, String name) {
        ViewGroup inner = (ViewGroup) ((ViewGroup) Host.view(a, scrollView)).getChildAt(0);
        for (int i = 0; i < inner.getChildCount(); i++)
            if (name.equals(inner.getChildAt(i).getTag()))
                return inner.getChildAt(i);
        return null;
    }

    /**
     * Writes an 8x8 PNG under main._databasedir with the given name, which may include a subfolder
     * that must already exist, and returns its file: URI as a chooser result would carry it. The
     * bytes are PNG whatever extension the name has.
     */
    static String photo(String name) throws Exception {
        java.io.File f = new java.io.File(main._databasedir, name);
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(f).toString();
    }

    /**
     * Sends a down event and an up event 50 ms apart along a line two pixels above the bottom of
     * the screen's layout, then lets queued work run; a from greater than to is a left swipe.
     */
    static void swipe(activitymascota a, float from, float to) {
        long t = SystemClock.uptimeMillis();
        int y = a.layout.getHeight() - 2;
        a.layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        a.layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, to, y, 0));
        Host.idle();
    }

    @Test
    public void rowButtonsOpenThePetOnTheirTab() throws Exception {
        // Row 0 is Luna and row 1 is Toby, which the expected title prefix relies on.
        Host h = Host.openPet("Luna", "Toby");
        String[] buttons = {"calendario", "diario", "galeria", "veterinario"};
        String[] titles = {"Calendar", "Diary", "Photo gallery", "Veterinary Care"};
        String[] pages = {"panelcalendario", "elementos", "fotosgaleria", "informacion"};
        // Each of the eight row and button pairs opens a fresh screen and leaves it with volver,
        // so state left by one pass cannot hide a failure in the next.
        for (int row = 0; row < 2; row++)
            for (int i = 0; i < 4; i++) {
                activitymascota a = Host.openTab(h, row, buttons[i]);
                assertEquals((row == 0 ? "Luna" : "Toby") + " - " + titles[i], text(a, "titulo"));
                assertTrue(Host.view(a, pages[i]).isShown());
                Host.view(a, "volver").performClick();
                h.settle();
                assertTrue(h.top() instanceof main);
            }
    }

    @Test
    public void tabsChangeByTouchAndBySwipe() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        activitymascota a = Host.openTab(h, 1, "galeria");
        // The tab strip must end within paneltabs, not below it.
        assertTrue(Host.view(a, "pestannas").getBottom() <= Host.view(a, "paneltabs").getBottom());
        tab(a, 0).performClick();
        Host.idle();
        assertEquals("Toby - Memories of Today", text(a, "titulo"));
        assertTrue(Host.view(a, "textohoy").isShown());
        // A left swipe from Memories of Today moves one tab right, to Calendar.
        swipe(a, 250, 50);
        assertEquals("Toby - Calendar", text(a, "titulo"));
        // Two right swipes from Calendar: the first returns to the first tab, and the second finds
        // no tab before it, so the title stays unchanged.
        swipe(a, 50, 250);
        swipe(a, 50, 250);
        assertEquals("Toby - Memories of Today", text(a, "titulo"));
        // At the last tab a left swipe has no tab to go to, so Veterinary Care stays.
        tab(a, 4).performClick();
        swipe(a, 250, 50);
        assertEquals("Toby - Veterinary Care", text(a, "titulo"));
    }

    @Test
    public void renamesThePetInAllItsRows() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        // A vaccine row for Toby shows whether renaming also updates other tables that hold the
        // pet's name.
        exec("INSERT INTO Vacunas (vacuna, mascota, fecha, fechaProxima) VALUES ('Rabies', 'Toby', ?, '')", day(0, 0));
        activitymascota a = Host.openTab(h, 1, "calendario");
        Host.view(a, "cambiarnombre").performClick();
        Host.idle();
        // A name made only of a space is refused, and the title keeps Toby.
        Host.type(" ");
        Host.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Toby - Calendar", text(a, "titulo"));
        Host.view(a, "cambiarnombre").performClick();
        Host.idle();
        Host.type("Max");
        Host.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Max - Calendar", text(a, "titulo"));
        // After the rename exactly one mascotas row and the vaccine row carry Max, and no mascotas
        // row keeps Toby.
        assertEquals(1, count("SELECT * FROM mascotas WHERE mascota = 'Max'"));
        assertEquals(1, count("SELECT * FROM Vacunas WHERE mascota = 'Max'"));
        assertEquals(0, count("SELECT * FROM mascotas WHERE mascota = 'Toby'"));
        Host.view(a, "volver").performClick();
        h.settle();
        assertEquals(java.util.Arrays.asList("Luna", "Max"), MainTest.listed(h));
    }

    @Test(timeout = 60000)
    public void deletesThePetAndItsRowsOnlyAfterYes() throws Exception {
        // In a SQL LIKE pattern the underscore in Lu_a matches any single character, so Luna's
        // appointment, which must survive, shows whether deleting Lu_a's rows reached a pet whose
        // name only fits such a pattern.
        Host h = Host.openPet("Luna", "Lu_a");
        for (String pet : new String[] {"Luna", "Lu_a"})
            exec("INSERT INTO Citas (motivo, mascota, fecha, hora) VALUES ('Vet', ?, ?, '10:00')", pet, day(0, 1));
        activitymascota a = Host.openTab(h, 1, "veterinario");
        // With No answered, the screen stays open and Lu_a's mascotas row remains.
        Host.answerNext(DialogInterface.BUTTON_NEGATIVE);
        Host.view(a, "deletelista").performClick();
        Host.idle();
        assertFalse(a.isFinishing());
        assertEquals(1, count("SELECT * FROM mascotas WHERE mascota = 'Lu_a'"));
        Host.answerNext(DialogInterface.BUTTON_POSITIVE);
        Host.view(a, "deletelista").performClick();
        Host.idle();
        // After Yes the pet screen closes, and main's list no longer shows Lu_a.
        h.settle();
        assertEquals(java.util.Arrays.asList("Luna"), MainTest.listed(h));
        assertEquals(0, count("SELECT * FROM Citas WHERE mascota = 'Lu_a'"));
        assertEquals(1, count("SELECT * FROM Citas WHERE mascota = 'Luna'"));
    }

    @Test(timeout = 60000)
    public void todaysNoteIsSavedAndDeleted() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        activitymascota a = Host.openTab(h, 0, "calendario");
        // Tab 0 holds today's note editor, an EditText found by type inside textohoy.
        tab(a, 0).performClick();
        Host.idle();
        ((EditText) Host.find(Host.view(a, "textohoy"), EditText.class)).setText("Walk in the park");
        Host.view(a, "guardarhoy").performClick();
        Host.idle();
        // Notes are keyed by pet and by today's date in dd/MM/yyyy.
        String today = DAY.format(new Date());
        assertEquals("Walk in the park", one("SELECT anotacion FROM Historia WHERE mascota = 'Luna' AND fecha = ?", today));
        assertEquals(0, count("SELECT * FROM Historia WHERE mascota = 'Toby'"));
        Host.answerNext(DialogInterface.BUTTON_POSITIVE);
        Host.view(a, "deletehoy").performClick();
        Host.idle();
        // Deleting keeps the row but empties anotacion, which is why one() returns "" here rather
        // than null.
        assertEquals("", one("SELECT anotacion FROM Historia WHERE mascota = 'Luna' AND fecha = ?", today));
        assertEquals("", ((EditText) Host.find(Host.view(a, "textohoy"), EditText.class)).getText().toString());
    }

    @Test
    public void todaysPhotoIsAddedAsATileAndOpens() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        activitymascota a = Host.openTab(h, 1, "calendario");
        tab(a, 0).performClick();
        Host.idle();
        // Before any photo is added, the strip holds only the add tile.
        assertEquals(java.util.Arrays.asList("addfoto.png"), tiles(a, "scrollviewhoy"));
        tile(a, "scrollviewhoy", "addfoto.png").performClick();
        Host.idle();
        // Hands the picked image back as an activity result; the app copies it into PetStoryImages
        // under the source name plus .jpg and puts its tile before the add tile.
        h.result(Activity.RESULT_OK, new Intent().setData(Uri.parse(photo("pic1"))));
        assertEquals(java.util.Arrays.asList("pic1.jpg", "addfoto.png"), tiles(a, "scrollviewhoy"));
        assertTrue(new java.io.File(main._databasedir + "/PetStoryImages/pic1.jpg").exists());
        tile(a, "scrollviewhoy", "pic1.jpg").performClick();
        Host.idle();
        // Tapping a photo tile opens the gallery viewer and leaves the file name in
        // main._copiedfilename.
        assertEquals(activityarchivogaleria.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("pic1.jpg", main._copiedfilename);
    }

    /** The day cells of the calendar shown, by their day number (days of the month only). */
    static java.util.HashMap<String, Button> cells(Activity a) {
        java.util.HashMap<String, Button> m = new java.util.HashMap<>();
        ViewGroup p = (ViewGroup) Host.view(a, "panelcalendario");
        // Only enabled children tagged with a Long are kept, keyed by the day number on the
        // button.
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i).isEnabled() && p.getChildAt(i).getTag() instanceof Long)
                m.put(((Button) p.getChildAt(i)).getText().toString(), (Button) p.getChildAt(i));
        return m;
    }

    /** Day of the month n (1-based) of this month, unless it is today: then the next one. */
    static int notToday(int n) {
        // Moves n off today, because today's cell has its own colour that would hide the one under
        // test. Example: if today is the 3rd, notToday(3) is 4 while notToday(1) and notToday(6)
        // stay 1 and 6; since only one of 1, 3 and 6 can shift, the three days never collide.
        return n == Calendar.getInstance().get(Calendar.DAY_OF_MONTH) ? n + 1 : n;
    }

    @Test(timeout = 60000)
    public void calendarColoursDaysAndOpensTheChosenDay() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        int note = notToday(1), cita = notToday(3), luna = notToday(6);
        // day(0, note - 1) is day number note of the current month, since day() counts n from the
        // 1st.
        exec("INSERT INTO Historia (id, anotacion, mascota, fecha) VALUES (1, 'Bath', 'Toby', ?)", day(0, note - 1));
        exec("INSERT INTO Historia (id, anotacion, mascota, fecha) VALUES (2, 'Run', 'Luna', ?)", day(0, luna - 1));
        exec("INSERT INTO Citas (motivo, mascota, fecha, hora) VALUES ('Vet', 'Toby', ?, '10:00')", day(0, cita - 1));
        activitymascota a = Host.openTab(h, 1, "calendario");
        java.util.HashMap<String, Button> cells = cells(a);
        // Today's cell, a day with Toby's note and a day with Toby's appointment each get a
        // different text colour, compared as the ARGB ints getCurrentTextColor returns.
        assertEquals(0xFFFFFFFF, cells.get("" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).getCurrentTextColor());
        assertEquals(0xFF0000FF, cells.get("" + note).getCurrentTextColor());
        assertEquals(0xFFFFFF00, cells.get("" + cita).getCurrentTextColor());
        // Luna's note must not colour its day on Toby's calendar.
        assertFalse(cells.get("" + luna).getCurrentTextColor() == 0xFF0000FF);
        // POSITIVE picks the day's memories and NEUTRAL picks the day's appointments; both store
        // the tapped date in main._selectedday.
        Host.answerNext(DialogInterface.BUTTON_POSITIVE);
        cells.get("" + note).performClick();
        Host.idle();
        assertEquals(activityrecuerdosdiaseleccionado.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(day(0, note - 1), main._selectedday);
        Host.answerNext(DialogInterface.BUTTON_NEUTRAL);
        cells.get("" + cita).performClick();
        Host.idle();
        assertEquals(activitycitasdiaseleccionado.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(day(0, cita - 1), main._selectedday);
        Calendar c = Calendar.getInstance();
        // The label pattern has two spaces between month name and year; the expected values follow
        // the same Calendar moves the buttons make.
        SimpleDateFormat my = new SimpleDateFormat("MMMM  yyyy");
        assertEquals(my.format(c.getTime()), text(a, "lblmonthyear"));
        Host.view(a, "prevmonth").performClick();
        c.add(Calendar.MONTH, -1);
        assertEquals(my.format(c.getTime()), text(a, "lblmonthyear"));
        Host.view(a, "nextyear").performClick();
        c.add(Calendar.YEAR, 1);
        assertEquals(my.format(c.getTime()), text(a, "lblmonthyear"));
        assertEquals("" + c.get(Calendar.YEAR), text(a, "txtyear"));
        // prevyear then nextmonth undo the earlier moves and return to the current month; the
        // cells are read again rather than reused, and the appointment colour must still be there.
        Host.view(a, "prevyear").performClick();
        Host.view(a, "nextmonth").performClick();
        assertEquals(0xFFFFFF00, cells(a).get("" + cita).getCurrentTextColor());
    }

    /**
     * Texts of every view named lblcontent, one per diary entry shown, in view order.
     */
    static ArrayList<String> diary(Activity a) {
        ArrayList<String> l = new ArrayList<>();
        for (View v : Host.views(a, "lblcontent"))
            l.add(((TextView) v).getText().toString());
        return l;
    }

    @Test
    public void diaryShowsTheMonthsEntriesEditsAndOpensThem() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        // Three notes: Toby's this month, Luna's this month and Toby's last month; only Toby's
        // entries for the month shown may be listed.
        exec("INSERT INTO Historia (id, anotacion, mascota, fecha) VALUES (1, 'Bath', 'Toby', ?)", day(0, 0));
        exec("INSERT INTO Historia (id, anotacion, mascota, fecha) VALUES (2, 'Run', 'Luna', ?)", day(0, 1));
        exec("INSERT INTO Historia (id, anotacion, mascota, fecha) VALUES (3, 'Snow', 'Toby', ?)", day(1, 2));
        activitymascota a = Host.openTab(h, 1, "diario");
        assertEquals(java.util.Arrays.asList("Bath"), diary(a));
        View delete = Host.view(a, "deleteelemento");
        // The delete button must end within its row's width.
        assertTrue(delete.getRight() <= ((View) delete.getParent()).getWidth());
        Host.view(a, "prevmes").performClick();
        assertEquals(java.util.Arrays.asList("Snow"), diary(a));
        // The second view named label2 carries the entry's date in the same form day() builds.
        assertEquals(day(1, 2), ((TextView) Host.views(a, "label2").get(1)).getText().toString());
        ((EditText) Host.view(a, "lblcontent")).setText("Snow and sun");
        // Setting the field's text alone writes it to row 3 with no save button, and row 1 keeps
        // its note.
        assertEquals("Snow and sun", one("SELECT anotacion FROM Historia WHERE id = 3"));
        assertEquals("Bath", one("SELECT anotacion FROM Historia WHERE id = 1"));
        // editarelemento opens that entry's day memories, with main._selectedday set to the
        // entry's date.
        Host.view(a, "editarelemento").performClick();
        assertEquals(activityrecuerdosdiaseleccionado.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(day(1, 2), main._selectedday);
        Host.view(a, "nextmes").performClick();
        assertEquals(java.util.Arrays.asList("Bath"), diary(a));
    }

    @Test
    public void galleryShowsThePetsPhotosByYear() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        // photo() writes into this folder, and FileOutputStream does not create missing folders.
        new java.io.File(main._databasedir, "PetStoryImages").mkdirs();
        String[][] rows = {{"1", "Toby", "10/02/2023", "a.jpg"}, {"2", "Toby", "03/04/2024", "b.jpg"},
                {"3", "Luna", "05/06/2024", "c.jpg"}};
        for (String[] r : rows) {
            exec("INSERT INTO Historia (id, anotacion, mascota, fecha) VALUES (?, '', ?, ?)", r[0], r[1], r[2]);
            exec("INSERT INTO Fotos (historia, mascota, foto) VALUES (?, ?, ?)", r[0], r[1], r[3]);
            photo("PetStoryImages/" + r[3]);
        }
        // An add-tile row on the 2024 entry must yield no tile in the gallery.
        exec("INSERT INTO Fotos (historia, mascota, foto) VALUES ('2', 'Toby', 'addfoto.png')");
        activitymascota a = Host.openTab(h, 1, "galeria");
        Spinner anno = (Spinner) Host.view(a, "anno");
        // The spinner holds three entries; the first selection shows Toby's 2024 photo, and Luna's
        // c.jpg never appears.
        assertEquals(3, anno.getCount());
        assertEquals(java.util.Arrays.asList("b.jpg"), tiles(a, "fotosgaleria"));
        anno.setSelection(2);
        Host.idle();
        assertEquals("2023", anno.getSelectedItem());
        assertEquals(java.util.Arrays.asList("a.jpg"), tiles(a, "fotosgaleria"));
        tile(a, "fotosgaleria", "a.jpg").performClick();
        Host.idle();
        assertEquals(activityarchivogaleria.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("a.jpg", main._copiedfilename);
    }

    @Test
    public void exportsTheListAsASharedFile() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        activitymascota a = Host.openTab(h, 1, "diario");
        Host.view(a, "exportarlista").performClick();
        // Export starts an ACTION_SEND intent whose EXTRA_STREAM points at a file the test reads
        // back through the content resolver.
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The \A delimiter makes next() return the whole stream at once.
        java.util.Scanner in = new java.util.Scanner(a.getContentResolver().openInputStream(uri)).useDelimiter("\\A");
        assertTrue(in.next().contains("Toby"));
    }

    @Test
    public void vetButtonsOpenTheirScreens() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        exec("INSERT INTO Vacunas (vacuna, mascota, fecha, fechaProxima) VALUES ('Rabies', 'Toby', '02/03/2024', '')");
        // Luna's deworming row must stay off Toby's info list, which holds only the rabies
        // vaccine.
        exec("INSERT INTO Desparasitacion (mascota, fecha) VALUES ('Luna', '05/03/2024')");
        activitymascota a = Host.openTab(h, 1, "veterinario");
        assertEquals("Toby - Veterinary Care", text(a, "titulo"));
        ListView info = (ListView) Host.view(a, "informacion");
        assertEquals(1, info.getCount());
        assertTrue(info.getItemAtPosition(0).toString().contains("Rabies"));
        String[] buttons = {"vacunas", "tratamientos", "citas", "desparasitacion"};
        Class<?>[] screens = {activityvacunas.class, activitytratamientos.class, activitycitas.class,
                activitydesparasitaciones.class};
        // Each click is checked straight away against the next started intent, so screens are
        // matched to buttons in order.
        for (int i = 0; i < 4; i++) {
            Host.view(a, buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
