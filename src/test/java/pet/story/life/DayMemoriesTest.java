/*
 * Robolectric tests for a pet's day-memories screen, opened from a calendar cell, and for the
 * photo viewer it leads to. Helpers open the calendar and answer the day dialog with DIARY. They
 * add photos by handing the chooser result a real JPEG from the cache directory, and they read
 * back Historia and Fotos rows and the files in PetStoryImages. Each test checks both the screen
 * and what reached the database and the disk, since the note, the photo rows and the copied images
 * must stay in step.
 */
package pet.story.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** A day's memories (from the calendar tab) and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class DayMemoriesTest {
    /** Opens the pet of main's row on its calendar tab. */
    static activitymascota pet(Host h, int row) throws Exception {
        return Host.openTab(h, row, "calendario");
    }

    /** Taps the day's cell in the calendar and chooses DIARY. */
    static activityrecuerdosdiaseleccionado day(Host h, String day) throws Exception {
        // Takes the first button whose text is the day number; POSITIVE is answered before the tap
        // to choose DIARY, and follow returns the activity the tap started.
        ViewGroup cal = (ViewGroup) Host.view(h.top(), "panelcalendario");
        for (int i = 0; i < cal.getChildCount(); i++) {
            View c = cal.getChildAt(i);
            if (c instanceof Button && ((Button) c).getText().toString().equals(day)) {
                Host.answerNext(DialogInterface.BUTTON_POSITIVE);
                c.performClick();
                return h.follow();
            }
        }
        throw new AssertionError("no cell " + day);
    }

    static void back(Host h, String button) {
        Host.view(h.top(), button).performClick();
        h.settle();
    }

    /** A small real JPEG, w x h, optionally with an EXIF orientation. */
    static File jpeg(String name, int w, int h, String orientation) throws Exception {
        // Writes an all-black RGB JPEG of the given size into the app cache, outside
        // PetStoryImages, so only the app's copy shows up in images().
        File f = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", f);
        // With null the file has no orientation tag; any other value is written into its EXIF and
        // saved.
        if (orientation != null) {
            ExifInterface e = new ExifInterface(f.getPath());
            e.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            e.saveAttributes();
        }
        return f;
    }

    /** Taps the add tile and hands the chooser the file (null: the user cancels). */
    static void addPhoto(Activity r, File f) {
        List<View> t = tiles(r);
        // The add tile sits last, as the tag checks in these tests expect.
        t.get(t.size() - 1).performClick();
        Host.idle();
        ShadowActivity.IntentForResult req = shadowOf(r).getNextStartedActivityForResult();
        // The started intent wraps an ACTION_GET_CONTENT request in EXTRA_INTENT, and the result
        // is delivered back on that same intent.
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());
        // A null file becomes RESULT_CANCELED with no data.
        shadowOf(r).receiveResult(req.intent, f == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                f == null ? null : new Intent().setData(Uri.fromFile(f)));
        Host.idle();
    }

    static List<View> tiles(Activity r) {
        ViewGroup p = (ViewGroup) ((ViewGroup) Host.view(r, "scrollviewhoy")).getChildAt(0);
        List<View> t = new ArrayList<>();
        for (int i = 0; i < p.getChildCount(); i++)
            t.add(p.getChildAt(i));
        return t;
    }

    static List<Object> tags(Activity r) {
        List<Object> t = new ArrayList<>();
        for (View v : tiles(r))
            t.add(v.getTag());
        return t;
    }

    static EditText text(Activity r) {
        return (EditText) Host.find(Host.view(r, "textohoy"), EditText.class);
    }

    /** The first column of the query's rows. */
    static List<String> rows(String sql, String... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main._databasedir + "/BDpetstory.db", null, SQLiteDatabase.OPEN_READWRITE);
        Cursor c = db.rawQuery(sql, args);
        List<String> l = new ArrayList<>();
        while (c.moveToNext())
            l.add(c.getString(0));
        c.close();
        db.close();
        return l;
    }

    static List<String> images() {
        // The Thumbnails folder is dropped so only copied photos count, and the names are sorted
        // for a stable comparison.
        List<String> l = new ArrayList<>(Arrays.asList(new File(main._databasedir, "PetStoryImages").list()));
        l.remove("Thumbnails");
        l.sort(null);
        return l;
    }

    /** Luna's photos a.jpg (40x20, day 5) and b.jpg (30x20, day 12), and the viewer opened on a.jpg. */
    static activityarchivogaleria viewer(Host h) throws Exception {
        // a.jpg goes on day 5 and b.jpg on day 12, each followed by leaving the day screen;
        // reopening day 5 and tapping its first tile opens a.jpg.
        pet(h, 0);
        addPhoto(day(h, "5"), jpeg("a.jpg", 40, 20, null));
        back(h, "volver");
        activityrecuerdosdiaseleccionado r = day(h, "12");
        addPhoto(r, jpeg("b.jpg", 30, 20, null));
        back(h, "volver");
        r = day(h, "5");
        tiles(r).get(0).performClick();
        return h.follow();
    }

    static Bitmap shown(Activity g) {
        // The bitmap inside imagen's ImageView, so tests can read its size after rotating or
        // paging.
        return ((BitmapDrawable) ((ImageView) Host.find(Host.view(g, "imagen"), ImageView.class)).getDrawable()).getBitmap();
    }

    static void swipe(Activity g, float fromX, float toX) {
        // Touches go to the first child of the content view, at height 100; a from greater than to
        // is a left swipe.
        View root = ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0);
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test(timeout = 60000)
    public void openingADayShowsItsMemoryOrCreatesIt() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        pet(h, 0);
        // Opening a day creates its Historia row with an empty note.
        activityrecuerdosdiaseleccionado r = day(h, "12");
        String day12 = main._selectedday;
        assertEquals("Luna - " + day12, ((TextView) Host.view(r, "titulo")).getText().toString());
        assertEquals(Arrays.asList(""), rows("SELECT anotacion FROM Historia WHERE mascota=? AND fecha=?", "Luna", day12));
        assertEquals(Arrays.asList((Object) "addfoto.png"), tags(r));
        back(h, "volver");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main._databasedir + "/BDpetstory.db", null, SQLiteDatabase.OPEN_READWRITE);
        // Only Luna's day-12 row exists at this point, so this update sets that note alone.
        db.execSQL("UPDATE Historia SET anotacion='Vet visit' WHERE mascota='Luna'");
        db.close();
        r = day(h, "5");
        // Day 5 opens on a fresh, empty note, while day 12 shows the updated one.
        assertEquals("", text(r).getText().toString());
        back(h, "volver");
        r = day(h, "12");
        assertEquals("Vet visit", text(r).getText().toString());
        back(h, "volver");
        back(h, "volver");
        pet(h, 1);
        r = day(h, "12");
        assertEquals("Toby - " + day12, ((TextView) Host.view(r, "titulo")).getText().toString());
        assertEquals("", text(r).getText().toString());
        // Three rows: Luna's days 5 and 12 and Toby's day 12, since notes are kept per pet and per
        // day.
        assertEquals(3, rows("SELECT id FROM Historia").size());
    }

    @Test(timeout = 60000)
    public void textIsSavedWithTheButtonAndWithEnter() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        pet(h, 1);
        activityrecuerdosdiaseleccionado r = day(h, "5");
        String sql = "SELECT anotacion FROM Historia WHERE mascota='Toby'";
        text(r).setText("Long walk");
        Host.view(r, "guardarhoy").performClick();
        Host.idle();
        assertEquals(Arrays.asList("Long walk"), rows(sql));
        // Saving with the button shows this toast.
        assertEquals("Changes saved successfully", ShadowToast.getTextOfLatestToast());
        text(r).setText("Park");
        // IME_ACTION_DONE on the field also saves, replacing the note rather than adding a row.
        text(r).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        Host.idle();
        assertEquals(Arrays.asList("Park"), rows(sql));
    }

    @Test(timeout = 60000)
    public void photosAddedThroughTheChooserBecomeTilesBeforeTheAddTile() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        pet(h, 1);
        activityrecuerdosdiaseleccionado r = day(h, "5");
        // A cancelled chooser adds nothing.
        addPhoto(r, null);
        addPhoto(r, jpeg("a.jpg", 40, 20, null));
        // A file without an extension is stored with .jpg appended.
        addPhoto(r, jpeg("b", 30, 20, null));
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), images());
        assertEquals(Arrays.asList((Object) "a.jpg", "b.jpg", "addfoto.png"), tags(r));
        // Fotos also holds a row for the add tile, after the photos by rowid, matching the tile
        // order.
        assertEquals(Arrays.asList("a.jpg", "b.jpg", "addfoto.png"), rows("SELECT foto FROM Fotos f JOIN Historia h"
                + " ON f.historia = h.id WHERE h.mascota='Toby' AND h.fecha=? ORDER BY f.rowid", main._selectedday));
    }

    @Test(timeout = 60000)
    public void tappingAPhotoOpensItInTheViewer() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        pet(h, 0);
        activityrecuerdosdiaseleccionado r = day(h, "5");
        addPhoto(r, jpeg("a.jpg", 40, 20, null));
        // b.jpg is 30 by 20 with EXIF orientation 6, and the viewer must show it 20 wide and 30
        // tall.
        addPhoto(r, jpeg("b.jpg", 30, 20, "6"));
        // Index 1 is the second photo; the viewer's title is its file name.
        tiles(r).get(1).performClick();
        activityarchivogaleria g = h.follow();
        assertEquals("b.jpg", g.getTitle().toString());
        assertEquals(20, shown(g).getWidth());
        assertEquals(30, shown(g).getHeight());
    }

    @Test(timeout = 60000)
    public void deletingTheDayAsksFirst() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        pet(h, 0);
        activityrecuerdosdiaseleccionado r = day(h, "5");
        addPhoto(r, jpeg("a.jpg", 40, 20, null));
        // No keeps the screen open and the note row in place.
        Host.answerNext(DialogInterface.BUTTON_NEGATIVE);
        Host.view(r, "deletehoy").performClick();
        Host.idle();
        assertFalse(r.isFinishing());
        assertEquals(1, rows("SELECT id FROM Historia").size());
        Host.answerNext(DialogInterface.BUTTON_POSITIVE);
        Host.view(r, "deletehoy").performClick();
        Host.idle();
        // Yes closes the screen and removes the note row, every Fotos row including the add
        // tile's, and the copied file.
        assertTrue(r.isFinishing());
        assertEquals(0, rows("SELECT id FROM Historia").size());
        assertEquals(0, rows("SELECT foto FROM Fotos").size());
        assertEquals(Arrays.asList(), images());
    }

    @Test(timeout = 60000)
    public void viewerGoesThroughThePetsPhotosByButtonAndSwipe() throws Exception {
        activityarchivogaleria g = viewer(Host.openPet("Luna", "Toby"));
        assertEquals("a.jpg", main._copiedfilename);
        // anterior at the first photo leaves a.jpg; it does not wrap to the last photo.
        Host.view(g, "anterior").performClick();
        assertEquals("a.jpg", main._copiedfilename);
        Host.view(g, "siguiente").performClick();
        assertEquals("b.jpg", main._copiedfilename);
        assertEquals(30, shown(g).getWidth());
        Host.view(g, "anterior").performClick();
        assertEquals("a.jpg", main._copiedfilename);
        // A left swipe moves to the next photo and a right swipe to the previous one; widths of 30
        // and 40 show that the bitmap changed, not only the name.
        swipe(g, 200, 50);
        assertEquals("b.jpg", main._copiedfilename);
        swipe(g, 50, 200);
        assertEquals("a.jpg", main._copiedfilename);
        assertEquals(40, shown(g).getWidth());
    }

    @Test(timeout = 60000)
    public void rotateTurnsThePhotoLeftAndRight() throws Exception {
        activityarchivogaleria g = viewer(Host.openPet("Luna", "Toby"));
        // One turn right makes the 40 by 20 image 20 by 40; two lefts undo that and turn one step
        // further left, and a third left reaches a half turn, where the width is 40 again.
        Host.view(g, "rotarderecha").performClick();
        assertEquals(20, shown(g).getWidth());
        assertEquals(40, shown(g).getHeight());
        Host.view(g, "rotarizquierda").performClick();
        Host.view(g, "rotarizquierda").performClick();
        assertEquals(20, shown(g).getWidth());
        Host.view(g, "rotarizquierda").performClick();
        assertEquals(40, shown(g).getWidth());
    }

    @Test(timeout = 60000)
    public void deletingAPhotoAsksFirst() throws Exception {
        activityarchivogaleria g = viewer(Host.openPet("Luna", "Toby"));
        Host.answerNext(DialogInterface.BUTTON_NEGATIVE);
        Host.view(g, "deleteimagen").performClick();
        Host.idle();
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), images());
        assertEquals("The photo has not been deleted", ShadowToast.getTextOfLatestToast());
        Host.answerNext(DialogInterface.BUTTON_POSITIVE);
        Host.view(g, "deleteimagen").performClick();
        Host.idle();
        // Yes deletes the file and its Fotos row and moves the viewer on to b.jpg.
        assertEquals(Arrays.asList("b.jpg"), images());
        assertEquals(Arrays.asList(), rows("SELECT foto FROM Fotos WHERE foto='a.jpg'"));
        assertEquals("b.jpg", main._copiedfilename);
    }

    @Test(timeout = 60000)
    public void backClosesTheViewer() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        activityarchivogaleria g = viewer(h);
        // menuprincipal closes the viewer and returns to the day screen, not to main.
        back(h, "menuprincipal");
        assertTrue(g.isFinishing());
        assertTrue(h.top() instanceof activityrecuerdosdiaseleccionado);
    }
}
