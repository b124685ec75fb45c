/*
 * Runs the pet-list screen as an Android activity whose lifecycle is forwarded to a BA runtime.
 * onCreate builds the process-wide BA once and polls until the first layout pass. afterFirstLayout
 * then sets the process and screen globals and raises activity_create and activity_resume. Later
 * pauses, resumes, key presses, menu clicks and permission results are passed on as named events
 * through processBA. The event subs open the SQLite database, create its tables and fill the
 * custom list with one row per stored pet; new pets come from an input dialog. Pressing a row's
 * button stores the pet's name, row index and tab in static fields before starting the pet
 * activity.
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
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example3.customlistview;

import de.amberhome.locale.AHTranslator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The app's first screen: the list of pets. Each row opens the pet's screen on one of its tabs.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance shown now. onCreate and onResume set it, and onPause clears it unless dontPause
	 * is set. Like the other statics it outlives a single instance within the process.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * processBA is built once per process, while it is still null, and every instance shares it.
	 * activityBA is rebuilt for each instance in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * These cache the subExists lookups on the first key event, so each instance searches the sub
     * table only once per kind of key event.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	static boolean isFirst = true;
    
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		 // Only the first instance in a process builds processBA and sets the device scale. A
		 // later instance instead finishes the earlier one still held in previousOne, so one main
		 // stays alive.
		 if (processBA == null) {
		     processBA = new BA(this.getApplicationContext(), null, null, "pet.story.life", "pet.story.life.main");
			 processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		     
		 }
		 else if (previousOne != null) {
			 Activity p = previousOne.get();
			 if (p != null && p != this) {
                 BA.LogInfo("Killing previous instance (main).");
				 p.finish();
			 }
		 }
        // The runtime is marked paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android needs requestFeature before setContentView, which is why it comes before the
        // layout is set a few lines below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
		// This stays cleared so nothing reaches an old instance's BA until afterFirstLayout
		// publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll starts here only when startFromActivity returns true; otherwise wl
        // has only been handed to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then fixes the measured size into
	 * the layout params and calls afterFirstLayout, and the static flag stops a second call.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so the poll reposts
			// itself and tries again 5 ms later.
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
	private void afterFirstLayout() {
        // A poll left over from an instance that has since been replaced must not set up the
        // globals.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pet.story.life", "pet.story.life.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised for the first instance only, CREATE is raised with
        // the activity objects, and the activity wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "pet.story.life.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before screen globals because _globals writes into mostCurrent, and
        // activity_create needs _database and _databasedir from _process_globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Once isFirst is false, activity_create gets false, so the consent call in it runs once
		// per process.
		isFirst = false;
		// If activity_create made another instance current, this instance raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
             try {
                 // This is called by reflection on API 11 and later, so items added during
                 // activity_create are built into the options menu.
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
            // The action-bar home button is enabled only when a home-click sub exists. Failures in
            // the reflection are printed, not thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
      // A hook that returns true takes over the whole menu, and the collected items are not added.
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
				        // For items marked addToBar, 1 is SHOW_AS_ACTION_IF_ROOM, so the item sits
				        // in the action bar when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" with the
			// item's title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the action-bar home item is handled here; every other item goes to its own click
    // listener.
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
       // The event is raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and its sub is posted to run
			// after onKeyDown returns. If that sub returns false, the activity is finished then.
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
		 * A null result, meaning the sub gave no value, or true consumes the key. False on the
		 * back key finishes the activity, and false on any other key lets Android handle it.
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
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// The same rule as for key-down: null or true consumes the key-up, and false passes it
			// to Android.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls see this newest intent rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause during the layout wait raises
        // nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // With dontPause the pause event is still raised, but the activity stays marked running
        // and current.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // previousOne is kept only when not finishing, so an instance recreated later can finish
        // this one in onCreate.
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly. ResumeMessage drops it if
        	// another instance has become current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			// The activity is held weakly, and the message runs only while that activity is still
			// mostCurrent.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
           	BA.LogInfo("** Activity (main) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    // Every module's process globals are set once per process, before any module's code runs.
    public static void initializeProcessGlobals() {
		// The flag is set before the calls, so if one throws, it is wrapped in a RuntimeException
		// and a later call does not retry.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				starter._process_globals();
				activitymascota._process_globals();
				activityvacunas._process_globals();
				activitycitas._process_globals();
				activityrecuerdosdiaseleccionado._process_globals();
				activitycitasdiaseleccionado._process_globals();
				activityarchivogaleria._process_globals();
				activitydesparasitaciones._process_globals();
				activitytratamientos._process_globals();
				xuiviewsutils._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its own
    // activity_permissionresult with its name and a granted flag.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _abrirmascota writes _sendertag, _selectedindex and _navigationtarget just before it starts the
 * pet screen.
 */
public static String _sendertag = "";
public static AHTranslator _translator = null;
public static String _databasedir = "";
public static boolean _hasbackupfile = false;
public static String _navigationtarget = "";
public static String _copiedfilename = "";
public static String _selectedday = "";
public static String _selectedyear = "";
public static int _selectedindex = 0;
public static SQL _database = null;
public static SQL.CursorWrapper _cursor = null;
/**
 * _loadlistas sets these through the row fields right after each row layout loads, so at that
 * moment they refer to that row's views.
 */
public customlistview _listas = null;
public LabelWrapper _nohaylistas = null;
public ButtonWrapper _addlista = null;
public LabelWrapper _nombrelista = null;
public ButtonWrapper _calendario = null;
public ButtonWrapper _diario = null;
public ButtonWrapper _galeria = null;
public ButtonWrapper _veterinario = null;
public pet.story.life.activitymascota _activitymascota = null;
public static String  _process_globals() throws Exception{
_sendertag = "";
_translator = new AHTranslator();
_translator.Initialize(File.getDirAssets(),"petstory");
// The database and the pets' photos (PetStoryImages) live in the app's internal folder.
_databasedir = File.getDirInternal();
_hasbackupfile = Common.False;
_navigationtarget = "";
_copiedfilename = "";
_selectedday = "";
_selectedyear = "";
// -1 marks that no row has been picked yet.
_selectedindex = (int) (-1);
_database = new SQL();
_cursor = new SQL.CursorWrapper();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._listas = new customlistview();
mostCurrent._nohaylistas = new LabelWrapper();
mostCurrent._addlista = new ButtonWrapper();
mostCurrent._nombrelista = new LabelWrapper();
mostCurrent._calendario = new ButtonWrapper();
mostCurrent._diario = new ButtonWrapper();
mostCurrent._galeria = new ButtonWrapper();
mostCurrent._veterinario = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
// Nothing else starts the ads consent flow of the starter service.
starter._admob_consent();
 };
// Every table the screens use is created when the database does not have it yet.
_database.Initialize(_databasedir,"BDpetstory.db",Common.True);
// CheckList has no mascota column; each other table stores the pet's name in one.
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS mascotas (mascota TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS Historia (id INTEGER, anotacion TEXT, mascota TEXT, fecha TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS Fotos (historia TEXT, mascota TEXT, foto TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS Citas (motivo TEXT, mascota TEXT, fecha TEXT, hora TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS Vacunas (vacuna TEXT, mascota TEXT, fecha TEXT, fechaProxima TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS Tratamientos (tratamiento TEXT, mascota TEXT, fecha TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS Desparasitacion (mascota TEXT, fecha TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS CheckList (elemento TEXT, lista TEXT, cogido INTEGER)");
mostCurrent._activity.LoadLayout("MenuPrincipal",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
// The list is rebuilt on every resume, so changes made on other screens show when the user comes
// back.
_loadlistas();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The database is closed only when the user closes the screen. On a plain pause it stays open, and
// activity_create initializes it again on the next create.
if (_userclosed) { 
_database.Close();
 };
return "";
}
/**
 * One ListaPantallaPrincipal row per pet; nohaylistas shows when there is none.
 */
public static String  _loadlistas() throws Exception{
B4XViewWrapper _p = null;
int _i = 0;
// ORDER BY rowid keeps the pets in the order they were added, so row i is the i-th stored pet.
_cursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT mascota FROM mascotas ORDER BY rowid")));
mostCurrent._listas._clear();
mostCurrent._nohaylistas.setVisible(_cursor.getRowCount()==0);
{
// With no rows, limit is -1 and the loop body never runs.
final int limit = (int) (_cursor.getRowCount()-1);
for (_i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
// Each row panel spans the full width and is 100 dip plus 2% of the height tall. For example, at
// density 1 on a 1000-px-tall screen that is 100 + 20 = 120 px.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.DipToCurrent((int) (100))+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_p.LoadLayout("ListaPantallaPrincipal",mostCurrent.activityBA);
mostCurrent._nombrelista.setText(BA.ObjectToCharSequence(_cursor.GetString("mascota")));
// Each button keeps the row's index; the pet is the list value at that index.
mostCurrent._calendario.setTag((Object)(_i));
mostCurrent._diario.setTag((Object)(_i));
mostCurrent._galeria.setTag((Object)(_i));
mostCurrent._veterinario.setTag((Object)(_i));
// The pet's name is stored as the row value, which _abrirmascota reads back by index.
mostCurrent._listas._add(_p,(Object)(_cursor.GetString("mascota")));
}
};
_cursor.Close();
return "";
}
public static void  _addlista_click() throws Exception{
// The parent is null because the resumable sub only uses statics and mostCurrent.
ResumableSub_addlista_Click rsub = new ResumableSub_addlista_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_addlista_Click extends BA.ResumableSub {
public ResumableSub_addlista_Click(pet.story.life.main parent) {
this.parent = parent;
}
pet.story.life.main parent;
InputDialog _id = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_id = new InputDialog();
// Input type 1 is InputType.TYPE_CLASS_TEXT, plain text entry.
_id.setInputType(1);
_sf = _id.ShowAsync("",_translator.GetText("Pet name"),_translator.GetText("Save"),_translator.GetText("Cancel"),"",mostCurrent.activityBA,(Bitmap)(Common.Null),true);
// resume returns here. State 1 runs when dialog_result arrives, with the response code in
// result[0].
Common.WaitFor("dialog_result", processBA, this, _sf);
return;

case 1:
this.state = -1;
_result = (Integer) result[0];
// Only a name saved with Save is added; an empty name adds nothing.
if (_result==DialogResponse.POSITIVE && _id.getInput().trim().equals("")==Common.False) { 
// The name is trimmed, and a name already in the table is inserted again as a new row.
_database.ExecNonQuery2("INSERT INTO mascotas (mascota) VALUES (?)",Common.ArrayToList(new String[]{_id.getInput().trim()}));
_loadlistas();
 };
if (true) break;
            }
        }
    }
}
/**
 * Opens the pet of the pressed row's button on the given tab of its screen.
 */
public static String  _abrirmascota(String _target) throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
// The sender is the pressed button, and its tag is the row index set in _loadlistas.
_b.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_selectedindex = (int) (BA.ObjectToNumber(_b.getTag()));
// For example, pressing galeria on the third row gives a tag of 2, so _selectedindex is 2,
// _sendertag is the third pet's name and _navigationtarget is "galeria".
_sendertag = BA.ObjectToString(mostCurrent._listas._getvalue(_selectedindex));
_navigationtarget = _target;
Common.StartActivity(processBA,(Object)(mostCurrent._activitymascota.getObject()));
return "";
}
public static String  _calendario_click() throws Exception{
_abrirmascota("calendario");
return "";
}
public static String  _diario_click() throws Exception{
_abrirmascota("diario");
return "";
}
public static String  _galeria_click() throws Exception{
_abrirmascota("galeria");
return "";
}
public static String  _veterinario_click() throws Exception{
_abrirmascota("veterinario");
return "";
}
public static String  _consentstateavailable() throws Exception{
// Logs the consent state held by the starter service's consent manager.
Common.LogImpl("1","Consent state available: "+starter._consentmanager.getConsentState(),0);
return "";
}
public static void _dialog_result(int _result) throws Exception{
}
}
