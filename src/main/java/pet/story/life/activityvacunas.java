/*
 * Shows and edits the vaccine list of the pet named by main._sendertag, kept in the Vacunas table
 * of BDpetstory.db, and lets each row set or clear a next-vaccine reminder in the device calendar.
 * Android lifecycle callbacks are relayed as named B4A events through the process-wide processBA.
 * The static underscore subs answer those events and reach the visible instance through
 * mostCurrent. Creation waits for the first layout, then runs process globals, per-instance
 * globals, activity_create and activity_resume in that order. Adding, renaming and reminder
 * changes run as resumable state machines that return while a dialog or sleep is pending, and each
 * one rebuilds the list with _cargarvacunas at its end.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import edsmith.calendar.Calendar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import njdude.fontawesome.lib.fontawesome;

public class activityvacunas extends Activity implements B4AActivity {
    /**
     * Name of the vaccine a click handler is working on. Each edit and reminder action, and the
     * add action, first sets it to empty; edit and reminder then fill it from the pressed button's
     * tag.
     */
    public static String _selectedvaccine = "";
    /**
     * One SQL handle for the whole process. It is opened in activity_create and again in
     * activity_resume, and closed in activity_pause only when the user closed the activity.
     */
    public static SQL _database;
    /**
     * Process globals start this at 0. Activity creation sets it to -1, and so do delete, edit and
     * reminder changes.
     */
    public static int _selectedindex;
    /**
     * Copied from main._databasedir just before each open, so the directory is read from main each
     * time.
     */
    public static String _databasepath = "";
    public static double _lastvalue;
    public static RuntimePermissions _permissions;
    public static B4XViewWrapper.XUI _xui;
    /**
     * Cursor over the current pet's rows. _cargarvacunas replaces it on every call and closes it
     * after building the list.
     */
    public static SQL.CursorWrapper _vacunas;
    /**
     * Result of the fechaProxima lookup that the reminder action makes for the pressed row.
     */
    public static SQL.CursorWrapper _remindercursor;
    /**
     * Set false in onCreate and true by WaitForLayout once the layout has a width, so the
     * after-layout setup runs once per creation.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * marked as running.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * True until the first activity_create of the process has been raised. It is passed to
     * activity_create as the first-time flag, and in shell mode it decides whether SHELL is
     * raised.
     */
    static boolean isFirst = true;
    /**
     * The instance that receives events. onCreate and onResume set it, and onPause clears it
     * unless dontPause is set. Every static sub reads views through it, so they only touch the
     * visible instance.
     */
    public static activityvacunas mostCurrent;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Built by the first onCreate of the process and reused by later instances, so event subs and
     * process globals outlive one activity instance.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answers to whether activity_keypress and activity_keyup subs exist. Null means the
     * lookup has not been made yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Per-instance views and helpers. _globals gives each one a new empty wrapper, and LoadLayout
     * binds those whose names match views in the loaded layout.
     */
    public fontawesome _fontawesome = null;
    public SpinnerWrapper _spinner = null;
    public ButtonWrapper _deleteelemento = null;
    public customlistview _elementos = null;
    public ButtonWrapper _helperbutton = null;
    public ButtonWrapper _menubutton = null;
    public LabelWrapper _labelinfo = null;
    public IME _keyboard = null;
    public ButtonWrapper _desmarcartodo = null;
    public ListViewWrapper _listview = null;
    public ButtonWrapper _actionbutton = null;
    public ButtonWrapper _volver = null;
    public ButtonWrapper _exportarlista = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public ButtonWrapper _importarlista = null;
    public AdViewWrapper _adview = null;
    public PanelWrapper _panelbanner = null;
    public ButtonWrapper _titulo = null;
    public adshelper _adshelper = null;
    public ButtonWrapper _addelementos = null;
    public LabelWrapper _datelabel = null;
    public ButtonWrapper _editarelemento = null;
    public TypefaceWrapper _typeface = null;
    public ButtonWrapper _cambiarnombre = null;
    public LabelWrapper _label2 = null;
    public PanelWrapper _panellista = null;
    public ImageViewWrapper _imageview = null;
    public ButtonWrapper _marcartodo = null;
    public PanelWrapper _panelbanner2 = null;
    public LabelWrapper _lblcontent = null;
    public ButtonWrapper _proximavacuna = null;
    /**
     * Calendar helper and its map of calendars, rebuilt by _inicializarcalendario. The reminder
     * code takes the first key of _calendarmap as the calendar id.
     */
    public Calendar _calendar = null;
    public Map _calendarmap = null;
    public LabelWrapper _fechaavisovacuna = null;
    public dateutils _dateutils = null;
    /**
     * These module fields are not used for access. The code reads main's static members directly:
     * main._sendertag, main._translator, main._databasedir and main._hasbackupfile.
     */
    public main _main = null;
    public activitymascota _activitymascota = null;
    public activitycitas _activitycitas = null;
    public activityrecuerdosdiaseleccionado _activityrecuerdosdiaseleccionado = null;
    public activitycitasdiaseleccionado _activitycitasdiaseleccionado = null;
    public activityarchivogaleria _activityarchivogaleria = null;
    public activitydesparasitaciones _activitydesparasitaciones = null;
    public activitytratamientos _activitytratamientos = null;
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Claimed first, so WaitForLayout and any event raised during creation see this instance.
        mostCurrent = this;
        // The first instance of the process builds processBA and loads its subs. Later instances
        // reuse it and only finish a leftover earlier instance.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "pet.story.life", "pet.story.life.activityvacunas"))
                    .loadHtSubs(getClass());
            // The display density is recorded once per process and used for all later dip
            // conversions.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            if (previousOne != null) {
                Activity activity = previousOne.get();
                // Only a live instance that is not this one is finished; a reference that has
                // already been collected is ignored.
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (activityvacunas).");
                    activity.finish();
                }
            }
        }
        // Stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView, or Android throws. No title bar,
        // matching includeTitle = false.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the previous activity BA, so no event reaches old views before afterFirstLayout
        // installs a new one.
        processBA.sharedProcessBA.activityBA = null;
        // The BALayout becomes the root that activity layouts are loaded into.
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        // WaitForLayout polls until the root is measured. It is handed to the starter helper, and
        // it is posted here after 5 ms only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // this one does nothing.
        if (this != mostCurrent) {
            return;
        }
        // The per-activity BA is bound to this layout and shares processBA, so events raised on
        // processBA can reach views of this instance.
        activityBA = new BA(this, layout, activityvacunas.processBA, "pet.story.life", "pet.story.life.activityvacunas");
        // Held weakly, so processBA does not keep a finished activity alive.
        activityvacunas.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids start again from zero for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first create, CREATE is raised with the
        // instance objects, and the activity wrapper is set up again.
        if (BA.isShellModeRuntimeCheck(activityvacunas.processBA)) {
            if (isFirst) {
                activityvacunas.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "pet.story.life.activityvacunas", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals come before per-instance globals, and both come
        // before activity_create, which reads the wrappers that _globals created.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activityvacunas) Create " + (isFirst ? "(first time)" : "") + " **");
        activityvacunas.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can lead to another instance becoming current; the resume step then
        // belongs to that instance and is skipped here.
        if (this != mostCurrent) {
            return;
        }
        activityvacunas.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activityvacunas) Resume **");
        activityvacunas.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 or later. It makes
        // onCreateOptionsMenu run again, so menu items added during activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items as they are added. onCreateOptionsMenu turns the list into real menu entries,
     * and the list is created on the first add.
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
            // The action bar home button is enabled, by reflection, only when an
            // activity_actionbarhomeclick sub exists; failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely, and the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // When no items were added, returning false shows no menu.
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
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is set only for items
                        // flagged addToBar.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each listener raises the lower-cased event name followed by _click, with the item
            // title as sender.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick, which only logs. Other items fall
        // through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook may change the menu, but true is always returned, so the menu is always shown.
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
        // Existence is checked on every focus change rather than cached, and the event carries
        // hasFocus.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return activityvacunas.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // Key hooks get the first chance; a true answer consumes the key before any sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // Looked up once per instance, then reused by every later key press.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // the back key is handled after the current event on newer devices
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // The back key is consumed now, and HandleKeyDelayed.run decides later whether to
                // finish.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys, and back on older devices, are decided now. runDirectly returns false
            // only when the sub answered false for a key other than back.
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
            // A null answer is treated like true, so the key is consumed unless the sub explicitly
            // returns false.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the new one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null means afterFirstLayout never ran for this instance, so there is nothing to pause.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (activityvacunas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (activityvacunas) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // isFinishing is passed as the UserClosed flag; activity_pause closes the database
            // only when it is true.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // A real pause marks processBA paused and clears mostCurrent, which stops static subs from
        // touching these views.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is only paused is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared, so a later onCreate does not try to finish a destroyed instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout. afterFirstLayout then raises activity_resume
        // itself, so no message is posted here.
        if (activityBA != null) {
            // Posted rather than raised directly, so activity_resume runs after onResume has
            // returned.
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded to processBA first; the hook receives only the two codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raising globals runs _globals, which creates fresh per-instance wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission is reported as its own event, and 0 is
        // PackageManager.PERMISSION_GRANTED. The event is queued, so _activity_permissionresult
        // runs after this callback returns.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Calls the static initializeProcessGlobals of the package's main class by reflection; any
     * failure is rethrown unchecked and ends the after-layout setup.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_actionbarhomeclick() throws Exception {
        // Only logs.
        Common.LogImpl("611272193", "ActionBarHomeClick", 0);
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // UI setup and database loading sit in separate try blocks, so a layout or font failure is
        // logged and the list is still loaded.
        try {
            mostCurrent._keyboard.Initialize("");
            // Loading the Vacunas layout binds the named view wrappers, such as _titulo and
            // _elementos, that the following lines use.
            mostCurrent._activity.LoadLayout("Vacunas", mostCurrent.activityBA);
            // The title reads as the pet name, a colon, and the translated word for vaccines.
            mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag + ": " + main._translator.GetText("Vaccines")));
            mostCurrent._fontawesome._initialize(processBA);
            // Passes the activity's root view, wrapped as a panel, and the string Awesome to the
            // fontawesome helper.
            mostCurrent._fontawesome._setfontawesometypefacebytag((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) mostCurrent._activity.getObject()), "Awesome");
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("611075598", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        try {
            // -1 marks that no row is selected.
            _selectedindex = -1;
            _databasepath = main._databasedir;
            // The true flag lets the database file be created if it is missing from main's
            // directory.
            _database.Initialize(_databasepath, "BDpetstory.db", true);
            _cargarvacunas();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("611075658", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // A pause for rotation or for another activity leaves the handle open; activity_resume
        // opens it again in either case.
        if (_userclosed) {
            _database.Close();
        }
        return "";
    }

    // Takes the answers to the calendar requests, which would otherwise find no sub. Nothing else
    // is needed: proximaVacuna reads the calendars again once the date is chosen.
    public static String _activity_permissionresult(String _permission, boolean _result) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        try {
            // The banner is loaded only when main reports no backup file.
            if (!main._hasbackupfile) {
                _cargarpublicidadbanner();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("611141140", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        try {
            // The font, the database and the list are set up again on every resume. On a first
            // start both activity_create and this sub run, so the list is built twice.
            mostCurrent._fontawesome._initialize(processBA);
            mostCurrent._fontawesome._setfontawesometypefacebytag((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) mostCurrent._activity.getObject()), "Awesome");
            _databasepath = main._databasedir;
            _database.Initialize(_databasepath, "BDpetstory.db", true);
            _cargarvacunas();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("611141156", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static void _addelementos_click() throws Exception {
        // Starts the add flow with a null parent. A null result begins at state 0, and later
        // dialog events call resume again.
        new ResumableSub_addelementos_Click(null).resume(processBA, null);
    }

    // Fills the list with the vaccines of the current pet.
    public static String _cargarvacunas() throws Exception {
        // The ORDER BY key joins characters 7 to 10, 4 to 5 and 1 to 2, so a dd/MM/yyyy text
        // becomes yyyyMMdd and text order matches calendar order. Within equal keys, rowid DESC
        // puts newer inserts first.
        try {
            // The pet name is matched exactly. The dd/MM/yyyy fecha is ordered by year, month and day. DESC applies only to
            // rowid, so rows with equal fecha text show the newest insert first.
            _vacunas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database.ExecQuery2("SELECT * FROM Vacunas WHERE mascota = ? ORDER BY substr(fecha,7,4) || substr(fecha,4,2) || substr(fecha,1,2),rowid DESC",
                            new String[]{main._sendertag}));
            // The list is emptied first, so repeated calls replace the rows instead of appending
            // them.
            mostCurrent._elementos._clear();
            if (_vacunas.getRowCount() > 0) {
                _xui = new B4XViewWrapper.XUI();
                // Each row is 130 dip plus 1 percent of the screen height. At density 2 on a 1000
                // px tall screen that gives 260 plus 10, or 270 px.
                int itemHeight = Common.DipToCurrent(130) + Common.PerYToCurrent(1.0F, mostCurrent.activityBA);
                // Rows run from 0 to count minus 1. An empty result skips the loop but still
                // closes the cursor below.
                int last = _vacunas.getRowCount() - 1;
                for (int i = 0; i <= last; i++) {
                    _vacunas.setPosition(i);
                    B4XViewWrapper item = B4XViewWrapper.XUI.CreatePanel(processBA, "");
                    item.SetLayoutAnimated(100, 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), itemHeight);
                    // LoadLayout rebinds _label2, _fechaavisovacuna, _lblcontent, _proximavacuna,
                    // _editarelemento and _deleteelemento to this row's new views, so the setText
                    // and setTag calls below change only this row.
                    item.LoadLayout("Vacuna", mostCurrent.activityBA);
                    mostCurrent._label2.setText(BA.ObjectToCharSequence(_vacunas.GetString("fecha")));
                    // The text without a date is set first; the branch below replaces it only when
                    // a reminder date exists.
                    mostCurrent._fechaavisovacuna.setText(BA.ObjectToCharSequence(main._translator.GetText("Notify") + ": -"));
                    // A null or empty fechaProxima means no reminder. The label then keeps the
                    // text "Notify: -".
                    if (_vacunas.GetString("fechaProxima") != null && !_vacunas.GetString("fechaProxima").equals("")) {
                        mostCurrent._lblcontent.setText(BA.ObjectToCharSequence(_vacunas.GetString("vacuna")));
                        // The reminder button shows one icon when fechaProxima is filled and
                        // another when it is not. The icon is picked by the number passed to the
                        // fontawesome helper.
                        mostCurrent._proximavacuna.setText(BA.ObjectToCharSequence(Character.valueOf(mostCurrent._fontawesome._getfontawesomeiconbynumber(61683))));
                        mostCurrent._fechaavisovacuna.setText(BA.ObjectToCharSequence(main._translator.GetText("Notify") + ": "
                                + _vacunas.GetString("fechaProxima")));
                    } else {
                        mostCurrent._lblcontent.setText(BA.ObjectToCharSequence(_vacunas.GetString("vacuna")));
                        mostCurrent._proximavacuna.setText(BA.ObjectToCharSequence(Character.valueOf(mostCurrent._fontawesome._getfontawesomeiconbynumber(61602))));
                    }
                    // Every button in the row carries the vaccine name as its tag. The click
                    // handlers read it back through Sender and find the row by vacuna and mascota.
                    mostCurrent._proximavacuna.setTag(_vacunas.GetString("vacuna"));
                    mostCurrent._editarelemento.setTag(_vacunas.GetString("vacuna"));
                    mostCurrent._deleteelemento.setTag(_vacunas.GetString("vacuna"));
                    // The vaccine name is also stored as the list item's value.
                    mostCurrent._elementos._add(item, _vacunas.GetString("vacuna"));
                }
            }
            _vacunas.Close();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("611337779", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static void _cargarpublicidadbanner() throws Exception {
        // Starts the consent and banner flow, which may wait on consent events before showing the
        // ad.
        new ResumableSub_cargarPublicidadBanner(null).resume(processBA, null);
    }

    public static String _deleteelemento_click() throws Exception {
        ButtonWrapper _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA));
        // A button with an empty tag has no vaccine attached, and the click does nothing.
        if (!_b.getTag().equals("")) {
            // Msgbox2 blocks until answered. The empty cancel text leaves only the YES and NO
            // buttons.
            int answer = Common.Msgbox2(
                    BA.ObjectToCharSequence(main._translator.GetText("Are you sure you want to remove that item from the list?")),
                    BA.ObjectToCharSequence(main._translator.GetText("ATTENTION")), main._translator.GetText("YES"), "",
                    main._translator.GetText("NO"), (Bitmap) Common.Null, mostCurrent.activityBA);
            // switchObjectToInt maps POSITIVE to 0, CANCEL to 1 and NEGATIVE to 2. Case 1 has no
            // branch, so a cancel changes nothing.
            switch (BA.switchObjectToInt(answer, DialogResponse.POSITIVE, DialogResponse.CANCEL, DialogResponse.NEGATIVE)) {
                case 0:
                    // The delete matches on name and pet, so every row of this pet with that
                    // vaccine name is removed.
                    _database.ExecNonQuery2("DELETE FROM Vacunas WHERE vacuna = ? and mascota = ? ",
                            Common.ArrayToList(new String[]{BA.ObjectToString(_b.getTag()), main._sendertag}));
                    mostCurrent._elementos._clear();
                    _cargarvacunas();
                    // After the reload no row counts as selected.
                    _selectedindex = -1;
                    Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Item removed from list")), false);
                    break;
                case 2:
                    // Answering NO leaves the data as it was and only redraws the list.
                    Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("List item not removed")), false);
                    mostCurrent._elementos._clear();
                    _cargarvacunas();
                    break;
            }
        }
        return "";
    }

    public static void _editarelemento_click() throws Exception {
        // Starts the rename flow, which waits for the input dialog before changing the database.
        new ResumableSub_editarElemento_Click(null).resume(processBA, null);
    }

    public static String _globals() throws Exception {
        // Each activity instance gets new wrappers, so no view wrapper from an earlier instance is
        // reused.
        mostCurrent._fontawesome = new fontawesome();
        mostCurrent._spinner = new SpinnerWrapper();
        mostCurrent._deleteelemento = new ButtonWrapper();
        mostCurrent._elementos = new customlistview();
        mostCurrent._helperbutton = new ButtonWrapper();
        mostCurrent._menubutton = new ButtonWrapper();
        mostCurrent._labelinfo = new LabelWrapper();
        mostCurrent._keyboard = new IME();
        mostCurrent._desmarcartodo = new ButtonWrapper();
        mostCurrent._listview = new ListViewWrapper();
        mostCurrent._actionbutton = new ButtonWrapper();
        mostCurrent._volver = new ButtonWrapper();
        mostCurrent._exportarlista = new ButtonWrapper();
        mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
        mostCurrent._importarlista = new ButtonWrapper();
        mostCurrent._adview = new AdViewWrapper();
        mostCurrent._panelbanner = new PanelWrapper();
        mostCurrent._titulo = new ButtonWrapper();
        mostCurrent._adshelper = new adshelper();
        mostCurrent._addelementos = new ButtonWrapper();
        mostCurrent._datelabel = new LabelWrapper();
        mostCurrent._editarelemento = new ButtonWrapper();
        mostCurrent._typeface = new TypefaceWrapper();
        // The first typeface wrapper is replaced at once by the font loaded from assets.
        mostCurrent._typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets("PoetsenOne-Regular.ttf"));
        mostCurrent._cambiarnombre = new ButtonWrapper();
        mostCurrent._label2 = new LabelWrapper();
        mostCurrent._panellista = new PanelWrapper();
        mostCurrent._imageview = new ImageViewWrapper();
        mostCurrent._marcartodo = new ButtonWrapper();
        mostCurrent._panelbanner2 = new PanelWrapper();
        mostCurrent._lblcontent = new LabelWrapper();
        mostCurrent._proximavacuna = new ButtonWrapper();
        mostCurrent._calendar = new Calendar();
        mostCurrent._calendarmap = new Map();
        mostCurrent._fechaavisovacuna = new LabelWrapper();
        return "";
    }

    // Prepares the device calendar and loads the list of available calendars.
    public static String _inicializarcalendario() throws Exception {
        // The map is set up empty before the lookup, so a failing lookup leaves an empty map
        // rather than an uninitialized one.
        mostCurrent._calendarmap.Initialize();
        // A new calendar helper is built on every call, replacing the one from _globals.
        mostCurrent._calendar = new Calendar();
        mostCurrent._calendar.Initialize(processBA);
        // The permission request is not awaited. The calendar lookup runs immediately, and the
        // answer arrives later in _activity_permissionresult.
        _permissions.CheckAndRequest(processBA, "android.permission.READ_CALENDAR");
        try {
            mostCurrent._calendarmap = mostCurrent._calendar.GetListOfAllCalendars(true);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("612255255", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _menuprincial_click() throws Exception {
        // Closes the screen, the same as _volver_click.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _mwadi2_adclosed() throws Exception {
        // These ad event subs only log what happened.
        Common.LogImpl("611796481", "mwadi2 AdClosed", 0);
        return "";
    }

    public static String _mwadi2_adfailedtoload(String _text) throws Exception {
        Common.LogImpl("611730945", "mwadi2 AdFailedToLoad: " + _text, 0);
        return "";
    }

    public static String _mwadi2_adloaded() throws Exception {
        Common.LogImpl("611862017", "mwadi2 Adloaded", 0);
        return "";
    }

    public static String _mwadi2_adscreendismissed() throws Exception {
        Common.LogImpl("611993089", "mwadi2 AdScreenDismissed", 0);
        return "";
    }

    public static String _mwadi2_receivead() throws Exception {
        Common.LogImpl("611927553", "mwadi2 ReceiveAd", 0);
        return "";
    }

    public static String _process_globals() throws Exception {
        // Resets the process-wide state: a new SQL handle and cursors, empty strings, index 0, and
        // new XUI and permission helpers.
        _database = new SQL();
        _vacunas = new SQL.CursorWrapper();
        _remindercursor = new SQL.CursorWrapper();
        _selectedindex = 0;
        _databasepath = "";
        _selectedvaccine = "";
        _lastvalue = 0.0;
        _xui = new B4XViewWrapper.XUI();
        _permissions = new RuntimePermissions();
        return "";
    }

    public static void _proximavacuna_click() throws Exception {
        // Starts the reminder toggle. The flow reads the pressed button through Sender at state 0,
        // before any wait.
        new ResumableSub_proximaVacuna_Click(null).resume(processBA, null);
    }

    public static String _setactionbarcolor(int _color) throws Exception {
        // getActionBar and setBackgroundDrawable are reached by reflection through JavaObject,
        // with a ColorDrawable of the given color as the new background.
        JavaObject _j = new JavaObject();
        _j.InitializeContext(processBA);
        ColorDrawable _colordrawable = new ColorDrawable();
        _colordrawable.Initialize(_color, 0);
        _j.RunMethodJO("getActionBar", (Object[]) Common.Null)
                .RunMethod("setBackgroundDrawable", new Object[]{_colordrawable.getObject()});
        return "";
    }

    public static String _volver_click() throws Exception {
        // Finishing triggers onPause with isFinishing true, which closes the database through
        // activity_pause.
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Empty subs named after the complete and dialog_result events that the resumable subs wait
     * for.
     */
    public static void _complete(boolean _success) throws Exception {}

    public static void _dialog_result(int _result) throws Exception {}

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops if an earlier run already finished the after-layout setup.
            if (activityvacunas.afterFirstLayout) {
                return;
            }
            // With no current instance the polling stops.
            if (activityvacunas.mostCurrent == null) {
                return;
            }
            // Width 0 means the root has not been measured yet, so the check runs again after 5
            // ms.
            if (activityvacunas.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is written into the layout params, so the root keeps that size
            // when layouts are loaded into it.
            activityvacunas.mostCurrent.layout.getLayoutParams().height = activityvacunas.mostCurrent.layout.getHeight();
            activityvacunas.mostCurrent.layout.getLayoutParams().width = activityvacunas.mostCurrent.layout.getWidth();
            activityvacunas.afterFirstLayout = true;
            activityvacunas.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Bridges a native menu click to the B4A event named by the menu item, raised on the UI
     * thread.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            activityvacunas.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Asks activity_keypress about a key. It runs directly from onKeyDown, or later as a posted
     * runnable for the back key.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // A true or null answer consumes the key. A false answer lets the key through, except
            // back, which finishes the activity and is consumed.
            Boolean handled = (Boolean) activityvacunas.processBA.raiseEvent2(activityvacunas.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activityvacunas.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Posted from onResume, so activity_resume is raised after the system callback has returned.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            activityvacunas current = mostCurrent;
            // Does nothing if the instance it was posted for is gone or no longer current.
            if (current != null && current == activity.get()) {
                activityvacunas.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activityvacunas) Resume **");
                if (current != mostCurrent) {
                    return;
                }
                activityvacunas.processBA.raiseEvent(current._activity, "activity_resume", null);
            }
        }
    }

    /**
     * Adds a vaccine in two dialogs: a description, then a date. Each wait stores the next state
     * and returns, and the dialog_result event calls resume again with the answer in result[0].
     * catchState names the state that handles an exception; 0 means rethrow.
     */
    public static class ResumableSub_addelementos_Click extends BA.ResumableSub {
        int limit;
        int step;
        InputDialog _id = null;
        InputDialog.DateDialog _dd = null;
        Object _sf = null;
        String _fechavacuna = "";
        int _result = 0;
        int _i = 0;
        activityvacunas parent;

        public ResumableSub_addelementos_Click(activityvacunas parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 21;
                                // catchState 20 covers the whole body, so any failure is logged in
                                // state 20 and the sub ends.
                                catchState = 20;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 20;
                                _selectedvaccine = "";
                                _id = new InputDialog();
                                _dd = new InputDialog.DateDialog();
                                _sf = new Object();
                                _fechavacuna = "";
                                // plain text input
                                _id.setInputType(1);
                                // Save is the positive button and Cancel the cancel button. The
                                // sub returns here and continues at state 22 when the dialog
                                // closes.
                                _sf = _id.ShowAsync("", main._translator.GetText("Vaccine Description"),
                                        main._translator.GetText("Save"), main._translator.GetText("Cancel"), "",
                                        mostCurrent.activityBA, (Bitmap) Common.Null, true);
                                Common.WaitFor("dialog_result", processBA, this, _sf);
                                state = 22;
                                return;
                            case 22:
                                state = 4;
                                _result = (Integer) result[0];
                                continue;
                            case 4:
                                state = 7;
                                // Cancel returns at state 6. No further resume arrives, so nothing
                                // is inserted and the list is not reloaded.
                                if (_id.getResponse() == DialogResponse.CANCEL) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                return;
                            case 7:
                                state = 18;
                                // An empty description jumps to state 18. No row is added, but the
                                // list is reloaded and the keyboard hidden.
                                if (!_id.getInput().equals("")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
                                continue;
                            case 10:
                                // The loop runs for _i equal to 0, 1 and 2. At 3 it exceeds the
                                // limit and goes on to state 13, so three Sleep(0) calls happen in
                                // all.
                                state = 13;
                                step = 1;
                                limit = 2;
                                _i = 0;
                                state = 23;
                                continue;
                            case 23:
                                state = 13;
                                if (step > 0 && _i <= limit || step < 0 && _i >= limit) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 24;
                                // Sleep(0) returns to the message loop and continues at state 25
                                // on the next pass, then steps _i in state 24.
                                Common.Sleep(mostCurrent.activityBA, this, 0);
                                state = 25;
                                return;
                            case 25:
                                state = 24;
                                continue;
                            case 24:
                                state = 23;
                                _i = _i + step;
                                continue;
                            case 13:
                                state = 14;
                                // The date dialog opens on today's date. Here Save is positive and
                                // Cancel is the negative button.
                                _dd.setDateTicks(DateTime.getNow());
                                _sf = _dd.ShowAsync("", main._translator.GetText("Vaccine Date"),
                                        main._translator.GetText("Save"), "", main._translator.GetText("Cancel"),
                                        mostCurrent.activityBA, (Bitmap) Common.Null, false);
                                Common.WaitFor("dialog_result", processBA, this, _sf);
                                state = 26;
                                return;
                            case 26:
                                state = 14;
                                _result = (Integer) result[0];
                                continue;
                            case 14:
                                state = 17;
                                // Both CANCEL and NEGATIVE end the flow in state 16 without
                                // saving, since Cancel is the negative button here.
                                if (_result == DialogResponse.CANCEL || _result == DialogResponse.NEGATIVE) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                return;
                            case 17:
                                state = 18;
                                // Setting the date format before DateTime.Date gives fecha the
                                // dd/MM/yyyy form that the ORDER BY in _cargarvacunas slices.
                                DateTime.setDateFormat("dd/MM/yyyy");
                                _fechavacuna = DateTime.Date(_dd.getDateTicks());
                                // A NULL rowid lets SQLite assign a new one. An empty fechaProxima
                                // means the row starts without a reminder.
                                _database.ExecNonQuery2("INSERT INTO Vacunas (rowid, vacuna, mascota, fecha,fechaProxima) VALUES(NULL, ?,?,?,'')",
                                        Common.ArrayToList(new String[]{_id.getInput(), main._sendertag, _fechavacuna}));
                                continue;
                            case 18:
                                state = 21;
                                // The list is reloaded after both the insert path and the
                                // empty-description path.
                                _cargarvacunas();
                                mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
                                continue;
                            case 20:
                                state = 21;
                                catchState = 0;
                                Common.LogImpl("612124213", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 21:
                                state = -1;
                                catchState = 0;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves the sub. Otherwise it is recorded and
                    // the loop continues at the handler state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Settles ad consent before showing the banner. It waits for the helper's complete event while
     * requesting consent info or showing the form.
     */
    public static class ResumableSub_cargarPublicidadBanner extends BA.ResumableSub {
        int _iheight = 0;
        boolean _success = false;
        activityvacunas parent;

        public ResumableSub_cargarPublicidadBanner(activityvacunas parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _iheight = 0;
                        continue;
                    case 1:
                        state = 4;
                        // The ads helper is initialized only the first time, and later resumes
                        // reuse it.
                        if (!mostCurrent._adshelper.IsInitialized()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        mostCurrent._adshelper._initialize(processBA);
                        continue;
                    case 4:
                        state = 7;
                        // An UNKNOWN status asks for an update first and waits for complete; the
                        // Boolean result is stored in _success.
                        if (mostCurrent._adshelper._getconsentstatus().equals("UNKNOWN")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.WaitFor("complete", processBA, this, mostCurrent._adshelper._requestconsentinfoupdate(false));
                        state = 11;
                        return;
                    case 11:
                        state = 7;
                        _success = (Boolean) result[0];
                        continue;
                    case 7:
                        state = 10;
                        // The form is shown only when the status is REQUIRED and a form is
                        // available. Otherwise the flow goes straight to the banner.
                        if (mostCurrent._adshelper._getconsentstatus().equals("REQUIRED")
                                && mostCurrent._adshelper._isconsentformavailable()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.WaitFor("complete", processBA, this, mostCurrent._adshelper._showconsentform());
                        state = 12;
                        return;
                    case 12:
                        state = 10;
                        _success = (Boolean) result[0];
                        continue;
                    case 10:
                        state = -1;
                        // The banner panel is 12 percent of the screen height, so a 2000 px tall
                        // screen gives 240 px.
                        _iheight = Common.PerYToCurrent(12.0F, mostCurrent.activityBA);
                        mostCurrent._panelbanner2.setHeight(_iheight);
                        mostCurrent._adview.Initialize2(mostCurrent.activityBA, "AdViewPanel",
                                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdViewWrapper.SIZE_SMART_BANNER);
                        // Earlier ad views are removed first, so repeated resumes do not stack
                        // banners.
                        mostCurrent._panelbanner2.RemoveAllViews();
                        mostCurrent._panelbanner2.AddView(mostCurrent._adview.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _iheight);
                        mostCurrent._adview.LoadAd();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Renames the vaccine in the row tagged on the pressed button. Cancel ends without changes.
     * The UPDATE matches vacuna and mascota by exact equality. After hiding the keyboard
     * it waits 900 ms before rebuilding the list.
     */
    public static class ResumableSub_editarElemento_Click extends BA.ResumableSub {
        ButtonWrapper _b = null;
        InputDialog _id = null;
        Object _sf = null;
        int _result = 0;
        activityvacunas parent;

        public ResumableSub_editarElemento_Click(activityvacunas parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                // The pressed button is read before the first wait and kept in _b
                                // for later states.
                                _b = new ButtonWrapper();
                                _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                        (Button) Common.Sender(mostCurrent.activityBA));
                                _selectedvaccine = "";
                                _id = new InputDialog();
                                _sf = new Object();
                                continue;
                            case 1:
                                state = 10;
                                // catchState 9 covers the whole flow, so a failure is logged in
                                // state 9 and the sub ends.
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 9;
                                // plain text input
                                _id.setInputType(1);
                                // The dialog opens with the current name filled in from the
                                // button's tag.
                                _id.setInput(BA.ObjectToString(_b.getTag()));
                                _sf = _id.ShowAsync("", main._translator.GetText("List item"),
                                        main._translator.GetText("Save"), main._translator.GetText("Cancel"), "",
                                        mostCurrent.activityBA, (Bitmap) Common.Null, true);
                                Common.WaitFor("dialog_result", processBA, this, _sf);
                                state = 11;
                                return;
                            case 11:
                                state = 4;
                                _result = (Integer) result[0];
                                continue;
                            case 4:
                                state = 7;
                                // Cancel returns at state 6 and no further resume arrives, so the
                                // row keeps its name.
                                if (_id.getResponse() == DialogResponse.CANCEL) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                return;
                            case 7:
                                state = 10;
                                _selectedvaccine = BA.ObjectToString(_b.getTag());
                                // Matching on the old name and pet renames every row of this pet
                                // that has that name.
                                _database.ExecNonQuery2("UPDATE Vacunas SET vacuna = ? WHERE vacuna = ? and mascota = ?",
                                        Common.ArrayToList(new String[]{_id.getInput(), _selectedvaccine, main._sendertag}));
                                mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
                                Common.Sleep(mostCurrent.activityBA, this, 900);
                                state = 12;
                                return;
                            case 12:
                                state = 10;
                                // The list is rebuilt once the 900 ms sleep has ended, which also
                                // refreshes every tag with the new name.
                                mostCurrent._elementos._clear();
                                _cargarvacunas();
                                _selectedindex = -1;
                                Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Updated list item")), false);
                                continue;
                            case 9:
                                state = 10;
                                catchState = 0;
                                Common.LogImpl("611599904", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Toggles the next-vaccine reminder. If the pressed row has no fechaProxima, it asks for a date,
     * stores it in fechaProxima and creates two calendar events. Otherwise it clears fechaProxima
     * and deletes the calendar entries whose title matches. Each calendar call has its own catch
     * state, so a calendar failure is logged and the list reload in state 58 still runs.
     */
    public static class ResumableSub_proximaVacuna_Click extends BA.ResumableSub {
        int limit;
        int step;
        ButtonWrapper _b = null;
        Object _sf = null;
        InputDialog.DateDialog _dd = null;
        String _fechavacuna = "";
        int _result = 0;
        List _listaeventos = null;
        Map _detallesevento = null;
        int _j = 0;
        activityvacunas parent;

        public ResumableSub_proximaVacuna_Click(activityvacunas parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                // The pressed button is captured before any wait, and its tag
                                // names the vaccine for the rest of the flow.
                                _b = new ButtonWrapper();
                                _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                        (Button) Common.Sender(mostCurrent.activityBA));
                                _selectedvaccine = "";
                                _sf = new Object();
                                _dd = new InputDialog.DateDialog();
                                _fechavacuna = "";
                                continue;
                            case 1:
                                state = 6;
                                catchState = 5;
                                state = 3;
                                continue;
                            case 3:
                                state = 6;
                                catchState = 5;
                                // Calendar setup and the write permission request share catch
                                // state 5, so a failure here is logged and the flow continues at
                                // state 6.
                                _inicializarcalendario();
                                _permissions.CheckAndRequest(processBA, "android.permission.WRITE_CALENDAR");
                                continue;
                            case 5:
                                state = 6;
                                catchState = 0;
                                Common.LogImpl("612189712", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 6:
                                state = 7;
                                catchState = 0;
                                _selectedvaccine = BA.ObjectToString(_b.getTag());
                                // These formats hold for the whole flow, so DateTime.Date in state
                                // 16 yields dd/MM/yyyy.
                                DateTime.setDateFormat("dd/MM/yyyy");
                                DateTime.setTimeFormat("HH:mm");
                                continue;
                            case 7:
                                // Position 0 reads the first matching row. When several rows share
                                // the name, that row decides which branch runs.
                                state = 58;
                                // no reminder set yet on the pressed row: ask for a date, otherwise remove the reminder
                                _remindercursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        _database.ExecQuery2("SELECT fechaProxima FROM Vacunas WHERE vacuna = ? and mascota = ?",
                                                new String[]{_selectedvaccine, main._sendertag}));
                                _remindercursor.setPosition(0);
                                if (_remindercursor.GetString("fechaProxima") == null || _remindercursor.GetString("fechaProxima").equals("")) {
                                    state = 9;
                                    continue;
                                }
                                // State 32 leads to the branch that removes the reminder.
                                state = 32;
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 30;
                                // catchState 29 covers the whole add-reminder branch.
                                catchState = 29;
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                catchState = 29;
                                // The keyboard is hidden, then the flow sleeps 900 ms before
                                // opening the date dialog.
                                mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
                                Common.Sleep(mostCurrent.activityBA, this, 900);
                                state = 64;
                                return;
                            case 64:
                                state = 13;
                                _dd.setDateTicks(DateTime.getNow());
                                _sf = _dd.ShowAsync("", main._translator.GetText("Date to notify of the next vaccine"),
                                        main._translator.GetText("Save"), "", main._translator.GetText("Cancel"),
                                        mostCurrent.activityBA, (Bitmap) Common.Null, false);
                                Common.WaitFor("dialog_result", processBA, this, _sf);
                                state = 65;
                                return;
                            case 65:
                                state = 13;
                                _result = (Integer) result[0];
                                continue;
                            case 13:
                                state = 16;
                                // Cancel returns at state 15 and no further resume arrives, so
                                // fechaProxima stays empty, no event is created and the list is
                                // not reloaded.
                                if (_result == DialogResponse.CANCEL || _result == DialogResponse.NEGATIVE) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                state = 16;
                                return;
                            case 16:
                                state = 17;
                                // The chosen day is stored as dd/MM/yyyy, the same form the list
                                // shows after Notify.
                                _fechavacuna = DateTime.Date(_dd.getDateTicks());
                                // Every row of this pet with that vaccine name gets the same
                                // reminder date.
                                _database.ExecNonQuery2("UPDATE Vacunas SET fechaProxima = ? WHERE vacuna = ? and mascota = ?",
                                        Common.ArrayToList(new String[]{_fechavacuna, _selectedvaccine, main._sendertag}));
                                continue;
                            case 17:
                                state = 22;
                                catchState = 21;
                                state = 19;
                                continue;
                            case 19:
                                state = 22;
                                catchState = 21;
                                // The calendars are read again now that the date is chosen: on
                                // first use the read in state 3 came before the user answered the
                                // permission request. The calendar id is the first key of
                                // _calendarmap. If the calendar list is empty or failed to load,
                                // GetKeyAt throws, state 21 logs it, and the reminder attempt in
                                // state 24 is still made.
                                mostCurrent._calendarmap = mostCurrent._calendar.GetListOfAllCalendars(true);
                                // The title is the pet name, a colon and the vaccine name, and the
                                // description is the vaccine name. Start and end are both 09:00:00
                                // on the chosen day, and the removal branch later looks for events
                                // with that title.
                                mostCurrent._calendar.CreateEvent((int) BA.ObjectToNumber(mostCurrent._calendarmap.GetKeyAt(0)),
                                        main._sendertag + ": " + _selectedvaccine, _selectedvaccine, "",
                                        DateTime.DateTimeParse(_fechavacuna, "09:00:00"),
                                        DateTime.DateTimeParse(_fechavacuna, "09:00:00"),
                                        BA.ObjectToString(Common.Null), true);
                                continue;
                            case 21:
                                state = 22;
                                // After the log, catchState goes back to 29, so state 22 runs
                                // under the outer handler again.
                                catchState = 29;
                                Common.LogImpl("612189753", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 22:
                                state = 27;
                                catchState = 29;
                                catchState = 26;
                                state = 24;
                                continue;
                            case 24:
                                state = 27;
                                catchState = 26;
                                // Creates a second event with the same title and time, passing 60
                                // to the reminder call. A failure is logged in state 26, and the
                                // flow then reaches the reload.
                                mostCurrent._calendar.CreateEventWithReminder((int) BA.ObjectToNumber(mostCurrent._calendarmap.GetKeyAt(0)),
                                        main._sendertag + ": " + _selectedvaccine, _selectedvaccine, "",
                                        DateTime.DateTimeParse(_fechavacuna, "09:00:00"),
                                        DateTime.DateTimeParse(_fechavacuna, "09:00:00"), 60L,
                                        BA.ObjectToString(Common.Null), false);
                                continue;
                            case 26:
                                state = 27;
                                catchState = 29;
                                Common.LogImpl("612189759", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 27:
                                state = 30;
                                catchState = 29;
                                continue;
                            case 29:
                                state = 30;
                                catchState = 0;
                                // The outer handler for the add branch logs the failure and still
                                // goes on to the reload.
                                Common.LogImpl("612189762", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 30:
                                state = 58;
                                catchState = 0;
                                continue;
                            case 32:
                                state = 33;
                                continue;
                            case 33:
                                state = 57;
                                catchState = 56;
                                state = 35;
                                continue;
                            case 35:
                                state = 36;
                                catchState = 56;
                                // Events are collected into a new list that state 43 replaces with
                                // the calendar's events.
                                _listaeventos = new List();
                                _detallesevento = new Map();
                                _listaeventos.Initialize();
                                _detallesevento.Initialize();
                                continue;
                            case 36:
                                state = 41;
                                catchState = 40;
                                state = 38;
                                continue;
                            case 38:
                                state = 41;
                                catchState = 40;
                                // The date is cleared first, in its own try, so the row shows no
                                // reminder after the reload even when reading or deleting events
                                // fails.
                                _database.ExecNonQuery2("UPDATE Vacunas SET fechaProxima = '' WHERE vacuna = ? and mascota = ?",
                                        Common.ArrayToList(new String[]{_selectedvaccine, main._sendertag}));
                                continue;
                            case 40:
                                state = 41;
                                catchState = 56;
                                Common.LogImpl("612189780", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 41:
                                state = 54;
                                catchState = 56;
                                catchState = 53;
                                state = 43;
                                continue;
                            case 43:
                                state = 44;
                                catchState = 53;
                                // Reads all events of the first calendar. An empty calendar map
                                // makes GetKeyAt throw, which is logged in state 53.
                                _listaeventos = mostCurrent._calendar.GetListofAllEventsforCalendar((int) BA.ObjectToNumber(mostCurrent._calendarmap.GetKeyAt(0)));
                                continue;
                            case 44:
                                // events come as flat groups; the entry id sits six places after the title
                                state = 51;
                                step = 1;
                                // The loop runs j from 0 to size minus 7, so j plus 6 stays the
                                // last index at most. With 21 entries, j runs from 0 to 14 and
                                // reads up to index 20. With fewer than 7 entries the loop does
                                // not run.
                                limit = _listaeventos.getSize() - 7;
                                _j = 0;
                                state = 66;
                                continue;
                            case 66:
                                state = 51;
                                if (step > 0 && _j <= limit || step < 0 && _j >= limit) {
                                    state = 46;
                                }
                                continue;
                            case 46:
                                state = 47;
                                // Every element visited is written to the log.
                                Common.LogImpl("612189789", BA.ObjectToString(_listaeventos.Get(_j)), 0);
                                continue;
                            case 47:
                                state = 50;
                                // Every position is compared with the pet-and-vaccine title, not
                                // only group starts. On a match, the value six places later is
                                // passed to DeleteCalendarEntry, so both events created by the add
                                // branch can be removed.
                                if (_listaeventos.Get(_j).equals(main._sendertag + ": " + _selectedvaccine)) {
                                    state = 49;
                                }
                                continue;
                            case 49:
                                state = 50;
                                mostCurrent._calendar.DeleteCalendarEntry((int) BA.ObjectToNumber(_listaeventos.Get(_j + 6)));
                                continue;
                            case 50:
                                state = 67;
                                continue;
                            case 67:
                                state = 66;
                                _j = _j + step;
                                continue;
                            case 51:
                                state = 54;
                                continue;
                            case 53:
                                state = 54;
                                catchState = 56;
                                // A failure while reading or deleting events is logged, and the
                                // flow goes on to the reload.
                                Common.LogImpl("612189803", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 54:
                                state = 57;
                                catchState = 56;
                                continue;
                            case 56:
                                state = 57;
                                catchState = 0;
                                Common.LogImpl("612189808", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 57:
                                state = 58;
                                catchState = 0;
                                continue;
                            case 58:
                                state = 63;
                                catchState = 62;
                                state = 60;
                                continue;
                            case 60:
                                state = 63;
                                catchState = 62;
                                // Both branches end here, unless the date dialog was cancelled.
                                // The list is rebuilt and a toast confirms the change.
                                mostCurrent._elementos._clear();
                                _cargarvacunas();
                                _selectedindex = -1;
                                Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Updated list item")), false);
                                continue;
                            case 62:
                                state = 63;
                                catchState = 0;
                                Common.LogImpl("612189820", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 63:
                                state = -1;
                                catchState = 0;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }
}
