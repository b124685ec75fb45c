/*
 * Runs one Android screen that lists the deworming dates stored for the pet named by
 * main._sendertag, lets the user add a date through a date dialog, delete a row after a
 * confirmation box, and shows a banner ad once ad consent is settled. onCreate builds a BALayout
 * and hands off to WaitForLayout, which polls until the view has a size and then calls
 * afterFirstLayout. afterFirstLayout creates the per-instance activityBA, runs the process globals
 * and then _globals, and raises activity_create and then activity_resume by name through
 * processBA, which reach the static _activity_create and _activity_resume. The static event
 * methods share state through the static fields (database, dewormCursor, selectedIndex) and
 * through mostCurrent, whose view wrappers are created by _globals and bound to real views by
 * LoadLayout. _globals must therefore run before _activity_create.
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

public class activitydesparasitaciones extends Activity implements B4AActivity{
	/**
	 * Instance that the static event methods act on. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set, so static subs that dereference it assume a live
	 * instance.
	 */
	public static activitydesparasitaciones mostCurrent;
	/**
	 * Lets WaitForLayout call afterFirstLayout at most once per created instance; each onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Built once per process, on the first onCreate, and reused by later instances; all hooks and
	 * events go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context that stays null until afterFirstLayout runs; onResume checks for null
	 * to tell that creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and read in onCreateOptionsMenu, where null means no menu and
     * the method returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different object, so one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the paused
     * flag unset.
     */
    public static boolean dontPause;
    /**
     * One connection shared by every instance. It is initialized on create and again on each
     * resume, and closed only when the pause is user-initiated.
     */
    public static SQL database;
    /**
     * Reassigned by each _loadlist call and closed at the end of that call.
     */
    public static SQL.CursorWrapper dewormCursor;
    /**
     * -1 means no row is selected; create and delete set it to -1, while _process_globals starts
     * it at 0.
     */
    public static int selectedIndex;
    public static String dbPath = "";
    public static SQL.CursorWrapper secondaryCursor;
    public static String pendingText = "";
    public static double pendingAmount;
    public static B4XViewWrapper.XUI xui;
    /**
     * Cached after the first key event, so each instance looks up the handler sub only once.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	/**
	 * True only for the first activity_create raised in the process; cleared right after that
	 * event.
	 */
	static boolean isFirst = true;
    
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		 // The first creation in a process builds processBA, loads this class's handler subs and
		 // sets the layout scale from screen density (2.0 on an xhdpi screen). Later creations
		 // reuse processBA and instead finish any leftover previous instance.
		 if (processBA == null) {
		     processBA = new BA(this.getApplicationContext(), null, null, "pet.story.life", "pet.story.life.activitydesparasitaciones");
			 processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		     
		 }
		 else if (previousOne != null) {
			 Activity p = previousOne.get();
			 if (p != null && p != this) {
                 BA.LogInfo("Killing previous instance (activitydesparasitaciones).");
				 p.finish();
			 }
		 }
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to be called before setContentView, so this line must
        // stay above setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
		// Drops the shared activity context so nothing uses the previous instance's context before
		// afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper, and it is posted here with a 5 ms delay only when
        // the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a nonzero width. It then fixes the
	 * measured width and height into the LayoutParams, so later layout loading works against a
	 * fixed size, and runs afterFirstLayout once. A null mostCurrent means the instance paused
	 * before layout, and polling stops.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. The activity context and its weak reference come first, then the view-id
	 * reset and the activity wrapper, then process globals and instance globals, then
	 * activity_create, and last the resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pet.story.life", "pet.story.life.activitydesparasitaciones");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for the layouts this instance loads.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pet.story.life.activitydesparasitaciones", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // main's process globals must exist before _globals and activity_create run, because
        // _activity_create reads main._databasedir and main._translator.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activitydesparasitaciones) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another screen, which changes mostCurrent; in that case resume
		// is skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activitydesparasitaciones) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt through reflection so that items added
        // during activity_create show up. Failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
            	 e.printStackTrace();
             }
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; any reflection failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
      // A hook that returns true takes over menu creation completely.
      if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
          return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes in the
				        // action bar when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so an item whose event is "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick, which in this screen only logs.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 /**
  * Raises the item's eventName plus "_click", with the item title as sender, and always reports
  * the click as consumed.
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
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored; returning true keeps the menu visible.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	public static Class<?> getObject() {
		return activitydesparasitaciones.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook runs first. If activity_keypress exists, Back on API 18 and later is queued on
        // the handler and consumed at once. Other keys are handled immediately and fall through to
        // the system only when the event returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result on Back finishes the
			// activity, and a false result on any other key returns false so the system handles
			// it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key; false passes it on to
			// super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when creation has not finished yet or a newer instance has become current,
        // so a stale instance raises no pause event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activitydesparasitaciones) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activitydesparasitaciones) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a finished screen alive. It
     * raises activity_resume only if that activity is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            activitydesparasitaciones current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
           	BA.LogInfo("** Activity (activitydesparasitaciones) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to processBA first; the hook receives only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls initializeProcessGlobals on the class named main in the application package through
     * reflection. Any failure is rethrown unchecked, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Each permission raises its own activity_permissionresult event. A grant result of 0
    // (PackageManager.PERMISSION_GRANTED) maps to true, and any other value maps to false.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}
/**
 * The view wrappers below start as null; _globals creates empty wrappers, and LoadLayout binds
 * them to the views of the same name in the loaded layouts.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public fontawesome fontAwesome = null;
public SpinnerWrapper spinner = null;
public ButtonWrapper _deleteelemento = null;
public customlistview _elementos = null;
public ButtonWrapper saveButton = null;
public ButtonWrapper cancelButton = null;
public LabelWrapper infoLabel = null;
public IME keyboard = null;
public ButtonWrapper _desmarcartodo = null;
public ListViewWrapper listView = null;
public ButtonWrapper clearAllButton = null;
public ButtonWrapper _volver = null;
public ButtonWrapper _exportarlista = null;
public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
public ButtonWrapper _importarlista = null;
public AdViewWrapper adView = null;
public PanelWrapper _panelbanner = null;
public ButtonWrapper _titulo = null;
public adshelper adsHelper = null;
public ButtonWrapper _addelementos = null;
public LabelWrapper headerLabel = null;
public ButtonWrapper _editarelemento = null;
public TypefaceWrapper typeface = null;
public ButtonWrapper _cambiarnombre = null;
public LabelWrapper _label2 = null;
public PanelWrapper _panellista = null;
public ImageViewWrapper imageView = null;
public ButtonWrapper _marcartodo = null;
public PanelWrapper _panelbanner2 = null;
public LabelWrapper _lblcontent = null;
public dateutils dateUtils = null;
public main mainActivity = null;
public activitymascota activityMascota = null;
public activityvacunas activityVacunas = null;
public activitycitas activityCitas = null;
public activityrecuerdosdiaseleccionado activityRecuerdosDiaSeleccionado = null;
public activitycitasdiaseleccionado activityCitasDiaSeleccionado = null;
public activityarchivogaleria activityArchivoGaleria = null;
public activitytratamientos activityTratamientos = null;
public starter starterService = null;
public xuiviewsutils xuiViewsUtils = null;
/**
 * Only writes a log line.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
Common.LogImpl("618022401","ActionBarHomeClick",0);
return "";
}
/**
 * Two separate try blocks mean a failure while loading the layout is logged and the database is
 * still opened and the list loaded.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent.keyboard.Initialize("");
mostCurrent._activity.LoadLayout("Desparasitaciones",mostCurrent.activityBA);
// title: "<pet>: Deworming dates"
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag+": "+main._translator.GetText("Deworming dates")));
mostCurrent.fontAwesome._initialize(processBA);
// Applies the Font Awesome typeface to views under the activity panel whose tag is "Awesome".
mostCurrent.fontAwesome._setfontawesometypefacebytag((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))),BA.ObjectToString("Awesome"));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);Common.LogImpl("617825807",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
selectedIndex = (int) (-1);
dbPath = main._databasedir;
// The True argument lets the database file be created when it is missing from main._databasedir.
database.Initialize(dbPath,"BDpetstory.db",Common.True);
_loadlist();
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);Common.LogImpl("617825867",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A pause the user did not cause keeps the connection open; resume initializes it again either
// way.
if (_userclosed) { 
database.Close();
 };
return "";
}
/**
 * afterFirstLayout raises this right after activity_create, so on first creation the database is
 * initialized and the list is loaded twice. The ad step has its own try block, so an ad failure
 * does not stop the list from reloading.
 */
public static String  _activity_resume() throws Exception{
try { 
// The banner loads only while main._hasbackupfile is False.
if (main._hasbackupfile==Common.False) { 
_cargarpublicidadbanner();
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);Common.LogImpl("617891348",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try { 
mostCurrent.fontAwesome._initialize(processBA);
mostCurrent.fontAwesome._setfontawesometypefacebytag((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))),BA.ObjectToString("Awesome"));
// The path is read again on resume, so the current main._databasedir is used.
dbPath = main._databasedir;
database.Initialize(dbPath,"BDpetstory.db",Common.True);
_loadlist();
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);Common.LogImpl("617891364",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _addelementos_click() throws Exception{
// The parent is null, and resume runs synchronously until the first WaitFor.
ResumableSub_addelementos_Click rsub = new ResumableSub_addelementos_Click(null);
rsub.resume(processBA, null);
}
/**
 * Works as a state machine. Each resume call loops on state. WaitFor records this object to be
 * resumed with the dialog result and returns. catchState 9 sends any exception in the guarded
 * block to a logging state. Path: 0, 1, 3 (show the dialog and wait), 11, 4, then 6 on cancel or 7
 * to insert, then 10.
 */
public static class ResumableSub_addelementos_Click extends BA.ResumableSub {
public ResumableSub_addelementos_Click(pet.story.life.activitydesparasitaciones parent) {
this.parent = parent;
}
pet.story.life.activitydesparasitaciones parent;
InputDialog.DateDialog _datedialog = null;
Object _sf = null;
String _fechadesparasitacion = "";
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
 if (true) break;

case 1:
// start of the guarded block; errors go to state 9
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
pendingText = "";
_datedialog = new InputDialog.DateDialog();
_sf = new Object();
_fechadesparasitacion = "";
// The dialog opens on today's date.
_datedialog.setDateTicks(DateTime.getNow());
_sf = _datedialog.ShowAsync("",main._translator.GetText("Fecha de la Desparasitaci\u00f3n"),main._translator.GetText("Save"),"",main._translator.GetText("Cancel"),mostCurrent.activityBA,(Bitmap)(Common.Null),false);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 11;
return;

case 4:
this.state = 7;
// Cancel or the negative button leads to state 6, which returns without inserting.
if (_result==DialogResponse.CANCEL || _result==DialogResponse.NEGATIVE) { 
this.state = 6;
}
if (true) break;

case 6:
// dialog cancelled
this.state = 7;
return;

case 7:
this.state = 10;
// Changes the shared DateTime format to a two-digit day, two-digit month and four-digit year. The
// ORDER BY substr offsets in _loadlist depend on this format.
DateTime.setDateFormat("dd/MM/yyyy");
_fechadesparasitacion = DateTime.Date(_datedialog.getDateTicks());
// A NULL rowid lets SQLite assign the next one, which the delete matches. The date is stored as
// dd/MM/yyyy text, and the list query orders by its parts.
database.ExecNonQuery2("INSERT INTO Desparasitacion (rowid, mascota, fecha) VALUES(NULL,?,?)",Common.ArrayToList(new String[]{main._sendertag,_fechadesparasitacion}));
_loadlist();
// Reloading the list before hiding the keyboard shows the new row at once.
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("618808868",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

case 11:
// dialog closed
this.state = 4;
// result[0] is the DialogResponse value as an Integer; it is compared against CANCEL and
// NEGATIVE (the Cancel button) in state 4.
_result = (Integer) result[0];
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception propagates. Otherwise control jumps to the catch
            // state on the next loop pass, and the exception is stored so Common.LastException can
            // log it.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Rebuilds the whole list from the database for the current pet, one item panel per row. Every
 * failure is caught and logged.
 */
public static String  _loadlist() throws Exception{
try { 
// Rows are sorted by date, and DESC applies only to rowid. Because dates are stored as dd/MM/yyyy,
// the text is ordered by its year, month and day parts, so "15/01/2024" comes before "02/03/2024".
dewormCursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery2("SELECT rowid, * FROM Desparasitacion WHERE mascota = ? ORDER BY substr(fecha,7,4) || substr(fecha,4,2) || substr(fecha,1,2),rowid DESC",new String[]{main._sendertag})));
// The list is cleared only after the query succeeds, so a failed query leaves the previous items
// on screen.
mostCurrent._elementos._clear();
if (dewormCursor.getRowCount()>0) { 
xui = new B4XViewWrapper.XUI();
// Every item has the same height: 100 dip plus 1% of the activity height. On a density-2 screen
// 1920 px tall that is 200 + 19 = 219 px.
int itemHeight = (int) (Common.DipToCurrent((int) (100))+Common.PerYToCurrent(1f,mostCurrent.activityBA));
{
final int limit = (int) (dewormCursor.getRowCount()-1);
for (int i = 0; i <= limit; i++) {
dewormCursor.setPosition(i);
B4XViewWrapper subpanel = B4XViewWrapper.XUI.CreatePanel(processBA,"");
// The panel is sized to full width with a 100 ms animation before its layout is loaded into it.
subpanel.SetLayoutAnimated((int) (100),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),itemHeight);
// loading the item layout rebinds label2 and deleteelemento to this row's views
subpanel.LoadLayout("Desparasitacion",mostCurrent.activityBA);
mostCurrent._label2.setText(BA.ObjectToCharSequence(dewormCursor.GetString("fecha")));
// The row's rowid is kept as the delete button's tag; _deleteelemento_click reads it back through
// Sender to pick the row to delete.
mostCurrent._deleteelemento.setTag((Object)(dewormCursor.GetString("rowid")));
// The date text is stored as the item value alongside the panel.
mostCurrent._elementos._add(subpanel,dewormCursor.GetString("fecha"));
 }
};
 };
// The cursor is closed even when no rows matched.
dewormCursor.Close();
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);Common.LogImpl("618087970",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _cargarpublicidadbanner() throws Exception{
ResumableSub_cargarPublicidadBanner rsub = new ResumableSub_cargarPublicidadBanner(null);
rsub.resume(processBA, null);
}
/**
 * Initializes adsHelper when needed. If consent status is UNKNOWN, it requests an update and waits
 * for "complete". If the status is then REQUIRED and a form is available, it shows the form and
 * waits again. State 10 places and loads the banner whichever way these steps end; _success is
 * stored but does not change the path.
 */
public static class ResumableSub_cargarPublicidadBanner extends BA.ResumableSub {
public ResumableSub_cargarPublicidadBanner(pet.story.life.activitydesparasitaciones parent) {
this.parent = parent;
}
pet.story.life.activitydesparasitaciones parent;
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
_iheight = (int) (0);
if (true) break;

case 1:
this.state = 4;
if (Common.Not(mostCurrent.adsHelper.IsInitialized())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent.adsHelper._initialize(processBA);
 if (true) break;

case 4:
// consent status not known yet: request it
this.state = 7;
if ((mostCurrent.adsHelper._getconsentstatus()).equals("UNKNOWN")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, (Object)(mostCurrent.adsHelper._requestconsentinfoupdate(Common.False)));
this.state = 11;
return;

case 7:
// consent required: show the consent form
this.state = 10;
if ((mostCurrent.adsHelper._getconsentstatus()).equals("REQUIRED") && mostCurrent.adsHelper._isconsentformavailable()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.WaitFor("complete", processBA, this, (Object)(mostCurrent.adsHelper._showconsentform()));
this.state = 12;
return;

case 10:
this.state = -1;
// The banner takes 12% of the activity height, which is 230 px on a screen 1920 px tall.
_iheight = Common.PerYToCurrent(12f,mostCurrent.activityBA);
mostCurrent._panelbanner2.setHeight(_iheight);
mostCurrent.adView.Initialize2(mostCurrent.activityBA,"AdViewPanel","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",AdViewWrapper.SIZE_SMART_BANNER);
// Removing the old views first keeps repeated resumes from stacking ad views in the panel.
mostCurrent._panelbanner2.RemoveAllViews();
mostCurrent._panelbanner2.AddView(mostCurrent.adView.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_iheight);
mostCurrent.adView.LoadAd();
 if (true) break;

case 11:
this.state = 7;
_success = (Boolean) result[0];
 if (true) break;

case 12:
this.state = 10;
_success = (Boolean) result[0];
if (true) break;

            }
        }
    }
}
/**
 * Deletes the row whose delete button was pressed. Sender gives that button, and its tag holds the
 * rowid that _loadlist stored.
 */
public static String  _deleteelemento_click() throws Exception{
ButtonWrapper _btndelete = null;
int _result = 0;
_btndelete = new ButtonWrapper();
_btndelete.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
// nothing to delete
if ((_btndelete.getTag()).equals((Object)(""))) { 
if (true) return "";};
// Msgbox2 blocks until the user answers YES or NO or dismisses the box.
_result = Common.Msgbox2(BA.ObjectToCharSequence(main._translator.GetText("Are you sure you want to remove that item from the list?")),BA.ObjectToCharSequence(main._translator.GetText("ATTENTION")),main._translator.GetText("YES"),"",main._translator.GetText("NO"),(Bitmap)(Common.Null),mostCurrent.activityBA);
// POSITIVE maps to case 0, CANCEL to 1 and NEGATIVE to 2. Cancel matches no case, so nothing
// happens and the list is not reloaded.
switch (BA.switchObjectToInt(_result,DialogResponse.POSITIVE,DialogResponse.CANCEL,DialogResponse.NEGATIVE)) {
case 0:
// The delete matches the pressed row's rowid, so another row of this pet with the same date stays.
database.ExecNonQuery2("DELETE FROM Desparasitacion WHERE rowid = ? and mascota = ? ",Common.ArrayToList(new String[]{BA.ObjectToString(_btndelete.getTag()),main._sendertag}));
// Clearing here duplicates the clear inside _loadlist, which empties the list again after its
// query.
mostCurrent._elementos._clear();
_loadlist();
// The old selection no longer refers to a valid row after the delete.
selectedIndex = (int) (-1);
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Item removed from list")),Common.False);
 break;
case 2:
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("List item not removed")),Common.False);
mostCurrent._elementos._clear();
// Answering NO still rebuilds the list, which leaves it unchanged.
_loadlist();
 break;
}
;
return "";
}
/**
 * Runs from initializeGlobals before activity_create, giving each new instance fresh empty
 * wrappers for LoadLayout to bind.
 */
public static String  _globals() throws Exception{
mostCurrent.fontAwesome = new fontawesome();
mostCurrent.spinner = new SpinnerWrapper();
mostCurrent._deleteelemento = new ButtonWrapper();
mostCurrent._elementos = new customlistview();
mostCurrent.saveButton = new ButtonWrapper();
mostCurrent.cancelButton = new ButtonWrapper();
mostCurrent.infoLabel = new LabelWrapper();
mostCurrent.keyboard = new IME();
mostCurrent._desmarcartodo = new ButtonWrapper();
mostCurrent.listView = new ListViewWrapper();
mostCurrent.clearAllButton = new ButtonWrapper();
mostCurrent._volver = new ButtonWrapper();
mostCurrent._exportarlista = new ButtonWrapper();
mostCurrent.interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._importarlista = new ButtonWrapper();
mostCurrent.adView = new AdViewWrapper();
mostCurrent._panelbanner = new PanelWrapper();
mostCurrent._titulo = new ButtonWrapper();
mostCurrent.adsHelper = new pet.story.life.adshelper();
mostCurrent._addelementos = new ButtonWrapper();
mostCurrent.headerLabel = new LabelWrapper();
mostCurrent._editarelemento = new ButtonWrapper();
mostCurrent.typeface = new TypefaceWrapper();
mostCurrent.typeface = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("PoetsenOne-Regular.ttf")));
mostCurrent._cambiarnombre = new ButtonWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._panellista = new PanelWrapper();
mostCurrent.imageView = new ImageViewWrapper();
mostCurrent._marcartodo = new ButtonWrapper();
mostCurrent._panelbanner2 = new PanelWrapper();
mostCurrent._lblcontent = new LabelWrapper();
return "";
}
public static String  _menuprincial_click() throws Exception{
// Finishing makes isFinishing true, so the pause that follows reports userClosed and closes the
// database.
mostCurrent._activity.Finish();
return "";
}
/**
 * The mwadi2 handlers only write log lines.
 */
public static String  _mwadi2_adclosed() throws Exception{
Common.LogImpl("618481153","mwadi2 AdClosed",0);
return "";
}
public static String  _mwadi2_adfailedtoload(String _error) throws Exception{
Common.LogImpl("618415617","mwadi2 AdFailedToLoad: "+_error,0);
return "";
}
public static String  _mwadi2_adloaded() throws Exception{
Common.LogImpl("618546689","mwadi2 Adloaded",0);
return "";
}
public static String  _mwadi2_adscreendismissed() throws Exception{
Common.LogImpl("618677761","mwadi2 AdScreenDismissed",0);
return "";
}
public static String  _mwadi2_receivead() throws Exception{
Common.LogImpl("618612225","mwadi2 ReceiveAd",0);
return "";
}
/**
 * Process-wide state: one SQL object and cursors shared by all instances of this screen.
 */
public static String  _process_globals() throws Exception{
database = new SQL();
dewormCursor = new SQL.CursorWrapper();
secondaryCursor = new SQL.CursorWrapper();
selectedIndex = (int) (0);
dbPath = "";
pendingText = "";
pendingAmount = 0;
xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * Looks up the action bar through JavaObject reflection and sets a solid ColorDrawable of the
 * given color, with a corner radius of 0, as its background.
 */
public static String  _setactionbarcolor(int _color) throws Exception{
JavaObject _jo = null;
ColorDrawable _cd = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_cd = new ColorDrawable();
_cd.Initialize(_color,(int) (0));
_jo.RunMethodJO("getActionBar",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{(Object)(_cd.getObject())});
return "";
}
public static String  _volver_click() throws Exception{
// Same as _menuprincial_click: finishing leads to a user-closed pause, which closes the database.
mostCurrent._activity.Finish();
return "";
}
/**
 * Empty handlers named for the events that the resumable subs wait on; the work happens in those
 * subs when they resume.
 */
public static void _complete(boolean _success) throws Exception{
}
public static void _dialog_result(int _result) throws Exception{
}
}
