package pet.story.life;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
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
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example3.customlistview;

import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;

import de.amberhome.locale.AHLocale;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import njdude.fontawesome.lib.fontawesome;

public class activitymascota extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it, and onPause clears it unless dontPause is
	 * set. The static subs reach every view and activityBA through it, and several lifecycle steps
	 * compare it with this so that an instance that has been replaced does no work.
	 */
	public static activitymascota mostCurrent;
	/**
	 * Created once, in the first onCreate of the process, and kept for later instances. Events,
	 * hooks, the content choosers and the resumable subs all run through it.
	 */
	public static BA processBA;
	/**
	 * Belongs to one instance and is built in afterFirstLayout around the root layout. It stays
	 * null until the first layout, which is why onResume posts no ResumeMessage before then.
	 */
	BA activityBA;
	ActivityWrapper _activity;
    /**
     * Weak reference to an instance that was paused without finishing. A new instance finishes it
     * in onCreate, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keyup sub exists. It is null until the first key-up, and the
     * lookup happens only once.
     */
    private Boolean onKeyUpSubExist = null;
	/**
	 * WaitForLayout sets it once the root layout first has a width, and later polls then stop.
	 * onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	private static boolean processGlobalsRun;
	BALayout layout;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Passed to activity_create as its first-run flag. It is true only for the first creation in
	 * the process and is cleared right after that call.
	 */
	static boolean isFirst = true;
    /**
     * Caches whether an activity_keypress sub exists. The lookup happens on the first key-down.
     */
    private Boolean onKeySubExist = null;

/**
 * The one connection every sub uses. activity_create, activity_resume and _loadgallery Initialize
 * it, and _loadcalendar reopens it after creating Historia. activity_pause closes it only when the
 * user closes the activity.
 */
public static SQL _database;
public static int _selectedindex;
public static String _currentkey = "";
public static int _firstdayofweek;
public static AHLocale _locale;
/**
 * Ticks of a day in the month that the calendar and the diary show. Both derive the first day of
 * that month from it.
 */
public static long _currentdate;
/**
 * Read only in the diary branch of activity_create, where 0 means start from today.
 */
public static long _elapsedtime;
public static String[] _shortweekdays;
public static String[] _monthnames;
/**
 * DateTime's format, saved right after it is set to dd/MM/yyyy. _drawcalendar and
 * _buttonpress_click restore DateTime from it before they format dates for queries and for
 * main._selectedday.
 */
public static String _dateformat = "";
public fontawesome fontAwesome = null ;
public IME keyboard = null;
public ButtonWrapper _titulo = null;
public ButtonWrapper _cambiarnombre = null;
public TabHostWrapper _pestannas = null;
public ButtonWrapper _citas = null;
public ButtonWrapper _desparasitacion = null;
public ButtonWrapper _tratamientos = null;
public ButtonWrapper _vacunas = null;
public main _main = null;
	public static String _databasedir = "";
	/**
	 * Ticks taken from the tag of the last tapped calendar cell. When it is not zero,
	 * _loadcalendar reopens that cell's month instead of today's.
	 */
	public static long _dateofcelltouched;
	// Left position of the first day label
	public static int _leftmargin;
	public static String _sdate = "";
	/**
	 * SQL fragment appended to the gallery query. An empty value means all years.
	 */
	public static String _yearfilter = "";
	/**
	 * Shared by most subs, and each one reassigns it with a new query. A sub that calls another
	 * sub using it must be done with its own rows first, because the callee replaces it.
	 */
	public static SQL.CursorWrapper _cursor;
	/**
	 * The x of the last ACTION_DOWN. It is compared with the ACTION_UP x to tell which way a swipe
	 * went.
	 */
	public static float _touchstartx;
	public SpinnerWrapper _anno = null;
	public activityrecuerdosdiaseleccionado _activityrecuerdosdiaseleccionado = null;
	public activitycitasdiaseleccionado _activitycitasdiaseleccionado = null;
	
	/* Widgets */
	public ScrollViewWrapper _scrollview1 =null;
	public ScrollViewWrapper _scrollviewhoy =null;
	public b4ximageview _fotomascota =null;
	/**
	 * Set to -1 as text at the start of each _loadgallery.
	 */
	public static String fotoFileName = "";
	public static SQL.CursorWrapper distinctCursor;
	public static B4XViewWrapper.XUI xui;
	public b4xfloattextfield _textohoy = null;

public customlistview _elementos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _editarelemento = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcontent = null;
/**
 * Midnight of day 1 of the shown month, set by _drawcalendar and _loaddiary. The month and year
 * buttons step from it, so one of those two must have run first.
 */
public static long _firstdayofmonth = 0L;
/**
 * Last day of the shown month. _drawcalendar computes it as the day before the 1st of the next
 * month.
 */
public static long _lastdate = 0L;
/**
 * The title's text size, read in _loadcalendar. Day cells use it minus 2 on small screens and plus
 * 1 on the others.
 */
public static int _titulofont = 0;
/**
 * Width and height of a calendar cell: a seventh of panelcalendario's width after 12dip of
 * margins.
 */
public static int _cellsize = 0;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
    public static String _dir = "";
    public static String _newfilename = "";
    public static String _sourcedir = "";
    public static String _sourcefile = "";
    public static SQL.CursorWrapper _secondcursor;
    public activitydesparasitaciones _activitydesparasitaciones = null;
    public static String _pendingtext = "";
    public static String _currentname = "";
    public static double _amount;
    public static String _fotofilename = "";
    /**
     * File name from the tag of the tapped photo tile. The chooser result subs update the Fotos
     * row whose foto matches it and, for addfoto.png, add a new placeholder row.
     */
    public static String _clickedtag = "";
    public static String _notetext = "";
    public static String _categorytext = "";
    public static Phone.ContentChooser _imagechooser;
    public static IntentWrapper _intent;
    public static long _initialdate;
    public static Phone.ContentChooser _gallerychooser;
    /**
     * Left start of each gallery row and the base of the row-wrap test. Each gallery loader sets
     * it before placing any tile.
     */
    public static int _gallerygap;
    public static int _pageindex;
    public static int _pagecount;
    public static int _pickedyear;
    public static String _currentkey2 = "";
    public static Phone.ContentChooser _camerachooser;
    public static String _currentkey1 = "";
    public static RuntimePermissions _permissions;
    public static B4XViewWrapper.XUI _xui;
    public static SQL.CursorWrapper _photocursor;
    public static SQL.CursorWrapper _headercursor;
    public static SQL.CursorWrapper _eventcursor;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public AdViewWrapper _adview1 = null;
public PanelWrapper _panelbanner = null;
public pet.story.life.adshelper _adshelper = null;
    public activityarchivogaleria _activityarchivogaleria = null;

	public PanelWrapper _panelcalendario = null;
	public LabelWrapper _lblday1 = null;
	public LabelWrapper _lblday2 = null;
	public LabelWrapper _lblday3 = null;
	public LabelWrapper _lblday4 = null;
	public LabelWrapper _lblday5 = null;
	public LabelWrapper _lblday6 = null;
	public LabelWrapper _lblday7 = null;
	public LabelWrapper _lblmonthyear = null;
	public LabelWrapper _txtyear = null;
	public ButtonWrapper _nextmonth = null;
	public ButtonWrapper _nextyear = null;
	public ButtonWrapper _prevmonth = null;
	public ButtonWrapper _prevyear = null;
	public LabelWrapper _labelanno = null;
	public ScrollViewWrapper _fotosgaleria = null;
	public LabelWrapper _lblmesyear = null;
	public ListViewWrapper _informacion = null;
		
	/**
	 * Posted by onResume so that activity_resume is raised after onResume has returned. It does
	 * nothing if another instance became current in between, and the weak reference does not keep
	 * the activity alive while the message waits.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			activitymascota mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activitymascota) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * Runs for each new instance. It builds processBA on the first creation in the process,
	 * finishes an older instance left in previousOne, shows an empty root layout and starts
	 * waiting for it to be measured. No sub runs until afterFirstLayout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		 if (processBA == null) {
		     processBA = new BA(this.getApplicationContext(), null, null, "pet.story.life", "pet.story.life.activitymascota");
			 processBA.loadHtSubs(this.getClass());
	        // The device density is handed to BALayout before any layout is built.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		     
		 }
		 else if (previousOne != null) {
			 Activity p = previousOne.get();
			 if (p != null && p != this) {
                 BA.LogInfo("Killing previous instance (activitymascota).");
				 p.finish();
			 }
		 }
        // The activity counts as paused until afterFirstLayout or a ResumeMessage marks it as
        // running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android accepts requestFeature only before setContentView, so this call must stay above
        // it.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
		// Drops the old instance's activityBA until afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper receives wl as well. The 5 ms post here happens only when the helper returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then pins the layout params to the
	 * measured pixels and calls afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again for 5 ms later.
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
	 * Creates activityBA and the activity wrapper, then runs the process globals and _globals
	 * before activity_create, because activity_create uses the wrappers that _globals creates. The
	 * first activity_resume is raised here directly, since onResume found no activityBA and posted
	 * nothing.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced while it waited for its layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pet.story.life", "pet.story.life.activitymascota");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pet.story.life.activitymascota", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first. Then the instance globals event is raised, and _globals
        // handles it by creating new view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activitymascota) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activitymascota) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called by reflection so that the menu is
        // rebuilt from menuItems after activity_create.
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. The method is looked up by
				        // reflection because it exists only from API 11.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick, whose sub in this class only logs.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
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
	/**
	 * The StartActivity calls in this file pass class objects like this one for the other
	 * activities.
	 */
	public static Class<?> getObject() {
		return activitymascota.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
		/**
		 * A null or True result consumes the key. For Back, False makes this class finish the
		 * activity itself; for any other key, False returns false so that onKeyDown passes the key
		 * on.
		 */
		public boolean runDirectly(int keyCode) {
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
        // Works like onKeyDown for key-up: a null or True result from activity_keyup consumes the
        // key, and anything else passes it to Android.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean consumed = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (consumed == null || consumed)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it instead of the one that
		// started the activity.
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
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activitymascota) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activitymascota) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity is not finishing, so that the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so that no later onCreate tries to finish this destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to processBA first. The hook then gets only the request and result codes, not
		// the data.
		processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
      }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult event per permission, in the order Android reports
		// them.
		for (int i = 0; i < permissions.length; i++) {
			// a result of 0 means the permission was granted
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

/**
 * Calls main's initializeProcessGlobals by reflection, finding main by the package name. Any
 * failure, such as a missing method, is rethrown unchecked and stops the creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_actionbarhomeclick() throws Exception{
Common.LogImpl("64784129","ActionBarHomeClick",0);
return "";
}
/**
 * Runs in two guarded parts. The first loads MainTabs, builds the five tabs and labels, and picks
 * the start tab from main._navigationtarget. The second opens the database, loads that tab's
 * content and starts the ads. An error in the first part is logged, and the second part still
 * runs.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
try {
mostCurrent.keyboard.Initialize("");
mostCurrent._activity.LoadLayout("MainTabs",mostCurrent.activityBA);
// The title and the rename button's tag both start as the pet's name. The rename sub reads the old
// name back from the tag.
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag));
mostCurrent._cambiarnombre.setTag((Object)(main._sendertag));
mostCurrent.fontAwesome._initialize(processBA);
// Runs for the views under the root panel tagged Awesome, right after the layout is loaded.
// activity_resume repeats it.
mostCurrent.fontAwesome._setfontawesometypefacebytag((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))),"Awesome");
// The order in which tabs are added fixes the indices that every switch below uses: 0 today, 1
// calendar, 2 diary (Story.bal), 3 gallery, 4 veterinary.
mostCurrent._pestannas.AddTab(mostCurrent.activityBA,"HOY","Hoy.bal");
// each icon tab gets a gray (unselected) and a black (selected) glyph
mostCurrent._pestannas.AddTabWithIcon(mostCurrent.activityBA,"",_createicon(BA.ObjectToString(Common.Chr((int) (0xf073))),(float) (25),Common.Colors.Gray,Common.True).getObject(),_createicon(BA.ObjectToString(Common.Chr((int) (0xf073))),(float) (25),Common.Colors.Black,Common.True).getObject(),"calendario.bal");
mostCurrent._pestannas.AddTabWithIcon(mostCurrent.activityBA,"",_createicon(BA.ObjectToString(Common.Chr((int) (0xf02d))),(float) (25),Common.Colors.Gray,Common.True).getObject(),_createicon(BA.ObjectToString(Common.Chr((int) (0xf02d))),(float) (25),Common.Colors.Black,Common.True).getObject(),"Story.bal");
// This tab's glyph comes from the Material icons font, since _awesome is False.
mostCurrent._pestannas.AddTabWithIcon(mostCurrent.activityBA,"",_createicon(BA.ObjectToString(Common.Chr((int) (0xe413))),(float) (25),Common.Colors.Gray,Common.False).getObject(),_createicon(BA.ObjectToString(Common.Chr((int) (0xe413))),(float) (25),Common.Colors.Black,Common.False).getObject(),"galeria.bal");
mostCurrent._pestannas.AddTabWithIcon(mostCurrent.activityBA,"",_createicon(BA.ObjectToString(Common.Chr((int) (0xf0fa))),(float) (25),Common.Colors.Gray,Common.True).getObject(),_createicon(BA.ObjectToString(Common.Chr((int) (0xf0fa))),(float) (25),Common.Colors.Black,Common.True).getObject(),"veterinario.bal");
mostCurrent._tratamientos.setText(BA.ObjectToCharSequence(main._translator.GetText("Treatments")));
mostCurrent._citas.setText(BA.ObjectToCharSequence(main._translator.GetText("Appointments or Reminders")));
mostCurrent._desparasitacion.setText(BA.ObjectToCharSequence(main._translator.GetText("Deworming")));
mostCurrent._vacunas.setText(BA.ObjectToCharSequence(main._translator.GetText("Vaccines")));
// Maps main._navigationtarget to a tab: calendario to 1, diario to 2, galeria to 3, veterinario to
// 4, and any other value, an empty one included, to tab 0. For example, galeria gives case 2 and
// shows tab 3.
switch (BA.switchObjectToInt(main._navigationtarget,"calendario","diario","galeria","veterinario")) {
case 0: {
mostCurrent._pestannas.setCurrentTab((int) (1));
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag +" - "+main._translator.GetText("Calendar")));
 break; }
case 1: {
mostCurrent._pestannas.setCurrentTab((int) (2));
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag +" - "+main._translator.GetText("Diary")));
// The diary needs the locale's names and a start date. _currentdate starts at _elapsedtime, or at
// today when that is 0.
_locale.Initialize();
DateTime.setDateFormat("dd/MM/yyyy");
_firstdayofweek = _locale.getFirstDayOfWeek();
_shortweekdays = _locale.getShortWeekDays();
_monthnames = _locale.getMonths();
_dateformat = DateTime.getDateFormat();
if (_elapsedtime==0) { 
_currentdate = DateTime.getNow();
 }else {
_currentdate = _elapsedtime;
 };
if (_elapsedtime==0) { 
_currentdate = DateTime.getNow();
 }else {
_currentdate = _elapsedtime;
 };
 break; }
case 2: {
mostCurrent._pestannas.setCurrentTab((int) (3));
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag +" - "+main._translator.GetText("Photo gallery")));
 break; }
case 3: {
mostCurrent._pestannas.setCurrentTab((int) (4));
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag +" - "+main._translator.GetText("Veterinary Care")));
 break; }
default: {
mostCurrent._pestannas.setCurrentTab((int) (0));
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag +" - "+main._translator.GetText("Memories of Today")));
 break; }
}
;
 } 
       catch (Exception e47) {
			processBA.setLastException(e47);
Common.LogImpl("64587592",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
// -1 means no list item is selected.
_selectedindex = (int) (-1);
_databasedir = main._databasedir;
// Opens BDpetstory.db in main._databasedir, creating it because of the True argument, before any
// tab content is read.
_database.Initialize(_databasedir,"BDpetstory.db",Common.True);
// Loads the content of the tab chosen above and sets the title to the pet's name followed by the
// tab's name.
switch (BA.switchObjectToInt(mostCurrent._pestannas.getCurrentTab(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_loadtodayentry();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag +" - "+main._translator.GetText("Memories of Today")));
 break; }
case 1: {
_loadcalendar();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag +" - "+main._translator.GetText("Calendar")));
 break; }
case 2: {
_loaddiary();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag +" - "+main._translator.GetText("Diary")));
 break; }
case 3: {
_loadgallery();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag +" - "+main._translator.GetText("Photo gallery")));
 break; }
case 4: {
_loadveterinary();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag +" - "+main._translator.GetText("Veterinary Care")));
 break; }
}
;
// Ads load only when main._hasbackupfile is False. Each call returns at its sub's first WaitFor or
// Sleep. The interstitial always sleeps before it is shown, so it appears after activity_create
// has returned.
if (main._hasbackupfile ==Common.False) { 
_cargarpublicidadbanner();
_cargarpublicidad();
 };
 } 
       catch (Exception e67) {
			processBA.setLastException(e67);
Common.LogImpl("64587683",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Tab icon: the glyph drawn in the given colour, centred on a transparent 40dip square; a
 * FontAwesome glyph, or a Material icons glyph when _awesome is False.
 */
public static CanvasWrapper.BitmapWrapper  _createicon(String _glyph,float _size,int _color,boolean _awesome) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _cvs = null;
String _font = "";
_bmp = new CanvasWrapper.BitmapWrapper();
// The bitmap is a 40dip square. With CENTER alignment, 20dip is its horizontal middle, and 30dip
// is the vertical position where the text is drawn.
_bmp.InitializeMutable(Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_cvs = new CanvasWrapper();
_cvs.Initialize2((Bitmap)(_bmp.getObject()));
if (_awesome) { 
_font = "FontAwesome.ttf";
 }else { 
_font = "MaterialIcons.ttf";
 };
_cvs.DrawText(mostCurrent.activityBA,_glyph,(float) (Common.DipToCurrent((int) (20))),(float) (Common.DipToCurrent((int) (30))),TypefaceWrapper.LoadFromAssets(_font),_size,_color,"CENTER");
return _bmp;
}
/**
 * Only a user close releases the database. After a plain pause, activity_resume opens it again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_database.Close();};
return "";
}

  /**
   * Raised after each resume, and also called directly by the delete and photo subs to redraw. It
   * reapplies the FontAwesome typeface, opens the database again and reloads the shown tab. Each
   * part has its own try, so a database error still lets the tab reload be attempted.
   */
  public static String _activity_resume() throws Exception{
 try {
mostCurrent.fontAwesome._initialize(processBA);
mostCurrent.fontAwesome._setfontawesometypefacebytag((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Awesome");
_databasedir = main._databasedir;
_database.Initialize(_databasedir, "BDpetstory.db", true);
 } 
catch (Exception e5) {
processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("64653064",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 try {
 switch (BA.switchObjectToInt(mostCurrent._pestannas.getCurrentTab(),0,1,2,3,4)) {
case 0: {
_loadtodayentry();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(pet.story.life.main._sendertag+" - "+pet.story.life.main._translator.GetText("Memories of Today")));
 break; }
case 1: {
_loadcalendar();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(pet.story.life.main._sendertag+" - "+pet.story.life.main._translator.GetText("Calendar")));
 break; }
case 2: {
_loaddiary();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(pet.story.life.main._sendertag+" - "+pet.story.life.main._translator.GetText("Diary")));
 break; }
case 3: {
_loadgallery();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(pet.story.life.main._sendertag+" - "+pet.story.life.main._translator.GetText("Photo gallery")));
 break; }
case 4: {
_loadveterinary();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(pet.story.life.main._sendertag+" - "+pet.story.life.main._translator.GetText("Veterinary Care")));
 break; }
}
;
 } 
catch (Exception e29) {
processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("64653088",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The ACTION_UP x is compared with the ACTION_DOWN x. A larger x goes one tab left; anything else,
 * an equal x included, goes one tab right, kept within tabs 0 to 4. From tab 2, a swipe from x 300
 * to x 120 opens tab 3.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
// Remember where the swipe started
if (_action==mostCurrent._activity.ACTION_DOWN) { 
_touchstartx = _x;
 };
// Move one tab back or forward depending on the swipe direction
if (_action==mostCurrent._activity.ACTION_UP) { 
if (_x>_touchstartx) { 
if (mostCurrent._pestannas.getCurrentTab()>0) { 
mostCurrent._pestannas.setCurrentTab((int) (mostCurrent._pestannas.getCurrentTab()-1));
 };
 }else if (mostCurrent._pestannas.getCurrentTab()<4) { 
mostCurrent._pestannas.setCurrentTab((int) (mostCurrent._pestannas.getCurrentTab()+1));
 };
_touchstartx = (float) (0);
 };
return "";
}
/**
 * Runs when a year is picked. It builds the filter and reloads the gallery, then selects the
 * tapped position again, because _loadgallery rebuilds the spinner and may change its selection.
 */
public static String  _anno_itemclick(int _position,Object _value) throws Exception{
_yearfilter = "";
if ((mostCurrent._anno.getSelectedItem()).equals("") == false) { 
// substr(fecha, 7, 4) is the year of a dd/MM/yyyy date, so picking 2021 appends the condition like
// '2021' on that substring. _loadgallery builds the same filter again from the spinner.
_yearfilter = _yearfilter+" and substr(historia.fecha, 7, 4) like '"+mostCurrent._anno.getSelectedItem()+"' ";}
else {
mostCurrent._anno.setSelectedIndex((int) (0));};
_loadgallery();
mostCurrent._anno.setSelectedIndex(_position);
return "";
}
/**
 * Handles a tap on a day cell. The cell's tag holds its ticks, which become main._selectedday as
 * dd/MM/yyyy, and a message box picks what to open. Cells outside the month are disabled, so only
 * days of the month reach this sub.
 */
public static String  _buttonpress_click() throws Exception{
ButtonWrapper _bt = null;
int _botonpush = 0;
_bt = new ButtonWrapper();
_bt = (ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bt, (Button) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
_dateofcelltouched = anywheresoftware.b4a.BA.ObjectToLongNumber(_bt.getTag());
// _dateformat is set by _loadcalendar, so the calendar has loaded before a cell is
// clicked.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dateformat);
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateofcelltouched);
pet.story.life.main._selectedday = _sdate;
_botonpush = 0;
// Msgbox2 waits for a choice. The positive button, DIARY, opens activityrecuerdosdiaseleccionado.
// The cancel button, REMINDERS, opens activitycitasdiaseleccionado. The negative button has an
// empty label and leads nowhere.
_botonpush = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(pet.story.life.main._translator.GetText("")),BA.ObjectToCharSequence(pet.story.life.main._translator.GetText("CHOOSE AN OPTION")),pet.story.life.main._translator.GetText("DIARY"),pet.story.life.main._translator.GetText("REMINDERS"),"",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_botonpush,DialogResponse.POSITIVE,DialogResponse.CANCEL,DialogResponse.NEGATIVE)) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activityrecuerdosdiaseleccionado.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activitycitasdiaseleccionado.getObject()));
 break; }
case 2: {
 break; }
}
;
return "";
}
/**
 * Starts the rename sub, which returns at the dialog and finishes when the user answers.
 */
public static void  _cambiarnombre_click() throws Exception{
ResumableSub_cambiarNombre_Click rsub = new ResumableSub_cambiarNombre_Click(null);
rsub.resume(processBA, null);
}

// Asks for the pet's new name and renames the pet in every table that keeps it
public static class ResumableSub_cambiarNombre_Click extends BA.ResumableSub {
public ResumableSub_cambiarNombre_Click(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;
InputDialog _id = null;
/**
 * The dialog being shown: the sub waits for this object's dialog_result event.
 */
Object _sf = null;
String _oldname = "";
String _newname = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// cambiarnombre's tag holds the current name (set in activity_create).
_oldname = BA.ObjectToString(mostCurrent._cambiarnombre.getTag());
_id = new InputDialog();
// Input type 1 is Android's plain text input class.
_id.setInputType(1);
_id.setInput(_oldname);
_sf = _id.ShowAsync("",main._translator.GetText("Pet name"),main._translator.GetText("Save"),main._translator.GetText("Cancel"),"",mostCurrent.activityBA,(Bitmap)(Common.Null),true);
// The sub returns here and resumes in state 1, with result[0] holding the button that was pressed.
Common.WaitFor("dialog_result", processBA, this, _sf);
return;

case 1:
// From here an exception jumps to state 3, which logs it, and the name fields below then keep the
// old name.
this.state = 4;
this.catchState = 3;
_newname = _id.getInput().trim();
// Only Save with a name that is not empty renames.
if ((Integer) result[0]==DialogResponse.POSITIVE && _newname.equals("")==false) { 
this.state = 2;
}if (true) break;

case 2:
this.state = 4;
for (String _table : new String[]{"mascotas","Historia","Fotos","Tratamientos","Vacunas","Citas","Desparasitacion"}) {
// The new name is bound first and the old name second, so only rows with the old name change in
// each of the seven tables.
_database.ExecNonQuery2("UPDATE "+_table+" SET mascota = ? WHERE mascota = ?",Common.ArrayToList(new String[]{_newname,_oldname}));
}
// From here on, every query, the button's tag and the title use the new name.
main._sendertag = _newname;
mostCurrent._cambiarnombre.setTag((Object)(main._sendertag));
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
// Reloads the shown tab under the new name and sets the title "<pet> - <tab>".
_pestannas_tabchanged();
 if (true) break;

case 3:
this.state = 4;
this.catchState = 0;
Common.LogImpl("64915201",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 4:
this.state = -1;
this.catchState = 0;
 if (true) break;
}
        } catch (Exception e) {
            // With catchState 0 the exception leaves the sub. Otherwise the machine jumps to the
            // catch state and the loop carries on from there.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}
 // Fills the year spinner with the years that have entries for the current pet
public static String  _loadyears() throws Exception{
 try {
// Remembers the selected year, then rebuilds the list: an empty entry for all years first, then
// each year that has a Historia entry, newest first. Finally it selects the remembered year again.
main._selectedyear = mostCurrent._anno.getSelectedItem();
mostCurrent._anno.Clear();
mostCurrent._anno.Add("");
// For 14/02/2023, substr(fecha, 7, 4) is 2023, and DISTINCT lists each year once.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery2("SELECT DISTINCT substr(fecha, 7, 4) as year FROM Historia WHERE mascota = ? ORDER BY year DESC ", new String[]{main._sendertag}));
if (_cursor.getRowCount()>0) { 
int _last = (int) (_cursor.getRowCount()-1);
for (int _row = 0; _row <= _last; _row++) {
_cursor.setPosition(_row);
// A year that reads as 0, as an empty or non-numeric fecha does, is left out.
if (_cursor.GetInt("year")>0) { 
mostCurrent._anno.Add(BA.NumberToString(_cursor.GetInt("year")));
 };
 }
 };
_cursor.Close();
// IndexOf gives -1 when the remembered year is no longer in the list.
mostCurrent._anno.setSelectedIndex(mostCurrent._anno.IndexOf(main._selectedyear));
 } 
catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("64980753",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Probes Historia and creates it if the query fails. It then sets the locale fields and
 * _dateformat, sizes and labels the weekday header, removes the old cells and draws the month.
 * _drawcalendar and the cell click rely on the sizes and the _dateformat set here.
 */
public static String  _loadcalendar() throws Exception{
 try {
// Only whether this query succeeds matters; its rows are never read.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery2("SELECT * FROM historia where mascota = ? ORDER BY substr (fecha,7,4) || substr(fecha,4,2) || substr(fecha,1,2) ASC ", new String[]{main._sendertag}));
_cursor.Close();
 } 
catch (Exception e) {
processBA.setLastException(e);
 // The table does not exist yet: create it and reopen the database
_database.ExecNonQuery("CREATE TABLE Historia (id INTEGER, anotacion TEXT, mascota TEXT, fecha TEXTO)");
_database.Close();
_database.Initialize(_databasedir, "BDpetstory.db", true);
 };
_locale.Initialize();
// Sets the global date format, which is saved into _dateformat below for cell clicks.
DateTime.setDateFormat("dd/MM/yyyy");
_firstdayofweek = _locale.getFirstDayOfWeek();
_shortweekdays = _locale.getShortWeekDays();
_monthnames = _locale.getMonths();
_dateformat = DateTime.getDateFormat();
// A tapped cell's day reopens that cell's month; otherwise today's month is shown.
if (_dateofcelltouched==0L) { 
_currentdate = DateTime.getNow();
 }else { 
_currentdate = _dateofcelltouched;
 };
// For a 1080 px wide panel at density 3, 12dip is 36 px, so each cell is (1080 - 36) / 7 = 149 px
// after truncation, and _leftmargin is 18 px.
_cellsize = (int) ((mostCurrent._panelcalendario.getWidth()-Common.DipToCurrent(12))/(double)7);
_leftmargin = Common.DipToCurrent(6);
// The day numbers are sized from the title's text size.
_titulofont = (int) (mostCurrent._titulo.getTextSize());
 // Week starts on Monday: Sunday goes last
if (_firstdayofweek==2) { 
mostCurrent._lblday1.setText(BA.ObjectToCharSequence(_shortweekdays[2]));
mostCurrent._lblday2.setText(BA.ObjectToCharSequence(_shortweekdays[3]));
mostCurrent._lblday3.setText(BA.ObjectToCharSequence(_shortweekdays[4]));
mostCurrent._lblday4.setText(BA.ObjectToCharSequence(_shortweekdays[5]));
mostCurrent._lblday5.setText(BA.ObjectToCharSequence(_shortweekdays[6]));
mostCurrent._lblday6.setText(BA.ObjectToCharSequence(_shortweekdays[7]));
mostCurrent._lblday7.setText(BA.ObjectToCharSequence(_shortweekdays[1]));
 }else { 
// Otherwise the header runs from index 1, which the code treats as Sunday, to index 7, the same
// numbering in which a firstDayOfWeek of 2 means Monday.
mostCurrent._lblday1.setText(BA.ObjectToCharSequence(_shortweekdays[1]));
mostCurrent._lblday2.setText(BA.ObjectToCharSequence(_shortweekdays[2]));
mostCurrent._lblday3.setText(BA.ObjectToCharSequence(_shortweekdays[3]));
mostCurrent._lblday4.setText(BA.ObjectToCharSequence(_shortweekdays[4]));
mostCurrent._lblday5.setText(BA.ObjectToCharSequence(_shortweekdays[5]));
mostCurrent._lblday6.setText(BA.ObjectToCharSequence(_shortweekdays[6]));
mostCurrent._lblday7.setText(BA.ObjectToCharSequence(_shortweekdays[7]));
 };
mostCurrent._lblday1.setWidth(_cellsize);
mostCurrent._lblday2.setWidth(_cellsize);
mostCurrent._lblday3.setWidth(_cellsize);
mostCurrent._lblday4.setWidth(_cellsize);
mostCurrent._lblday5.setWidth(_cellsize);
mostCurrent._lblday6.setWidth(_cellsize);
mostCurrent._lblday7.setWidth(_cellsize);
// Each label starts one column after the previous one, so label 7 sits at 6dip + 6 × _cellsize.
int _left = _leftmargin;
mostCurrent._lblday1.setLeft(_left);
_left = _left+_cellsize;
mostCurrent._lblday2.setLeft(_left);
_left = _left+_cellsize;
mostCurrent._lblday3.setLeft(_left);
_left = _left+_cellsize;
mostCurrent._lblday4.setLeft(_left);
_left = _left+_cellsize;
mostCurrent._lblday5.setLeft(_left);
_left = _left+_cellsize;
mostCurrent._lblday6.setLeft(_left);
_left = _left+_cellsize;
mostCurrent._lblday7.setLeft(_left);
// The old cells are removed before the new month is drawn, so buttons from earlier months do not
// pile up on the panel.
_clearmonth();
_drawcalendar();
return "";
}
	/**
	 * Fills _scrollview1 with tiles for the photos of one Historia entry, three per row, leaving
	 * out the addfoto.png placeholder. Each tile is a Fotos panel with the Foto layout, and
	 * loading that layout rebinds _fotomascota to the tile's image view, which _image_roundcorners
	 * then fills. _createelementpanel calls this right after loading its Elemento layout, so at
	 * that point _scrollview1 is that entry's scroll view.
	 */
	public static String loadGallery (int idHistoria) throws Exception{
		SQL.CursorWrapper crsFotos = null;
		mostCurrent._scrollview1.getPanel().RemoveAllViews();
		mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
		crsFotos = new SQL.CursorWrapper();
		int photoSize = Common.PerXToCurrent(9,mostCurrent.activityBA);
		int yPos = 0;
		int xPos = 0;
		// _gallerygap is static and shared with loadTodayGallery, so it always holds the value from
		// the most recent call.
		_gallerygap = 0;
		_gallerygap = Common.PerXToCurrent(1.5f,mostCurrent.activityBA);
		xPos = Common.PerXToCurrent(1.5f,mostCurrent.activityBA);
		crsFotos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM fotos WHERE historia = '" + 
		BA.NumberToString(idHistoria) + "' and foto not like 'addfoto.png' ORDER BY rowid"));
		// Tiles are 28% of the screen width. The scroll view is then made photoSize tall plus a
		// third of its width for each started row. On a 1200 px screen, with a 1200 px wide scroll
		// view and 6 photos, that is 336 + 400 × 3 = 1536 px.
		photoSize = Common.PerXToCurrent(28, mostCurrent.activityBA);

			// three photos per row
			mostCurrent._scrollview1.setHeight(photoSize + 
					(int)(((mostCurrent._scrollview1.getWidth()/3) * ((crsFotos.getRowCount() / 3) + 1) )));
			

			// With photoSize of 280 px and 6 photos, the panel height is 280 + 1680/1.5 = 1400
			// px.
			mostCurrent._scrollview1.getPanel().setHeight((int) (photoSize + ( photoSize * crsFotos.getRowCount() )/1.5));
				// Each tile is built in its own try, so a tile that fails is logged and the loop
				// still goes on to the next row.
				if (crsFotos.getRowCount() > 0) {
					int _i = 0;
					int _step14 = 1;
					int _limit14 = (int)(crsFotos.getRowCount() - 1);
					for (_i = 0 ; (_step14 > 0 && _i <= _limit14) || (_step14 < 0 && _i >= _limit14) ;_i = ((int)(0 + _i + _step14))  ) {
						crsFotos.setPosition((int)(_i));
						try {
						B4XViewWrapper photoPanel = B4XViewWrapper.XUI.CreatePanel(processBA,"Fotos");
						photoPanel.SetLayoutAnimated(100, 0, 0, Common.PerXToCurrent(28,mostCurrent.activityBA),Common.PerXToCurrent(28,mostCurrent.activityBA));							
						photoPanel.LoadLayout("Foto",mostCurrent.activityBA);
						if (crsFotos.GetString("foto").equals("addfoto.png")==false) {
							_image_roundcorners(mostCurrent._fotomascota,main._databasedir+"/PetStoryImages", crsFotos.GetString("foto"),15, photoSize);
						}
						
							mostCurrent._scrollview1.getPanel().AddView((View)(photoPanel.getObject()),(int) ((xPos)),(int) (yPos),
								(int)(photoSize) ,(int)(photoSize));
						
						
						// The tag carries the file name. _fotos_click reads it back to open the
						// photo or, for addfoto.png, the image chooser.
						photoPanel.setTag(crsFotos.GetString("foto"));
						// On a 1200 px screen the gap is 18 px, a tile 336 px and the step 336 +
						// 21 px, so x runs 18, 375, 732. After the third tile, x is 1089, which is
						// past 18 + 1008, so the next tile starts a new row at 18.
						xPos = (int) (xPos + photoSize + (Common.PerXToCurrent(1.75f,mostCurrent.activityBA)));
						
						// row is full: move to the start of the next row
						if (xPos > _gallerygap + photoSize * 3) {
							yPos = (int) (yPos + photoSize + Common.PerYToCurrent(1,mostCurrent.activityBA));
							xPos = _gallerygap;
							}
					} 
					catch (Exception e7) {
						processBA.setLastException(e7);
						Common.LogImpl("67077975", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
					}
				}
				}				
		crsFotos.Close();
		return "";
	}
	/**
	 * Uses the same tiling as loadGallery, but for _scrollviewhoy, with a 2% gap and 2% more
	 * height. It also keeps the addfoto.png placeholder tile, so photos can be added to today's
	 * entry.
	 */
	public static String loadTodayGallery (int idHistoria) throws Exception{
		SQL.CursorWrapper crsFotos = null;
		mostCurrent._scrollviewhoy.getPanel().RemoveAllViews();
		mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
		crsFotos = new SQL.CursorWrapper();
		int photoSize = Common.PerXToCurrent(9,mostCurrent.activityBA);
		int yPos = 0;
		int xPos = 0;
		_gallerygap = 0;
		_gallerygap = Common.PerXToCurrent(2,mostCurrent.activityBA);
		xPos = Common.PerXToCurrent(2,mostCurrent.activityBA);
		crsFotos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM fotos WHERE historia = '" + 
		BA.NumberToString(idHistoria) + "' ORDER BY rowid"));
		photoSize = Common.PerXToCurrent(28, mostCurrent.activityBA);	
			
			mostCurrent._scrollviewhoy.setHeight(photoSize + 
					Common.PerYToCurrent(2, mostCurrent.activityBA) + 
					(int)(((mostCurrent._scrollviewhoy.getWidth()/3) * ((crsFotos.getRowCount() / 3) + 1) )));
			

			mostCurrent._scrollviewhoy.getPanel().setHeight((int) (photoSize + ( photoSize * crsFotos.getRowCount() )/1.5));
				if (crsFotos.getRowCount() > 0) {
					int _i = 0;
					int _step14 = 1;
					int _limit14 = (int)(crsFotos.getRowCount() - 1);
					for (_i = 0 ; (_step14 > 0 && _i <= _limit14) || (_step14 < 0 && _i >= _limit14) ;_i = ((int)(0 + _i + _step14))  ) {
						crsFotos.setPosition((int)(_i));
						try {
						B4XViewWrapper photoPanel = B4XViewWrapper.XUI.CreatePanel(processBA,"Fotos");
						photoPanel.SetLayoutAnimated(100, 0, 0, Common.PerXToCurrent(28,mostCurrent.activityBA),Common.PerXToCurrent(28,mostCurrent.activityBA));							
						photoPanel.LoadLayout("Foto",mostCurrent.activityBA);
						if (crsFotos.GetString("foto").equals("addfoto.png")==false) {
							_image_roundcorners(mostCurrent._fotomascota,main._databasedir + "/PetStoryImages", crsFotos.GetString("foto"),15, photoSize);
						}
						else {
							// The placeholder has no file in PetStoryImages, so its image comes
							// from the assets, which _image_roundcorners neither scales nor
							// rotates.
							_image_roundcorners(mostCurrent._fotomascota, Common.File.getDirAssets(), "addfoto.png",15, photoSize);
						}
							mostCurrent._scrollviewhoy.getPanel().AddView((View)(photoPanel.getObject()),(int) ((xPos)),(int) (yPos),
								(int)(photoSize) ,(int)(photoSize));
						
						
						photoPanel.setTag(crsFotos.GetString("foto"));
						xPos = (int) (xPos + photoSize + (Common.PerXToCurrent(1.75f,mostCurrent.activityBA)));
						
						// row is full: move to the start of the next row
						if (xPos > _gallerygap + photoSize * 3) {
							yPos = (int) (yPos + photoSize + Common.PerYToCurrent(1,mostCurrent.activityBA));
							xPos = _gallerygap;
							}
					} 
					catch (Exception e7) {
						processBA.setLastException(e7);
						Common.LogImpl("67602273", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
					}
				}
				}				
		crsFotos.Close();
		return "";
	}


/**
 * Shows every photo of the pet whose Historia entry falls in the chosen year, three tiles per row
 * in _fotosgaleria, sized from the scroll view's width. It reopens the database and rebuilds the
 * year list before querying the joined rows.
 */
public static String  _loadgallery() throws Exception{
PanelWrapper Pan = null;
int Left = 0;
int Top = 0;
int Last = 0;
int Index = 0;
B4XViewWrapper Pan1 = null;

 
 fotoFileName = BA.NumberToString(-1);
_databasedir = "";
_databasedir = main._databasedir;

 _database.Initialize(_databasedir,"BDpetstory.db",true);

mostCurrent._labelanno.setText(BA.ObjectToCharSequence(main._translator.GetText("Filter by Year")+":"));
// After _loadyears, index 0 is the empty all-years entry. It is moved to index 1, the newest year,
// so the gallery opens filtered to that year when there is one.
_loadyears();
if (mostCurrent._anno.getSelectedIndex()==0) {
mostCurrent._anno.setSelectedIndex((int)(1));
}
try {
distinctCursor = new SQL.CursorWrapper();
// Only the row count of this query is used.
distinctCursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(distinctCursor, (Object)(_database.ExecQuery2("SELECT DISTINCT Mascota FROM fotos where mascota = ?",new String[]{main._sendertag}))));
// The old tiles go first, so a pet with no rows in fotos shows an empty gallery.
mostCurrent._fotosgaleria.getPanel().RemoveAllViews();
if (distinctCursor.getRowCount()>0) {
fotoFileName = BA.NumberToString(-1);

_gallerygap = 0;

_gallerygap = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
Left = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
Top = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);

_yearfilter = "";
// An empty spinner text leaves the filter empty, and every year is shown.
if (mostCurrent._anno.getSelectedItem().equals("") == false) {
_yearfilter = _yearfilter+" and substr(historia.fecha, 7, 4) like '"+mostCurrent._anno.getSelectedItem()+"' ";
}
else {
mostCurrent._anno.setSelectedIndex((int)(0));
}
if (_yearfilter.equals("")) {
// The join takes the date of the Historia entry each photo belongs to, so the year filter applies
// to that date. Placeholder rows are left out.
_cursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (Object)(_database.ExecQuery2("SELECT fotos.mascota,foto,fecha FROM fotos INNER JOIN Historia on fotos.historia = historia.id WHERE foto not like 'addfoto.png' and historia.mascota = ?",new String[]{main._sendertag}))));
}
else {
_cursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (Object)(_database.ExecQuery2("SELECT fotos.mascota,foto,fecha FROM fotos INNER JOIN Historia on fotos.historia = historia.id WHERE foto not like 'addfoto.png' and historia.mascota = ?"+_yearfilter,new String[]{main._sendertag}))));
}

//set al tamano del include
Pan = mostCurrent._fotosgaleria.getPanel();

//max 3 columnas
Pan.setHeight((int) (Common.PerXToCurrent((float) (28),mostCurrent.activityBA)+((int) (mostCurrent._fotosgaleria.getWidth()/(double)3))*((int) (_cursor.getRowCount()/(double)3)+1)+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));

// The panel height set above follows the scroll view's width. For a 1200 px width, a 1200 px
// screen and 7 photos, it is 336 + 400 × 3 px plus 2% of the screen height.
if (_cursor.getRowCount()>0) {
Last = (int) (_cursor.getRowCount()-1);

for (Index = 0; Index <= Last; Index++) {
_cursor.setPosition(Index);

 try {
Pan1 = B4XViewWrapper.XUI.CreatePanel(processBA,"Fotos");
Pan1.SetLayoutAnimated((int) (100),(int) (0),(int) (0),Common.PerXToCurrent((float) (28),mostCurrent.activityBA),Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
Pan1.LoadLayout("Foto",mostCurrent.activityBA);
if (_cursor.GetString("foto").equals("addfoto.png")) {
// A tile is a third of the scroll view less 3% of the screen width. With 1200 px for both, that is
// 400 - 36 = 364 px.
_image_roundcorners(mostCurrent._fotomascota,File.getDirAssets(),"addfoto.png",(int) (15),(int) (mostCurrent._fotosgaleria.getWidth()/(double)3-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));

}
else {
_image_roundcorners(mostCurrent._fotomascota,main._databasedir+"/PetStoryImages",_cursor.GetString("foto"),(int) (15),(int) (mostCurrent._fotosgaleria.getWidth()/(double)3-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));


}
Pan1.setTag((Object)(_cursor.GetString("foto")));
Pan.AddView((View)(Pan1.getObject()),Left,Top,(int) (mostCurrent._fotosgaleria.getWidth()/(double)3-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._fotosgaleria.getWidth()/(double)3-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));

// Columns are (width - 2%) / 3 apart, which is 392 px for 1200 px, so Left runs 24, 416, 808. 808
// is not above 24 + 784 = 808, so the third tile stays in the row. After it Left is 1200, which
// wraps back to 24 and moves Top down by 392.
Left = (int) (Left+(mostCurrent._fotosgaleria.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)3);
if (Left>(_gallerygap+(mostCurrent._fotosgaleria.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)3*2)) {
Left = _gallerygap;
Top = (int) (Top+(mostCurrent._fotosgaleria.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)3);
}
} 
       catch (Exception e64) {
			processBA.setLastException(e64); 
Common.LogImpl("65111973",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
}
;
}
;
_cursor.Close();
}
;
distinctCursor.Close();
 
} 
       catch (Exception e75) {
			processBA.setLastException(e75); 
Common.LogImpl("65111982",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Shows today's entry for the pet, or creates it first. When a Historia row is dated today, its
 * note and photos are shown. When none is, a row with the next id and an addfoto.png photo row are
 * inserted, and the sub calls itself once to show them.
 */
public static String  _loadtodayentry() throws Exception{
int _id = 0;

 
try {
 
// fecha is stored as dd/MM/yyyy, so today is matched by formatting now the same way, for example
// 07/09/2024.
DateTime.setDateFormat("dd/MM/yyyy");
_cursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (Object)(_database.ExecQuery2(("SELECT * FROM Historia WHERE fecha like '"+DateTime.Date(DateTime.getNow())+"' and mascota = ?"),new String[]{main._sendertag}))));
mostCurrent._textohoy._hinttext /*String*/  = main._translator.GetText("Your memories");
mostCurrent._textohoy._build /*String*/ ();
if (_cursor.getRowCount()>0) {
xui = new B4XViewWrapper.XUI();
_cursor.setPosition((int) (0));
// The note goes into the text field, and the photos are drawn by loadTodayGallery from this
// entry's id.
mostCurrent._textohoy._settext /*String*/ (_cursor.GetString("anotacion"));
loadTodayGallery(_cursor.GetInt("id"));
_cursor.Close();
return "";
}
else {
//crear
 try {
DateTime.setDateFormat("dd/MM/yyyy");
_cursor.Close();
// The next id is one more than the highest id of any pet. With 41 as the highest, the new entry
// gets 42, and an empty table gives 0 + 1 = 1.
_cursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (Object)(_database.ExecQuery(("SELECT id FROM Historia order by id desc")))));
if (_cursor.getRowCount()>0) {
_cursor.setPosition((int) (0));
_id = _cursor.GetInt("id");
}
else {
_id = _cursor.getRowCount();
}
_cursor.Close();
_id = (int) (_id+1);
_database.ExecNonQuery2(("INSERT INTO Historia (rowid, id, anotacion, mascota, fecha) VALUES(NULL,'"+BA.NumberToString(_id)+"', '',?,?)"),Common.ArrayToList(new String[]{main._sendertag,DateTime.Date(DateTime.getNow())}));
// The placeholder photo row shares the new Historia id. It shows only as today's add-photo tile:
// the other gallery queries exclude addfoto.png.
_database.ExecNonQuery2(("INSERT INTO Fotos (rowid, historia, mascota, foto) VALUES(NULL,'"+BA.NumberToString(_id)+"',?,'addfoto.png')"),Common.ArrayToList(new String[]{main._sendertag}));
// The second call finds the new row and takes the first branch. If an insert throws, the catch
// logs it and this call is never reached, so the sub cannot loop.
_loadtodayentry();
return "";
 } 
       catch (Exception e45) {
			processBA.setLastException(e45); 
Common.LogImpl("67340116",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
}
} 
       catch (Exception e50) {
			processBA.setLastException(e50); 
Common.LogImpl("67340122",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

/**
 * Lays out the month of _currentdate as day buttons under the weekday header. The grid runs from
 * the first day of the week that holds the 1st to the last day of the week that holds the month's
 * last day. It reads _cellsize, _leftmargin, _titulofont, _dateformat and _monthnames, so
 * _loadcalendar must have run first.
 */
public static String  _drawcalendar() throws Exception{
long _now = 0L;
int _left = 0;
int _top = 0;
long _currentday = 0L;
long _lastgriddate = 0L;
int _i = 0;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
String _temp = "";
int _fsize = 0;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// The 1st of the month is found through the date text: 17/03/2024 becomes 01/03/2024, which parses
// to midnight of 1 March.
_firstdayofmonth = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentdate).substring((int) (2)));
// One month later, then its 1st, then one day back: 17/03/2024 gives 17/04/2024, then 01/04/2024,
// then 31/03/2024.
_lastdate = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(_currentdate,(int) (0),(int) (1),(int) (0))).substring((int) (2))),(int) (0),(int) (0),(int) (-1));
// GetMonth counts from 1 while _monthnames counts from 0, so March reads _monthnames[2].
mostCurrent._lblmonthyear.setText(BA.ObjectToCharSequence(_monthnames[(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentdate)-1)]+"  "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_currentdate))));
mostCurrent._lblmonthyear.BringToFront();
mostCurrent._txtyear.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_currentdate)));
mostCurrent._nextmonth.SendToBack();
mostCurrent._nextyear.SendToBack();
mostCurrent._prevmonth.SendToBack();
mostCurrent._prevyear.SendToBack();
_left = mostCurrent._lblday1.getLeft();
// The first row of cells sits one cell below the weekday labels and starts at lblday1's left edge.
_top = (int) (mostCurrent._lblday1.getTop()+_cellsize);
_currentday = 0L;
// first day shown in the grid: weeks start on Monday when FirstDayOfWeek is 2, else on Sunday
if (_firstdayofweek==2) { 
// GetDayOfWeek counts 1 for Sunday up to 7 for Saturday. With Monday first, a 1st that falls on
// Sunday goes back 6 days, and any other day goes back (day - 2) days, so 1 March 2024, a Friday
// (6), starts the grid on Monday 26 February. With Sunday first, the same month goes back 5 days
// to 25 February.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_firstdayofmonth)-1==0) { 
_currentday = anywheresoftware.b4a.keywords.Common.DateTime.Add(_firstdayofmonth,(int) (0),(int) (0),(int) (-6));
 }else {
_currentday = anywheresoftware.b4a.keywords.Common.DateTime.Add(_firstdayofmonth,(int) (0),(int) (0),(int) (0-(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_firstdayofmonth)-2)));
 };
 }else {
_currentday = anywheresoftware.b4a.keywords.Common.DateTime.Add(_firstdayofmonth,(int) (0),(int) (0),(int) (0-(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_firstdayofmonth)-1)));
 };
// last day shown in the grid: the end of the week holding the last day of the month
_lastgriddate = 0L;
// With Monday first, a last day on Sunday already closes the week; otherwise (8 - day) days are
// added. 31 March 2024 is a Sunday, so the grid ends there. With Sunday first, 7 - 1 = 6 days are
// added, which gives Saturday 6 April.
if (_firstdayofweek==2) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_lastdate)-1==0) { 
_lastgriddate = _lastdate;
 }else {
_lastgriddate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_lastdate,(int) (0),(int) (0),(int) (8-anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_lastdate)));
 };
 }else {
_lastgriddate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_lastdate,(int) (0),(int) (0),(int) (7-anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_lastdate)));
 };
_fsize = 0;
// Screens under 4.5 inches get day numbers 2 smaller than the title's size; other screens get them
// 1 larger.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_fsize = (int) (_titulofont-2);
 }else {
_fsize = (int) (_titulofont+1);
 };
{
final int step37 = 1;
// 42 cells are six weeks, the most a month can span. Cells after _lastgriddate are never created.
final int limit37 = (int) (42);
_i = (int) (1) ;
for (;_i <= limit37 ;_i = _i + step37  ) {
// Days past the grid's end are skipped. The Monday-first grid for March 2024 holds 26 February to
// 31 March, 35 cells, so the last 7 passes add nothing.
if (_currentday<=_lastgriddate) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Each cell raises ButtonPress_Click, which _buttonpress_click handles.
_b.Initialize(mostCurrent.activityBA,"ButtonPress");
_b.setTextSize((float) (_fsize));
_b.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_currentday)));
// Days of other months are disabled and tagged 0, while days of the month carry their ticks. Both
// tags are numbers, which is how _clearmonth finds the cells, and the ticks are what
// _buttonpress_click reads.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentday)!=anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentdate)) { 
_b.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_b.setTag((Object)(0));
 }else {
_b.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_b.setTag((Object)(_currentday));
 };
// The colour rules apply in order, each overriding the one before: white for today, blue for a day
// with content, yellow for a day with an appointment.
if ((anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentday)).equals(anywheresoftware.b4a.keywords.Common.DateTime.Date(_now))) { 
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
// The query dates must match the stored dd/MM/yyyy text, so DateTime's format is restored from
// _dateformat before each cell's queries.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dateformat);
_temp = main._sendertag;
// blue: the day has photos or notes
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT * FROM historia WHERE mascota = ? and fecha like ?", new String[] {_temp, anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentday)})));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery("SELECT * FROM FOTOS WHERE Historia like '"+BA.NumberToString(_cursor1.GetInt("id"))+"' ORDER BY rowid DESC")));
// Content means more than one Fotos row or a note that is not empty. An entry created by
// _loadtodayentry starts with its one addfoto.png row, and that row alone does not count.
if (_cursor2.getRowCount()>1 || (_cursor1.GetString("anotacion")).equals("") == false) { 
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_b.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
_cursor2.Close();
 };
_cursor1.Close();
// yellow: the day has an appointment
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT mascota,fecha FROM Citas WHERE mascota = ? and fecha like ?", new String[] {_temp, anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentday)})));
if (_cursor2.getRowCount()>0) { 
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_b.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
_cursor2.Close();
// Each cell is a square, _cellsize wide, placed at (_left, _top).
mostCurrent._panelcalendario.AddView((android.view.View)(_b.getObject()),_left,_top,_cellsize,_cellsize);
_b.setTextSize((float) (_fsize));
// With 149 px cells and an 18 px margin, the seventh cell sits at 18 + 6 × 149 = 912. After it,
// _left is 1061, which is above 912, so the row wraps.
_left = (int) (_left+_cellsize);
// Wraps after the seventh column. The next row starts at _leftmargin, the left of lblday1.
if (_left>_leftmargin+6*_cellsize) { 
_top = (int) (_top+_cellsize);
_left = _leftmargin;
 };
_currentday = anywheresoftware.b4a.keywords.Common.DateTime.Add(_currentday,(int) (0),(int) (0),(int) (1));
 };
 }
};
return "";
}

/**
 * Removes the shown month's day cells from panelcalendario. Only the cells carry a number as their
 * tag (0 or the day's ticks), so the layout's own views stay.
 */
public static String  _clearmonth() throws Exception{
int _i = 0;
// Walks from the last view down, so removing a view does not shift the indices still to be
// visited.
for (_i = (int) (mostCurrent._panelcalendario.getNumberOfViews()-1); _i >= 0; _i--) {
if (mostCurrent._panelcalendario.GetView(_i).getTag() instanceof Number) { 
mostCurrent._panelcalendario.RemoveViewAt(_i);
 };
}
return "";
}

/**
 * Builds one diary entry as a panel with the Elemento layout. Loading that layout rebinds
 * _editarelemento, _label2, _lblcontent and _scrollview1 to this entry's views, which are then
 * filled and sized before loadGallery fills the entry's scroll view. The panel is wrapped and
 * returned even when a step fails, holding whatever was set by then.
 */
public static PanelWrapper _createelementpanel(int _width, String _title, String _content, int _historyid) throws Exception{
B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(processBA, "");
try {
SQL.CursorWrapper _photos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM fotos WHERE historia = '"+BA.NumberToString(_historyid)+"' and foto not like 'addfoto.png' ORDER BY rowid"));
int _height = Common.PerXToCurrent(28.0f, mostCurrent.activityBA);
// LoadLayout binds the layout's views to these fields, so it comes first: the views measured and
// set below are this entry's own. The panel gets its final height afterwards.
_p.SetLayoutAnimated(0, 0, 0, _width, _height);
_p.LoadLayout("Elemento", mostCurrent.activityBA);
// three photos per row, each a third of the scroll view wide
int _photosize = (int) (mostCurrent._scrollview1.getWidth()/3.0);
// The height grows by a third of the scroll view per started row of three photos. With a 1080 px
// wide scroll view and 4 photos, that adds 360 × ((int)(4 / 3) + 1) = 720 px.
_height = _height+_photosize*((int) (_photos.getRowCount()/3.0)+1);
_photos.Close();
_height = _height+Common.PerYToCurrent(2.0f, mostCurrent.activityBA);
mostCurrent._editarelemento.setTag(_title);
mostCurrent._lblcontent.setText(BA.ObjectToCharSequence(_content));
// The note's label gets 105 px for each started block of 105 characters, so 230 characters give (2
// + 1) × 105 = 315 px.
mostCurrent._lblcontent.setHeight(((int) (mostCurrent._lblcontent.getText().length()/105.0)+1)*105);
_height = _height+mostCurrent._label2.getHeight()+mostCurrent._lblcontent.getHeight()+Common.PerYToCurrent(2.0f, mostCurrent.activityBA);
// The photo area is moved to just below the note.
mostCurrent._scrollview1.setTop(mostCurrent._lblcontent.getTop()+mostCurrent._lblcontent.getHeight());
_p.SetLayoutAnimated(0, 0, 0, _width, _height);
mostCurrent._label2.setText(BA.ObjectToCharSequence(_title));
mostCurrent._editarelemento.setTag(_title);
mostCurrent._lblcontent.setText(BA.ObjectToCharSequence(_content));
mostCurrent._lblcontent.setHeight(((int) (mostCurrent._lblcontent.getText().length()/105.0)+1)*105);
mostCurrent._scrollview1.setTop(mostCurrent._lblcontent.getTop()+mostCurrent._lblcontent.getHeight());
// Runs last, once _scrollview1 points at this entry's scroll view.
loadGallery(_historyid);
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("65374013", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p.getObject());
}

/**
 * Fills the diary list with one panel per Historia entry of the pet in the month of _currentdate,
 * and keeps _firstdayofmonth on that month for the month buttons.
 */
public static String  _loaddiary() throws Exception{
SQL.CursorWrapper _entries = null;
int _i = 0;
try {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_firstdayofmonth = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentdate).substring((int) (2)));
mostCurrent._elementos._clear();
// "%/03/2024" matches every dd/MM/yyyy date of March 2024.
_entries = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery2("SELECT * FROM Historia WHERE mascota = ? and fecha like ? ORDER BY fecha", new String[] {main._sendertag, "%"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentdate).substring((int) (2))}));
for (_i = 0; _i <= (int) (_entries.getRowCount()-1); _i++) {
_entries.setPosition(_i);
// Each item's value is the Historia id as text. _lblcontent_textchanged reads it back to save an
// edited note.
mostCurrent._elementos._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createelementpanel(Common.PerXToCurrent(100.0f, mostCurrent.activityBA), _entries.GetString("fecha"), _entries.GetString("anotacion"), _entries.GetInt("id")).getObject())), BA.NumberToString(_entries.GetInt("id")));
}
_entries.Close();
mostCurrent._lblmesyear.setText(BA.ObjectToCharSequence(_monthnames[(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentdate)-1)]+"  "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_currentdate))));
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("65439489", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}

/**
 * Asks YES or NO, and on YES deletes the CheckList rows whose elemento is the button's tag and
 * whose lista is the pet, then reloads the diary. A button with an empty tag does nothing, and the
 * cancel answer, which has no label, changes nothing.
 */
public static String  _deleteelemento_click() throws Exception{
ButtonWrapper _b = null;
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
if (!_b.getTag().equals("")) {
Integer _answer = Common.Msgbox2(BA.ObjectToCharSequence(main._translator.GetText("Are you sure you want to delete all the content of this pet?")),
BA.ObjectToCharSequence(main._translator.GetText("ATTENTION")),
main._translator.GetText("YES"), "", main._translator.GetText("NO"),
(Bitmap) Common.Null, mostCurrent.activityBA);
switch (BA.switchObjectToInt(_answer, Common.DialogResponse.POSITIVE, Common.DialogResponse.CANCEL, Common.DialogResponse.NEGATIVE)) {
case 0: {
_database.ExecNonQuery2("DELETE FROM CheckList WHERE elemento = ? and lista = ? ",
Common.ArrayToList(new String[] {BA.ObjectToString(_b.getTag()), main._sendertag}));
mostCurrent._elementos._clear();
_loaddiary();
_selectedindex = -1;
mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag));
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("All pet content has been removed")), false);
break; }
case 2: {
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Pet content has not been removed")), false);
mostCurrent._elementos._clear();
_loaddiary();
break; }
}
}
return "";
}

    /**
     * Asks for confirmation, then removes the pet's Historia entry for today, the image and
     * thumbnail files of its photos, and its Fotos rows, before reloading the shown tab. When that
     * tab is Today, _loadtodayentry then creates a new, empty entry for today.
     */
    public static String _deletehoy_click() throws Exception {
        int response = Common.Msgbox2(
                BA.ObjectToCharSequence(main._translator.GetText("Do you want to delete these memories?")),
                BA.ObjectToCharSequence(main._translator.GetText("ATTENTION")),
                main._translator.GetText("YES"), "", main._translator.GetText("NO"),
                (Bitmap) Common.Null, mostCurrent.activityBA);
        switch (BA.switchObjectToInt(response, DialogResponse.POSITIVE, DialogResponse.CANCEL, DialogResponse.NEGATIVE)) {
            case 0: {
                try {
                    DateTime.setDateFormat("dd/MM/yyyy");
                    // Today's id is read before the delete, and the Fotos rows are then found by
                    // that id.
                    _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                            _database.ExecQuery2("SELECT id FROM historia WHERE mascota = ? and fecha like ?",
                                    new String[]{main._sendertag, DateTime.Date(DateTime.getNow())}));
                    if (_cursor.getRowCount() > 0) {
                        _cursor.setPosition(0);
                        try {
                            _database.ExecNonQuery2("DELETE FROM historia WHERE mascota = ? and fecha like ?",
                                    Common.ArrayToList(new String[]{main._sendertag, DateTime.Date(DateTime.getNow())}));
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            Common.LogImpl("67208973", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        }
                        _secondcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                _database.ExecQuery2("SELECT * FROM fotos WHERE historia = ? and mascota = ?",
                                        new String[]{BA.NumberToString(_cursor.GetInt("id")), main._sendertag}));
                        final int limit = _secondcursor.getRowCount() - 1;
                        for (int i = 0; i <= limit; i++) {
                            _secondcursor.setPosition(i);
                            try {
                                // The "addfoto.png" placeholder has no file of its own, so it is
                                // skipped. Each delete has its own try, so a missing full-size
                                // image does not stop the thumbnail delete or the next row.
                                if (!_secondcursor.GetString("foto").equals("addfoto.png")) {
                                    File.Delete(main._databasedir + "/PetStoryImages", _secondcursor.GetString("foto"));
                                }
                            } catch (Exception e) {
                                processBA.setLastException(e);
                                Common.LogImpl("67208984", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            }
                            try {
                                if (!_secondcursor.GetString("foto").equals("addfoto.png")) {
                                    File.Delete(main._databasedir + "/PetStoryImages/Thumbnails", _secondcursor.GetString("foto"));
                                }
                            } catch (Exception e) {
                                processBA.setLastException(e);
                                Common.LogImpl("67208991", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            }
                        }
                        _secondcursor.Close();
                        // The Fotos rows are deleted after the files, so the file names are still
                        // known while the files are removed.
                        try {
                            _database.ExecNonQuery2("DELETE FROM fotos WHERE historia = ?",
                                    Common.ArrayToList(new String[]{BA.NumberToString(_cursor.GetInt("id"))}));
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            Common.LogImpl("67208998", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        }
                    }
                    _cursor.Close();
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.LogImpl("67209003", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                }
                // The shown tab is reloaded even when an error was logged above.
                _activity_resume();
                break;
            }
            // NO shows a toast; the cancel answer has no label and does nothing.
            case 2: {
                Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Data could not be deleted")), false);
                break;
            }
        }
        return "";
    }

    public static void _deletelista_click() throws Exception {
        new ResumableSub_deletelista_Click(null).resume(processBA, null);
    }

    /**
     * The four veterinary buttons each open their own activity. When this one resumes,
     * activity_resume reloads the list on tab 4 if that tab is shown.
     */
    public static String _desparasitacion_click() throws Exception {
        Common.StartActivity(processBA, activitydesparasitaciones.getObject());
        return "";
    }

    public static String _vacunas_click() throws Exception {
        Common.StartActivity(processBA, activityvacunas.getObject());
        return "";
    }

    public static String _tratamientos_click() throws Exception {
        Common.StartActivity(processBA, activitytratamientos.getObject());
        return "";
    }

    public static String _citas_click() throws Exception {
        Common.StartActivity(processBA, activitycitas.getObject());
        return "";
    }

    /**
     * Lists the pet's vaccines, treatments, appointments and dewormings in informacion, newest date
     * first.
     */
    public static String _loadveterinary() throws Exception {
        try {
            mostCurrent._informacion.Clear();
            // The four tables are merged into rows of fecha, seccion and texto, with the column
            // names taken from the first SELECT. seccion holds the English key that GetText
            // translates. The sort key joins yyyy, MM and dd, so 05/11/2023 becomes 20231105 and
            // dates order correctly across years.
            _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database.ExecQuery2("SELECT * FROM (SELECT fecha, 'Vaccines' AS seccion, vacuna AS texto FROM Vacunas WHERE mascota = ?"
                            + " UNION ALL SELECT fecha, 'Treatments', Tratamiento FROM Tratamientos WHERE mascota = ?"
                            + " UNION ALL SELECT fecha, 'Appointments or Reminders', motivo FROM Citas WHERE mascota = ?"
                            + " UNION ALL SELECT fecha, 'Deworming', '' FROM Desparasitacion WHERE mascota = ?)"
                            + " ORDER BY substr(fecha,7,4) || substr(fecha,4,2) || substr(fecha,1,2) DESC",
                            new String[]{main._sendertag, main._sendertag, main._sendertag, main._sendertag}));
            final int limit = _cursor.getRowCount() - 1;
            for (int i = 0; i <= limit; i++) {
                _cursor.setPosition(i);
                // Each line is the date, two spaces, the translated section, a space and the text.
                // Deworming rows end with empty text.
                mostCurrent._informacion.AddSingleLine(BA.ObjectToCharSequence(_cursor.GetString("fecha") + "  "
                        + main._translator.GetText(_cursor.GetString("seccion")) + " " + _cursor.GetString("texto")));
            }
            _cursor.Close();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68257537", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * The button's tag is the entry's date, set from fecha in _createelementpanel. It reaches the
     * edit activity through main._selectedday.
     */
    public static String _editarelemento_click() throws Exception {
        ButtonWrapper button = new ButtonWrapper();
        button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA));
        try {
            main._selectedday = BA.ObjectToString(button.getTag());
            Common.StartActivity(processBA, activityrecuerdosdiaseleccionado.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68192049", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _getfilename(String _path) throws Exception {
        // The part after the last slash: "a/b/c.jpg" gives "c.jpg", and a name without a slash
        // comes back unchanged.
        return _path.substring(_path.lastIndexOf("/") + 1);
    }

    /**
     * Result of the EventoGaleriaFotos chooser. It copies the picked file into PetStoryImages,
     * then renames the Fotos row of the tapped tile to the copy's name. When that tile was the
     * placeholder, a new placeholder row is added so another photo can be picked.
     */
    public static String _eventogaleriafotos_result(boolean _success, String _dirname, String _filename) throws Exception {
        String name = _getfilename(_filename);
        // A name with no dot gets .jpg added: a/b/1234 becomes 1234.jpg, while x/photo.png stays
        // photo.png.
        String extension = name.contains(".") ? "" : ".jpg";
        _sourcefile = _filename;
        _newfilename = name + extension;
        _sourcedir = _dirname;
        // These fields are set before the check, so a cancelled pick still overwrites them.
        if (!_success) {
            return "";
        }
        try {
            _dir = main._databasedir;
            // The image folder and its Thumbnails folder are made on first use.
            if (!File.Exists(_dir, "PetStoryImages")) {
                File.MakeDir(_dir, "/PetStoryImages");
            }
            if (!File.Exists(_dir + "/PetStoryImages", "Thumbnails")) {
                File.MakeDir(_dir + "/PetStoryImages", "/Thumbnails");
            }
            File.Copy(_sourcedir, _sourcefile, _dir + "/PetStoryImages", _newfilename);
            _database.ExecNonQuery2("UPDATE Fotos SET foto = ? WHERE historia = ? and foto like ?",
                    Common.ArrayToList(new String[]{_newfilename, main._sendertag, _clickedtag}));
            if (_clickedtag.equals("addfoto.png")) {
                _database.ExecNonQuery2("INSERT INTO Fotos (rowid, historia, mascota, foto) VALUES(NULL, ?, ?, 'addfoto.png')",
                        Common.ArrayToList(new String[]{main._sendertag, main._sendertag + " "}));
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("66684772", "Error al copiar archivo cogido de la galeria", 0);
        }
        return "";
    }

    /**
     * Result of the EventoGaleriaFotosHOY chooser for today's gallery. The copy works as in
     * _eventogaleriafotos_result, but the row is found through today's Historia id, taking the
     * newest entry when there are several. Today's tiles are redrawn at the end.
     */
    public static String _eventogaleriafotoshoy_result(boolean _success, String _dirname, String _filename) throws Exception {
        DateTime.setDateFormat("dd/MM/yyyy");
        String name = _getfilename(_filename);
        String extension = name.contains(".") ? "" : ".jpg";
        _sourcefile = _filename;
        _newfilename = name + extension;
        _sourcedir = _dirname;
        if (!_success) {
            return "";
        }
        try {
            String pet = main._sendertag;
            if (!File.Exists(main._databasedir, "PetStoryImages")) {
                File.MakeDir(main._databasedir, "/PetStoryImages");
            }
            if (!File.Exists(main._databasedir + "/PetStoryImages", "Thumbnails")) {
                File.MakeDir(main._databasedir + "/PetStoryImages", "/Thumbnails");
            }
            File.Copy(_sourcedir, _sourcefile, main._databasedir + "/PetStoryImages", _newfilename);
            DateTime.setDateFormat("dd/MM/yyyy");
            Common.LogImpl("66750305", DateTime.Date(DateTime.getNow()), 0);
            _secondcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database.ExecQuery2("SELECT id from Historia where fecha like ? and mascota = ? ORDER BY rowid DESC",
                            new String[]{DateTime.Date(DateTime.getNow()), pet}));
            // With no entry for today, reading the id throws and the catch logs it.
            _secondcursor.setPosition(0);
            Common.LogImpl("66750308", "Historia id:" + BA.NumberToString(_secondcursor.GetInt("id")), 0);
            _database.ExecNonQuery2("UPDATE Fotos SET foto = ? WHERE historia = "
                    + BA.NumberToString(_secondcursor.GetInt("id")) + " and foto like ?",
                    Common.ArrayToList(new String[]{_newfilename, _clickedtag}));
            // A filled placeholder gets a new placeholder row appended. Tiles are ordered by
            // rowid, so the add-photo tile moves to the end.
            if (_clickedtag.equals("addfoto.png")) {
                _database.ExecNonQuery2("INSERT INTO Fotos (historia, mascota, foto) VALUES(?, ?, 'addfoto.png')",
                        Common.ArrayToList(new String[]{BA.NumberToString(_secondcursor.GetInt("id")), pet}));
            }
            loadTodayGallery(_secondcursor.GetInt("id"));
            _secondcursor.Close();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("66750329", "Error al copiar archivo cogido de la galeria", 0);
        }
        return "";
    }

    /**
     * Writes the pet's CheckList rows to CheckList.txt in the internal folder: a title line, the
     * pet's name, then one elemento followed by a semicolon per line, ordered by cogido and then
     * rowid. The file is copied to the file provider's shared folder and sent with a SEND intent.
     * The internal copy is deleted afterwards, even after an error.
     */
    public static String _exportarlista_click() throws Exception {
        String fileName = null;
        try {
            fileName = "CheckList.txt";
            File.TextWriterWrapper writer = new File.TextWriterWrapper();
            _dir = File.getDirInternal();
            if (File.Exists(_dir, "CheckList.txt")) {
                File.Delete(_dir, "CheckList.txt");
            }
            // The old file is deleted first, so opening it in append mode starts from an empty
            // file.
            writer.Initialize(File.OpenOutput(_dir, "CheckList.txt", true).getObject());
            writer.WriteLine("Lista de Comprobaci\u00f3n");
            writer.WriteLine(main._sendertag);
            _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database.ExecQuery2("SELECT * FROM CheckList WHERE lista = ? ORDER BY cogido,rowid ASC",
                            new String[]{main._sendertag}));
            if (_cursor.getRowCount() > 0) {
                final int limit = _cursor.getRowCount() - 1;
                for (int i = 0; i <= limit; i++) {
                    _cursor.setPosition(i);
                    writer.WriteLine(_cursor.GetString("elemento") + ";");
                }
            }
            _cursor.Close();
            writer.Close();
            File.Copy(_dir, "CheckList.txt", starter._fileprovider._sharedfolder, "CheckList.txt");
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.SEND", "");
            intent.SetType("text/plain");
            // starter._fileprovider supplies the shared folder and the content URI that the intent
            // carries as its stream extra.
            intent.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("CheckList.txt"));
            // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read that
            // URI.
            intent.setFlags(1);
            Common.StartActivity(processBA, intent.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("65767225", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        File.Delete(_dir, fileName);
        return "";
    }

    public static void _guardarhoy_click() throws Exception {
        new ResumableSub_guardarHoy_Click(null).resume(processBA, null);
    }

    /**
     * Loads fileName into the b4ximageview, first initializing the view with the fotoPress event
     * if needed, then replaces its image with a copy that has rounded corners. Files outside the
     * assets are scaled to the view's size and turned according to their EXIF orientation; asset
     * files are only rounded. Any failure is logged, and the view keeps what was already loaded.
     */
    public static String _image_roundcorners(b4ximageview imageView, String dir, String fileName, int radius, int pictureSize)
            throws Exception {
        try {
            ExifUtils utils = new ExifUtils();
            RSImageEffects effects = new RSImageEffects();
            RSImageProcessing processing = new RSImageProcessing();
            try {
                processing.Initialize();
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("67995402", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
            // Loads a subsampled bitmap no larger than the screen, so large photos are not read at
            // full size.
            CanvasWrapper.BitmapWrapper wrapper = Common.LoadBitmapSample(dir, fileName,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
            if (imageView.IsInitialized()) {
                // The view is loaded first so that its base view's size can be read for the
                // scaling below.
                imageView._load(dir, fileName);
                imageView._setcornersradius(radius);
                imageView._setresizemode("FILL_NO_DISTORTIONS");
            } else {
                imageView._initialize(mostCurrent.activityBA, "", "fotoPress");
                imageView._load(dir, fileName);
                imageView._setcornersradius(radius);
                imageView._setresizemode("FILL_NO_DISTORTIONS");
            }
            if (!dir.equals(File.getDirAssets())) {
                wrapper = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        processing.createScaledBitmap(wrapper.getObject(),
                        (int) imageView._getbaseview().getWidth(),
                        (int) imageView._getbaseview().getHeight(), false));
            }
            if (!dir.equals(File.getDirAssets())) {
                // Rotate according to the EXIF orientation tag (6 = 90, 3 = 180, 8 = 270 degrees)
                utils.Initialize(dir, fileName);
                // Orientation 6 maps to case 0 and a 90 degree turn, 3 to case 1 and 180 degrees,
                // and 8 to case 2 and 270 degrees. Any other value gives -1, and the image is only
                // rounded.
                int orientationCase = BA.switchObjectToInt(utils.getAttribute("Orientation"), BA.NumberToString(6),
                        BA.NumberToString(3), BA.NumberToString(8));
                if (orientationCase != 0) {
                    if (orientationCase != 1) {
                        if (orientationCase != 2) {
                            imageView._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                                    effects.RoundCorner(wrapper.getObject(), radius)));
                        } else {
                            Common.LogImpl("67995444", "ORIENTATION_ROTATE_270", 0);
                            imageView._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                                    (Bitmap) ((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    effects.RoundCorner(wrapper.getObject(), radius))).Rotate(270.0F).getObject()));
                        }
                    } else {
                        Common.LogImpl("67995441", "ORIENTATION_ROTATE_180", 0);
                        imageView._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                                (Bitmap) ((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                effects.RoundCorner(wrapper.getObject(), radius))).Rotate(180.0F).getObject()));
                    }
                } else {
                    Common.LogImpl("67995438", "ORIENTATION_ROTATE_90", 0);
                    imageView._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                            (Bitmap) ((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                            effects.RoundCorner(wrapper.getObject(), radius))).Rotate(90.0F).getObject()));
                }
            } else {
                imageView._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        effects.RoundCorner(wrapper.getObject(), radius)));
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("67995455", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Loads the file, scales it to the ImageView's size, rounds the corners and always turns it 90
     * degrees. It has no try, so failures reach the caller.
     */
    public static String _image_roundcorners_rotate90(ImageViewWrapper imageView, String dir, String fileName, int radius)
            throws Exception {
        RSImageEffects effects = new RSImageEffects();
        RSImageProcessing processing = new RSImageProcessing();
        processing.Initialize();
        CanvasWrapper.BitmapWrapper loaded = Common.LoadBitmapSample(dir, fileName,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        CanvasWrapper.BitmapWrapper scaled = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                processing.createScaledBitmap(loaded.getObject(), imageView.getWidth(), imageView.getHeight(), false));
        imageView.setBitmap(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                effects.RoundCorner(scaled.getObject(), radius))).Rotate(90.0F).getObject());
        return "";
    }

    public static void _imagepress_click() throws Exception {
        new ResumableSub_ImagePress_Click(null).resume(processBA, null);
    }

    public static void _imagepressgaleria_click() throws Exception {
        new ResumableSub_ImagePressGALERIA_Click(null).resume(processBA, null);
    }

    public static void _imageview1_click() throws Exception {
        new ResumableSub_ImageView1_Click(null).resume(processBA, null);
    }

    /**
     * Saves each change to a diary note. The edited view's list item holds the Historia id as its
     * value, and that row's anotacion is set to the new text.
     */
    public static String _lblcontent_textchanged(String oldText, String newText) throws Exception {
        try {
            int index = mostCurrent._elementos._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    Common.Sender(mostCurrent.activityBA)));
            int id = (int) BA.ObjectToNumber(mostCurrent._elementos._getvalue(index));
            _database.ExecNonQuery2("UPDATE Historia SET anotacion = ? WHERE id = " + BA.NumberToString(id),
                    Common.ArrayToList(new String[]{newText}));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("67012361", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Both this button and volver close the screen.
     */
    public static String _menuprincial_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _volver_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * The interstitial is created with the event prefix mwadi2, so these subs receive its events;
     * each one only logs.
     */
    public static String _mwadi2_adclosed() throws Exception {
        Common.LogImpl("65963777", "mwadi2 AdClosed", 0);
        return "";
    }

    public static String _mwadi2_adfailedtoload(String error) throws Exception {
        Common.LogImpl("65898241", "mwadi2 AdFailedToLoad: " + error, 0);
        return "";
    }

    public static String _mwadi2_adloaded() throws Exception {
        Common.LogImpl("66029313", "mwadi2 Adloaded", 0);
        return "";
    }

    public static String _mwadi2_adscreendismissed() throws Exception {
        Common.LogImpl("66160385", "mwadi2 AdScreenDismissed", 0);
        return "";
    }

    public static String _mwadi2_receivead() throws Exception {
        Common.LogImpl("66094849", "mwadi2 ReceiveAd", 0);
        return "";
    }

    /**
     * The diary's next month starts from the 1st of the shown month, so 1 January 2024 gives 1
     * February 2024.
     */
    public static String _nextmes_click() throws Exception {
        _currentdate = DateTime.Add(_firstdayofmonth, 0, 1, 0);
        _loaddiary();
        return "";
    }

    /**
     * The calendar's arrows clear the cells and redraw from _firstdayofmonth, so 1 March 2024
     * gives 1 April 2024.
     */
    public static String _nextmonth_click() throws Exception {
        _clearmonth();
        _currentdate = DateTime.Add(_firstdayofmonth, 0, 1, 0);
        _drawcalendar();
        return "";
    }

    /**
     * A year forward moves twelve months, so 1 March 2024 goes to 1 March 2025.
     */
    public static String _nextyear_click() throws Exception {
        _clearmonth();
        _currentdate = DateTime.Add(_firstdayofmonth, 1, 0, 0);
        _drawcalendar();
        return "";
    }

    /**
     * Reloads the newly chosen tab and sets the title to the pet's name and the tab's name. The
     * diary branch reads the locale again and starts at _initialdate, or at today when it is 0, as
     * _process_globals leaves it. The rename sub calls this too, to redraw under the new name.
     */
    public static String _pestannas_tabchanged() throws Exception {
        try {
            int tab = BA.switchObjectToInt(mostCurrent._pestannas.getCurrentTab(), 0, 1, 2, 3, 4);
            if (tab != 0) {
                if (tab != 1) {
                    if (tab != 2) {
                        if (tab != 3) {
                            if (tab == 4) {
                                _loadveterinary();
                                mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag + " - "
                                        + main._translator.GetText("Veterinary Care")));
                            }
                        } else {
                            _loadgallery();
                            mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag + " - " + main._translator.GetText("Photo gallery")));
                        }
                    } else {
                        _locale.Initialize();
                        DateTime.setDateFormat("dd/MM/yyyy");
                        _firstdayofweek = _locale.getFirstDayOfWeek();
                        _shortweekdays = _locale.getShortWeekDays();
                        _monthnames = _locale.getMonths();
                        _dateformat = DateTime.getDateFormat();
                        if (_initialdate == 0L) {
                            _currentdate = DateTime.getNow();
                        } else {
                            _currentdate = _initialdate;
                        }
                        _loaddiary();
                        mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag + " - " + main._translator.GetText("Diary")));
                    }
                } else {
                    _loadcalendar();
                    mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag + " - " + main._translator.GetText("Calendar")));
                }
            } else {
                _loadtodayentry();
                mostCurrent._titulo.setText(BA.ObjectToCharSequence(main._sendertag + " - " + main._translator.GetText("Memories of Today")));
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68126503", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * The diary's previous month, so 1 January 2024 gives 1 December 2023.
     */
    public static String _prevmes_click() throws Exception {
        _currentdate = DateTime.Add(_firstdayofmonth, 0, -1, 0);
        _loaddiary();
        return "";
    }

    public static String _prevmonth_click() throws Exception {
        _clearmonth();
        _currentdate = DateTime.Add(_firstdayofmonth, 0, -1, 0);
        _drawcalendar();
        return "";
    }

    /**
     * A year back, so 1 March 2024 gives 1 March 2023.
     */
    public static String _prevyear_click() throws Exception {
        _clearmonth();
        _currentdate = DateTime.Add(_firstdayofmonth, -1, 0, 0);
        _drawcalendar();
        return "";
    }

    /**
     * Creates the wrappers of this activity instance; LoadLayout then binds the layout's views to
     * them.
     */
    public static String _globals() throws Exception {
        mostCurrent.fontAwesome = new fontawesome();
        mostCurrent.keyboard = new IME();
        mostCurrent._titulo = new ButtonWrapper();
        mostCurrent._cambiarnombre = new ButtonWrapper();
        mostCurrent._pestannas = new TabHostWrapper();
        mostCurrent._citas = new ButtonWrapper();
        mostCurrent._desparasitacion = new ButtonWrapper();
        mostCurrent._tratamientos = new ButtonWrapper();
        mostCurrent._vacunas = new ButtonWrapper();
        mostCurrent._anno = new SpinnerWrapper();
        mostCurrent._scrollview1 = new ScrollViewWrapper();
        mostCurrent._scrollviewhoy = new ScrollViewWrapper();
        mostCurrent._fotomascota = new b4ximageview();
        mostCurrent._textohoy = new b4xfloattextfield();
        mostCurrent._elementos = new customlistview();
        mostCurrent._editarelemento = new ButtonWrapper();
        mostCurrent._label2 = new B4XViewWrapper();
        mostCurrent._lblcontent = new B4XViewWrapper();
        mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
        mostCurrent._adview1 = new AdViewWrapper();
        mostCurrent._panelbanner = new PanelWrapper();
        mostCurrent._adshelper = new adshelper();
        mostCurrent._panelcalendario = new PanelWrapper();
        mostCurrent._lblday1 = new LabelWrapper();
        mostCurrent._lblday2 = new LabelWrapper();
        mostCurrent._lblday3 = new LabelWrapper();
        mostCurrent._lblday4 = new LabelWrapper();
        mostCurrent._lblday5 = new LabelWrapper();
        mostCurrent._lblday6 = new LabelWrapper();
        mostCurrent._lblday7 = new LabelWrapper();
        mostCurrent._lblmonthyear = new LabelWrapper();
        mostCurrent._txtyear = new LabelWrapper();
        mostCurrent._nextmonth = new ButtonWrapper();
        mostCurrent._nextyear = new ButtonWrapper();
        mostCurrent._prevmonth = new ButtonWrapper();
        mostCurrent._prevyear = new ButtonWrapper();
        mostCurrent._labelanno = new LabelWrapper();
        mostCurrent._fotosgaleria = new ScrollViewWrapper();
        mostCurrent._lblmesyear = new LabelWrapper();
        mostCurrent._informacion = new ListViewWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        _database = new SQL();
        _photocursor = new SQL.CursorWrapper();
        _headercursor = new SQL.CursorWrapper();
        _eventcursor = new SQL.CursorWrapper();
        _selectedindex = 0;
        _currentkey = "";
        _pendingtext = "";
        _amount = 0.0;
        _xui = new B4XViewWrapper.XUI();
        _fotofilename = "";
        _clickedtag = "";
        _notetext = "";
        _categorytext = "";
        _imagechooser = new Phone.ContentChooser();
        _intent = new IntentWrapper();
        _currentname = "";
        // _locale is only created here. _loadcalendar, the diary branch of activity_create and
        // _pestannas_tabchanged each Initialize it before reading from it.
        _locale = new AHLocale();
        _permissions = new RuntimePermissions();
        _currentdate = 0L;
        _firstdayofmonth = 0L;
        _lastdate = 0L;
        _initialdate = 0L;
        // Weekday and month names start as empty arrays. They are filled when the Diary tab or the
        // calendar is loaded.
        Arrays.fill(_shortweekdays = new String[0], "");
        Arrays.fill(_monthnames = new String[0], "");
        _firstdayofweek = 0;
        _initialdate = 0L;
        // 15 is only a starting value; each gallery load sets its own gap.
        _gallerygap = 15;
        _cellsize = 0;
        _pageindex = 0;
        _pagecount = 0;
        _pickedyear = 0;
        _currentkey2 = "";
        _database = new SQL();
        _photocursor = new SQL.CursorWrapper();
        _currentkey = "";
        _camerachooser = new Phone.ContentChooser();
        _gallerychooser = new Phone.ContentChooser();
        _fotofilename = "";
        _notetext = "";
        _currentkey1 = "";
        return "";
    }

/**
 * Starts the interstitial sub, which returns at its first wait and then finishes on its own.
 */
public static void  _cargarpublicidad() throws Exception{
ResumableSub_cargarPublicidad rsub = new ResumableSub_cargarPublicidad(null);
rsub.resume(processBA, null);
}
/**
 * Loads and shows an interstitial ad. It makes sure adshelper is initialized, updates the consent
 * status when it is UNKNOWN, and shows the consent form when consent is REQUIRED and the form is
 * available, then repeats those checks. After three 900 ms waits it shows the ad only if the ad
 * has loaded by then. At each WaitFor the sub returns, and a later resume continues at the state
 * stored just before it.
 */
public static class ResumableSub_cargarPublicidad extends BA.ResumableSub {
public ResumableSub_cargarPublicidad(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;
boolean _success = false;
AdViewWrapper.AdRequestBuilderWrapper _builder = null;
int _i = 0;
int step23;
int limit23;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (!mostCurrent._adshelper.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._adshelper._initialize(processBA);
 if (true) break;

case 4:
// ask for the consent status first when it is still unknown
this.state = 7;
if (mostCurrent._adshelper._getconsentstatus().equals("UNKNOWN")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The sub resumes in state 28, with a Boolean in result[0], when the helper's request raises
// complete.
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper._requestconsentinfoupdate(false)));
this.state = 28;
return;
case 28:
this.state = 7;
_success = (Boolean) result[0];
 if (true) break;

case 7:
// show the consent form when consent is required and the form can be shown
this.state = 10;
if (mostCurrent._adshelper._getconsentstatus().equals("REQUIRED") && mostCurrent._adshelper._isconsentformavailable()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper._showconsentform()));
this.state = 29;
return;
case 29:
this.state = 10;
_success = (Boolean) result[0];
 if (true) break;

case 10:
this.state = 11;
// The event prefix mwadi2 routes this ad's events to the _mwadi2 subs.
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadi2","YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
_builder = new AdViewWrapper.AdRequestBuilderWrapper();
if (true) break;

case 11:
this.state = 14;
if (!mostCurrent._adshelper.IsInitialized()) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
mostCurrent._adshelper._initialize(processBA);
 if (true) break;

case 14:
this.state = 17;
if (mostCurrent._adshelper._getconsentstatus().equals("UNKNOWN")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper._requestconsentinfoupdate(false)));
this.state = 30;
return;
case 30:
this.state = 17;
_success = (Boolean) result[0];
 if (true) break;

case 17:
this.state = 20;
if (mostCurrent._adshelper._getconsentstatus().equals("REQUIRED") && mostCurrent._adshelper._isconsentformavailable()) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper._showconsentform()));
this.state = 31;
return;
case 31:
this.state = 20;
_success = (Boolean) result[0];
 if (true) break;

case 20:
this.state = 21;
_builder.Initialize();
 if (true) break;

case 21:
// give the interstitial three pauses of 900 ms to load
this.state = 24;
// i runs 0, 1, 2: state 32 tests it, state 23 sleeps 900 ms and state 33 adds 1, so about 2.7 s
// pass before state 24.
this.step23 = 1;
this.limit23 = (int) (2);
_i = (int) (0) ;
this.state = 32;
if (true) break;

case 23:
this.state = 33;
Common.Sleep(mostCurrent.activityBA,this,(int) (900));
this.state = 34;
return;
case 34:
this.state = 33;
 if (true) break;

case 24:
this.state = 27;
// An ad that is not ready after the waits is not shown on this run.
if (mostCurrent._interstitialad.IsInitialized() && mostCurrent._interstitialad.getReady()) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 if (true) break;

case 27:
this.state = -1;
if (true) break;

case 32:
this.state = 24;
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 23;
if (true) break;

case 33:
this.state = 32;
_i = ((int)(0 + _i + step23)) ;
if (true) break;
            }
        }
    }
}
public static void  _cargarpublicidadbanner() throws Exception{
ResumableSub_cargarPublicidadBanner rsub = new ResumableSub_cargarPublicidadBanner(null);
rsub.resume(processBA, null);
}
/**
 * Sets up the banner. It goes through the same consent steps as the interstitial, then loads one
 * smart banner into panelbanner.
 */
public static class ResumableSub_cargarPublicidadBanner extends BA.ResumableSub {
public ResumableSub_cargarPublicidadBanner(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;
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
if (true) break;

case 1:
this.state = 4;
if (!mostCurrent._adshelper.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._adshelper._initialize(processBA);
 if (true) break;

case 4:
// ask for the consent status first when it is still unknown
this.state = 7;
if (mostCurrent._adshelper._getconsentstatus().equals("UNKNOWN")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper._requestconsentinfoupdate(false)));
this.state = 11;
return;
case 11:
this.state = 7;
_success = (Boolean) result[0];
 if (true) break;

case 7:
// show the consent form when consent is required and the form can be shown
this.state = 10;
if (mostCurrent._adshelper._getconsentstatus().equals("REQUIRED") && mostCurrent._adshelper._isconsentformavailable()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper._showconsentform()));
this.state = 12;
return;
case 12:
this.state = 10;
_success = (Boolean) result[0];
 if (true) break;

case 10:
// banner takes 12% of the screen height and the full width
this.state = -1;
// On a 2000 px tall screen the banner panel is 240 px.
_iheight = Common.PerYToCurrent((float) (12),mostCurrent.activityBA);
mostCurrent._panelbanner.setHeight(_iheight);
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"AdViewPanel","YOUR_ADMOB_BANNER_UNIT_ID",AdViewWrapper.SIZE_SMART_BANNER);
// Old views are removed first, so a second call does not stack banners.
mostCurrent._panelbanner.RemoveAllViews();
mostCurrent._panelbanner.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_iheight);
mostCurrent._adview1.LoadAd();
if (true) break;
            }
        }
    }
}

// Asks for confirmation, then deletes every record and image file of the selected pet
public static class ResumableSub_deletelista_Click extends BA.ResumableSub {
public ResumableSub_deletelista_Click(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;
int _i = 0;
int step7;
int limit7;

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
this.state = 37;
// Msgbox2 waits for an answer. YES goes to state 3 and deletes, the unlabelled cancel answer goes
// to state 34 and ends, and NO goes to state 36 and shows the not-removed toast.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(main._translator.GetText("Are you sure you want to delete all the content of this pet?")),BA.ObjectToCharSequence(main._translator.GetText("ATENCION")),main._translator.GetText("SI"),"",main._translator.GetText("NO"),(Bitmap) anywheresoftware.b4a.keywords.Common.Null,parent.mostCurrent.activityBA),DialogResponse.POSITIVE,DialogResponse.CANCEL,DialogResponse.NEGATIVE)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 34;
break;
case 2:
this.state = 36;
break;
}
;
 if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 32;
// States 6 to 29 run under catchState 31. The file deletes in states 12 to 16 and 21 to 25 use
// catch states 18 and 27, so a missing file is logged and the loop goes on.
this.catchState = 31;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 31;
// The pet's mascotas and historia rows go first. The photo rows are read next, so their files can
// be deleted before those rows are removed too.
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM mascotas WHERE mascota = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{main._sendertag}));
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM historia WHERE mascota = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{main._sendertag}));
parent._photocursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._database.ExecQuery2("SELECT * FROM fotos WHERE mascota = ?",new String[]{main._sendertag}));
if (true) break;

case 7:
this.state = 29;
this.step7 = 1;
// With no photo rows the limit is -1, and the test in state 38 goes straight to state 29.
this.limit7 = (int) (parent._photocursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 38;
if (true) break;

case 9:
this.state = 10;
parent._photocursor.setPosition(_i);
if (true) break;

case 10:
this.state = 19;
this.catchState = 18;
this.state = 12;
if (true) break;

case 12:
this.state = 13;
this.catchState = 18;
if (true) break;

case 13:
this.state = 16;
if (parent._photocursor.GetString("foto").equals("addfoto.png") == false) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.File.Delete(main._databasedir+"/PetStoryImages",parent._photocursor.GetString("foto"));
 if (true) break;

case 16:
this.state = 19;
;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("66291473",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 19:
this.state = 28;
this.catchState = 31;
this.state = 21;
if (true) break;

case 21:
this.state = 22;
this.catchState = 27;
if (true) break;

case 22:
this.state = 25;
if (parent._photocursor.GetString("foto").equals("addfoto.png") == false) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.File.Delete(main._databasedir+"/PetStoryImages/Thumbnails",parent._photocursor.GetString("foto"));
 if (true) break;

case 25:
this.state = 28;
;
 if (true) break;

case 27:
this.state = 28;
this.catchState = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("66291480",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 28:
this.state = 39;
this.catchState = 31;
;
 if (true) break;

case 29:
this.state = 32;
;
parent._photocursor.Close();
// Then the Fotos rows go, followed by the pet's rows in the four veterinary tables.
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM fotos WHERE mascota = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{main._sendertag}));
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM Tratamientos WHERE mascota = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{main._sendertag}));
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM Vacunas WHERE mascota = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{main._sendertag}));
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM Citas WHERE mascota = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{main._sendertag}));
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM Desparasitacion WHERE mascota = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{main._sendertag}));
 if (true) break;

case 31:
this.state = 36;
this.catchState = 0;
// A failed delete shows the "not removed" toast and stays on the pet's screen.
anywheresoftware.b4a.keywords.Common.LogImpl("66291490",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 32:
this.state = 37;
this.catchState = 0;
// After the toast and a 900 ms pause, _volver_click finishes this screen.
main._selectedindex = (int) (-1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("All pet content has been removed")),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (900));
this.state = 40;
return;
case 40:
this.state = 37;
;
parent._volver_click();
 if (true) break;

case 34:
this.state = 37;
 if (true) break;

case 36:
this.state = 37;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Pet content has not been removed")),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 37:
this.state = -1;
;
 if (true) break;

case 38:
this.state = 29;
// Loop test: while i is within the limit, state 9 handles row i; otherwise state 29 finishes up.
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 9;
if (true) break;

case 39:
this.state = 38;
_i = ((int)(0 + _i + step7)) ;
if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            parent.processBA.setLastException(e);
        }
}
}
}

// Photo tiles are panels with the event name "Fotos"
public static void  _fotos_click() throws Exception{
ResumableSub_Fotos_Click rsub = new ResumableSub_Fotos_Click(null);
rsub.resume(processBA, null);
}

// Opens the image chooser for the "add photo" panel, otherwise shows the tapped photo
public static class ResumableSub_Fotos_Click extends BA.ResumableSub {
public ResumableSub_Fotos_Click(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;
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
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_img = new PanelWrapper();
_img.setObject((ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
// The tag is stored before the chooser opens, because the result sub finds the Fotos row to update
// by it.
parent._clickedtag = BA.ObjectToString(_img.getTag());
 if (true) break;

case 4:
this.state = 9;
if (parent._clickedtag.equals("addfoto.png")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Chooser events named EventoGaleriaFotosHOY go to _eventogaleriafotoshoy_result, which works on
// today's entry.
parent._imagechooser.Initialize("EventoGaleriaFotosHOY");
parent._imagechooser.Show(parent.processBA,"image/jpeg",main._translator.GetText("Select a image"));
// Sleep(0) lets the queued messages run once before activity_resume reloads the tab and the
// keyboard is hidden.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 9;
_activity_resume();
parent.mostCurrent.keyboard.HideKeyboard(parent.mostCurrent.activityBA);
 if (true) break;

case 8:
this.state = 9;
// The file name is handed over through main before the gallery activity is started.
main._copiedfilename = BA.ObjectToString(_img.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._activityarchivogaleria.getObject()));
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("66553637",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            parent.processBA.setLastException(e);
        }
}
}
}

// Saves today's note for the selected pet
public static class ResumableSub_guardarHoy_Click extends BA.ResumableSub {
public ResumableSub_guardarHoy_Click(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;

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
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// Writes the text field into every Historia row of the pet dated today. LIKE without a wildcard
// matches that exact dd/MM/yyyy date.
parent.mostCurrent._database.ExecNonQuery2("UPDATE historia SET anotacion = ? WHERE mascota = ? and fecha like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent._textohoy._gettext(),main._sendertag,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())}));
parent.mostCurrent.keyboard.HideKeyboard(parent.mostCurrent.activityBA);
// Once the keyboard is hidden and 900 ms have passed, the entry is reloaded and the saved toast is
// shown.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (900));
this.state = 7;
return;
case 7:
this.state = 6;
;
_loadtodayentry();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Changes saved successfully")),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("67143456",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            parent.processBA.setLastException(e);
        }
}
}
}

// Selects the pet of the tapped list item, then opens the image chooser or the tapped photo
public static class ResumableSub_ImagePress_Click extends BA.ResumableSub {
public ResumableSub_ImagePress_Click(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;
ImageViewWrapper _img = null;
int _index = 0;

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
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_img = new ImageViewWrapper();
_img.setObject((ImageView)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
// Finds the list item that holds the tapped image and stores that item's value in main._sendertag.
_index = parent.mostCurrent._elementos._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
main._sendertag = BA.ObjectToString(parent.mostCurrent._elementos._getvalue(_index));
parent._clickedtag = BA.ObjectToString(_img.getTag());
 if (true) break;

case 4:
this.state = 9;
if (parent._clickedtag.equals("addfoto.png")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Results go to _eventogaleriafotos_result, the sub for photos outside today's gallery.
parent._imagechooser.Initialize("EventoGaleriaFotos");
parent._imagechooser.Show(parent.processBA,"image/jpeg",main._translator.GetText("Select a image"));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 9;
_activity_resume();
parent.mostCurrent.keyboard.HideKeyboard(parent.mostCurrent.activityBA);
 if (true) break;

case 8:
this.state = 9;
main._copiedfilename = BA.ObjectToString(_img.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._activityarchivogaleria.getObject()));
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("66422565",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            parent.processBA.setLastException(e);
        }
}
}
}

/**
 * Works like ResumableSub_ImagePress_Click but leaves main._sendertag as it is. The placeholder
 * tag opens the chooser, and any other tag opens the photo in activityarchivogaleria.
 */
public static class ResumableSub_ImagePressGALERIA_Click extends BA.ResumableSub {
public ResumableSub_ImagePressGALERIA_Click(activitymascota parent) {
this.parent = parent;
}
activitymascota parent;
ImageViewWrapper _img = null;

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
// Try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// Dim img As ImageView
_img = new ImageViewWrapper();
// img = Sender, clickedTag = img.Tag
_clickedtag = BA.ObjectToString((_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Sender(mostCurrent.activityBA))).getTag());
 if (true) break;

case 4:
this.state = 9;
if ((_clickedtag).equals("addfoto.png")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// imageChooser.Initialize("EventoGaleriaFotos")
_imagechooser.Initialize("EventoGaleriaFotos");
// imageChooser.Show("image/jpeg", Main.Translator.GetText("Select a image"))
_imagechooser.Show(processBA,"image/jpeg",main._translator.GetText("Select a image"));
// Sleep(0)
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 13;
return;
case 13:
this.state = 9;
// activity_resume
_activity_resume();
// keyboard.HideKeyboard
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
 if (true) break;

case 8:
this.state = 9;
// Main.copiedFileName = img.Tag
main._copiedfilename = BA.ObjectToString(_img.getTag());
// StartActivity(activityarchivogaleria)
Common.StartActivity(processBA,activityarchivogaleria.getObject());
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
// Log(LastException)
Common.LogImpl("66488101",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Always opens the chooser, after storing the tapped list item's value in main._sendertag.
 */
public static class ResumableSub_ImageView1_Click extends BA.ResumableSub {
public ResumableSub_ImageView1_Click(activitymascota parent) {
this.parent = parent;
}
activitymascota parent;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
// Try
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
 if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// Dim index = elementos.GetItemFromView(Sender) As Int
_index = mostCurrent._elementos._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA)));
// senderTag = elementos.GetValue(index)
main._sendertag = BA.ObjectToString(mostCurrent._elementos._getvalue(_index));
// imageChooser.Initialize("EventoGaleriaFotos")
_imagechooser.Initialize("EventoGaleriaFotos");
// imageChooser.Show("image/jpeg", Main.Translator.GetText("Select a image"))
_imagechooser.Show(processBA,"image/jpeg",main._translator.GetText("Select a image"));
// Sleep(0)
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 7;
return;
case 7:
this.state = 6;
// activity_resume
_activity_resume();
// keyboard.HideKeyboard
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// Log(LastException)
Common.LogImpl("66357017",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * The resumable subs wait on the complete and dialog_result events through WaitFor; these two subs
 * themselves do nothing.
 */
public static void  _complete(boolean _success) throws Exception{
}
public static void  _dialog_result(int _result) throws Exception{
}
}
