/*
 * Lists the appointments in the SQLite Citas table for the pet named in main._sendertag on the day
 * text in main._selectedday, and lets the user add, rename and delete them. The Android lifecycle
 * methods hand over to BA, which raises activity_create, activity_resume, activity_pause and the
 * other events that the static underscore methods handle. Those static methods reach views only
 * through mostCurrent and share the static database, cursor and selection fields, so they assume a
 * live instance. Every change to the table is followed by _loadcitas, which rebuilds the whole
 * list from a new query. Adding an appointment also writes it into the first device calendar. The
 * banner advert loads after ad consent has been handled.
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

/**
 * Lists the appointments in the Citas table for one pet and one day, and adds, edits and deletes
 * them. The pet comes from main._sendertag and the day text from main._selectedday. Static
 * fields are shared by all instances, and mostCurrent points to the live one.
 */
public class activitycitasdiaseleccionado extends Activity implements B4AActivity {
    /**
     * Reason text of the row being edited. Each add or edit flow clears it at the start, and the
     * edit flow sets it from the button tag just before its UPDATE.
     */
    public static String selectedReason = "";
    /**
     * One SQL handle shared by every instance and by the resumable subs. It is opened in
     * activity_create and activity_resume and closed only when the user closes the activity.
     */
    public static SQL database;
    /**
     * Starts at 0 from _process_globals and is set to -1, meaning no selected row, by
     * activity_create and after each edit or delete.
     */
    public static int selectedPosition;
    /**
     * Copied from main._databasedir each time the database is opened, so a changed directory takes
     * effect on the next create or resume.
     */
    public static String databaseDir = "";
    public static double lastValue;
    public static RuntimePermissions permissions;
    public static B4XViewWrapper.XUI xui;
    /**
     * Replaced on every _loadcitas call and closed at the end of a load that throws nothing.
     */
    public static SQL.CursorWrapper citasCursor;
    public static SQL.CursorWrapper spareCursor;
    /**
     * Pet name used as the mascota value in every insert, update and delete. _globals resets it to
     * empty, and activity_create, which runs after _globals, sets it from main._sendertag.
     */
    public static String mascotaName = "";
    /**
     * Cleared in onCreate and set by WaitForLayout once the layout has a width, so
     * afterFirstLayout runs at most once for each onCreate even if the poll is posted twice.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * unpaused.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * True until the first activity_create of the process has been raised; it is passed to that
     * event as firstTime.
     */
    static boolean isFirst = true;
    /**
     * Set in onCreate and onResume and cleared in onPause unless dontPause is set. The static
     * event subs and the resumable subs reach views only through it.
     */
    public static activitycitasdiaseleccionado mostCurrent;
    /**
     * Set in onPause when the instance is not finishing. The next onCreate finishes that older
     * instance if it still exists, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Built by the first onCreate of the process and reused by later instances; loadHtSubs
     * registers this class's event subs on it.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    /**
     * Null until afterFirstLayout runs, so onResume can tell the first resume from later ones.
     */
    BA activityBA;
    /**
     * Root view; WaitForLayout polls its width to detect the first layout pass.
     */
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of the activity_keypress lookup; null means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public fontawesome fontAwesome = null;
    public SpinnerWrapper spinner = null;
    public ButtonWrapper _deleteelemento = null;
    public customlistview _elementos = null;
    public ButtonWrapper extraButton1 = null;
    public ButtonWrapper extraButton2 = null;
    public LabelWrapper extraLabel1 = null;
    public IME ime = null;
    public ButtonWrapper _desmarcartodo = null;
    public ListViewWrapper listView = null;
    public ButtonWrapper extraButton3 = null;
    public ButtonWrapper _volver = null;
    public ButtonWrapper _exportarlista = null;
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
    public ButtonWrapper _importarlista = null;
    public AdViewWrapper adView = null;
    public PanelWrapper _panelbanner = null;
    public ButtonWrapper _titulo = null;
    public adshelper adsHelper = null;
    public ButtonWrapper _addelementos = null;
    public LabelWrapper extraLabel2 = null;
    public ButtonWrapper _editarelemento = null;
    public TypefaceWrapper typeface = null;
    public ButtonWrapper _cambiarnombre = null;
    public LabelWrapper _label2 = null;
    public PanelWrapper _panellista = null;
    public ImageViewWrapper imageView = null;
    public ButtonWrapper _marcartodo = null;
    public PanelWrapper _panelbanner2 = null;
    public LabelWrapper _lblcontent = null;
    /**
     * Replaced with a new, initialised Calendar by each calendar read.
     */
    public Calendar calendar = null;
    /**
     * Keys of this map serve as calendar ids: the add flow passes the first key to CreateEvent.
     * The calendar read empties it and then replaces it with the device's list.
     */
    public Map calendars = null;
    public dateutils dateUtilsRef = null;
    public main mainRef = null;
    public activitymascota activityMascotaRef = null;
    public activityvacunas activityVacunasRef = null;
    public activitycitas activityCitasRef = null;
    public activityrecuerdosdiaseleccionado activityRecuerdosDiaSeleccionadoRef = null;
    public activityarchivogaleria activityArchivoGaleriaRef = null;
    public activitydesparasitaciones activityDesparasitacionesRef = null;
    public activitytratamientos activityTratamientosRef = null;
    public starter starterRef = null;
    public xuiviewsutils xuiViewsUtilsRef = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before anything else so the static event subs and the layout poll find this
        // instance.
        mostCurrent = this;
        // The first instance of the process builds processBA and sets the device scale. Later
        // instances instead finish an older instance still held in previousOne, so only one copy
        // stays open.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "pet.story.life",
                    "pet.story.life.activitycitasdiaseleccionado")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (activitycitasdiaseleccionado).");
                    activity.finish();
                }
            }
        }
        // Stays paused until afterFirstLayout or a ResumeMessage raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before any content is set, so this call must precede
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // Reset so that the poll started below builds the first layout for this new instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // waitForLayout is handed to the starter helper. When the call returns true it is also
        // posted here after 5 ms, and the afterFirstLayout flag stops a second run.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have taken over while the layout poll waited; only mostCurrent goes
        // on.
        if (this != mostCurrent) {
            return;
        }
        // The activity BA carries this instance's layout and shares processBA, which keeps only a
        // weak reference to it so a finished activity can be collected.
        activityBA = new BA(this, layout, activitycitasdiaseleccionado.processBA, "pet.story.life",
                "pet.story.life.activitycitasdiaseleccionado");
        activitycitasdiaseleccionado.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids start again from 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: raises SHELL on the first run and CREATE with the BA objects, then
        // rebinds _activity to the shell's BA.
        if (BA.isShellModeRuntimeCheck(activitycitasdiaseleccionado.processBA)) {
            if (isFirst) {
                activitycitasdiaseleccionado.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "pet.story.life.activitycitasdiaseleccionado", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first and then instance globals, because activity_create loads
        // layouts into the wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activitycitasdiaseleccionado) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create receives isFirst, which is true only for the first instance of the
        // process; isFirst then stays false.
        activitycitasdiaseleccionado.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may finish this instance or start another one, and then no resume is
        // raised here.
        if (this != mostCurrent) {
            return;
        }
        activitycitasdiaseleccionado.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activitycitasdiaseleccionado) Resume **");
        activitycitasdiaseleccionado.processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt by reflection, so items added during
        // activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use. Items keep their order and become menu entries in
        // onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when activity_actionbarhomeclick exists.
            // Reflection is used so nothing links against ActionBar directly.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, and the stored items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // Returning false with no stored items shows no menu.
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
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on the bar when
                        // there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A click raises the lowercased event name plus _click; an item whose event name is
            // Save raises save_click.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button. Every other id gets the default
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
        // Returns true so the menu shows whatever the hook does.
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return activitycitasdiaseleccionado.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is looked up.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled asynchronously on newer Android versions
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // The back key is consumed at once and the event runs on a later handler pass.
                // HandleKeyDelayed then finishes the activity if the event returns false.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are consumed unless activity_keypress returns false.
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
            // A null result, from a sub that returns nothing, counts as handled, as does true.
            // Only false passes the key on to Android.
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
        // Stored so that getIntent returns the newest intent in later events.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause before the first layout, or of an instance that is no longer current, raises
        // nothing.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Any open message box is dismissed so it does not outlive the activity.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (activitycitasdiaseleccionado) Pause, UserClosed = "
                    + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (activitycitasdiaseleccionado) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // activity_pause gets isFinishing as UserClosed, so _activity_pause closes the
            // database only when the activity is being finished.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            // From here mostCurrent is null, so a ResumeMessage posted earlier finds no current
            // instance until onResume sets it again.
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any destroy clears the reference, so the next onCreate finishes no older instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout activityBA is null, and afterFirstLayout raises activity_resume
        // itself. Later resumes raise it through a posted ResumeMessage.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // processBA hands the result to whatever waits for it. The hook gets only the two codes,
        // not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission in the reply raises its own activity_permissionresult. A grant result of
        // 0 is PackageManager.PERMISSION_GRANTED, so the flag is true only when granted.
        for (int index = 0; index < permissions.length; index++) {
            Object[] eventArgs = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs main's initializeProcessGlobals by reflection. Any failure, including a missing
            // class or method, is rethrown as a RuntimeException out of afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_actionbarhomeclick() throws Exception {
        // Only logs the event; the home button has no other effect on this screen.
        Common.LogImpl("615335425", "ActionBarHomeClick", 0);
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        // The two try blocks log their own failures, so a layout error still lets the database
        // open and the list load.
        try {
            mostCurrent.ime.Initialize("");
            // The Citas layout fills the title, list and button wrappers that _globals created.
            mostCurrent._activity.LoadLayout("Citas", mostCurrent.activityBA);
            mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag + ": "
                    + main._selectedday));
            mascotaName = main._sendertag;
            // Gives the Font Awesome typeface to the views tagged Awesome under the activity's
            // root panel.
            mostCurrent.fontAwesome._initialize(processBA);
            mostCurrent.fontAwesome._setfontawesometypefacebytag((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) mostCurrent._activity.getObject()), "Awesome");
        } catch (Exception e) {
            // The failure is stored as LastException and logged, and the activity stays open.
            processBA.setLastException(e);
            Common.LogImpl("615073297", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        try {
            // -1 marks that no row is selected.
            selectedPosition = -1;
            databaseDir = main._databasedir;
            // Opens BDpetstory.db in main._databasedir and creates the file if it is missing.
            database.Initialize(databaseDir, "BDpetstory.db", true);
            _loadcitas();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("615073357", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // A pause that does not finish the activity leaves the database open; activity_resume
        // opens it again in any case.
        if (userClosed) {
            database.Close();
        }
        return "";
    }

    public static String _activity_permissionresult(String permission, boolean result) throws Exception {
        Common.LogImpl("615269889",
                "Permission: " + Common.SmartStringFormatter("", permission) + "\nResult: "
                        + Common.SmartStringFormatter("", result),
                0);
        // Each granted permission chains the request for the next one
        switch (BA.switchObjectToInt(permission, "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR",
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
            // READ_CALENDAR here and WRITE_CALENDAR below reload the screen when granted, because
            // _activity_resume reopens the database and rebuilds the list.
            case 0:
                if (result) {
                    _activity_resume();
                }
                break;
            case 1:
                if (result) {
                    _activity_resume();
                }
                break;
            // A granted READ_PHONE_STATE leads to a WRITE_EXTERNAL_STORAGE request, whose answer
            // lands in case 3.
            case 2:
                if (result) {
                    permissions.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
                }
                break;
            case 3:
                if (result) {
                    _activity_resume();
                }
                break;
            // A granted CALL_PHONE leads to ACCESS_FINE_LOCATION, then READ_EXTERNAL_STORAGE in
            // case 5 and RECORD_AUDIO in case 6.
            case 4:
                if (result) {
                    permissions.CheckAndRequest(processBA, "android.permission.ACCESS_FINE_LOCATION");
                }
                break;
            case 5:
                if (result) {
                    permissions.CheckAndRequest(processBA, "android.permission.READ_EXTERNAL_STORAGE");
                }
                break;
            case 6:
                if (result) {
                    permissions.CheckAndRequest(processBA, "android.permission.RECORD_AUDIO");
                }
                break;
            // RECORD_AUDIO is index 7 and lands here along with any permission not in the list, so
            // the chain ends after it. A refusal ends the chain at any step.
            default:
                break;
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        try {
            // The banner is loaded only when main._hasbackupfile is false. Errors here are
            // logged and do not stop the list from loading.
            if (!main._hasbackupfile) {
                _cargarpublicidadbanner();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("615138836", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        // On the first start afterFirstLayout raises activity_resume straight after
        // activity_create, so the database is opened and the list loaded a second time. On later
        // resumes this query shows rows changed elsewhere.
        try {
            mostCurrent.fontAwesome._initialize(processBA);
            mostCurrent.fontAwesome._setfontawesometypefacebytag((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) mostCurrent._activity.getObject()), "Awesome");
            databaseDir = main._databasedir;
            database.Initialize(databaseDir, "BDpetstory.db", true);
            _loadcitas();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("615138852", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static void _addelementos_click() throws Exception {
        // Starts the add flow. It runs up to its first dialog and returns, and the rest runs as
        // the dialogs answer.
        new ResumableSub_addelementos_Click(null).resume(processBA, null);
    }

    public static String _loadcitas() throws Exception {
        try {
            // The pet name is matched exactly; LIKE without added wildcards matches the whole date
            // text. DESC applies only to rowid, so fecha and hora sort ascending as text.
            // Zero-padded HH:mm text sorts in time order: 09:30 comes before 14:05.
            citasCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    database.ExecQuery2("SELECT rowid, * FROM Citas WHERE mascota = ? and fecha like ? ORDER BY fecha,hora,rowid DESC",
                            new String[]{main._sendertag, main._selectedday}));
            // The list is emptied first, so it shows only this query's rows even when the query
            // finds none.
            mostCurrent._elementos._clear();
            if (citasCursor.getRowCount() > 0) {
                xui = new B4XViewWrapper.XUI();
                // Each row is 100 dip plus 1% of the activity height; at density 2 on a 2000 px
                // tall activity that is 200 + 20 = 220 px.
                int itemHeight = Common.DipToCurrent(100) + Common.PerYToCurrent(1.0F, mostCurrent.activityBA);
                // lastRow is the count minus 1 and the loop bound is inclusive, so 3 rows give
                // positions 0, 1 and 2.
                int lastRow = citasCursor.getRowCount() - 1;
                for (int row = 0; row <= lastRow; row++) {
                    citasCursor.setPosition(row);
                    // One new panel per row, animated over 100 ms to the full activity width and
                    // itemHeight.
                    B4XViewWrapper root = B4XViewWrapper.XUI.CreatePanel(processBA, "");
                    root.SetLayoutAnimated(100, 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), itemHeight);
                    // Loading Cita into the row panel rebinds _label2, _lblcontent and the two
                    // buttons to that row's views. They are therefore set right after each load,
                    // before the next row replaces them.
                    root.LoadLayout("Cita", mostCurrent.activityBA);
                    // The label reads the date, the translated separator and the time.
                    mostCurrent._label2.setText(BA.ObjectToCharSequence(citasCursor.GetString("fecha")
                            + main._translator.GetText(" - ") + citasCursor.GetString("hora")));
                    mostCurrent._lblcontent.setText(BA.ObjectToCharSequence(citasCursor.GetString("motivo")));
                    // Edit finds rows by this reason text, so rows with the same reason cannot
                    // be told apart there. Delete takes the row's own rowid.
                    mostCurrent._editarelemento.setTag(citasCursor.GetString("motivo"));
                    mostCurrent._deleteelemento.setTag(citasCursor.GetString("rowid"));
                    // The reason text also becomes the row's value in the list.
                    mostCurrent._elementos._add(root, citasCursor.GetString("motivo"));
                }
            }
            // Reached only when the load throws nothing.
            citasCursor.Close();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("615400996", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static void _cargarpublicidadbanner() throws Exception {
        new ResumableSub_cargarPublicidadBanner(null).resume(processBA, null);
    }

    public static String _deleteelemento_click() throws Exception {
        // The Sender is the delete button of the tapped row, and its tag holds that row's rowid as
        // text.
        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA));
        // An empty tag skips the dialog and changes nothing.
        if (!button.getTag().equals("")) {
            // Msgbox2 blocks until the user answers; the middle button has no label.
            int result = Common.Msgbox2(
                    BA.ObjectToCharSequence(main._translator.GetText("Are you sure you want to remove that item from the list?")),
                    BA.ObjectToCharSequence(main._translator.GetText("ATTENTION")),
                    main._translator.GetText("YES"), "", main._translator.GetText("NO"),
                    (Bitmap) Common.Null, mostCurrent.activityBA);
            // POSITIVE maps to index 0, CANCEL to 1 and NEGATIVE to 2. CANCEL falls to default and
            // changes nothing.
            switch (BA.switchObjectToInt(result, DialogResponse.POSITIVE, DialogResponse.CANCEL,
                    DialogResponse.NEGATIVE)) {
                case 0:
                    // Deletes only the row that was tapped, by its rowid.
                    database.ExecNonQuery2("DELETE FROM Citas WHERE rowid = ? and mascota = ? ",
                            Common.ArrayToList(new String[]{BA.ObjectToString(button.getTag()), mascotaName}));
                    // The reload drops the removed row. Because of the mascota condition, a row
                    // that belongs to another pet is not removed.
                    mostCurrent._elementos._clear();
                    _loadcitas();
                    // Reset after the reload, so no row stays selected.
                    selectedPosition = -1;
                    Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Item removed from list")),
                            false);
                    break;
                // NO reloads the list without touching the table.
                case 2:
                    Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("List item not removed")),
                            false);
                    mostCurrent._elementos._clear();
                    _loadcitas();
                    break;
                default:
                    break;
            }
        }
        return "";
    }

    public static void _editarelemento_click() throws Exception {
        new ResumableSub_editarElemento_Click(null).resume(processBA, null);
    }

    public static String _globals() throws Exception {
        // Makes fresh wrappers for this instance before activity_create loads layouts into them.
        // It runs for every new instance, unlike the static state that _process_globals sets.
        mostCurrent.fontAwesome = new fontawesome();
        mostCurrent.spinner = new SpinnerWrapper();
        mostCurrent._deleteelemento = new ButtonWrapper();
        mostCurrent._elementos = new customlistview();
        mostCurrent.extraButton1 = new ButtonWrapper();
        mostCurrent.extraButton2 = new ButtonWrapper();
        mostCurrent.extraLabel1 = new LabelWrapper();
        mostCurrent.ime = new IME();
        mostCurrent._desmarcartodo = new ButtonWrapper();
        mostCurrent.listView = new ListViewWrapper();
        mostCurrent.extraButton3 = new ButtonWrapper();
        mostCurrent._volver = new ButtonWrapper();
        mostCurrent._exportarlista = new ButtonWrapper();
        mostCurrent.interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
        mostCurrent._importarlista = new ButtonWrapper();
        mostCurrent.adView = new AdViewWrapper();
        mostCurrent._panelbanner = new PanelWrapper();
        mostCurrent._titulo = new ButtonWrapper();
        mostCurrent.adsHelper = new adshelper();
        mostCurrent._addelementos = new ButtonWrapper();
        mostCurrent.extraLabel2 = new LabelWrapper();
        mostCurrent._editarelemento = new ButtonWrapper();
        mostCurrent.typeface = new TypefaceWrapper();
        // The PoetsenOne typeface from the assets replaces the empty wrapper made on the line
        // above.
        mostCurrent.typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets("PoetsenOne-Regular.ttf"));
        mostCurrent._cambiarnombre = new ButtonWrapper();
        mostCurrent._label2 = new LabelWrapper();
        mostCurrent._panellista = new PanelWrapper();
        mostCurrent.imageView = new ImageViewWrapper();
        mostCurrent._marcartodo = new ButtonWrapper();
        mostCurrent._panelbanner2 = new PanelWrapper();
        mostCurrent._lblcontent = new LabelWrapper();
        // Emptied here; activity_create sets it again from main._sendertag.
        mascotaName = "";
        // A fresh Calendar and an empty Map. The calendar read replaces both before the add flow
        // uses them.
        mostCurrent.calendar = new Calendar();
        mostCurrent.calendars = new Map();
        return "";
    }

    public static void _loadcalendars() throws Exception {
        // Starts the calendar read. It returns at its first 100 ms sleep and fills calendars
        // afterwards.
        new ResumableSub_leerCalendariosSync(null).resume(processBA, null);
    }

    public static String _menuprincial_click() throws Exception {
        // Finishes the activity, so activity_pause runs with UserClosed true and closes the
        // database.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _mwadi2_adclosed() throws Exception {
        // The mwadi2 ad events below only log their own names.
        Common.LogImpl("615859713", "mwadi2 AdClosed", 0);
        return "";
    }

    public static String _mwadi2_adfailedtoload(String reason) throws Exception {
        Common.LogImpl("615794177", "mwadi2 AdFailedToLoad: " + reason, 0);
        return "";
    }

    public static String _mwadi2_adloaded() throws Exception {
        Common.LogImpl("615925249", "mwadi2 Adloaded", 0);
        return "";
    }

    public static String _mwadi2_adscreendismissed() throws Exception {
        Common.LogImpl("616056321", "mwadi2 AdScreenDismissed", 0);
        return "";
    }

    public static String _mwadi2_receivead() throws Exception {
        Common.LogImpl("615990785", "mwadi2 ReceiveAd", 0);
        return "";
    }

    public static String _process_globals() throws Exception {
        // Builds the shared static objects: the SQL handle, both cursors, XUI and the permissions
        // helper. selectedPosition starts at 0 here and becomes -1 in activity_create.
        database = new SQL();
        citasCursor = new SQL.CursorWrapper();
        spareCursor = new SQL.CursorWrapper();
        selectedPosition = 0;
        databaseDir = "";
        selectedReason = "";
        lastValue = 0.0;
        xui = new B4XViewWrapper.XUI();
        permissions = new RuntimePermissions();
        return "";
    }

    public static String _setactionbarcolor(int color) throws Exception {
        // Paints the action bar by reflection: getActionBar on the activity context, then
        // setBackgroundDrawable with a flat ColorDrawable whose corner radius is 0.
        JavaObject ab = new JavaObject();
        ab.InitializeContext(processBA);
        ColorDrawable cd = new ColorDrawable();
        cd.Initialize(color, 0);
        ab.RunMethodJO("getActionBar", (Object[]) Common.Null)
                .RunMethod("setBackgroundDrawable", new Object[]{cd.getObject()});
        return "";
    }

    public static String _volver_click() throws Exception {
        // Same as the main menu button: finishing makes activity_pause close the database.
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Both bodies are empty. The banner flow waits for events named complete, and the add and edit
     * flows wait for dialog_result.
     */
    public static void _complete(boolean success) throws Exception {}

    public static void _dialog_result(int result) throws Exception {}

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops once the first layout has run, so a second posted copy does nothing.
            if (activitycitasdiaseleccionado.afterFirstLayout) {
                return;
            }
            // With no live instance, for example after a pause, the poll ends.
            if (activitycitasdiaseleccionado.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so it checks again in 5 ms.
            if (activitycitasdiaseleccionado.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout params to the measured size before the first layout is built on it.
            activitycitasdiaseleccionado.mostCurrent.layout.getLayoutParams().height = activitycitasdiaseleccionado.mostCurrent.layout.getHeight();
            activitycitasdiaseleccionado.mostCurrent.layout.getLayoutParams().width = activitycitasdiaseleccionado.mostCurrent.layout.getWidth();
            activitycitasdiaseleccionado.afterFirstLayout = true;
            activitycitasdiaseleccionado.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raises the item's click event with the item title as sender and consumes the click.
            activitycitasdiaseleccionado.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code stored for the posted back-key run.
         */
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the key is consumed: a null or true result from activity_keypress, or
         * false for the back key, which finishes the activity. Only false for another key lets
         * Android handle it.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) activitycitasdiaseleccionado.processBA.raiseEvent2(activitycitasdiaseleccionado.this._activity,
                    false, "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activitycitasdiaseleccionado.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private static class ResumeMessage implements Runnable {
        /**
         * Weak, so a posted message does not keep a finished activity alive.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            activitycitasdiaseleccionado current = activitycitasdiaseleccionado.mostCurrent;
            // Runs only if the same instance is still current when the handler gets to it. A newer
            // instance or a pause in between drops the message.
            if (current != null && current == activity.get()) {
                activitycitasdiaseleccionado.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activitycitasdiaseleccionado) Resume **");
                if (current != activitycitasdiaseleccionado.mostCurrent) {
                    return;
                }
                activitycitasdiaseleccionado.processBA.raiseEvent(current._activity, "activity_resume", null);
            }
        }
    }

    // Asks for reason, date and time, stores the appointment and adds it to the device calendar
    public static class ResumableSub_addelementos_Click extends BA.ResumableSub {
        /**
         * loopLimit and loopStep drive the wait loop in states 22 to 38.
         */
        int loopLimit;
        int loopStep;
        InputDialog _id = null;
        InputDialog.DateDialog _dd = null;
        InputDialog.TimeDialog _dt = null;
        /**
         * Holds the async dialog object that WaitFor waits on.
         */
        Object _sf = null;
        String _fechacita = "";
        String _horacita = "";
        /**
         * Gets the dialog_result value from result[0] after each WaitFor.
         */
        int _result = 0;
        int _i = 0;
        /**
         * The click handler passes null here, so the flow reaches everything through mostCurrent
         * and the static fields.
         */
        activitycitasdiaseleccionado parent;

        public ResumableSub_addelementos_Click(activitycitasdiaseleccionado parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each call runs states until one waits. WaitFor or Sleep stores the next state and
            // returns, and the next call goes on from it. An exception jumps to catchState, or is
            // rethrown when catchState is 0.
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
                                // catchState 31 covers the whole flow, so any error ends in state
                                // 31, which logs it and finishes.
                                state = 32;
                                catchState = 31;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 31;
                                selectedReason = "";
                                _id = new InputDialog();
                                _dd = new InputDialog.DateDialog();
                                _dt = new InputDialog.TimeDialog();
                                _sf = new Object();
                                _fechacita = "";
                                _horacita = "";
                                // 1 = plain text input
                                _id.setInputType(1);
                                _dt.setIs24Hours(true);
                                // The reason dialog can be cancelled. Its answer comes back
                                // through state 33, which stores it in _result and moves to state
                                // 4.
                                _sf = _id.ShowAsync("", main._translator.GetText("Reason for Appointment or Reminder"),
                                        main._translator.GetText("Save"),
                                        main._translator.GetText("Cancel"), "",
                                        mostCurrent.activityBA, (Bitmap) Common.Null, true);
                                Common.WaitFor("dialog_result", processBA, this, _sf);
                                state = 33;
                                return;
                            case 4:
                                state = 7;
                                // Tests the dialog's own response, not _result. Cancel returns
                                // from state 6 with no pending wait, so the flow ends there with
                                // nothing saved.
                                if (_id.getResponse() == DialogResponse.CANCEL) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                return;
                            case 7:
                                state = 8;
                                mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
                                continue;
                            case 8:
                                state = 29;
                                // An empty reason jumps to state 29, which only reloads the list
                                // and hides the keyboard; nothing is inserted.
                                if (!_id.getInput().equals("")) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                // The date dialog starts on the day this screen shows, parsed from
                                // main._selectedday with the date format current at this moment. The
                                // time dialog starts at the current time.
                                _dd.setDateTicks(DateTime.DateParse(main._selectedday));
                                _dt.setTimeTicks(DateTime.getNow());
                                // The answer comes back through state 34 into _result.
                                _sf = _dd.ShowAsync("", main._translator.GetText("Date of Appointment or Reminder"),
                                        main._translator.GetText("Save"), "",
                                        main._translator.GetText("Cancel"),
                                        mostCurrent.activityBA, (Bitmap) Common.Null, false);
                                Common.WaitFor("dialog_result", processBA, this, _sf);
                                state = 34;
                                return;
                            case 11:
                                state = 14;
                                // Cancel is passed in a different argument than in the reason
                                // dialog, so either CANCEL or NEGATIVE ends the flow through state
                                // 13.
                                if (_result == DialogResponse.CANCEL || _result == DialogResponse.NEGATIVE) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                return;
                            case 14:
                                state = 15;
                                // The answer comes back through state 35, and state 15 checks it
                                // the same way as the date dialog's.
                                _sf = _dt.ShowAsync("", main._translator.GetText("Appointment or Reminder Time"),
                                        main._translator.GetText("Save"), "",
                                        main._translator.GetText("Cancel"),
                                        mostCurrent.activityBA, (Bitmap) Common.Null, false);
                                Common.WaitFor("dialog_result", processBA, this, _sf);
                                state = 35;
                                return;
                            case 15:
                                state = 18;
                                if (_result == DialogResponse.CANCEL || _result == DialogResponse.NEGATIVE) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                return;
                            case 18:
                                state = 19;
                                // Sets the shared date and time formats that later DateParse and
                                // DateTimeParse calls also use, including DateParse of
                                // main._selectedday on the next add. dd/MM/yyyy and HH:mm pad day,
                                // month, hour and minute to two digits.
                                DateTime.setDateFormat("dd/MM/yyyy");
                                DateTime.setTimeFormat("HH:mm");
                                _fechacita = DateTime.Date(_dd.getDateTicks());
                                _horacita = DateTime.Time(_dt.getTimeTicks());
                                // The row is stored with the dd/MM/yyyy date, so _loadcitas shows
                                // it on this screen only when main._selectedday has the same text.
                                database.ExecNonQuery2("INSERT INTO Citas (motivo, mascota, fecha, hora) VALUES(?,?,?,?)",
                                        Common.ArrayToList(new String[]{_id.getInput(), mascotaName, _fechacita, _horacita}));
                                continue;
                            case 19:
                                state = 28;
                                // catchState 27 covers only the calendar steps. A calendar error
                                // is logged in state 27, and the flow still reloads the list in
                                // state 29.
                                catchState = 27;
                                state = 21;
                                continue;
                            case 21:
                                state = 22;
                                catchState = 27;
                                // _loadcalendars runs up to its own 100 ms sleep and returns.
                                // WRITE_CALENDAR is requested next, and its answer arrives in
                                // activity_permissionresult.
                                _loadcalendars();
                                permissions.CheckAndRequest(processBA, "android.permission.WRITE_CALENDAR");
                                continue;
                            case 22:
                                state = 25;
                                // _i takes the values 0, 1 and 2 with step 1 up to the inclusive
                                // limit 2, so state 24 sleeps three times, about 300 ms in all,
                                // before state 25.
                                loopStep = 1;
                                loopLimit = 2;
                                _i = 0;
                                state = 36;
                                continue;
                            case 24:
                                state = 37;
                                // Each pass sleeps 100 ms, so queued work can run before the
                                // first calendar key is read. That includes the calendar read
                                // started in state 21, which sleeps 100 ms, and the permission
                                // request.
                                Common.Sleep(mostCurrent.activityBA, this, 100);
                                // The sleep comes back through state 38 to state 37, which
                                // advances _i and returns to the test in state 36.
                                state = 38;
                                return;
                            case 25:
                                state = 28;
                                // Uses the first key in calendars, which the calendar read started in
                                // state 21 fills. If calendars has no entry yet, GetKeyAt(0) throws and
                                // state 27 only logs it. The row inserted in state 18 is kept
                                // either way.
                                mostCurrent.calendar.CreateEvent((int) BA.ObjectToNumber(mostCurrent.calendars.GetKeyAt(0)),
                                        mascotaName + ": " + _id.getInput(), _id.getInput(), "",
                                        DateTime.DateTimeParse(_fechacita, _horacita),
                                        DateTime.DateTimeParse(_fechacita, _horacita),
                                        BA.ObjectToString(Common.Null), true);
                                // Adds a second event for the same appointment, this one with a
                                // reminder value of 60. Start and end are both the parsed date and
                                // time.
                                mostCurrent.calendar.CreateEventWithReminder((int) BA.ObjectToNumber(mostCurrent.calendars.GetKeyAt(0)),
                                        mascotaName + ": " + _id.getInput(), _id.getInput(), "",
                                        DateTime.DateTimeParse(_fechacita, _horacita),
                                        DateTime.DateTimeParse(_fechacita, _horacita), 60L,
                                        BA.ObjectToString(Common.Null), false);
                                continue;
                            case 27:
                                state = 28;
                                catchState = 31;
                                Common.LogImpl("616187452",
                                        BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 28:
                                state = 29;
                                catchState = 31;
                                continue;
                            case 29:
                                state = 32;
                                // Reached after an insert, after a calendar error and for an empty
                                // reason, so each of these paths shows the table's current rows.
                                _loadcitas();
                                mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
                                continue;
                            case 31:
                                state = 32;
                                // catchState is reset to 0 before logging, so an error in this
                                // state is thrown to the caller instead of looping.
                                catchState = 0;
                                Common.LogImpl("616187461",
                                        BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 32:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 33:
                                state = 4;
                                // result[0] carries the response code of the dialog that just
                                // closed.
                                _result = (Integer) result[0];
                                continue;
                            case 34:
                                state = 11;
                                _result = (Integer) result[0];
                                continue;
                            case 35:
                                state = 15;
                                _result = (Integer) result[0];
                                continue;
                            case 36:
                                state = 25;
                                // Loop test: with a positive step it goes on while _i is at most
                                // loopLimit.
                                if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                    state = 24;
                                }
                                continue;
                            case 37:
                                state = 36;
                                _i = _i + 0 + loopStep;
                                continue;
                            case 38:
                                state = 37;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active and the error propagates. Otherwise
                    // the loop restarts at catchState with the exception saved for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    // Handles ad consent and then loads the banner
    public static class ResumableSub_cargarPublicidadBanner extends BA.ResumableSub {
        int _iheight = 0;
        boolean _success = false;
        activitycitasdiaseleccionado parent;

        public ResumableSub_cargarPublicidadBanner(activitycitasdiaseleccionado parent) {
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
                        // adsHelper is created in _globals, so it is initialised once per instance
                        // and reused on later resumes.
                        if (!mostCurrent.adsHelper.IsInitialized()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        mostCurrent.adsHelper._initialize(processBA);
                        continue;
                    case 4:
                        state = 7;
                        // An UNKNOWN status first refreshes the consent info and waits for
                        // complete, going on in state 11.
                        if (mostCurrent.adsHelper._getconsentstatus().equals("UNKNOWN")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.WaitFor("complete", processBA, this,
                                mostCurrent.adsHelper._requestconsentinfoupdate(false));
                        state = 11;
                        return;
                    case 7:
                        state = 10;
                        // A consent form is shown only when consent is REQUIRED and a form is
                        // available. Otherwise the banner loads straight away.
                        if (mostCurrent.adsHelper._getconsentstatus().equals("REQUIRED")
                                && mostCurrent.adsHelper._isconsentformavailable()) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.WaitFor("complete", processBA, this,
                                mostCurrent.adsHelper._showconsentform());
                        state = 12;
                        return;
                    case 10:
                        state = -1;
                        // 12% of the activity height; a 2000 px tall activity gives 240 px.
                        _iheight = Common.PerYToCurrent(12.0F, mostCurrent.activityBA);
                        mostCurrent._panelbanner2.setHeight(_iheight);
                        mostCurrent.adView.Initialize2(mostCurrent.activityBA, "AdViewPanel",
                                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdViewWrapper.SIZE_SMART_BANNER);
                        // Old views are removed first, so repeated resumes do not stack banners in
                        // the panel.
                        mostCurrent._panelbanner2.RemoveAllViews();
                        mostCurrent._panelbanner2.AddView(mostCurrent.adView.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _iheight);
                        mostCurrent.adView.LoadAd();
                        continue;
                    case 11:
                        state = 7;
                        // The complete result is stored, and the flow goes on the same way whether
                        // it is true or false.
                        _success = (Boolean) result[0];
                        continue;
                    case 12:
                        state = 10;
                        _success = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Lets the user rename the reason of an appointment
    public static class ResumableSub_editarElemento_Click extends BA.ResumableSub {
        ButtonWrapper _b = null;
        InputDialog _id = null;
        Object _sf = null;
        int _result = 0;
        activitycitasdiaseleccionado parent;

        public ResumableSub_editarElemento_Click(activitycitasdiaseleccionado parent) {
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
                                // Sender is read in the first state, before any wait, because it
                                // refers to the clicked button only while the click event runs.
                                _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                        (Button) Common.Sender(mostCurrent.activityBA));
                                selectedReason = "";
                                _id = new InputDialog();
                                _sf = new Object();
                                continue;
                            case 1:
                                state = 10;
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 9;
                                // 1 = plain text input
                                _id.setInputType(1);
                                // The dialog opens with the row's current reason, taken from the
                                // button tag.
                                _id.setInput(BA.ObjectToString(_b.getTag()));
                                _sf = _id.ShowAsync("", main._translator.GetText("List item"),
                                        main._translator.GetText("Save"),
                                        main._translator.GetText("Cancel"), "",
                                        mostCurrent.activityBA, (Bitmap) Common.Null, true);
                                Common.WaitFor("dialog_result", processBA, this, _sf);
                                state = 11;
                                return;
                            case 4:
                                state = 7;
                                // Cancel ends the flow at state 6 with no pending wait; Save goes
                                // on to the update.
                                if (_id.getResponse() == DialogResponse.CANCEL) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                return;
                            case 7:
                                state = 10;
                                // The old reason from the tag is the WHERE value, so every row of
                                // this pet with that reason changes, whatever its date. An empty
                                // new input is stored as it is.
                                selectedReason = BA.ObjectToString(_b.getTag());
                                database.ExecNonQuery2("UPDATE Citas SET motivo = ? WHERE motivo = ? and mascota = ?",
                                        Common.ArrayToList(new String[]{_id.getInput(), selectedReason, mascotaName}));
                                mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
                                // Waits 900 ms after hiding the keyboard, then state 12 reloads
                                // the list.
                                Common.Sleep(mostCurrent.activityBA, this, 900);
                                state = 12;
                                return;
                            case 9:
                                state = 10;
                                catchState = 0;
                                Common.LogImpl("615663136",
                                        BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 4;
                                _result = (Integer) result[0];
                                continue;
                            case 12:
                                state = 10;
                                // The toast shows even when no row matched the old reason, because
                                // the update's row count is not checked.
                                mostCurrent._elementos._clear();
                                _loadcitas();
                                selectedPosition = -1;
                                Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Updated list item")),
                                        false);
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

    // Requests calendar access and reads the list of device calendars
    public static class ResumableSub_leerCalendariosSync extends BA.ResumableSub {
        int _i = 0;
        activitycitasdiaseleccionado parent;

        public ResumableSub_leerCalendariosSync(activitycitasdiaseleccionado parent) {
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
                                _i = 0;
                                // calendars is emptied before the read, so stale calendars from an
                                // earlier run are not used.
                                mostCurrent.calendars.Initialize();
                                // A new Calendar for each read, initialised with processBA before
                                // any calendar call.
                                mostCurrent.calendar = new Calendar();
                                mostCurrent.calendar.Initialize(processBA);
                                permissions.CheckAndRequest(processBA, "android.permission.READ_CALENDAR");
                                // The permission dialog does not block. After 100 ms, state 3
                                // reads the calendars whether or not the user has answered. If
                                // access is missing there, state 5 logs the error and calendars keeps
                                // the empty contents set in state 0.
                                Common.Sleep(mostCurrent.activityBA, this, 100);
                                // The sleep comes back through state 7 into state 1, which sets
                                // catchState 5 for the read.
                                state = 7;
                                return;
                            case 1:
                                state = 6;
                                catchState = 5;
                                state = 3;
                                continue;
                            case 3:
                                state = 6;
                                catchState = 5;
                                // Replaces calendars with the object returned here. Readers must take
                                // mostCurrent.calendars again, not keep a reference from earlier.
                                mostCurrent.calendars = mostCurrent.calendar.GetListOfAllCalendars(true);
                                continue;
                            case 5:
                                state = 6;
                                catchState = 0;
                                Common.LogImpl("616252951",
                                        BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 6:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 7:
                                state = 1;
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
