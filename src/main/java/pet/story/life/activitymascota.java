package pet.story.life;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.locale.AHLocale;

import java.lang.ref.WeakReference;

import njdude.fontawesome.lib.fontawesome;

public class activitymascota extends Activity implements B4AActivity{
	public static activitymascota mostCurrent;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeyUpSubExist = null;

public static SQL _database;
public static int _selectedindex;
public static String _currentkey = "";
public static int _firstdayofweek;
public static AHLocale _locale;
public static long _currentdate;
public static long _elapsedtime;
public static String[] _shortweekdays;
public static String[] _monthnames;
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
		
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			activitymascota mc = mostCurrent;
			// This runs later on the handler, so the instance may no longer be in front; if
			// another instance became mostCurrent or onPause cleared it, the resume is dropped.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activitymascota) Resume **");
            // mostCurrent is static and shared, so it is checked again just before the event is
            // raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keyup exists is looked up once per instance and cached; null means not
		// yet looked up.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean consumed = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result counts as consumed, so the key is not passed on to the default
			// handling.
			if (consumed == null || consumed)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // A stale instance paused after a newer one resumed returns here without touching the
        // shared state.
        if (this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activitymascota) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activitymascota) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, activity_pause is still raised, but the process stays unpaused and
        // mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered; onDestroy clears it again.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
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
        // mostCurrent is set before the message is posted because ResumeMessage compares against
        // it; activity_resume then fires after onResume returns.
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
		processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
      }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// permissions and grantResults are read in parallel, one event per permission.
		for (int i = 0; i < permissions.length; i++) {
			// a result of 0 means the permission was granted
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public static void initializeProcessGlobals() {
             try {
                // The static initializer of the package's main class is found by reflection; any
                // failure is rethrown unchecked.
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
 * Two separate try blocks: a failure while loading the layout or tabs is logged, and the database
 * and tab content are still set up.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
try {
mostCurrent.keyboard.Initialize("");
mostCurrent._activity.LoadLayout("MainTabs",mostCurrent.activityBA);
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag));
mostCurrent._cambiarnombre.setTag((Object)(mostCurrent._main._sendertag));
mostCurrent.fontAwesome._initialize(processBA);
// The typeface is applied by tag to views of the loaded layout, so this must follow LoadLayout and
// the fontAwesome initialization.
mostCurrent.fontAwesome._setfontawesometypefacebytag((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))),"Awesome");
mostCurrent._pestannas.AddTab(mostCurrent.activityBA,"HOY","Hoy.bal");
// each icon tab gets a gray (unselected) and a black (selected) glyph
mostCurrent._pestannas.AddTabWithIcon(mostCurrent.activityBA,"",_createicon(BA.ObjectToString(Common.Chr((int) (0xf073))),(float) (25),Common.Colors.Gray,Common.True).getObject(),_createicon(BA.ObjectToString(Common.Chr((int) (0xf073))),(float) (25),Common.Colors.Black,Common.True).getObject(),"calendario.bal");
mostCurrent._pestannas.AddTabWithIcon(mostCurrent.activityBA,"",_createicon(BA.ObjectToString(Common.Chr((int) (0xf02d))),(float) (25),Common.Colors.Gray,Common.True).getObject(),_createicon(BA.ObjectToString(Common.Chr((int) (0xf02d))),(float) (25),Common.Colors.Black,Common.True).getObject(),"Story.bal");
mostCurrent._pestannas.AddTabWithIcon(mostCurrent.activityBA,"",_createicon(BA.ObjectToString(Common.Chr((int) (0xe413))),(float) (25),Common.Colors.Gray,Common.False).getObject(),_createicon(BA.ObjectToString(Common.Chr((int) (0xe413))),(float) (25),Common.Colors.Black,Common.False).getObject(),"galeria.bal");
mostCurrent._pestannas.AddTabWithIcon(mostCurrent.activityBA,"",_createicon(BA.ObjectToString(Common.Chr((int) (0xf0fa))),(float) (25),Common.Colors.Gray,Common.True).getObject(),_createicon(BA.ObjectToString(Common.Chr((int) (0xf0fa))),(float) (25),Common.Colors.Black,Common.True).getObject(),"veterinario.bal");
mostCurrent._tratamientos.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Treatments")));
mostCurrent._citas.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Appointments or Reminders")));
mostCurrent._desparasitacion.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Deworming")));
mostCurrent._vacunas.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Vaccines")));
// Navigation targets map to tab indexes: calendario 1, diario 2, galeria 3, veterinario 4,
// anything else 0 (the HOY tab added first).
switch (BA.switchObjectToInt(mostCurrent._main._navigationtarget,"calendario","diario","galeria","veterinario")) {
case 0: {
mostCurrent._pestannas.setCurrentTab((int) (1));
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag +" - "+mostCurrent._main._translator.GetText("Calendar")));
 break; }
case 1: {
mostCurrent._pestannas.setCurrentTab((int) (2));
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag +" - "+mostCurrent._main._translator.GetText("Diary")));
// Locale data is only set up for the diario target. The date format set here is process-wide and
// affects all later DateTime parsing and formatting.
_locale.Initialize();
DateTime.setDateFormat("dd/MM/yyyy");
_firstdayofweek = _locale.getFirstDayOfWeek();
_shortweekdays = _locale.getShortWeekDays();
_monthnames = _locale.getMonths();
_dateformat = DateTime.getDateFormat();
// An _elapsedtime of 0 means no stored time, so the current time is used.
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
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag +" - "+mostCurrent._main._translator.GetText("Photo gallery")));
 break; }
case 3: {
mostCurrent._pestannas.setCurrentTab((int) (4));
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag +" - "+mostCurrent._main._translator.GetText("Veterinary Care")));
 break; }
default: {
mostCurrent._pestannas.setCurrentTab((int) (0));
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag +" - "+mostCurrent._main._translator.GetText("Memories of Today")));
 break; }
}
;
 } 
       catch (Exception e47) {
			processBA.setLastException(e47);
Common.LogImpl("64587592",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
// -1 means nothing is selected.
_selectedindex = (int) (-1);
_currentkey = mostCurrent._main._databasedir;
// The third argument lets SQL create the database file in main's directory when it is missing.
_database.Initialize(_currentkey,"BDpetstory.db",Common.True);
// The current tab decides what is loaded. Indexes 0 to 4 match the five tabs in the order they
// were added. The title is set again here because the tab may differ from the navigation target.
switch (BA.switchObjectToInt(mostCurrent._pestannas.getCurrentTab(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_loadtodayentry();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag +" - "+mostCurrent._main._translator.GetText("Memories of Today")));
 break; }
case 1: {
_loadcalendarentry();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag +" - "+mostCurrent._main._translator.GetText("Calendar")));
 break; }
case 2: {
_loaddiaryentry();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag +" - "+mostCurrent._main._translator.GetText("Diary")));
 break; }
case 3: {
_loadphotogalleryentry();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag +" - "+mostCurrent._main._translator.GetText("Photo gallery")));
 break; }
case 4: {
_loadveterinaryentry();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag +" - "+mostCurrent._main._translator.GetText("Veterinary Care")));
 break; }
}
;
if (mostCurrent._main._hasbackupfile ==Common.False) { 
_handlenobackup();
 };
 } 
       catch (Exception e67) {
			processBA.setLastException(e67);
Common.LogImpl("64587683",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The database is closed only when the user closes the activity; on an ordinary pause it stays
 * open for the next resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_database.Close();};
return "";
}
}
