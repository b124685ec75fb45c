/*
 * Checks main's pet list under Robolectric. Each test starts a fresh process through Host.launch,
 * drives main's views and dialogs by their layout names, and then checks the listed names, the
 * nohaylistas notice and the app's SQLite database. addPet and listed are the shared steps;
 * Host.openPet calls addPet too, so other test classes add pets the same way.
 */
package pet.story.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    static void addPet(Host h, String name) {
        // The idle before type is needed: the name dialog must be showing, because type and press
        // both act on the latest alert dialog.
        Host.view(h.top(), "addlista").performClick();
        Host.idle();
        Host.type(name);
        Host.press(DialogInterface.BUTTON_POSITIVE);
    }

    static ArrayList<String> listed(Host h) {
        // Collects every nombrelista view in screen order, so the list follows main's rows from
        // top to bottom; no rows gives an empty list.
        ArrayList<String> names = new ArrayList<>();
        for (View v : Host.views(h.top(), "nombrelista"))
            names.add(((TextView) v).getText().toString());
        return names;
    }

    @Test
    public void startsWithNoPetsAndSaysSo() throws Exception {
        Host h = Host.launch();
        assertTrue(h.top() instanceof main);
        assertEquals(View.VISIBLE, Host.view(h.top(), "nohaylistas").getVisibility());
        assertTrue(listed(h).isEmpty());
    }

    @Test
    public void addedPetsAreListedAndStored() throws Exception {
        Host h = Host.launch();
        addPet(h, "Luna");
        addPet(h, "Toby");
        assertEquals(java.util.Arrays.asList("Luna", "Toby"), listed(h));
        assertEquals(View.GONE, Host.view(h.top(), "nohaylistas").getVisibility());
        // Counting the table's rows checks that both adds were stored, and not only shown.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main._databasedir + "/BDpetstory.db", null, SQLiteDatabase.OPEN_READWRITE);
        Cursor c = db.rawQuery("SELECT mascota FROM mascotas ORDER BY rowid", null);
        assertEquals(2, c.getCount());
        c.close();
        db.close();
    }

    @Test
    public void emptyNameOrCancelAddsNothing() throws Exception {
        Host h = Host.launch();
        // A name of blanks is confirmed with the positive button, yet the final check expects
        // nothing listed.
        addPet(h, "   ");
        Host.view(h.top(), "addlista").performClick();
        Host.idle();
        Host.type("Max");
        // The neutral button closes the dialog without adding, so "Max" must not appear either.
        Host.press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(listed(h).isEmpty());
    }

    @Test
    public void consentFlowRunsToItsEnd() throws Exception {
        Host.launch();
        boolean logged = false;
        for (ShadowLog.LogItem l : ShadowLog.getLogs())
            logged |= l.msg.equals("Consent: NOT_REQUIRED");
        assertTrue(logged);
    }
}
