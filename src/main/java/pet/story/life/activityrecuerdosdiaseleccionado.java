/*
 * Shows and edits one pet's memory entry for a single day. On create it loads the
 * "DiaDeCalendario" layout and opens the SQLite database. It then finds or inserts the Historia
 * row for main._selectedday and main._sendertag, fills the text field and lays out that entry's
 * Fotos rows as rounded thumbnails. Android lifecycle callbacks are forwarded to a BA runtime,
 * which raises named events ("activity_create", "activity_resume", "<name>_click") handled by the
 * static underscore-prefixed subs. Those subs share static state (database, cursors, chosen file
 * names) and reach the views through mostCurrent, so they assume a current instance exists. Waits
 * for consent, chooser results and the save delay run as ResumableSub state machines.
 */
package pet.story.life;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;

import de.amberhome.locale.AHLocale;

import edsmith.calendar.Calendar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import njdude.fontawesome.lib.fontawesome;

/**
 * Implements B4AActivity so the BA runtime can add menu items and drive this activity through
 * named events and hooks.
 */
public class activityrecuerdosdiaseleccionado extends Activity implements B4AActivity{
	/**
	 * The instance currently on screen. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set; every static event sub reads views and activityBA through it.
	 */
	public static activityrecuerdosdiaseleccionado mostCurrent;
	/**
	 * Set to true once WaitForLayout sees a nonzero layout width, and reset in onCreate so each
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised, and passed to that event as its
	 * FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate and kept for later instances; every
	 * event, hook and sub lookup in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to the layout, created in afterFirstLayout; it is still null
	 * while creation waits for layout, which onResume checks.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while it is null, onCreateOptionsMenu adds nothing and returns
     * false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it and leave a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * unchanged.
     */
    public static boolean dontPause;
    /**
     * Cached result of the sub lookup: null means not checked yet, and the check runs on the first
     * key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null; 
/**
 * Builds a bare BALayout as content and defers the BA create and resume events until the layout
 * has a measured size.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first creation in a process builds processBA, loads the event subs of this class and
		// records the screen density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pet.story.life", "pet.story.life.activityrecuerdosdiaseleccionado");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A new instance while an older paused one is still reachable finishes the older one,
			// so events never go to two instances at once.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activityrecuerdosdiaseleccionado).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_create and then unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The no-title feature must be requested before setContentView below, or the window
		// rejects it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
// Drops the link to any previous instance's activityBA; afterFirstLayout installs the new one.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is also handed to the starter helper; the first 5 ms poll is posted here only when
        // that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and calls afterFirstLayout once, guarded by the static flag.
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
			// Fixing width and height to measured pixels keeps the loaded layout from resizing
			// later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the BA create sequence for the current instance: it builds activityBA and the activity
	 * wrapper, initializes process and instance globals, raises activity_create and then
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pet.story.life", "pet.story.life.activityrecuerdosdiaseleccionado");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view ids so views created for this layout are numbered from the start.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first run and CREATE with the runtime objects, then
        // rebinds the wrapper to activityBA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pet.story.life.activityrecuerdosdiaseleccionado", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first because the globals sub and activity_create read static state
        // such as _database.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activityrecuerdosdiaseleccionado) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Handlers in activity_create can finish or replace this instance, and onPause then clears
		// mostCurrent, so resume is raised only while this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activityrecuerdosdiaseleccionado) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above, so menu items added
        // during activity_create get built; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Items are kept in insertion order and turned into real menu entries by onCreateOptionsMenu.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are shown in the action bar, and only on API 11
                    // and above, through reflection.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // A match raises activity_actionbarhomeclick and consumes the selection; any other item goes
     // to the superclass.
     if (item.getItemId() == 16908332) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         return true;
     }
     else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Lets a hook adjust the menu and always returns true so the menu is displayed.
    super.onPrepareOptionsMenu(menu);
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
    /**
     * Forwards focus changes only when an activity_windowfocuschanged sub exists, avoiding an
     * event raise for every focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI thread with the item title as sender, and always
	 * reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this activity's class.
     */
    public static Class<?> getObject() {
		return activityrecuerdosdiaseleccionado.class;
	}
	/**
	 * A hook gets the key first. With an activity_keypress sub, Back on API 18 and above is posted
	 * to run later and consumed at once; other keys are raised synchronously and consumed when the
	 * handler says so. Without the sub the superclass handles the key.
	 */
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Interprets the activity_keypress result: null or true consumes the key. False for Back
	 * finishes the activity itself, and false for other keys lets the system handle them.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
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
			if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one instead of
		// the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activityrecuerdosdiaseleccionado) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activityrecuerdosdiaseleccionado) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so onCreate can finish it if a new
        // instance starts.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance so onCreate has nothing to finish afterwards.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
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
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent. The check is repeated after logging because mostCurrent can change between the
     * two.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activityrecuerdosdiaseleccionado) Resume **");
            if (mostCurrent != activity.get())
                return;
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // Results go to processBA first so BA objects waiting on them, such as content choosers,
        // get their data; the hook sees only the codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which creates fresh view and helper wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult per permission, with true where the matching grant result
 * equals 0; permissions and results are paired by index.
 */
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions,
    int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Calls the initializeProcessGlobals method of the package's main class by reflection; any failure
 * is rethrown unchecked and aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}

/**
 * Content chooser whose result event is EventoGaleriaFotosHOY; it is set up and shown by the
 * Fotos_Click sub.
 */
public static Phone.ContentChooser _imagechooser = null;
public static RuntimePermissions _permissions = null;
public static String _datestring = "";
/**
 * Instance fields hold the view and helper wrappers of one activity instance; _globals creates
 * them and layout loading fills the ones named in the layout.
 */
public Common __c = null;
public ImageViewWrapper _imagen = null;
public fontawesome _iconfont = null;
public SpinnerWrapper _spinnermain = null;
public ScrollViewWrapper _scrollview1 = null;
public B4XViewWrapper _deleteelemento = null;
public customlistview _elementos = null;
public static AHLocale _locale = null;
/**
 * Set to -1 on create and after each save; nothing else in this activity reads it.
 */
public static int _selectedindex = 0;
/**
 * Shared database handle, reinitialized on create and on every resume from main._databasedir with
 * file BDpetstory.db.
 */
public static SQL _database = null;
/**
 * Cursor over Historia rows. loadtodayentry closes and replaces it, and deletehoy_click reuses it
 * to read the id of the deleted entry.
 */
public static SQL.CursorWrapper _historycursor = null;
public static SQL.CursorWrapper _secondarycursor = null;
/**
 * Cursor used both for the photos being deleted and, in the chooser result, for the Historia id
 * whose photo is updated.
 */
public static SQL.CursorWrapper _photocursor = null;
public static String _databasedir = "";
public static String _pendingtext = "";
public static double _amount = 0;
public static B4XViewWrapper.XUI _xui = null;
/**
 * Name under which a chosen image is stored in PetStoryImages: the source file name, with ".jpg"
 * added when it has no dot.
 */
public static String _copiedfilename = "";
/**
 * Tag of the last tapped thumbnail, either the placeholder "addfoto.png" or a stored file name; it
 * selects which Fotos row the chooser result replaces.
 */
public static String _clickedtag = "";
public static String _sourcepath = "";
public static String _sourcename = "";
public static Phone.ContentChooser _camerachooser = null;
public static Phone.ContentChooser _gallerychooser = null;
public static IntentWrapper _intent = null;
public static String _currentname = "";
public static String _yearfilter = "";
public static long _starttime = 0L;
public static long _endtime = 0L;
public static long _elapsedtime = 0L;
public static long _lastdate = 0L;
public static String[] _shortweekdays = null;
public static String[] _monthnames = null;
public static int _firstdayofweek = 0;
public static int _cellsize = 0;
/**
 * Left margin of each thumbnail row after a wrap, set by loadphotos to 2% of screen width.
 */
public static int _gallerygap = 0;
public static int _pageindex = 0;
public static int _pagecount = 0;
public static int _cornerradius = 0;
public static long _firstdayofmonth = 0L;
public static long _lastdayofmonth = 0L;
public static String _currentmonthyear = "";
public ButtonWrapper buttonSave = null;
public ButtonWrapper buttonDeleteAll = null;
public LabelWrapper labelTitle = null;
public IME ime = null;
public ButtonWrapper _desmarcartodo = null;
public ListViewWrapper listItems = null;
public ButtonWrapper buttonSelectAll = null;
public ButtonWrapper _volver = null;
public ButtonWrapper _exportarlista = null;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public ButtonWrapper _importarlista = null;
public AdViewWrapper _adview = null;
public PanelWrapper _panelbanner = null;
public ButtonWrapper _titulo = null;
public adshelper _adshelper = null;
public ButtonWrapper _addelementos = null;
public LabelWrapper labelInfo = null;
public ButtonWrapper _editarelemento = null;
public TypefaceWrapper _typeface = null;
public ButtonWrapper _cambiarnombre = null;
public B4XViewWrapper _label2 = null;
public B4XViewWrapper _panellista = null;
public ImageViewWrapper _photoview = null;
public ButtonWrapper _marcartodo = null;
public PanelWrapper _panelbanner2 = null;
public B4XViewWrapper _panelheader = null;
public B4XViewWrapper _buttondelete = null;
public B4XViewWrapper _panelfooter = null;
public B4XViewWrapper _lblcontent = null;
public B4XViewWrapper _lbltitle = null;
public B4XViewWrapper _labelcounter = null;
public ButtonWrapper _buttoncopy = null;
public TabHostWrapper _tabhost = null;
/**
 * Text field with the day's memory text. Its hint is set and it is built on create, filled from
 * the anotacion column, and read back on save.
 */
public b4xfloattextfield _textohoy = null;
public ButtonWrapper _guardarhoy = null;
public ButtonWrapper _deletehoy = null;
/**
 * Scroll view whose inner panel holds the photo grid built by loadphotos.
 */
public ScrollViewWrapper _scrollviewhoy = null;
public LabelWrapper _lblmonthyear = null;
public LabelWrapper _lblday1 = null;
public LabelWrapper _lblday2 = null;
public LabelWrapper _lblday3 = null;
public LabelWrapper _lblday4 = null;
public LabelWrapper _lblday5 = null;
public LabelWrapper _lblday6 = null;
public LabelWrapper _lblday7 = null;
public ButtonWrapper _nextmonth = null;
public ButtonWrapper _prevmonth = null;
public ButtonWrapper _nextyear = null;
public ButtonWrapper _prevyear = null;
public LabelWrapper _txtyear = null;
public Map _datemap = null;
public Calendar _calendar = null;
public ButtonWrapper _menuprincipal = null;
public ButtonWrapper _buttonback = null;
public ButtonWrapper _buttonforward = null;
public SpinnerWrapper _spinnermes = null;
public LabelWrapper _labelmes = null;
public PanelWrapper _panelsemana = null;
public LabelWrapper _labelanno = null;
public SpinnerWrapper _anno = null;
public ScrollViewWrapper _fotosgaleria = null;
public PanelWrapper _panelgaleria = null;
public ButtonWrapper _citas = null;
public ButtonWrapper _desparasitacion = null;
public ListViewWrapper _informacion = null;
public b4xfloattextfield _textcolor = null;
public ButtonWrapper _tratamientos = null;
public ButtonWrapper _vacunas = null;
public PanelWrapper _panelcalendario = null;
public b4ximageview _fotoperfil = null;
/**
 * Image view rebound each time the "Foto" layout is loaded into a thumbnail panel, so loadphotos
 * draws into the latest one.
 */
public b4ximageview _fotomascota = null;
public dateutils _dateutils = null;
public main _main = null;
public activitymascota _petactivity = null;
public activityvacunas _vaccinesactivity = null;
public activitycitas _appointmentsactivity = null;
public activitycitasdiaseleccionado _appointmentsdayactivity = null;
/**
 * Target of StartActivity when a stored photo thumbnail is tapped.
 */
public activityarchivogaleria _archivegalleryactivity = null;
public activitydesparasitaciones _dewormingactivity = null;
public activitytratamientos _treatmentsactivity = null;
public starter _starterservice = null;
public xuiviewsutils _xuiviewsutils = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// Views, title and icon font are set up in their own try, so a failure here is logged and the
// database steps below still run.
mostCurrent.ime.Initialize("");
mostCurrent._activity.LoadLayout("DiaDeCalendario",mostCurrent.activityBA);
// The title is the pet name and the day joined by " - ", both taken from main.
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag+" - "+main._selectedday));
mostCurrent._iconfont._initialize(processBA);
// Applies the icon font to views under the activity root tagged "Awesome".
mostCurrent._iconfont._setfontawesometypefacebytag((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Awesome");
mostCurrent._textohoy._hinttext = main._translator.GetText("Your memories");
mostCurrent._textohoy._build();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("613828121",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
_selectedindex = (int) (-1);
_databasedir = main._databasedir;
// The true argument lets the database file be created if it does not exist yet.
_database.Initialize(_databasedir,"BDpetstory.db",true);
// Loads or creates the day's entry before the banner starts, so the text and photos show even if
// ad setup fails.
_loadtodayentry();
try {
// The banner is only shown when no backup is open
if (!main._hasbackupfile) { 
_cargarpublicidadbanner();
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
Common.LogImpl("613828186",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
Common.LogImpl("613828190",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Nothing is saved on pause; text is written only by the save sub.
return "";
}
public static String  _activity_resume() throws Exception{
// Re-applies the icon font, reopens the database and reloads the entry, so returning from another
// screen or the chooser shows current rows. Each half logs its own failures.
try {
mostCurrent._iconfont._initialize(processBA);
mostCurrent._iconfont._setfontawesometypefacebytag((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Awesome");
_databasedir = main._databasedir;
_database.Initialize(_databasedir,"BDpetstory.db",true);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("613893640",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
_loadtodayentry();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("613893648",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
// Lays out the photos of a memory entry as a grid of rounded thumbnails
public static String  _loadphotos(int _historyid) throws Exception{
// Clears the grid and hides the keyboard before rebuilding it from the Fotos rows with this
// historia id, in rowid order.
mostCurrent._scrollviewhoy.getPanel().RemoveAllViews();
mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
_gallerygap = 0;
_gallerygap = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
int _left = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
SQL.CursorWrapper _photos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM fotos WHERE historia = '"+BA.NumberToString(_historyid)+"' ORDER BY rowid"));
int _size = Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
ScrollViewWrapper _scrollview = mostCurrent._scrollviewhoy;
// Sizes the scroll view from its width: for example, a width of 1000 px, 4 rows and a 300 px size
// give 333 × (1 + 1) + 300 plus 2% of screen height.
double _width = _scrollview.getWidth();
double _rowcount = _photos.getRowCount();
_scrollview.setHeight((int) (_width / 3.0) * ((int) (_rowcount / 3.0) + 1) + _size + Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
PanelWrapper _panel = mostCurrent._scrollviewhoy.getPanel();
// Inner panel height is size plus rows × size / 1.5; for example, 4 rows of 300 px give 300 + 800
// = 1100 px.
double _photosheight = _photos.getRowCount() * _size;
_panel.setHeight((int) (_size + _photosheight / 1.5));
if (_photos.getRowCount()>0) { 
final int _last = _photos.getRowCount()-1;
int _top = 0;
for (int _row = 0; _row <= _last; _row++) {
_photos.setPosition(_row);
// Each photo has its own try, so one unreadable file is logged and the rest of the grid is still
// built.
try {
// Each thumbnail is a new panel raising "Fotos" events, which Fotos_Click handles, with the "Foto"
// layout loaded into it.
B4XViewWrapper _photopanel = B4XViewWrapper.XUI.CreatePanel(processBA,"Fotos");
_photopanel.SetLayoutAnimated((int) (100),(int) (0),(int) (0),Common.PerXToCurrent((float) (28),mostCurrent.activityBA),Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
_photopanel.LoadLayout("Foto",mostCurrent.activityBA);
// The placeholder comes from the app assets, and every other name is read from the PetStoryImages
// folder under main._databasedir.
if (!_photos.GetString("foto").equals("addfoto.png")) { 
_image_roundcorners(mostCurrent._fotomascota,main._databasedir+"/PetStoryImages",_photos.GetString("foto"),(int) (15),_size);
 }else {
_image_roundcorners(mostCurrent._fotomascota,File.getDirAssets(),"addfoto.png",(int) (15),_size);
 };
mostCurrent._scrollviewhoy.getPanel().AddView((View) _photopanel.getObject(),_left,_top,_size,_size);
// The tag carries the file name so Fotos_Click knows which photo was tapped.
_photopanel.setTag((Object) (_photos.GetString("foto")));
// Advances by size plus a 1.75% gap. With a 1000 px screen (size 300, start 20, gap ≈17), left
// goes 337, 654, then 971, which exceeds 920 and wraps, so three fit per row.
_left = Common.PerXToCurrent((float) (1.75),mostCurrent.activityBA) + (_left + _size);
// Three photos per row, then wrap to the next row
if (_left > _size * 3 + _gallerygap) { 
_top = _top + _size + Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
_left = _gallerygap;
 };
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);
Common.LogImpl("614155873",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 }
 };
// Closing the cursor releases it; every value needed has already been read inside the loop.
_photos.Close();
return "";
}
// Shows today's memory for the pet, creating an empty entry if there is none yet
public static String  _loadtodayentry() throws Exception{
// If a row matches, its text and photos are shown. Otherwise a new Historia row with empty text
// and one placeholder Fotos row are inserted, and the sub calls itself to load them.
String _petname = "";
try {
_petname = main._sendertag;
DateTime.setDateFormat("dd/MM/yyyy");
// Today's entry is found by matching fecha against main._selectedday (LIKE) and mascota against
// main._sendertag (exactly).
if (_historycursor.IsInitialized()) { _historycursor.Close(); }
// The previous cursor is closed above before being replaced, so repeated resumes do not leave
// cursors open.
_historycursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery2("SELECT * FROM Historia WHERE fecha like ? and mascota = ?",new String[]{main._selectedday,_petname}));
if (_historycursor.getRowCount()>0) { 
_xui = new B4XViewWrapper.XUI();
_historycursor.setPosition((int) (0));
mostCurrent._textohoy._settext(_historycursor.GetString("anotacion"));
_loadphotos(_historycursor.GetInt("id"));
 }else {
try {
int _lastid = 0;
DateTime.setDateFormat("dd/MM/yyyy");
_historycursor.Close();
// The new id is one above the highest existing id; an empty table leaves lastid at 0, so the first
// id is 1. For example, ids 5 and 3 give 6.
_historycursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT id FROM Historia order by id desc"));
if (_historycursor.getRowCount()>0) { 
_historycursor.setPosition((int) (0));
_lastid = _historycursor.GetInt("id");
 }else {
_lastid = _historycursor.getRowCount();
 };
int _newid = _lastid + 1;
_database.ExecNonQuery2("INSERT INTO Historia (rowid, id, anotacion, mascota, fecha) VALUES(NULL,'"+BA.NumberToString(_newid)+"', '',?,?)",Common.ArrayToList(new String[]{_petname,main._selectedday}));
// Every new entry starts with an "addfoto.png" row, which loadphotos shows as the add-photo tile.
_database.ExecNonQuery2("INSERT INTO Fotos (rowid, historia, mascota, foto) VALUES(NULL,'"+BA.NumberToString(_newid)+"',?,'addfoto.png')",Common.ArrayToList(new String[]{_petname}));
// Second pass finds the row just inserted and takes the display branch.
_loadtodayentry();
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
Common.LogImpl("614090321",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
Common.LogImpl("614090327",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _cargarpublicidadbanner() throws Exception{
// Starts the banner state machine, which returns here at its first wait; the rest runs when the
// awaited event arrives.
ResumableSub_cargarPublicidadBanner rsub = new ResumableSub_cargarPublicidadBanner(null);
rsub.resume(processBA, null);
}
/**
 * Scales a bitmap by drawing it through source and destination rects onto the canvas of a detached
 * image view sized nwidth × nheight, then returns that view's bitmap.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _scalebitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _nwidth,int _nheight) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _newcanvas = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_rs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rd = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_newcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"pnl");
_iv.Initialize(mostCurrent.activityBA,"imv");
_p.AddView((android.view.View)(_iv.getObject()),(int) (0),(int) (0),_nwidth,_nheight);
_newcanvas.Initialize((android.view.View)(_iv.getObject()));
_rs.Initialize((int) (0),(int) (0),_bmp.getWidth(),_bmp.getHeight());
_rd.Initialize((int) (0),(int) (0),_nwidth,_nheight);
_newcanvas.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(_rs.getObject()),(android.graphics.Rect)(_rd.getObject()));
_iv.Invalidate();
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _iv.getBitmap());
}
public static String  _deletehoy_click() throws Exception{
// Asks with YES and NO buttons. The responses map to 0 (positive), 1 (cancel) and 2 (negative);
// only positive deletes and closes the screen, negative shows a toast, and cancel does nothing.
int _x = 0;
switch (BA.switchObjectToInt(Common.Msgbox2(BA.ObjectToCharSequence(main._translator.GetText("Do you want to delete these memories?")),BA.ObjectToCharSequence(main._translator.GetText("ATTENTION")),main._translator.GetText("YES"),"",main._translator.GetText("NO"),(Bitmap)(Common.Null),mostCurrent.activityBA),Common.DialogResponse.POSITIVE,Common.DialogResponse.CANCEL,Common.DialogResponse.NEGATIVE)) {
case 0: {
try {
DateTime.setDateFormat("dd/MM/yyyy");
// The entry id is read before the Historia row is deleted, because the cursor keeps that id for
// the photo cleanup below.
_historycursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery2("SELECT id FROM historia WHERE mascota = ? and fecha like ?",new String[]{main._sendertag,main._selectedday}));
if (_historycursor.getRowCount()>0) { 
_historycursor.setPosition((int) (0));
try {
_database.ExecNonQuery2("DELETE FROM historia WHERE mascota = ? and fecha like ?",Common.ArrayToList(new String[]{main._sendertag,main._selectedday}));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
Common.LogImpl("614483469",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
_photocursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery2("SELECT * FROM fotos WHERE historia = ? and mascota = ?",new String[]{BA.NumberToString(_historycursor.GetInt("id")),main._sendertag}));
{
final int limit16 = (int) (_photocursor.getRowCount()-1);
_x = (int) (0) ;
// Deletes each photo file from both PetStoryImages and its Thumbnails folder, skipping the
// placeholder, which lives in the assets. Each delete has its own try, so a missing file does not
// stop the rest.
for (;_x <= limit16 ;_x = _x + 1 ) {
_photocursor.setPosition(_x);
try {
if ((_photocursor.GetString("foto")).equals("addfoto.png") == false) { 
File.Delete(main._databasedir+"/PetStoryImages",_photocursor.GetString("foto"));
 };
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
Common.LogImpl("614483480",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
if ((_photocursor.GetString("foto")).equals("addfoto.png") == false) { 
File.Delete(main._databasedir+"/PetStoryImages/Thumbnails",_photocursor.GetString("foto"));
 };
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
Common.LogImpl("614483487",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 }
};
try {
// Fotos rows are removed only after their file names have been read.
_database.ExecNonQuery2("DELETE FROM fotos WHERE historia = ?",Common.ArrayToList(new String[]{BA.NumberToString(_historycursor.GetInt("id"))}));
 } 
       catch (Exception e38) {
			processBA.setLastException(e38);
Common.LogImpl("614483494",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
 } catch (Exception e40) {
			processBA.setLastException(e40);
Common.LogImpl("614483499",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// Reached only after the YES branch, whether or not the deletes succeeded.
_volver_click();
 break; }
case 2: {
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Data could not be deleted")),false);
 break; }
}
;
return "";
}
public static String  _eventogaleriafotoshoy_result(boolean _success,String _directory,String _filename) throws Exception{
// Handles the chooser result: it copies the picked image into PetStoryImages, points the tapped
// Fotos row at the copy and rebuilds the grid.
String _sname = "";
String _extension = "";
String _petname = "";
DateTime.setDateFormat("dd/MM/yyyy");
_sname = _filenameof(_filename);
// A name without a dot gets ".jpg", so "1234" is stored as "1234.jpg" and "IMG_1.jpeg" keeps its
// name.
if (_sname.contains(".")) { 
_extension = "";
 }else {
_extension = ".jpg";
 };
_sourcename = _filename;
_copiedfilename = _sname+_extension;
_sourcepath = _directory;
// The file fields are recorded even for a cancelled pick; nothing else happens without success.
if (!_success) { 
return "";
 };
try {
_petname = main._sendertag;
// Creates the image folder and its Thumbnails subfolder on first use, before the copy needs them.
if (!File.Exists(main._databasedir,"PetStoryImages")) { 
File.MakeDir(main._databasedir,"/PetStoryImages");
 };
if (!File.Exists(main._databasedir+"/PetStoryImages","Thumbnails")) { 
File.MakeDir(main._databasedir+"/PetStoryImages","/Thumbnails");
 };
File.Copy(_sourcepath,_sourcename,main._databasedir+"/PetStoryImages",_copiedfilename);
DateTime.setDateFormat("dd/MM/yyyy");
Common.LogImpl("614286946",DateTime.Date(DateTime.getNow()),0);
if (_photocursor.IsInitialized()) { _photocursor.Close(); }
// Takes the newest Historia row for this day and pet by rowid.
_photocursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery2("SELECT id from Historia where fecha like ? and mascota = ? ORDER BY rowid DESC",new String[]{main._selectedday,_petname}));
_photocursor.setPosition((int) (0));
Common.LogImpl("614286949","Historia id:"+BA.NumberToString(_photocursor.GetInt("id")),0);
// Replaces the Fotos row whose name matches the tapped tag: tapping a stored photo swaps its file,
// and tapping the placeholder turns it into the new photo.
_database.ExecNonQuery2("UPDATE Fotos SET foto = ? WHERE historia = "+BA.NumberToString(_photocursor.GetInt("id"))+" and foto like ?",Common.ArrayToList(new String[]{_copiedfilename,_clickedtag}));
// The placeholder was replaced, so a new one is added for the next photo
if ((_clickedtag).equals("addfoto.png")) { 
// Inserted with a higher rowid, so the new placeholder sorts last in the grid.
_database.ExecNonQuery2("INSERT INTO Fotos (historia, mascota, foto) VALUES('"+BA.NumberToString(_photocursor.GetInt("id"))+"',?,'addfoto.png')",Common.ArrayToList(new String[]{_petname}));
 };
_loadphotos(_photocursor.GetInt("id"));
 } 
       catch (Exception e46) {
			processBA.setLastException(e46);
// Any failure in the copy or the database steps is logged with a fixed message, and the grid is
// left unchanged.
Common.LogImpl("614286970","Error al copiar archivo cogido de la galeria",0);
 };
return "";
}
public static void  _fotos_click() throws Exception{
// Starts the tap-handling state machine for a thumbnail; Sender must still be the tapped panel
// when it runs.
ResumableSub_Fotos_Click rsub = new ResumableSub_Fotos_Click(null);
rsub.resume(processBA, null);
}
public static String  _filenameof(String _path) throws Exception{
// Returns the text after the last slash, so "a/b/c.jpg" gives "c.jpg"; a path without a slash is
// returned unchanged.
if (_path.contains("/")) { 
return _path.substring(_path.lastIndexOf("/") + 1);
 }else {
return _path;
 }
}
public static String  _globals() throws Exception{
// Runs once per instance through the "globals" event and gives the instance fresh wrappers,
// replacing any left over from an earlier one.
mostCurrent._imagen = new ImageViewWrapper();
mostCurrent._iconfont = new fontawesome();
mostCurrent._spinnermain = new SpinnerWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._deleteelemento = new B4XViewWrapper();
mostCurrent._elementos = new customlistview();
mostCurrent.buttonSave = new ButtonWrapper();
mostCurrent.buttonDeleteAll = new ButtonWrapper();
mostCurrent.labelTitle = new LabelWrapper();
mostCurrent.ime = new IME();
mostCurrent._desmarcartodo = new ButtonWrapper();
mostCurrent.listItems = new ListViewWrapper();
mostCurrent.buttonSelectAll = new ButtonWrapper();
mostCurrent._volver = new ButtonWrapper();
mostCurrent._exportarlista = new ButtonWrapper();
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._importarlista = new ButtonWrapper();
mostCurrent._adview = new AdViewWrapper();
mostCurrent._panelbanner = new PanelWrapper();
mostCurrent._titulo = new ButtonWrapper();
mostCurrent._adshelper = new adshelper();
mostCurrent._addelementos = new ButtonWrapper();
mostCurrent.labelInfo = new LabelWrapper();
mostCurrent._editarelemento = new ButtonWrapper();
mostCurrent._typeface = new TypefaceWrapper();
// The typeface is loaded from the app assets into _typeface.
mostCurrent._typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("PoetsenOne-Regular.ttf"));
mostCurrent._cambiarnombre = new ButtonWrapper();
mostCurrent._label2 = new B4XViewWrapper();
mostCurrent._panellista = new B4XViewWrapper();
mostCurrent._photoview = new ImageViewWrapper();
mostCurrent._marcartodo = new ButtonWrapper();
mostCurrent._panelbanner2 = new PanelWrapper();
mostCurrent._panelheader = new B4XViewWrapper();
mostCurrent._buttondelete = new B4XViewWrapper();
mostCurrent._panelfooter = new B4XViewWrapper();
mostCurrent._lblcontent = new B4XViewWrapper();
mostCurrent._lbltitle = new B4XViewWrapper();
mostCurrent._panelheader = new B4XViewWrapper();
mostCurrent._buttondelete = new B4XViewWrapper();
_firstdayofmonth = 0L;
_lastdayofmonth = 0L;
mostCurrent._labelcounter = new B4XViewWrapper();
mostCurrent._buttoncopy = new ButtonWrapper();
mostCurrent._tabhost = new TabHostWrapper();
mostCurrent._textohoy = new b4xfloattextfield();
mostCurrent._guardarhoy = new ButtonWrapper();
mostCurrent._deletehoy = new ButtonWrapper();
mostCurrent._scrollviewhoy = new ScrollViewWrapper();
mostCurrent._lblmonthyear = new LabelWrapper();
mostCurrent._lblday1 = new LabelWrapper();
mostCurrent._lblday2 = new LabelWrapper();
mostCurrent._lblday3 = new LabelWrapper();
mostCurrent._lblday4 = new LabelWrapper();
mostCurrent._lblday5 = new LabelWrapper();
mostCurrent._lblday6 = new LabelWrapper();
mostCurrent._lblday7 = new LabelWrapper();
_currentmonthyear = "";
mostCurrent._nextmonth = new ButtonWrapper();
mostCurrent._prevmonth = new ButtonWrapper();
mostCurrent._nextyear = new ButtonWrapper();
mostCurrent._prevyear = new ButtonWrapper();
mostCurrent._txtyear = new LabelWrapper();
mostCurrent._datemap = new Map();
mostCurrent._calendar = new Calendar();
mostCurrent._menuprincipal = new ButtonWrapper();
mostCurrent._panelbanner = new PanelWrapper();
mostCurrent._adview = new AdViewWrapper();
mostCurrent._buttonback = new ButtonWrapper();
mostCurrent._buttonforward = new ButtonWrapper();
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._spinnermes = new SpinnerWrapper();
mostCurrent._labelmes = new LabelWrapper();
mostCurrent._panelsemana = new PanelWrapper();
mostCurrent._labelanno = new LabelWrapper();
mostCurrent._anno = new SpinnerWrapper();
mostCurrent._fotosgaleria = new ScrollViewWrapper();
mostCurrent._panelgaleria = new PanelWrapper();
mostCurrent._citas = new ButtonWrapper();
mostCurrent._desparasitacion = new ButtonWrapper();
mostCurrent._informacion = new ListViewWrapper();
mostCurrent._textcolor = new b4xfloattextfield();
mostCurrent._tratamientos = new ButtonWrapper();
mostCurrent._vacunas = new ButtonWrapper();
mostCurrent._panelcalendario = new PanelWrapper();
mostCurrent._fotoperfil = new b4ximageview();
mostCurrent._fotomascota = new b4ximageview();
return "";
}
public static void  _guardarhoy_click() throws Exception{
// Starts the save state machine, which returns here at its 900 ms sleep.
ResumableSub_guardarHoy_Click rsub = new ResumableSub_guardarHoy_Click(null);
rsub.resume(processBA, null);
}
public static String  _image_roundcorners(b4ximageview _ximv,String _directory,String _thefile,int _radius,int _picturesize) throws Exception{
// Shows a file in the image view with rounded corners and fill-without-distortion. It rotates
// non-asset images to match their EXIF orientation; errors are logged and the view keeps whatever
// it had loaded.
ExifUtils _exif = null;
CanvasWrapper.BitmapWrapper _b = null;
RSImageEffects _effects = null;
RSImageProcessing _rp = null;
try {
_exif = new ExifUtils();
_b = new CanvasWrapper.BitmapWrapper();
_effects = new RSImageEffects();
_rp = new RSImageProcessing();
try {
_rp.Initialize();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("614614538",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// Loads a copy sampled down to roughly screen size, which is the source of the rounded bitmap set
// below.
_b = Common.LoadBitmapSample(_directory,_thefile,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// An image view not yet initialized is set up with event name "fotoPress" before loading; both
// branches then apply the same load, radius and resize mode.
if (_ximv.IsInitialized()) { 
_ximv._load(_directory,_thefile);
_ximv._setcornersradius(_radius);
_ximv._setresizemode("FILL_NO_DISTORTIONS");
 }else {
_ximv._initialize(mostCurrent.activityBA,"","fotoPress");
_ximv._load(_directory,_thefile);
_ximv._setcornersradius(_radius);
_ximv._setresizemode("FILL_NO_DISTORTIONS");
 };
if (!_directory.equals(File.getDirAssets())) { 
// Non-asset images are rescaled to the size of the bitmap the view just loaded.
_b = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _rp.createScaledBitmap((Bitmap)(_b.getObject()),(int) (_ximv._getbitmap().getWidth()),(int) (_ximv._getbitmap().getHeight()),false));
 };
if (!_directory.equals(File.getDirAssets())) { 
// Asset files skip EXIF reading and get only the rounded bitmap in the else branch.
_exif.Initialize(_directory,_thefile);
// EXIF orientation values 6, 3 and 8 mean a rotation of 90, 180 and 270 degrees
switch (BA.switchObjectToInt(_exif.getAttribute("Orientation"),BA.NumberToString(6),BA.NumberToString(3),BA.NumberToString(8))) {
// Corners are rounded before rotating, so a 90° turn keeps all four corners round; orientations
// other than 6, 3 and 8 are rounded without rotation.
case 0: {
Common.LogImpl("614614574","ORIENTATION_ROTATE_90",0);
_ximv._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _effects.RoundCorner((Bitmap)(_b.getObject()),_radius))).Rotate((float) (90)).getObject())));
 break; }
case 1: {
Common.LogImpl("614614577","ORIENTATION_ROTATE_180",0);
_ximv._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _effects.RoundCorner((Bitmap)(_b.getObject()),_radius))).Rotate((float) (180)).getObject())));
 break; }
case 2: {
Common.LogImpl("614614580","ORIENTATION_ROTATE_270",0);
_ximv._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _effects.RoundCorner((Bitmap)(_b.getObject()),_radius))).Rotate((float) (270)).getObject())));
 break; }
default: {
_ximv._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _effects.RoundCorner((Bitmap)(_b.getObject()),_radius)));
 break; }
}
;
 }else {
_ximv._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _effects.RoundCorner((Bitmap)(_b.getObject()),_radius)));
 };
 } catch (Exception e66) {
			processBA.setLastException(e66);
Common.LogImpl("614614590",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Resets process-wide state: a new SQL object and cursor wrappers, empty file-name fields, fresh
// choosers and helpers, and empty weekday and month arrays. Some fields are assigned twice, and
// the later value is the one kept.
_database = new SQL();
_historycursor = new SQL.CursorWrapper();
_secondarycursor = new SQL.CursorWrapper();
_photocursor = new SQL.CursorWrapper();
_selectedindex = 0;
_databasedir = "";
_pendingtext = "";
_amount = 0;
_xui = new B4XViewWrapper.XUI();
_copiedfilename = "";
_clickedtag = "";
_sourcepath = "";
_sourcename = "";
_imagechooser = new Phone.ContentChooser();
_intent = new IntentWrapper();
_currentname = "";
_locale = new AHLocale();
_permissions = new RuntimePermissions();
_starttime = 0L;
_endtime = 0L;
_elapsedtime = 0L;
_lastdate = 0L;
_shortweekdays = new String[(int) (0)];
Arrays.fill(_shortweekdays,"");
_monthnames = new String[(int) (0)];
Arrays.fill(_monthnames,"");
_firstdayofweek = 0;
_lastdate = 0L;
// Default cell size of 15.
_cellsize = (int) (15);
_gallerygap = 0;
_pageindex = 0;
_pagecount = 0;
_cornerradius = 0;
_datestring = "";
_database = new SQL();
_historycursor = new SQL.CursorWrapper();
_databasedir = "";
_camerachooser = new Phone.ContentChooser();
_gallerychooser = new Phone.ContentChooser();
_copiedfilename = "";
_sourcepath = "";
_yearfilter = "";
return "";
}
public static String  _setactionbarcolor(int _clr) throws Exception{
JavaObject _jo = null;
ColorDrawable _drawable = null;
// Sets a solid color drawable with zero corner radius as the action bar background, through
// reflection on the activity context.
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_drawable = new ColorDrawable();
_drawable.Initialize(_clr,(int) (0));
_jo.RunMethodJO("getActionBar",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{_drawable.getObject()});
return "";
}
public static String  _textohoy_enterpressed() throws Exception{
// Enter in the text field saves just like the save button.
_guardarhoy_click();
return "";
}
public static String  _volver_click() throws Exception{
// Finishing triggers onPause with UserClosed true.
mostCurrent._activity.Finish();
return "";
}
public static void  _complete(boolean _success) throws Exception{
}
public static String  _processtext(String _text) throws Exception{
// Returns an empty string for any input.
return "";
}
/**
 * Banner flow: set up the ads helper, refresh consent info while the status is "UNKNOWN", show the
 * consent form when it is "REQUIRED" and available, then add a smart banner to _panelbanner.
 * parent is null here, and parent.mostCurrent still works because mostCurrent is static.
 */
public static class ResumableSub_cargarPublicidadBanner extends BA.ResumableSub {
public ResumableSub_cargarPublicidadBanner(activityrecuerdosdiaseleccionado parent) {
this.parent = parent;
}
activityrecuerdosdiaseleccionado parent;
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
break;

case 1:
this.state = 4;
// The helper is initialized once and reused on later creates while it stays initialized.
if (mostCurrent._adshelper.IsInitialized()==false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._adshelper._initialize(processBA);
break;

case 4:
this.state = 7;
// The consent info is requested only while the status is "UNKNOWN". Afterwards the status is read
// again in state 7.
if (mostCurrent._adshelper._getconsentstatus().equals("UNKNOWN")) { 
// Waits for "complete" from the consent update; resuming in state 11 stores the result and moves
// to state 7.
this.state = 6;
}
break;

case 6:
this.state = 7;
// Each WaitFor sets the next state and returns; resume runs again when the event fires, with its
// result in result[0].
Common.WaitFor("complete", processBA, this, mostCurrent._adshelper._requestconsentinfoupdate(false));
this.state = 11;
return;

case 7:
this.state = 10;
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
// The banner panel is 12% of screen height, and the ad fills its full width.
_iheight = Common.PerYToCurrent((float) (12),mostCurrent.activityBA);
parent.mostCurrent._panelbanner.setHeight(_iheight);
parent.mostCurrent._adview.Initialize2(mostCurrent.activityBA,"AdViewPanel","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",parent.mostCurrent._adview.SIZE_SMART_BANNER);
// Old children are removed first so repeated creates never stack two ad views.
parent.mostCurrent._panelbanner.RemoveAllViews();
parent.mostCurrent._panelbanner.AddView((android.view.View)(parent.mostCurrent._adview.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_iheight);
parent.mostCurrent._adview.LoadAd();
break;

case 11:
this.state = 7;
_success = (Boolean) result[0];
break;

case 12:
this.state = 10;
_success = (Boolean) result[0];
break;

default:
break;
}
}
}
}
/**
 * On a thumbnail tap, reads the panel's tag. The placeholder opens the image chooser, and a stored
 * photo passes its name through main._copiedfilename to the archive gallery activity. Exceptions
 * in these states jump to state 11 and are logged.
 */
public static class ResumableSub_Fotos_Click extends BA.ResumableSub {
public ResumableSub_Fotos_Click(activityrecuerdosdiaseleccionado parent) {
this.parent = parent;
}
activityrecuerdosdiaseleccionado parent;
PanelWrapper _img = null;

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
this.state = 12;
this.catchState = 11;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 11;
_img = new PanelWrapper();
// Sender is the thumbnail panel that raised the "Fotos" click, and its tag holds the file name.
_img = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_clickedtag = BA.ObjectToString(_img.getTag());
break;

case 4:
this.state = 9;
if ((_clickedtag).equals("addfoto.png")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
// The chooser event name ties the pick to _eventogaleriafotoshoy_result, which reads _clickedtag
// to choose the row to update.
_imagechooser.Initialize("EventoGaleriaFotosHOY");
_imagechooser.Show(processBA,"image/jpeg",main._translator.GetText("Select a image"));
// After a zero sleep the flow continues in state 13, which reloads through _activity_resume and
// hides the keyboard.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;

case 8:
this.state = 9;
main._copiedfilename = BA.ObjectToString(_img.getTag());
Common.StartActivity(processBA,(Object)(parent.mostCurrent._archivegalleryactivity.getObject()));
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
this.catchState = 0;
Common.LogImpl("614221349",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 12:
this.state = -1;
this.catchState = 0;
break;

case 13:
this.state = 9;
_activity_resume();
parent.mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
break;

default:
break;
}
} 
catch (Exception e) {
// catchState 0 means no handler is active, so the exception is rethrown; otherwise control moves
// to the logging state.
if (catchState == 0) 
 throw e;
state = catchState;
processBA.setLastException(e); 
}
}
}
}
/**
 * Writes the field text to anotacion for this pet and day, hides the keyboard, waits 900 ms, then
 * resets _selectedindex and shows a success toast. A failure before the sleep jumps to state 5 and
 * is logged without the toast.
 */
public static class ResumableSub_guardarHoy_Click extends BA.ResumableSub {
public ResumableSub_guardarHoy_Click(activityrecuerdosdiaseleccionado parent) {
this.parent = parent;
}
activityrecuerdosdiaseleccionado parent;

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
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
DateTime.setDateFormat("dd/MM/yyyy");
// The same pet and LIKE day match used in loading selects the row, so the text reaches the entry
// being shown.
_database.ExecNonQuery2("UPDATE historia SET anotacion = ? WHERE mascota = ? and fecha like ?",Common.ArrayToList(new String[]{parent.mostCurrent._textohoy._gettext(),main._sendertag,main._selectedday}));
parent.mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
// Sleeping yields to the UI; state 7 runs once the 900 ms have passed.
Common.Sleep(mostCurrent.activityBA,this,(int) (900));
this.state = 7;
return;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("614417951",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

case 7:
this.state = 6;
_selectedindex = (int) (-1);
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Changes saved successfully")),false);
break;

default:
break;
}
} 
catch (Exception e) {
if (catchState == 0) 
 throw e;
state = catchState;
processBA.setLastException(e); 
}
}
}
}
}
