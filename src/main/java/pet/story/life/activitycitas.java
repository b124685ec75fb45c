/*
 * Shows the appointments and reminders stored for the pet named by main's sender tag, and lets the
 * user add, rename and delete them. The rows live in the Citas table of the SQLite file
 * BDpetstory.db, and new entries are also written to the first calendar read from the device. The
 * Android lifecycle methods hand everything to one process-wide BA object, which raises named
 * events such as "activity_create" and "activity_resume" into the static underscore subs. Views
 * live in instance fields of mostCurrent, while the database, cursors and pet name are static and
 * shared by every instance. Adding, editing, the calendar read and the ad banner run as resumable
 * state machines that stop at each dialog or sleep and carry on when the matching event fires.
 */
package pet.story.life;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.sql.SQL;

import edsmith.calendar.Calendar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can register menu items and reach this instance. Most
 * lifecycle callbacks also pass through processBA.runHook.
 */
public class activitycitas extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. The static subs reach every view through it.
	 */
	public static activitycitas mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate resets it to
	 * false, so polling starts again for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create. It is true only until the first create event in this
	 * process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once, by the first onCreate in the process, and kept across activity recreations. It
	 * raises events into the subs and keeps the paused flag.
	 */
	public static BA processBA;
	/**
	 * One per instance, built in afterFirstLayout. It stays null until then, and onResume relies
	 * on that to skip its resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to an instance that paused without finishing. A later onCreate finishes it
     * if it is a different object. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * One connection shared by all subs. Both activity_create and activity_resume open it, and
     * activity_pause closes it only when the user closes the screen.
     */
    public static SQL _database;
    public static SQL.CursorWrapper _citascursor;
    public static SQL.CursorWrapper _eventcursor;
    public static String _petname="";
    /**
     * Holds -1 after each change to the list. _process_globals starts it at 0.
     */
    public static int _selectedindex;
    /**
     * Holds the old reason text that the edit flow uses as its WHERE key.
     */
    public static String _previousreason="";
    public static String _databasedir="";
    public static double _tempamount;
    public static B4XViewWrapper.XUI _xui;
    public static RuntimePermissions _runtimepermissions;

	/**
	 * Finds main's initializeProcessGlobals by reflection, using the package name, and calls it
	 * statically. Any failure is rethrown as a RuntimeException, which aborts afterFirstLayout.
	 */
	public static void initializeProcessGlobals() {
		 
    try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA and records the display density. A
		// later creation instead finishes an older instance still held in previousOne.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "pet.story.life", "pet.story.life.activitycitas");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activitycitas).");
				p.finish();
			}
		}
        // Keeps the process marked paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to be called before any content is set, so this must
		// come before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the link to any earlier activity BA until afterFirstLayout puts in the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the first layout poll is posted here after 5 ms.
        // The same wl object is also passed to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Checks every 5 ms until the root layout has a width. It then fixes the layout params to the
	 * measured height and width and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so the runnable posts
			// itself again and retries.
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
	 * Builds this instance's BA and activity wrapper, sets up process and activity globals, raises
	 * activity_create, then clears the paused flag and raises activity_resume. Nothing runs if
	 * another instance became current first.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pet.story.life", "pet.story.life.activitycitas");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering at 0 for the views this instance loads.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pet.story.life.activitycitas", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // _globals must run before activity_create because _activity_create calls methods on
        // mostCurrent's _ime and _activity, and those wrapper fields start out null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activitycitas) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Another instance may have taken over while activity_create ran. In that case the resume
		// steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activitycitas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above so that items added
        // during create appear. Any exception is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Only collects the items. onCreateOptionsMenu turns them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, and this file defines one.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If a hook handles the call, the list in menuItems is not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is Android's SHOW_AS_ACTION_IF_ROOM, so the item goes onto
				        // the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button. It raises
    // activity_actionbarhomeclick and consumes the selection.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return activitycitas.class;
	}
	/**
	 * These cache the subExists lookups. They stay null until the first key event, and the lookup
	 * then runs only once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is posted to the handler and the key down is always
			// consumed, so the sub runs later. Other keys are handled at once, and their result
			// decides whether the default runs.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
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
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true answer from activity_keypress consumes the key. A false answer on the
		 * back key finishes the activity. Any other false answer lets Android handle the key.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key down, a missing or true answer consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it and not the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing if create never finished (_activity is null) or if this is no longer the
     * current instance. It raises activity_pause with UserClosed set to whether the activity is
     * finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (activitycitas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activitycitas) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is kept, so a recreated instance can finish
        // it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Just after create, activityBA is still null, so no resume message is posted. activity_resume
     * then comes from afterFirstLayout.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later pass of the handler. It does so only if the instance it
     * was built for is still mostCurrent when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			activitycitas current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activitycitas) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // The full result goes to processBA first. The hook then gets only the request and result
        // codes, not the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises "globals", which reaches _globals and creates this instance's view wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Raises one activity_permissionresult per permission. A grant value of 0 is Android's
 * PERMISSION_GRANTED, so it is passed as true.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
       
}

public anywheresoftware.b4a.keywords.Common __c = null;
public njdude.fontawesome.lib.fontawesome _fontawesome = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner = null;
public anywheresoftware.b4a.objects.ButtonWrapper _deleteelemento = null;
/**
 * The list of appointment panels, emptied and refilled by _loadcitas.
 */
public b4a.example3.customlistview _elementos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfirst = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsecond = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcount = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.ButtonWrapper _desmarcartodo = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnextra = null;
public anywheresoftware.b4a.objects.ButtonWrapper _volver = null;
public anywheresoftware.b4a.objects.ButtonWrapper _exportarlista = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _importarlista = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbanner = null;
public anywheresoftware.b4a.objects.ButtonWrapper _titulo = null;
public pet.story.life.adshelper _adshelper = null;
public anywheresoftware.b4a.objects.ButtonWrapper _addelementos = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelinfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _editarelemento = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cambiarnombre = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panellista = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _marcartodo = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbanner2 = null;
/**
 * _label2, _lblcontent, _editarelemento and _deleteelemento are filled right after each
 * LoadLayout("Cita"). The code relies on them pointing at the row panel loaded last.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblcontent = null;
/**
 * _loadcalendars fills the calendar object and the map of calendars. CreateEvent uses the first
 * key of the map as the calendar id.
 */
public edsmith.calendar.Calendar _mcalendar = null;
public anywheresoftware.b4a.objects.collections.Map _mcalendars = null;
public b4a.example.dateutils _dateutils = null;
public pet.story.life.main _main = null;
public pet.story.life.activitymascota _mascota = null;
public pet.story.life.activityvacunas _vacunas = null;
public pet.story.life.activityrecuerdosdiaseleccionado _recuerdosdiaseleccionado = null;
public pet.story.life.activitycitasdiaseleccionado _citasdiaseleccionado = null;
public pet.story.life.activityarchivogaleria _archivogaleria = null;
public pet.story.life.activitydesparasitaciones _desparasitaciones = null;
public pet.story.life.activitytratamientos _tratamientos = null;
public pet.story.life.starter _starter = null;
public pet.story.life.xuiviewsutils _xuiviewsutils = null;
public static String  _activity_actionbarhomeclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("612713985","ActionBarHomeClick",0);
return "";
}
/**
 * Uses two separate try blocks, so a failure in the layout or font setup still lets the database
 * open and the list load. Errors are only logged.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent._ime.Initialize("");
mostCurrent._activity.LoadLayout("Citas",mostCurrent.activityBA);
// Sets the title to the sender tag, a colon and the translated heading.
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag+": "+main._translator.GetText("Appointments or Reminders")));
_petname = main._sendertag;
mostCurrent._fontawesome._initialize(processBA);
// Passes the activity's root view group and the tag "Awesome" to the font helper.
mostCurrent._fontawesome._setfontawesometypefacebytag((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),"Awesome");
} 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("612451857",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
try {
_selectedindex = (int) (-1);
_databasedir = main._databasedir;
// The True argument makes the SQL library create the file when it does not exist yet.
// activity_resume, raised right after create, opens the database again.
_database.Initialize(_databasedir,"BDpetstory.db",anywheresoftware.b4a.keywords.Common.True);
_loadcitas();
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("612451917",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The database is closed only when the activity is finishing. On other pauses it stays open, and
 * resume opens it again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_database.Close();};
return "";
}
/**
 * The switch maps the permission name to its index in the list, from READ_CALENDAR at 0 to
 * RECORD_AUDIO at 7. A name not in the list gives -1 and no case runs. A denied result never leads
 * to any further step.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("612648449",("Permission: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_permission))+anywheresoftware.b4a.keywords.Common.CRLF+"Result: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_result))),0);
// Each granted permission leads to the next request or to a reload of the screen
switch (BA.switchObjectToInt(_permission,"android.permission.READ_CALENDAR","android.permission.WRITE_CALENDAR","android.permission.READ_PHONE_STATE","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CALL_PHONE","android.permission.ACCESS_FINE_LOCATION","android.permission.READ_EXTERNAL_STORAGE","android.permission.RECORD_AUDIO")) {
case 0: {
if (_result) { 
_activity_resume();
 };
 break; }
case 1: {
if (_result) { 
_activity_resume();
 };
 break; }
case 2: {
if (_result) { 
_runtimepermissions.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
 };
 break; }
case 3: {
if (_result) { 
_activity_resume();
 };
 break; }
// Starting from CALL_PHONE, each grant requests the next permission: ACCESS_FINE_LOCATION, then
// READ_EXTERNAL_STORAGE, then RECORD_AUDIO. RECORD_AUDIO has no case, so the chain ends there.
case 4: {
if (_result) { 
_runtimepermissions.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
 };
 break; }
case 5: {
if (_result) { 
_runtimepermissions.CheckAndRequest(processBA,"android.permission.READ_EXTERNAL_STORAGE");
 };
 break; }
case 6: {
if (_result) { 
_runtimepermissions.CheckAndRequest(processBA,"android.permission.RECORD_AUDIO");
 };
 break; }
}
;
return "";
}
/**
 * Loads the banner only when main's backup flag is not True. It then applies the icon font again,
 * reopens the database and reloads the list. Calendar or storage permission grants also call it.
 */
public static String  _activity_resume() throws Exception{
try {
if (main._hasbackupfile!=anywheresoftware.b4a.keywords.Common.True) { 
_cargarpublicidadbanner();
 };
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("612517396",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
try {
mostCurrent._fontawesome._initialize(processBA);
mostCurrent._fontawesome._setfontawesometypefacebytag((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),"Awesome");
_databasedir = main._databasedir;
_database.Initialize(_databasedir,"BDpetstory.db",anywheresoftware.b4a.keywords.Common.True);
_loadcitas();
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("612517412",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts the add flow. resume runs until the first WaitFor and then returns to the click handler.
 * A later dialog_result event continues the flow.
 */
public static void  _addelementos_click() throws Exception{
ResumableSub_addelementos_Click rsub = new ResumableSub_addelementos_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine for adding one appointment. It asks for the reason, then the date, then the
 * time, inserts the row, and tries to write two calendar entries. catchState chooses where an
 * exception goes. Each calendar step has its own handler (27, 32, 37), so a failure there still
 * lets the later steps and the list reload run.
 */
public static class ResumableSub_addelementos_Click extends BA.ResumableSub {
public ResumableSub_addelementos_Click(pet.story.life.activitycitas parent) {
this.parent = parent;
}
pet.story.life.activitycitas parent;
InputDialog _id = null;
InputDialog.DateDialog _dd = null;
InputDialog.TimeDialog _dt = null;
Object _sf = null;
String _fechacita = "";
String _horacita = "";
int _result = 0;
int _i = 0;
/**
 * The counter step and upper bound of the 100 ms wait loop in states 46, 24, 48 and 47.
 */
int step38;
int limit38;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state. A break moves on to this.state, and a return pauses the sub until
    // resume is called again.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// Enters the outer try region. An exception goes to state 41, and normal exit leads to state 42.
this.state = 42;
this.catchState = 41;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 41;
_previousreason = "";
_id = new InputDialog();
_dd = new InputDialog.DateDialog();
_dt = new InputDialog.TimeDialog();
_sf = new Object();
_fechacita = "";
_horacita = "";
// plain text input
_id.setInputType(1);
_dt.setIs24Hours(true);
_sf = _id.ShowAsync("",main._translator.GetText("Reason for Appointment or Reminder"),main._translator.GetText("Save"),main._translator.GetText("Cancel"),"",mostCurrent.activityBA,(Bitmap)(Common.Null),true);
// Registers this sub for the dialog's result. State 43 copies the answer into _result and then
// moves on to state 4.
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 43;
return;

case 4:
this.state = 7;
// Only CANCEL stops the reason dialog. Any other answer goes on to the input check.
if (_id.getResponse()==DialogResponse.CANCEL) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Returning without a WaitFor or Sleep ends the sub, because nothing resumes it. The cancels in
// states 13 and 17 work the same way.
return;

case 7:
this.state = 8;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
break;

case 8:
this.state = 39;
// An empty reason skips the dialogs and the insert and goes to state 39, which only reloads the
// list.
if (!_id.getInput().equals("")) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
// Both pickers start at the current time.
_dd.setDateTicks(DateTime.getNow());
_dt.setTimeTicks(DateTime.getNow());
_sf = _dd.ShowAsync("",main._translator.GetText("Date of Appointment or Reminder"),main._translator.GetText("Save"),"",main._translator.GetText("Cancel"),mostCurrent.activityBA,(Bitmap)(Common.Null),false);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 44;
return;

case 11:
this.state = 14;
// _result here is the date dialog's answer, copied in state 44. CANCEL or the Cancel button
// (NEGATIVE) stops the sub with nothing saved.
if (_result==DialogResponse.CANCEL || _result==DialogResponse.NEGATIVE) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
return;

case 14:
this.state = 15;
_sf = _dt.ShowAsync("",main._translator.GetText("Appointment or Reminder Time"),main._translator.GetText("Save"),"",main._translator.GetText("Cancel"),mostCurrent.activityBA,(Bitmap)(Common.Null),false);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 45;
return;

case 15:
this.state = 18;
if (_result==DialogResponse.CANCEL || _result==DialogResponse.NEGATIVE) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
return;

case 18:
this.state = 19;
// The formats are set for the whole process. _loadcitas sorts on the dd/MM/yyyy layout, and the
// DateTimeParse calls below rely on it as well.
DateTime.setDateFormat("dd/MM/yyyy");
DateTime.setTimeFormat("HH:mm");
_fechacita = DateTime.Date(_dd.getDateTicks());
_horacita = DateTime.Time(_dt.getTimeTicks());
// Stores reason, pet name, date and time as text in the Citas table.
_database.ExecNonQuery2("INSERT INTO Citas (motivo, mascota, fecha, hora) VALUES(?,?,?,?)",Common.ArrayToList(new String[]{_id.getInput(),_petname,_fechacita,_horacita}));
break;

case 19:
this.state = 28;
this.catchState = 27;
this.state = 21;
break;

case 21:
this.state = 22;
this.catchState = 27;
// _loadcalendars returns after its own first Sleep and fills _mcalendars later. The 300 ms loop
// that follows gives it time to finish.
_loadcalendars();
_runtimepermissions.CheckAndRequest(processBA,"android.permission.WRITE_CALENDAR");
break;

case 22:
// give the permission request and the calendar read (which sleeps 100 ms) time to finish
this.state = 25;
step38 = 1;
limit38 = 2;
_i = 0;
this.state = 46;
break;

case 24:
this.state = 47;
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 48;
return;

case 25:
this.state = 28;
break;

case 27:
this.state = 28;
this.catchState = 41;
Common.LogImpl("613631544",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 28:
this.state = 33;
this.catchState = 41;
// Enters the try region for the plain event. An error goes to state 32, which logs it and moves on
// to the reminder event.
this.catchState = 32;
this.state = 30;
break;

case 30:
this.state = 33;
this.catchState = 32;
// Start and end are the same moment, parsed from the stored date and time text. The calendar id is
// the first key in _mcalendars.
mostCurrent._mcalendar.CreateEvent((int)(BA.ObjectToNumber(mostCurrent._mcalendars.GetKeyAt(0))),_petname+": "+_id.getInput(),_id.getInput(),"",DateTime.DateTimeParse(_fechacita,_horacita),DateTime.DateTimeParse(_fechacita,_horacita),BA.ObjectToString(Common.Null),true);
break;

case 32:
this.state = 33;
this.catchState = 41;
Common.LogImpl("613631549",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 33:
this.state = 38;
this.catchState = 41;
this.catchState = 37;
this.state = 35;
break;

case 35:
this.state = 38;
this.catchState = 37;
// Runs after state 30 whether or not the plain event failed. It passes the same text and time,
// with a reminder value of 60.
mostCurrent._mcalendar.CreateEventWithReminder((int)(BA.ObjectToNumber(mostCurrent._mcalendars.GetKeyAt(0))),_petname+": "+_id.getInput(),_id.getInput(),"",DateTime.DateTimeParse(_fechacita,_horacita),DateTime.DateTimeParse(_fechacita,_horacita),60L,BA.ObjectToString(Common.Null),false);
break;

case 37:
this.state = 38;
this.catchState = 41;
Common.LogImpl("613631555",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 38:
this.state = 39;
this.catchState = 41;
break;

case 39:
this.state = 42;
// Reached after a save or after an empty reason. The list is rebuilt from the database and the
// keyboard is hidden.
_loadcitas();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
break;

case 41:
this.state = 42;
this.catchState = 0;
Common.LogImpl("613631566",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

// The end state. catchState is reset to 0 before the loop returns.
case 42:
this.state = -1;
this.catchState = 0;
break;

case 43:
this.state = 4;
// result[0] is the int that the dialog_result event carried.
_result = (Integer) result[0];
break;

case 44:
this.state = 11;
_result = (Integer) result[0];
break;

case 45:
this.state = 15;
_result = (Integer) result[0];
break;

case 46:
this.state = 25;
// Counts _i from 0 up to limit38 in steps of step38 (1), so states 24, 48 and 47 run three times,
// with Sleep(100) at _i 0, 1 and 2, before falling through to state 25.
if ((step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38)) this.state = 24;
break;

case 47:
this.state = 46;
_i = _i + step38;
break;

case 48:
this.state = 47;
break;
            }
        }
        catch (Exception e) {
            // catchState 0 means the code is outside any try region, so the exception propagates
            // to the caller. Otherwise the flow jumps to the handler state and stores the
            // exception for LastException to log.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Reads this pet's rows and rebuilds the list, one panel per row. On an exception it only logs.
 */
public static String  _loadcitas() throws Exception{
try {
// Rows are selected by main's sender tag and ordered by date (the dd/MM/yyyy text read as year,
// month, day) and time; among equal values, later-inserted rows come first.
_citascursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery2("SELECT rowid, * FROM Citas WHERE mascota = ? ORDER BY substr(fecha,7,4) || substr(fecha,4,2) || substr(fecha,1,2),hora,rowid DESC",new String[]{main._sendertag}));
mostCurrent._elementos._clear();
if (_citascursor.getRowCount()>0) { 
_xui = new B4XViewWrapper.XUI();
// Each row is 100 dip plus 1% of the activity height. For example, at density 2 on a 1920 px tall
// screen this is 200 + 19 = 219 px.
int _height = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
{
final int step14 = 1;
// The last cursor index. The loop runs from 0 to it inclusive, and the row count check above keeps
// it from running on 0 rows.
final int limit14 = (int) (_citascursor.getRowCount()-1);
int _citacounter = (int) (0) ;
for (;_citacounter <= limit14 ;_citacounter = _citacounter + step14 ) {
_citascursor.setPosition(_citacounter);
B4XViewWrapper _pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = B4XViewWrapper.XUI.CreatePanel(processBA,"");
// Each panel spans the full activity width, with a 100 ms layout animation.
_pnl.SetLayoutAnimated((int) (100),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
_pnl.LoadLayout("Cita",mostCurrent.activityBA);
mostCurrent._label2.setText(BA.ObjectToCharSequence(_citascursor.GetString("fecha")+main._translator.GetText(" - ")+_citascursor.GetString("hora")));
mostCurrent._lblcontent.setText(BA.ObjectToCharSequence(_citascursor.GetString("motivo")));
// The edit button's tag is the reason text itself, so renaming one row changes every row of this
// pet with the same reason.
mostCurrent._editarelemento.setTag((Object)(_citascursor.GetString("motivo")));
// Edit finds the rows by the reason text; delete takes the row's own rowid.
mostCurrent._deleteelemento.setTag((Object)(_citascursor.GetString("rowid")));
// The reason text is stored as the list item's value.
mostCurrent._elementos._add(_pnl,_citascursor.GetString("motivo"));
 }
};
 };
_citascursor.Close();
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("612779556",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts the banner flow. It returns at the first consent WaitFor, or runs to the end if no wait
 * is needed.
 */
public static void  _cargarpublicidadbanner() throws Exception{
ResumableSub_cargarPublicidadBanner rsub = new ResumableSub_cargarPublicidadBanner(null);
rsub.resume(processBA, null);
}
/**
 * A state machine that settles ad consent first and then places a smart banner in _panelbanner2.
 * The consent results are kept in _success but do not change the path.
 */
public static class ResumableSub_cargarPublicidadBanner extends BA.ResumableSub {
public ResumableSub_cargarPublicidadBanner(pet.story.life.activitycitas parent) {
this.parent = parent;
}
pet.story.life.activitycitas parent;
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
// The ads helper is initialized only once per activity instance.
if (!mostCurrent._adshelper.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._adshelper._initialize(processBA);
break;

case 4:
// ask for the consent state first when it is not known yet
this.state = 7;
if (mostCurrent._adshelper._getconsentstatus().equals("UNKNOWN")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, mostCurrent._adshelper._requestconsentinfoupdate(false));
this.state = 11;
return;

case 7:
this.state = 10;
// The consent form is shown only when consent is required and the form is available.
if (mostCurrent._adshelper._getconsentstatus().equals("REQUIRED") && mostCurrent._adshelper._isconsentformavailable()) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.WaitFor("complete", processBA, this, mostCurrent._adshelper._showconsentform());
this.state = 12;
return;

case 10:
this.state = -1;
// The banner strip is 12% of the activity height. For example, a 1920 px tall screen gives 230 px.
_iheight = Common.PerYToCurrent((float) (12),mostCurrent.activityBA);
mostCurrent._panelbanner2.setHeight(_iheight);
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"AdViewPanel","ca-app-pub-0000000000000000/0000000000",AdViewWrapper.SIZE_SMART_BANNER);
// Each resume builds a new AdView, so old ones are removed first to stop banners from stacking.
mostCurrent._panelbanner2.RemoveAllViews();
mostCurrent._panelbanner2.AddView(mostCurrent._adview.getObject(),0,0,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_iheight);
mostCurrent._adview.LoadAd();
break;

case 11:
this.state = 7;
_success = (Boolean) result[0];
break;

case 12:
this.state = 10;
_success = (Boolean) result[0];
break;
            }
        }
}
}
/**
 * The sender is the delete button of the row that was pressed, and its tag is that row's rowid. An
 * empty tag does nothing.
 */
public static String  _deleteelemento_click() throws Exception{
ButtonWrapper _b = null;
int _answer = 0;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
if (!_b.getTag().equals("")) { 
_answer = Common.Msgbox2(BA.ObjectToCharSequence(main._translator.GetText("Are you sure you want to remove that item from the list?")),BA.ObjectToCharSequence(main._translator.GetText("ATTENTION")),main._translator.GetText("YES"),"",main._translator.GetText("NO"),(Bitmap)(Common.Null),mostCurrent.activityBA);
// POSITIVE is index 0, CANCEL index 1 and NEGATIVE index 2. CANCEL has no case, so it changes
// nothing.
switch (BA.switchObjectToInt(_answer,DialogResponse.POSITIVE,DialogResponse.CANCEL,DialogResponse.NEGATIVE)) {
case 0: {
// Only the pressed row is removed, by its rowid.
_database.ExecNonQuery2("DELETE FROM Citas WHERE rowid = ? and mascota = ? ",Common.ArrayToList(new String[]{BA.ObjectToString(_b.getTag()),_petname}));
mostCurrent._elementos._clear();
_loadcitas();
_selectedindex = (int) (-1);
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Item removed from list")),false);
 break; }
case 2: {
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("List item not removed")),false);
mostCurrent._elementos._clear();
_loadcitas();
 break; }
}
;
 };
return "";
}
/**
 * Starts the rename flow, which continues when the dialog returns.
 */
public static void  _editarelemento_click() throws Exception{
ResumableSub_editarElemento_Click rsub = new ResumableSub_editarElemento_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine that opens a dialog filled with the row's reason. CANCEL ends it. Any other
 * answer updates the matching rows, and after a 900 ms pause the list is reloaded and a toast is
 * shown.
 */
public static class ResumableSub_editarElemento_Click extends BA.ResumableSub {
public ResumableSub_editarElemento_Click(pet.story.life.activitycitas parent) {
this.parent = parent;
}
pet.story.life.activitycitas parent;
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
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
_previousreason = "";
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
// plain text input
_id.setInputType(1);
// The dialog starts out showing the current reason, taken from the button tag.
_id.setInput(BA.ObjectToString(_b.getTag()));
_sf = _id.ShowAsync("",main._translator.GetText("List item"),main._translator.GetText("Save"),main._translator.GetText("Cancel"),"",mostCurrent.activityBA,(Bitmap)(Common.Null),true);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 11;
return;

case 4:
this.state = 7;
if (_id.getResponse()==DialogResponse.CANCEL) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
return;

case 7:
this.state = 10;
_previousreason = BA.ObjectToString(_b.getTag());
// Every row of this pet whose reason equals the old text gets the new text. For example, two rows
// both named "Vet" are renamed together.
_database.ExecNonQuery2("UPDATE Citas SET motivo = ? WHERE motivo = ? and mascota = ?",Common.ArrayToList(new String[]{_id.getInput(),_previousreason,_petname}));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// The sub pauses for 900 ms. State 12 then rebuilds the list and resets the selection.
Common.Sleep(mostCurrent.activityBA,this,900);
this.state = 12;
return;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("613041696",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 10:
this.state = -1;
this.catchState = 0;
break;

case 11:
this.state = 4;
_result = (Integer) result[0];
break;

case 12:
this.state = 10;
mostCurrent._elementos._clear();
_loadcitas();
_selectedindex = (int) (-1);
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Updated list item")),false);
break;
            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Creates this instance's view wrappers and helpers. afterFirstLayout runs it before
 * activity_create. It also resets the static pet name to "" until create sets it.
 */
public static String  _globals() throws Exception{
mostCurrent._fontawesome = new njdude.fontawesome.lib.fontawesome();
mostCurrent._spinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._deleteelemento = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._elementos = new b4a.example3.customlistview();
mostCurrent._btnfirst = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsecond = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._desmarcartodo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._listview = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._btnextra = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._volver = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._exportarlista = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._importarlista = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._panelbanner = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._titulo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._adshelper = new pet.story.life.adshelper();
mostCurrent._addelementos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._editarelemento = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Loads the font file from the app's assets into the typeface wrapper.
mostCurrent._typeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("PoetsenOne-Regular.ttf")));
mostCurrent._cambiarnombre = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panellista = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._marcartodo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelbanner2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblcontent = new anywheresoftware.b4a.objects.LabelWrapper();
_petname = "";
mostCurrent._mcalendar = new edsmith.calendar.Calendar();
mostCurrent._mcalendars = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Starts the calendar read. It returns at the first Sleep, so _mcalendars is filled only later.
 */
public static void  _loadcalendars() throws Exception{
ResumableSub_leerCalendariosSync rsub = new ResumableSub_leerCalendariosSync(null);
rsub.resume(processBA, null);
}
/**
 * A state machine that resets the calendar map, requests READ_CALENDAR, waits 100 ms, then reads
 * every calendar into the map. If the read throws, the error is logged and the map stays empty.
 */
public static class ResumableSub_leerCalendariosSync extends BA.ResumableSub {
public ResumableSub_leerCalendariosSync(pet.story.life.activitycitas parent) {
this.parent = parent;
}
pet.story.life.activitycitas parent;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = 0;
mostCurrent._mcalendars.Initialize();
mostCurrent._mcalendar = new Calendar();
mostCurrent._mcalendar.Initialize(processBA);
_runtimepermissions.CheckAndRequest(processBA,"android.permission.READ_CALENDAR");
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 7;
return;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
mostCurrent._mcalendars = mostCurrent._mcalendar.GetListOfAllCalendars(true);
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("613565975",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

case 7:
this.state = 1;
break;
            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Finishing makes activity_pause see UserClosed as true and close the database.
 */
public static String  _menuprincial_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The five mwadi2 handlers below only log their ad event.
 */
public static String  _mwadi2_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("613238273","mwadi2 AdClosed",0);
return "";
}
public static String  _mwadi2_adfailedtoload(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("613172737","mwadi2 AdFailedToLoad: "+_errorcode,0);
return "";
}
public static String  _mwadi2_adloaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("613303809","mwadi2 Adloaded",0);
return "";
}
public static String  _mwadi2_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("613434881","mwadi2 AdScreenDismissed",0);
return "";
}
public static String  _mwadi2_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("613369345","mwadi2 ReceiveAd",0);
return "";
}
/**
 * Creates the static objects. The SQL object created here is opened later, in create and resume.
 */
public static String  _process_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
_citascursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_eventcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_selectedindex = (int) (0);
_databasedir = "";
_previousreason = "";
_tempamount = 0;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Gets the action bar through a JavaObject on the context and gives it a ColorDrawable of the
 * given color with a corner radius of 0.
 */
public static String  _setactionbarcolor(int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_color,(int) (0));
_jo.RunMethodJO("getActionBar",(Object[]) anywheresoftware.b4a.keywords.Common.Null).RunMethod("setBackgroundDrawable",new Object[]{(Object)(_cd.getObject())});
return "";
}
/**
 * Finishing closes this screen, and the pause event closes the database.
 */
public static String  _volver_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
// Targets of the Wait For calls
public static void  _complete(boolean _success) throws Exception{
}
public static void  _dialog_result(int _result) throws Exception{
}
}
