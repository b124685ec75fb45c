/*
 * Lists, adds, renames and deletes the treatment records of one pet, the one named in
 * main._sendertag, in the Tratamientos table of BDpetstory.db. The Android callbacks pass control
 * to a process-wide BA object, which raises named events such as activity_create, activity_resume
 * and activity_pause that the static underscore methods handle. Those handlers reach the views
 * through the static mostCurrent instance, while the database handle, cursors and selection state
 * are static and shared by every instance. Dialog-driven actions run as resumable state machines
 * that return at each WaitFor or Sleep and continue when resumed with the result. After each
 * change, _loadtreatments rebuilds the visible list from the table.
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
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import njdude.fontawesome.lib.fontawesome;

public class activitytratamientos extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static handlers use. It is set in onCreate and onResume, and
	 * cleared in onPause unless dontPause is set, so it can be null while the screen is paused.
	 */
	public static activitytratamientos mostCurrent;
	/**
	 * Keeps WaitForLayout from calling afterFirstLayout a second time. Each onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed to that
	 * handler as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. It is created by the first onCreate and reused by later
	 * instances, and every lifecycle callback goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that a later onCreate can finish
     * it and only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag
     * unchanged.
     */
    public static boolean dontPause;
    /**
     * Filled lazily on the first key press, so the handler table is searched once per instance and
     * not on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Cleared when the add and edit flows start; the edit flow then sets it to the old text of the row
 * being renamed.
 */
public static String _selectedtreatment = "";
/**
 * Single SQLite handle shared by all instances. activity_create and activity_resume both open it,
 * and activity_pause closes it only when the user closed the screen.
 */
public static SQL _database;
/**
 * Index of the selected row. The handlers set it to -1 (no selection) after each reload, and
 * process start sets it to 0.
 */
public static int _selectedindex;
public static String _databasedir = "";
public static double _lastvalue;
public static B4XViewWrapper.XUI _xui;
public static SQL.CursorWrapper _treatmentcursor;
public static SQL.CursorWrapper _sparecursor;

public Common __c = null;
public fontawesome _awesome = null;
public SpinnerWrapper _spinner = null;
public ButtonWrapper _deleteelemento = null;
public customlistview _elementos = null;
public ButtonWrapper _btnprimary = null;
public ButtonWrapper _btnsecondary = null;
public LabelWrapper _labelinfo = null;
public IME _keyboard = null;
public ButtonWrapper _desmarcartodo = null;
public ListViewWrapper _list = null;
public ButtonWrapper _btntertiary = null;
public ButtonWrapper _volver = null;
public ButtonWrapper _exportarlista = null;
public AdViewWrapper.InterstitialAdWrapper _interstitial = null;
public ButtonWrapper _importarlista = null;
public AdViewWrapper _adview = null;
public PanelWrapper _panelbanner = null;
public ButtonWrapper _titulo = null;
public adshelper _adshelper = null;
public ButtonWrapper _addelementos = null;
public LabelWrapper _labelheader = null;
public ButtonWrapper _editarelemento = null;
public TypefaceWrapper _typeface = null;
public ButtonWrapper _cambiarnombre = null;
public LabelWrapper _label2 = null;
public PanelWrapper _panellista = null;
public ImageViewWrapper _img = null;
public ButtonWrapper _marcartodo = null;
public PanelWrapper _panelbanner2 = null;
public LabelWrapper _lblcontent = null;
public dateutils _dateutils = null;
public main _main = null;
public activitymascota _activitymascota = null;
public activityvacunas _activityvacunas = null;
public activitycitas _activitycitas = null;
public activityrecuerdosdiaseleccionado _activityrecuerdosdiaseleccionado = null;
public activitycitasdiaseleccionado _activitycitasdiaseleccionado = null;
public activityarchivogaleria _activityarchivogaleria = null;
public activitydesparasitaciones _activitydesparasitaciones = null;
public starter _starter = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and loads its handler table; a
        // later instance reuses it and finishes a stale previous instance that is still alive.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "pet.story.life",
                    "pet.story.life.activitytratamientos");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (activitytratamientos).");
                previous.finish();
            }
        }
        // Events count as paused until afterFirstLayout has raised activity_create and then clears
        // the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before any content view is set, so this must stay ahead
        // of setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the link to the old activity BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is scheduled here to start after 5
        // ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have been created while the layout poll was waiting; only the
        // current instance builds its BA.
        if (this != mostCurrent) {
            return;
        }
        // The activity BA is tied to this layout and to processBA. It is held weakly in
        // sharedProcessBA so the process object does not keep a destroyed activity alive.
        activityBA = new BA(this, layout, processBA, "pet.story.life", "pet.story.life.activitytratamientos");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Resets the view id counter so ids restart for each new activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "pet.story.life.activitytratamientos", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then _globals, which makes fresh view wrappers,
        // then activity_create, which loads the layout into them, then activity_resume.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activitytratamientos) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // mostCurrent can change while activity_create runs. In that case this instance skips its
        // resume step.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activitytratamientos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Through reflection on API 11 and later, asks Android to rebuild the options menu so that
        // items added during activity_create appear.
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
        // The list is created on the first added item. Without any item, onCreateOptionsMenu
        // returns false and no menu is shown.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; onOptionsItemSelected then routes home clicks to it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul. The listener raises that name plus
            // "_click", with the item title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item raises activity_actionbarhomeclick, which here only writes a log line.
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return activitytratamientos.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        // Checked only once per instance; without an activity_keypress handler every key goes
        // straight to the default Android handling.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // back key is handled after the current event on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Keys other than the delayed back key run the event at once, and its result decides
            // whether default handling still runs.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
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
            // A null or true result from activity_keyup consumes the key; only an explicit false
            // lets Android handle it.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it and not the one that
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing to pause when afterFirstLayout never ran, because the activity wrapper was never
        // built.
        if (_activity == null) {
            return;
        }
        // A stale instance that is no longer current does not raise pause events.
        if (this != mostCurrent) {
            return;
        }
        // Any open message box is dismissed before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (activitytratamientos) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (activitytratamientos) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // A real pause marks events as paused and clears mostCurrent, so static handlers that run
        // later find no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume, activityBA is still null because the layout poll has not finished;
        // afterFirstLayout raises activity_resume itself in that case.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to processBA so that waiting callers get their data, and then to any
        // hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with true when its grant
        // result is 0. The event is queued as if it came from another thread.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    // process globals are initialized by the main module
    public static void initializeProcessGlobals() {
        try {
            // Runs main.initializeProcessGlobals through reflection on the package's main class.
            // Any failure is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Add flow: first asks for a description. If the dialog is not cancelled and the text is not
 * empty, it asks for a start date that defaults to now, inserts the row and reloads the list. An
 * exception raised while catchState is 17 is logged, not thrown.
 */
public static class ResumableSub_addelementos_Click extends BA.ResumableSub {
public ResumableSub_addelementos_Click(activitytratamientos parent) {
this.parent = parent;
}
activitytratamientos parent;
InputDialog _id = null;
InputDialog.DateDialog _dd = null;
Object _sf = null;
String _fechatratamiento = "";
int _result = 0;

/**
 * Each call continues from the saved state. A return right after WaitFor leaves state at the
 * resume point (19 or 20), where result[0] holds the dialog result.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 18;
// From here until state 17 runs, the catch block sends any exception to state 17 instead of
// rethrowing it.
this.catchState = 17;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 17;
_selectedtreatment = "";
_id = new InputDialog();
_dd = new InputDialog.DateDialog();
_sf = new Object();
_fechatratamiento = "";
_id.setInputType(1);
// ShowAsync returns the sender object that WaitFor uses to match the dialog_result event that
// resumes this sub.
_sf = _id.ShowAsync("",main._translator.GetText("Treatment Description"),main._translator.GetText("Save"),main._translator.GetText("Cancel"),"",mostCurrent.activityBA,(Bitmap)(Common.Null),true);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 19;
return;

case 19:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 7;
// Cancel goes to state 6, which returns without rescheduling, so the sub ends with no insert and
// no reload.
if (_id.getResponse()==DialogResponse.CANCEL) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
return;

case 7:
this.state = 8;
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
break;

case 8:
this.state = 15;
// An empty description skips the date dialog and the insert; the flow goes straight to state 15,
// which still reloads the list.
if (!_id.getInput().equals("")) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
// The date dialog opens on the current moment.
_dd.setDateTicks(DateTime.getNow());
_sf = _dd.ShowAsync("",main._translator.GetText("Treatment start date"),main._translator.GetText("Save"),"",main._translator.GetText("Cancel"),mostCurrent.activityBA,(Bitmap)(Common.Null),false);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 20;
return;

case 20:
this.state = 11;
_result = (Integer) result[0];
break;

case 11:
this.state = 14;
// the date dialog shows "Cancel" as its negative button
if (_result==DialogResponse.CANCEL || _result==DialogResponse.NEGATIVE) { 
this.state = 13;
}
break;

// A cancelled date dialog ends the sub here, so the description is dropped and the list is not
// reloaded.
case 13:
this.state = 14;
return;

case 14:
this.state = 15;
// The date format setting is global to DateTime. Two-digit day and month and a four-digit year
// give the fixed width that the substr positions in _loadtreatments depend on.
DateTime.setDateFormat("dd/MM/yyyy");
_fechatratamiento = DateTime.Date(_dd.getDateTicks());
// A NULL rowid lets SQLite assign the next row id. The pet is stored by the name in
// main._sendertag.
_database.ExecNonQuery2("INSERT INTO Tratamientos (rowid, Tratamiento, mascota, fecha) VALUES(NULL, ?,?,?)",Common.ArrayToList(new String[]{_id.getInput(),main._sendertag,_fechatratamiento}));
break;

case 15:
this.state = 18;
_loadtreatments();
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
break;

case 17:
this.state = 18;
this.catchState = 0;
// Reached only through catchState 17. It logs the last exception and then ends the sub through
// state 18.
Common.LogImpl("620054064",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 18:
this.state = -1;
this.catchState = 0;
break;

            default:
break;
            }
        } catch (Exception e) {
            // Outside a guarded region catchState is 0, so the exception is thrown to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Banner loader: initializes adshelper if needed and runs the consent steps it requires. It then
 * places a smart banner that spans the full width and 12% of the screen height in _panelbanner2
 * and loads an ad.
 */
public static class ResumableSub_cargarPublicidadBanner extends BA.ResumableSub {
public ResumableSub_cargarPublicidadBanner(activitytratamientos parent) {
this.parent = parent;
}
activitytratamientos parent;
int _iheight = 0;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_iheight = 0;
break;

case 1:
this.state = 4;
// adshelper is initialized once and stays initialized across later resumes.
if (!mostCurrent._adshelper.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._adshelper._initialize(processBA);
break;

case 4:
this.state = 7;
// The consent info is requested only while status is UNKNOWN. Its success value is not checked.
if (mostCurrent._adshelper._getconsentstatus().equals("UNKNOWN")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Resumed by the "complete" event with a Boolean success value in result[0].
Common.WaitFor("complete", processBA, this, mostCurrent._adshelper._requestconsentinfoupdate(false));
this.state = 11;
return;

case 11:
this.state = 7;
_success = (Boolean) result[0];
break;

case 7:
this.state = 10;
// The consent form is shown only when consent is REQUIRED and a form is available. Any other
// status goes straight to the banner.
if (mostCurrent._adshelper._getconsentstatus().equals("REQUIRED") && mostCurrent._adshelper._isconsentformavailable()) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.WaitFor("complete", processBA, this, mostCurrent._adshelper._showconsentform());
this.state = 12;
return;

case 12:
this.state = 10;
_success = (Boolean) result[0];
break;

case 10:
this.state = -1;
// The banner height is 12% of the screen height, and the same value sizes both the panel and the
// ad view.
_iheight = Common.PerYToCurrent(12.0F,mostCurrent.activityBA);
mostCurrent._panelbanner2.setHeight(_iheight);
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"AdViewPanel","ca-app-pub-0000000000000000/0000000000",AdViewWrapper.SIZE_SMART_BANNER);
// activity_resume can run this on every resume, so the panel is emptied first to keep banners from
// stacking.
mostCurrent._panelbanner2.RemoveAllViews();
mostCurrent._panelbanner2.AddView((android.view.View)(mostCurrent._adview.getObject()),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_iheight);
mostCurrent._adview.LoadAd();
break;

            default:
break;
            }
        }
    }
}
/**
 * Rename flow: takes the old text from the tag of the clicked edit button, shows it in a dialog,
 * writes the new text and, after a 900 ms sleep, rebuilds the list.
 */
public static class ResumableSub_editarElemento_Click extends BA.ResumableSub {
public ResumableSub_editarElemento_Click(activitytratamientos parent) {
this.parent = parent;
}
activitytratamientos parent;
ButtonWrapper _b = null;
InputDialog _id = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_b = new ButtonWrapper();
// The sender is the edit button of one list row; _loadtreatments stored that row's treatment text
// in its tag.
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
_selectedtreatment = "";
_id = new InputDialog();
_sf = new Object();
break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_id.setInputType(1);
// The dialog starts filled with the current text.
_id.setInput(BA.ObjectToString(_b.getTag()));
_sf = _id.ShowAsync("",main._translator.GetText("List item"),main._translator.GetText("Save"),main._translator.GetText("Cancel"),"",mostCurrent.activityBA,(Bitmap)(Common.Null),true);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 11;
return;

case 11:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 7;
// Cancel ends the sub at state 6, with no update and no reload.
if (_id.getResponse()==DialogResponse.CANCEL) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
return;

case 7:
this.state = 10;
_selectedtreatment = BA.ObjectToString(_b.getTag());
// Rows are matched by text and pet, so every row of this pet with the same text gets the new text.
// An empty input is written as given.
_database.ExecNonQuery2("UPDATE Tratamientos SET Tratamiento = ? WHERE Tratamiento = ? and mascota = ?",Common.ArrayToList(new String[]{_id.getInput(),_selectedtreatment,main._sendertag}));
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
// The sub stops here and resumes 900 ms later at state 12, where the list is cleared and rebuilt.
Common.Sleep(mostCurrent.activityBA,this,900);
this.state = 12;
return;

case 12:
this.state = 10;
mostCurrent._elementos._clear();
_loadtreatments();
_selectedindex = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Updated list item")),false);
break;

case 9:
this.state = 10;
this.catchState = 0;
// Reached through catchState 9. It logs the exception and then finishes through state 10.
Common.LogImpl("619529760",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 10:
this.state = -1;
this.catchState = 0;
break;

            default:
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String _activity_actionbarhomeclick() throws Exception{
Common.LogImpl("619202049","ActionBarHomeClick",0);
return "";
}
/**
 * Runs in two separate try blocks, so a failure while loading the layout or the icon font still
 * lets the database open and the list load.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent._keyboard.Initialize("");
// LoadLayout binds the views of the Tratamientos layout to the matching fields, which the later
// calls need.
mostCurrent._activity.LoadLayout("Tratamientos",mostCurrent.activityBA);
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag+": "+main._translator.GetText("Treatments")));
mostCurrent._awesome._initialize(processBA);
// Applies the icon typeface to the views of the activity that are tagged "Awesome".
mostCurrent._awesome._setfontawesometypefacebytag((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject())),"Awesome");
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("619005456",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
try {
_selectedindex = -1;
_databasedir = main._databasedir;
// Opens or creates BDpetstory.db in the folder taken from main; the true flag creates the file
// when it is missing.
_database.Initialize(_databasedir,"BDpetstory.db",true);
_loadtreatments();
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
Common.LogImpl("619005516",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The handle stays open on a pause the user did not start. activity_resume opens it again anyway.
if (_userclosed) { 
_database.Close();
}
return "";
}
public static String  _activity_resume() throws Exception{
try {
// The banner is requested only when main._hasbackupfile is false.
if (!main._hasbackupfile) { 
_cargarpublicidadbanner();
}
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("619070996",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
try {
// The icon font, the database and the list are set up again on every resume, so data changed
// elsewhere shows when the screen returns.
mostCurrent._awesome._initialize(processBA);
mostCurrent._awesome._setfontawesometypefacebytag((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject())),"Awesome");
_databasedir = main._databasedir;
_database.Initialize(_databasedir,"BDpetstory.db",true);
_loadtreatments();
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
Common.LogImpl("619071012",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static void  _addelementos_click() throws Exception{
// Starts the add state machine; this first call runs it up to its first WaitFor.
ResumableSub_addelementos_Click rsub = new ResumableSub_addelementos_Click(null);
rsub.resume(processBA, null);
}
/**
 * Rebuilds the list: queries this pet's rows, clears the list and adds one panel per row. An empty
 * result leaves the list empty. Errors are logged and the method still returns an empty string.
 */
public static String  _loadtreatments() throws Exception{
B4XViewWrapper _xview = null;
int _itemheight = 0;
int _i = 0;
try {
// fecha is dd/MM/yyyy text, so it is ordered by its year, month and day parts, and rowid DESC only
// breaks ties. The pet name is matched exactly.
_treatmentcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery2("SELECT * FROM Tratamientos WHERE mascota = ? ORDER BY substr(fecha,7,4) || substr(fecha,4,2) || substr(fecha,1,2),rowid DESC",new String[]{main._sendertag}));
mostCurrent._elementos._clear();
if (_treatmentcursor.getRowCount()>0) { 
_xui = new B4XViewWrapper.XUI();
// Each row is 130 dip plus 1% of the screen height tall.
_itemheight = Common.DipToCurrent(130)+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
// Rows 0 to count minus 1 are visited; for example, 3 rows give a limit of 2 and the loop runs for
// i = 0, 1, 2.
final int limit11 = _treatmentcursor.getRowCount()-1;
for (_i = 0; _i <= limit11; _i++) {
_treatmentcursor.setPosition(_i);
_xview = new B4XViewWrapper();
_xview = _xui.CreatePanel(processBA,"");
_xview.SetLayoutAnimated(100,0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_itemheight);
// After LoadLayout, the label, content and button fields point at this row's new views, so the
// next lines fill only this row.
_xview.LoadLayout("Tratamiento",mostCurrent.activityBA);
mostCurrent._label2.setText(BA.ObjectToCharSequence(main._translator.GetText("Start on")+" "+_treatmentcursor.GetString("fecha")));
mostCurrent._lblcontent.setText(BA.ObjectToCharSequence(_treatmentcursor.GetString("tratamiento")));
// Both row buttons carry the treatment text as their tag, which the edit and delete handlers use
// as the key.
mostCurrent._editarelemento.setTag((Object)(_treatmentcursor.GetString("tratamiento")));
mostCurrent._deleteelemento.setTag((Object)(_treatmentcursor.GetString("tratamiento")));
mostCurrent._elementos._add(_xview,_treatmentcursor.GetString("tratamiento"));
 }
 }
_treatmentcursor.Close();
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
Common.LogImpl("619267620",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static void  _cargarpublicidadbanner() throws Exception{
ResumableSub_cargarPublicidadBanner rsub = new ResumableSub_cargarPublicidadBanner(null);
rsub.resume(processBA, null);
}
/**
 * Deletes the rows whose text is stored in the tag of the clicked delete button, after a modal
 * YES/NO confirmation.
 */
public static String  _deleteelemento_click() throws Exception{
ButtonWrapper _b = null;
int _result = 0;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// A button with an empty tag is ignored.
if ((_b.getTag()).equals((Object)(""))) { 
return "";
}
_result = Common.Msgbox2(BA.ObjectToCharSequence(main._translator.GetText("Are you sure you want to remove that item from the list?")),BA.ObjectToCharSequence(main._translator.GetText("ATTENTION")),main._translator.GetText("YES"),"",main._translator.GetText("NO"),(Bitmap)(Common.Null),mostCurrent.activityBA);
// Maps the modal result to case 0 for POSITIVE, 1 for CANCEL and 2 for NEGATIVE. CANCEL reaches
// the default branch and does nothing.
switch (BA.switchObjectToInt(_result,DialogResponse.POSITIVE,DialogResponse.CANCEL,DialogResponse.NEGATIVE)) {
case 0: {
// Deletes every row of this pet with exactly this text, so duplicate entries all go at once.
_database.ExecNonQuery2("DELETE FROM Tratamientos WHERE Tratamiento = ? and mascota = ? ",Common.ArrayToList(new String[]{BA.ObjectToString(_b.getTag()),main._sendertag}));
mostCurrent._elementos._clear();
_loadtreatments();
_selectedindex = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Item removed from list")),false);
 break; }
// A NO answer shows a toast and reloads the list without deleting anything.
case 2: {
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("List item not removed")),false);
mostCurrent._elementos._clear();
_loadtreatments();
 break; }
default:
 break;
}
return "";
}
public static void  _editarelemento_click() throws Exception{
// Starts the rename state machine, which runs until its first WaitFor.
ResumableSub_editarElemento_Click rsub = new ResumableSub_editarElemento_Click(null);
rsub.resume(processBA, null);
}
/**
 * Runs once per instance through the "globals" event and gives each instance fresh view wrappers
 * before activity_create loads the layout into them.
 */
public static String  _globals() throws Exception{
mostCurrent._awesome = new fontawesome();
mostCurrent._spinner = new SpinnerWrapper();
mostCurrent._deleteelemento = new ButtonWrapper();
mostCurrent._elementos = new customlistview();
mostCurrent._btnprimary = new ButtonWrapper();
mostCurrent._btnsecondary = new ButtonWrapper();
mostCurrent._labelinfo = new LabelWrapper();
mostCurrent._keyboard = new IME();
mostCurrent._desmarcartodo = new ButtonWrapper();
mostCurrent._list = new ListViewWrapper();
mostCurrent._btntertiary = new ButtonWrapper();
mostCurrent._volver = new ButtonWrapper();
mostCurrent._exportarlista = new ButtonWrapper();
mostCurrent._interstitial = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._importarlista = new ButtonWrapper();
mostCurrent._adview = new AdViewWrapper();
mostCurrent._panelbanner = new PanelWrapper();
mostCurrent._titulo = new ButtonWrapper();
mostCurrent._adshelper = new adshelper();
mostCurrent._addelementos = new ButtonWrapper();
mostCurrent._labelheader = new LabelWrapper();
mostCurrent._editarelemento = new ButtonWrapper();
mostCurrent._typeface = new TypefaceWrapper();
// The typeface is loaded from the assets file PoetsenOne-Regular.ttf.
mostCurrent._typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("PoetsenOne-Regular.ttf"));
mostCurrent._cambiarnombre = new ButtonWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._panellista = new PanelWrapper();
mostCurrent._img = new ImageViewWrapper();
mostCurrent._marcartodo = new ButtonWrapper();
mostCurrent._panelbanner2 = new PanelWrapper();
mostCurrent._lblcontent = new LabelWrapper();
return "";
}
public static String  _menuprincial_click() throws Exception{
// Finishes this activity.
mostCurrent._activity.Finish();
return "";
}
public static String  _mwadi2_adclosed() throws Exception{
// The mwadi2 ad handlers below only write log lines.
Common.LogImpl("619726337","mwadi2 AdClosed",0);
return "";
}
public static String  _mwadi2_adfailedtoload(String _error) throws Exception{
Common.LogImpl("619660801","mwadi2 AdFailedToLoad: "+_error,0);
return "";
}
public static String  _mwadi2_adloaded() throws Exception{
Common.LogImpl("619791873","mwadi2 Adloaded",0);
return "";
}
public static String  _mwadi2_adscreendismissed() throws Exception{
Common.LogImpl("619922945","mwadi2 AdScreenDismissed",0);
return "";
}
public static String  _mwadi2_receivead() throws Exception{
Common.LogImpl("619857409","mwadi2 ReceiveAd",0);
return "";
}
/**
 * Runs once per process and resets the shared database handle, cursors and selection state.
 */
public static String  _process_globals() throws Exception{
_database = new SQL();
_treatmentcursor = new SQL.CursorWrapper();
_sparecursor = new SQL.CursorWrapper();
_selectedindex = 0;
_databasedir = "";
_selectedtreatment = "";
_lastvalue = 0;
_xui = new B4XViewWrapper.XUI();
return "";
}
public static String  _setactionbarbackground(int _color) throws Exception{
ColorDrawable _cd = null;
JavaObject _jo = null;
// Gets the action bar from the context through reflection and sets a ColorDrawable of the given
// color as its background.
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_cd = new ColorDrawable();
_cd.Initialize(_color,0);
_jo.RunMethodJO("getActionBar",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{(Object)(_cd.getObject())});
return "";
}
public static String  _volver_click() throws Exception{
// The back button finishes this activity.
mostCurrent._activity.Finish();
return "";
}
/**
 * Both bodies are empty; the values of these events reach the waiting resumable subs through the
 * result array passed to resume.
 */
public static void _complete(boolean _success) throws Exception {
}
public static void _dialog_result(int _result) throws Exception {
}

    /**
     * Checks the layout every 5 ms until it has a width. It then pins the measured size into the
     * layout params and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            // When the activity paused before its layout was ready, the checks stop.
            if (mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Routes a menu item click to the event named after the item, with the item title as the
     * sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Runs the activity_keypress event, either posted to the handler for the back key or called
     * directly for other keys.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            // When posted, the result is ignored; a back key with a false result still finishes
            // the activity.
            runDirectly(kc);
        }

        /**
         * Returns true when the key was consumed. Back with a false result finishes the activity; a
         * null result counts as consumed.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Resume event posted by onResume. It holds the instance weakly and raises activity_resume
     * only if that instance is still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            activitytratamientos current = mostCurrent;
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activitytratamientos) Resume **");
            // The second check covers a change of mostCurrent after the paused flag was cleared.
            if (current != mostCurrent) {
                return;
            }
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }
}
