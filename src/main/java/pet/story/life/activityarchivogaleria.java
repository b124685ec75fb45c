/*
 * Shows one photo from storage full screen and lets the user step through, rotate and delete the
 * photos that share a historia.mascota value. Android lifecycle callbacks feed a process-wide BA
 * object, which raises lower-case named events such as activity_create and anterior_click that the
 * static underscore methods handle. Photo rows come from the SQLite table fotos through the static
 * _database connection and _photocursor cursor, which outlive any one instance. The current file
 * name lives in main._copiedfilename and is rewritten by the previous and next handlers, which
 * re-query, find that name, move one row and redraw through _image_roundcorners. Handlers reach
 * views and activityBA through mostCurrent, so they work only after the first layout pass has
 * created them.
 */
package pet.story.life;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class activityarchivogaleria extends Activity implements B4AActivity{
	/**
	 * The instance that events are sent to. Set in onCreate and onResume, and cleared in onPause
	 * unless dontPause is set; a null value makes WaitForLayout and ResumeMessage do nothing.
	 */
	public static activityarchivogaleria mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width and run afterFirstLayout, so a later
	 * WaitForLayout pass returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised, and passed to it as its first-time
	 * flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created once per process in onCreate and shared by every later instance, so hooks, events
	 * and the paused flag survive activity re-creation.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * The instance paused without finishing, held weakly so the next onCreate can finish it
     * without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but leaves the process unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Null until the first key press, then caches whether an activity_keypress handler exists so
     * the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	/**
	 * One SQL connection shared by all instances; activity_create opens it on each create.
	 */
	public static SQL _database;
	/**
	 * Always closed before it is replaced, so at most one open cursor is held at a time.
	 */
	public static SQL.CursorWrapper _photocursor;
	/**
	 * X position of the last ACTION_DOWN, read on ACTION_UP to pick the swipe direction.
	 */
	public static float _touchstartx;

public Common __c = null;
public b4ximageview _imagen = null;
public ButtonWrapper _menuprincipal = null;
public mwnative _nativemodule = null;
public ButtonWrapper _rotarizquierda = null;
public ButtonWrapper _rotarderecha = null;
public ButtonWrapper _anterior = null;
public ButtonWrapper _siguiente = null;
public PanelWrapper _panelbanner = null;
public AdViewWrapper _adview = null;
public ButtonWrapper _deleteimagen = null;
public dateutils _dateutils = null;
public main _main = null;
public activitymascota _activitymascota = null;
public activityvacunas _activityvacunas = null;
public activitycitas _activitycitas = null;
public activityrecuerdosdiaseleccionado _activityrecuerdosdiaseleccionado = null;
public activitycitasdiaseleccionado _activitycitasdiaseleccionado = null;
public activitydesparasitaciones _activitydesparasitaciones = null;
public activitytratamientos _activitytratamientos = null;
public starter _starter = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first instance in a process builds the process BA and loads its handler table. Later
        // instances reuse it.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "pet.story.life",
                    "pet.story.life.activityarchivogaleria")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // A later instance finishes an instance that was paused without finishing, so only one
            // stays alive.
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (activityarchivogaleria).");
                    activity.finish();
                }
            }
        }
        // Events stay paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // FEATURE_NO_TITLE and FLAG_FULLSCREEN must be set before setContentView. They match
        // fullScreen true and includeTitle false.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the old activity BA reference until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // Reset so that WaitForLayout runs the layout setup again for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When this returns true, wl is posted here and polls until the layout has a size. When it
        // returns false, wl is not posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    /**
     * Builds the activity BA and wrapper, runs the globals, raises activity_create and then the
     * first activity_resume. It runs once per instance, from WaitForLayout.
     */
    private void afterFirstLayout() {
        // A newer instance may have taken over while the layout was pending; a stale one does no
        // setup.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, activityarchivogaleria.processBA, "pet.story.life",
                "pet.story.life.activityarchivogaleria");
        activityarchivogaleria.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart at zero for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the activity is also announced through the SHELL and CREATE events, and
        // the wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(activityarchivogaleria.processBA)) {
            if (isFirst) {
                activityarchivogaleria.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "pet.story.life.activityarchivogaleria", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals, and both before activity_create, so the
        // views and SQL objects exist when the layout loads.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activityarchivogaleria) Create " + (isFirst ? "(first time)" : "") + " **");
        activityarchivogaleria.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create runs user code that can replace mostCurrent; in that case no resume is
        // raised for this instance.
        if (this != mostCurrent) {
            return;
        }
        activityarchivogaleria.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activityarchivogaleria) Resume **");
        activityarchivogaleria.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on. It is called by reflection so that menu
        // items added during activity_create get built.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items before the menu exists; onCreateOptionsMenu turns them into real items.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is only enabled when an activity_actionbarhomeclick
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the stored items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // With no stored items no menu is shown.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item shows on the
                        // bar when there is room.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with the BA culture, so a click raises, for example,
            // "save_click".
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises its event and is consumed; any other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus event is only raised when a handler exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Gives the class object to code that needs the activity type.
     */
    public static Class<?> getObject() {
        return activityarchivogaleria.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // The handler lookup runs on the first key only.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key on API 18 and up is handled on a later handler pass and consumed at
            // once. Other keys are handled inline.
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are handled inline, and the key counts as used when runDirectly returns
            // true.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result, with no value returned, counts as handled just like true.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the launch intent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        // Only the current instance pauses the process; an instance already replaced returns here.
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        // The log tells whether the user is closing the activity or the pause is only an event.
        if (!dontPause) {
            BA.LogInfo("** Activity (activityarchivogaleria) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (activityarchivogaleria) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // activity_pause gets whether the activity is finishing as its user-closed flag.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Only a real pause stops events and clears mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is kept for the next onCreate to finish.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The instance is gone, so nothing remains for a new instance to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout; then afterFirstLayout raises the first
        // resume, and the post here is skipped.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result goes to the process BA; the hook gets the request and result codes but not
        // the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which creates the fresh view wrappers for this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the flag is true only for granted ones.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Runs the process globals of the main class found by reflection. Any failure is rethrown
     * unchecked and stops the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Loads the verImagen layout, reopens the database and shows the photo named in
 * main._copiedfilename. Any failure inside is logged, not thrown.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent._activity.LoadLayout("verImagen",mostCurrent.activityBA);
// The window title is the file name of the photo shown.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(main._copiedfilename));
String _databasedir = main._databasedir;
// The cursor of an earlier create is closed before its replacement is queried.
if (_photocursor.IsInitialized()) { _photocursor.Close(); }
// The true flag creates the database file when it is missing.
_database.Initialize(_databasedir,"BDpetstory.db",true);
try {
// LIKE with no wildcard added compares whole names, case-insensitively for ASCII letters in
// SQLite; any _ or % in a name still matches as a wildcard.
_photocursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT * FROM fotos WHERE foto like ?",new String[]{String.valueOf(main._copiedfilename)})));
 } 
catch (Exception e7) {
			// A failed query is retried once on a freshly reopened connection. A second failure
			// falls to the outer catch and is logged.
			processBA.setLastException(e7);
_database.Close();
_database.Initialize(_databasedir,"BDpetstory.db",true);
_photocursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT * FROM fotos WHERE foto like ?",new String[]{String.valueOf(main._copiedfilename)})));
 };
// Only a name found in fotos is drawn; with zero rows the view stays as the layout left it.
if (_photocursor.getRowCount()>0) { 
_photocursor.setPosition((int) (0));
// All callers here pass a corner radius of 0 and 28 percent of the screen width as the size.
_image_roundcorners(mostCurrent._imagen,main._databasedir+"/PetStoryImages",main._copiedfilename,(int) (0),Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
Common.LogImpl("616449580",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
boolean _hasbackupfile = main._hasbackupfile;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Turns a horizontal swipe on the activity into a previous or next step.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
// Action 0 is MotionEvent.ACTION_DOWN, so each touch starts by recording its X.
switch (_action) {
case 0: {
_touchstartx = _x;
 break; }
}
;
// Swiping right shows the previous photo, anything else the next one
if (_action==mostCurrent._activity.ACTION_UP) { 
// For example, down at 100 and up at 300 steps back, while up at 60 steps forward. An up with no
// movement also steps forward.
if (_x>_touchstartx) { 
_anterior_click();
 }else {
_siguiente_click();
 };
// The start position is cleared once the gesture is used.
_touchstartx = (float) (0);
 };
return "";
}
/**
 * Shows the photo before the current one in the re-queried list. The first photo has no earlier
 * row, so it stays shown.
 */
public static String  _anterior_click() throws Exception{
int _lastrow = 0;
int _i = 0;
try {
if (_photocursor.IsInitialized()) { _photocursor.Close(); }
// Re-queries all photos joined to Historia whose historia.mascota equals main._sendertag, leaving
// out the addfoto.png placeholder; row order is whatever SQLite returns.
_photocursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT fotos.mascota,foto,fecha FROM fotos INNER JOIN Historia on fotos.historia = historia.id WHERE foto not like 'addfoto.png' and historia.mascota = ?",new String[]{main._sendertag})));
_lastrow = (int) (_photocursor.getRowCount()-1);
{
final int step8 = 1;
final int limit8 = _lastrow;
// The scan starts at row 1 because row 0 has no row before it.
_i = (int) (1) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_photocursor.setPosition(_i);
// For rows a, b, c with c shown: i is 1 for b, no match; i is 2 for c, a match; b becomes the
// current name and is drawn.
if ((_photocursor.GetString("foto")).equals(main._copiedfilename)) { 
_photocursor.setPosition((int) (_i-1));
main._copiedfilename = _photocursor.GetString("foto");
_image_roundcorners(mostCurrent._imagen,main._databasedir+"/PetStoryImages",main._copiedfilename,(int) (0),Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
 };
 }
};
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
Common.LogImpl("617235998",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Sizes the banner panel and fills it with a smart banner ad view, then requests an ad.
 */
public static String  _loadbanner() throws Exception{
int _height = 0;
// The panel is 12 percent of the screen height, for example 192 px on a 1600 px tall screen.
_height = Common.PerYToCurrent((float) (12),mostCurrent.activityBA);
mostCurrent._panelbanner.setHeight(_height);
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"AdViewPanel","ca-app-pub-0000000000000000/0000000000",AdViewWrapper.SIZE_SMART_BANNER);
mostCurrent._panelbanner.RemoveAllViews();
// The ad view sits 3 dip from the panel top at full screen width.
mostCurrent._panelbanner.AddView((android.view.View)(mostCurrent._adview.getObject()),(int) (0),Common.DipToCurrent((int) (3)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
mostCurrent._adview.LoadAd();
return "";
}
/**
 * Asks for confirmation and, on yes, moves on, deletes the fotos row and removes the image and
 * thumbnail files. A no shows a not-deleted toast.
 */
public static String  _deleteimagen_click() throws Exception{
int _resp = 0;
String _nombrefoto = "";
// The modal dialog blocks until answered and returns a DialogResponse value.
_resp = Common.Msgbox2(BA.ObjectToCharSequence(main._translator.GetText("Are you sure you want to delete this photo?")),BA.ObjectToCharSequence(main._translator.GetText("ATTENTION")),main._translator.GetText("YES"),"",main._translator.GetText("NO"),(Bitmap)(Common.Null),mostCurrent.activityBA);
// POSITIVE, CANCEL and NEGATIVE map to cases 0, 1 and 2 in that order.
switch (BA.switchObjectToInt(_resp,DialogResponse.POSITIVE,DialogResponse.CANCEL,DialogResponse.NEGATIVE)) {
case 0: {
try {
// The addfoto.png placeholder is never deleted, yet the deleted toast still shows for it.
if (!(main._copiedfilename).equals("addfoto.png")) { 
_nombrefoto = main._copiedfilename;
// The name is saved first because _siguiente_click rewrites main._copiedfilename to the next
// photo, if there is one.
_siguiente_click();
_database.ExecNonQuery2("DELETE FROM fotos WHERE foto like ?",Common.ArrayToList(new Object[]{_nombrefoto}));
// Each file is removed in its own try, so a missing image does not stop the thumbnail delete or
// the toast.
try {
File.Delete(main._databasedir+"/PetStoryImages",_nombrefoto);
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
Common.LogImpl("617629199",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
File.Delete(main._databasedir+"/PetStoryImages/Thumbnails",_nombrefoto);
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
Common.LogImpl("617629204",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("The photo has been deleted")),false);
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
Common.LogImpl("617629211",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("The photo has not been deleted")),false);
 };
 break; }
case 1: {
 break; }
case 2: {
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("The photo has not been deleted")),false);
 break; }
}
;
return "";
}
/**
 * Creates fresh wrappers for this instance's views; the layout load in activity_create then binds
 * them.
 */
public static String _globals() throws Exception{
mostCurrent._imagen = new b4ximageview();
mostCurrent._menuprincipal = new ButtonWrapper();
mostCurrent._nativemodule = new mwnative();
mostCurrent._rotarizquierda = new ButtonWrapper();
mostCurrent._rotarderecha = new ButtonWrapper();
mostCurrent._anterior = new ButtonWrapper();
mostCurrent._siguiente = new ButtonWrapper();
mostCurrent._panelbanner = new PanelWrapper();
mostCurrent._adview = new AdViewWrapper();
// The swipe start is reset together with the views.
_touchstartx = 0f;
mostCurrent._deleteimagen = new ButtonWrapper();
return "";
}
public static String  _anterior_longclick() throws Exception{
return "";
}
/**
 * Draws the file into the view with rounded corners, scaled to the view's bitmap and turned by its
 * EXIF orientation. Errors are logged and the view keeps what it had.
 */
public static String  _image_roundcorners(b4ximageview _imageview,String _directory,String _filename,int _radius,int _picturesize) throws Exception{
ExifUtils _exifutils = null;
RSImageEffects _rseffects = null;
RSImageProcessing _rsprocessing = null;
Object _exif = null;
CanvasWrapper.BitmapWrapper _bitmap = null;
try {
_exifutils = new ExifUtils();
_rseffects = new RSImageEffects();
_rsprocessing = new RSImageProcessing();
try {
// A failed init is only logged, and the steps after it still run.
_rsprocessing.Initialize();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("617563658",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// The file is read as a sample bounded by the full screen width and height.
_bitmap = Common.LoadBitmapSample(_directory,_filename,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (_imageview.IsInitialized()) { 
// The file is loaded into the view before the bitmap is scaled, because the scale step below takes
// its target width and height from the view's current bitmap.
_imageview._load(_directory,_filename);
_imageview._setcornersradius(_radius);
_imageview._setresizemode("FILL_WIDTH");
 }else {
// A view that is not yet initialized is created with the fotoPress event prefix before loading.
_imageview._initialize(mostCurrent.activityBA,"","fotoPress");
_imageview._load(_directory,_filename);
_imageview._setcornersradius(_radius);
_imageview._setresizemode("FILL_WIDTH");
 };
// Files from the assets folder skip both the rescale and the EXIF read and only get rounded
// corners.
if ((_directory).equals(File.getDirAssets()) == false) { 
_bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_rsprocessing.createScaledBitmap(_bitmap.getObject(),(int) (_imageview._getbitmap().getWidth()),(int) (_imageview._getbitmap().getHeight()),false)));
 };
if ((_directory).equals(File.getDirAssets()) == false) { 
_exifutils.Initialize(_directory,_filename);
_exif = _exifutils.getAttribute("Orientation");
// EXIF orientation 6, 3 and 8 select cases 0, 1 and 2, which turn the bitmap 90, 180 and 270
// degrees as the logs show.
switch (BA.switchObjectToInt(_exif,BA.NumberToString(6),BA.NumberToString(3),BA.NumberToString(8))) {
case 0: {
Common.LogImpl("617563694","ORIENTATION_ROTATE_90",0);
_imageview._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) ((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_rseffects.RoundCorner(_bitmap.getObject(),_radius)))).Rotate(90f).getObject()));
 break; }
case 1: {
Common.LogImpl("617563697","ORIENTATION_ROTATE_180",0);
_imageview._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) ((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_rseffects.RoundCorner(_bitmap.getObject(),_radius)))).Rotate(180f).getObject()));
 break; }
case 2: {
Common.LogImpl("617563700","ORIENTATION_ROTATE_270",0);
_imageview._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) ((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_rseffects.RoundCorner(_bitmap.getObject(),_radius)))).Rotate(270f).getObject()));
 break; }
// Any other value, or a missing tag, keeps the bitmap unturned.
default: {
_imageview._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_rseffects.RoundCorner(_bitmap.getObject(),_radius))));
 break; }
}
;
 }else {
_imageview._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_rseffects.RoundCorner(_bitmap.getObject(),_radius))));
 };
 } 
       catch (Exception e51) {
			processBA.setLastException(e51);
Common.LogImpl("617563710",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Closes this activity, returning to the one below it.
 */
public static String  _menuprincial_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _menuprincial_longclick() throws Exception{
return "";
}
/**
 * Creates the SQL and cursor wrappers, which are opened later in activity_create.
 */
public static String  _process_globals() throws Exception{
_database = new SQL();
_photocursor = new SQL.CursorWrapper();
return "";
}
/**
 * Turns the shown bitmap 90 degrees clockwise; repeated clicks add up, and nothing is saved to the
 * file.
 */
public static String  _rotarderecha_click() throws Exception{
mostCurrent._imagen._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_rotatebitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(mostCurrent._imagen._getbitmap().getObject())),90f).getObject())));
return "";
}
public static String  _rotarderecha_longclick() throws Exception{
return "";
}
/**
 * 270 degrees clockwise equals 90 counter-clockwise.
 */
public static String  _rotarizquierda_click() throws Exception{
mostCurrent._imagen._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_rotatebitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(mostCurrent._imagen._getbitmap().getObject())),270f).getObject())));
return "";
}
public static String  _rotarizquierda_longclick() throws Exception{
return "";
}
/**
 * Returns a new bitmap turned by the given degrees; the source is left as it is.
 */
public static CanvasWrapper.BitmapWrapper  _rotatebitmap(CanvasWrapper.BitmapWrapper _b,float _degrees) throws Exception{
CanvasWrapper.BitmapWrapper _bnew = null;
JavaObject _matrix = null;
JavaObject _jo = null;
_matrix = new JavaObject();
_matrix.InitializeNewInstance("android.graphics.Matrix",(Object[])(Common.Null));
// postRotate takes degrees with positive values clockwise.
_matrix.RunMethod("postRotate",new Object[]{(Object)(_degrees)});
_jo = new JavaObject();
_jo.InitializeStatic("android.graphics.Bitmap");
// The filter flag smooths the result; a 90-degree turn swaps the sides, so a 400 by 300 source
// becomes 300 by 400.
_bnew = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_jo.RunMethod("createBitmap",new Object[]{(Object)(_b.getObject()),(Object)(0),(Object)(0),(Object)(_b.getWidth()),(Object)(_b.getHeight()),(Object)(_matrix.getObject()),(Object)(true)})));
return _bnew;
}
/**
 * Shows the photo after the current one and returns at the first match. The last photo, or a name
 * not in the list, leaves the view unchanged.
 */
public static String  _siguiente_click() throws Exception{
int _lastrow = 0;
int _i = 0;
try {
if (_photocursor.IsInitialized()) { _photocursor.Close(); }
_photocursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT fotos.mascota,foto,fecha FROM fotos INNER JOIN Historia on fotos.historia = historia.id WHERE foto not like 'addfoto.png' and historia.mascota = ?",new String[]{main._sendertag})));
// The limit stops one row early so that i+1 is always a valid row; with zero or one rows the limit
// is negative and the loop does not run.
_lastrow = (int) (_photocursor.getRowCount()-2);
{
final int step8 = 1;
final int limit8 = _lastrow;
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_photocursor.setPosition(_i);
// For rows a, b, c with b shown: i is 0 for a, no match; i is 1 for b, a match, so c is drawn.
if ((_photocursor.GetString("foto")).equals(main._copiedfilename)) { 
_photocursor.setPosition((int) (_i+1));
main._copiedfilename = _photocursor.GetString("foto");
_image_roundcorners(mostCurrent._imagen,main._databasedir+"/PetStoryImages",main._copiedfilename,(int) (0),Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
return "";
 };
 }
};
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
Common.LogImpl("617367070",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _siguiente_longclick() throws Exception{
return "";
}
public static String  _unusedhandler() throws Exception{
return "";
}

    /**
     * Polls every 5 ms until the layout has a width, then fixes its size and runs afterFirstLayout
     * on mostCurrent.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (activityarchivogaleria.afterFirstLayout) {
                return;
            }
            if (activityarchivogaleria.mostCurrent == null) {
                return;
            }
            // A zero width means the first layout pass has not happened yet.
            if (activityarchivogaleria.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixing the params to the measured size stops later layout passes from resizing the
            // root.
            activityarchivogaleria.mostCurrent.layout.getLayoutParams().height = activityarchivogaleria.mostCurrent.layout.getHeight();
            activityarchivogaleria.mostCurrent.layout.getLayoutParams().width = activityarchivogaleria.mostCurrent.layout.getWidth();
            activityarchivogaleria.afterFirstLayout = true;
            activityarchivogaleria.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu item title is passed as the event sender.
            activityarchivogaleria.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Raises activity_keypress either inline or from a handler post; for the back key, a false
     * result finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) activityarchivogaleria.processBA.raiseEvent2(activityarchivogaleria.this._activity,
                    false, "activity_keypress", false, keyCode);
            // Only an explicit false lets the key through; null and true both consume it.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activityarchivogaleria.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Raises activity_resume on a later handler pass, but only if the posting instance is still
     * current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            activityarchivogaleria current = mostCurrent;
            // An instance replaced or paused since the post gets no resume.
            if (current != null && current == activity.get()) {
                activityarchivogaleria.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activityarchivogaleria) Resume **");
                // The resume hooks run before this point and may change mostCurrent, so it is
                // checked again before the event.
                if (current != mostCurrent) {
                    return;
                }
                activityarchivogaleria.processBA.raiseEvent(current._activity, "activity_resume", null);
            }
        }
    }
}
