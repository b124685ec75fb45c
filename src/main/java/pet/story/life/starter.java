/*
 * Runs the app's starter Android service on the B4A runtime. On the first creation in a process it
 * builds the shared BA, runs Main's process-global setup through reflection and loads this class's
 * event subs, then raises service_create, which initializes the file provider. Start requests go
 * through StarterHelper, which either runs handleStart at once or queues a runnable that runs
 * later. _admob_consent drives a resumable state machine: it requests consent info, waits until
 * Main is not paused, notifies Main, then initializes mobile ads and shows a consent form when one
 * is required.
 */
package pet.story.life;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service {
	/**
	 * Wraps the received intent as the "b4a_internal_intent" extra of a new explicit intent for
	 * the starter service; a null intent starts the service without the extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, true, BA.class);
		}

	}
    /**
     * The consent state machine reaches Main through this instance, so it must be set before
     * _admob_consent runs.
     */
    static starter mostCurrent;
	/**
	 * Process-wide BA, built once and kept across re-creation of the service, since onDestroy
	 * never clears it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The null check limits global setup and sub loading to the first creation in a process;
        // later creations only rebind the helper and the service reference.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "pet.story.life", "pet.story.life.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls Main's static initializeProcessGlobals by package name; any failure, such
                // as a missing class or method, is rethrown unchecked, so the service fails to
                // create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart later searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "pet.story.life.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // If StarterHelper reports no start waiting for layouts, the service was created with no
        // pending start and stops itself.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
	}

		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start callback, passed on to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When StarterHelper returns false, the start is deferred: the queued runnable raises
        // service_create again, then calls handleStart, then removes its wait entry.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so the system does not restart the service with a null intent after killing
		// it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// When no service_start sub is loaded, nothing is raised. The intent is wrapped only when
    	// the sub takes parameters, so a sub with or without a parameter both work.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; processBA and the static globals stay set for the next creation.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public pet.story.life.main _main = null;
public pet.story.life.activitymascota _activitymascota = null;
public pet.story.life.activityvacunas _activityvacunas = null;
public pet.story.life.activitycitas _activitycitas = null;
public pet.story.life.activityrecuerdosdiaseleccionado _activityrecuerdosdiaseleccionado = null;
public pet.story.life.activitycitasdiaseleccionado _activitycitasdiaseleccionado = null;
public pet.story.life.activityarchivogaleria _activityarchivogaleria = null;
public pet.story.life.activitydesparasitaciones _activitydesparasitaciones = null;
public pet.story.life.activitytratamientos _activitytratamientos = null;
public static pet.story.life.adshelper _adshelper = null;
public static anywheresoftware.b4a.admobwrapper.ConsentManager _consentmanager = null;
public pet.story.life.xuiviewsutils _xuiviewsutils = null;
public static pet.story.life.fileprovider _fileprovider = null;
/**
 * Starts at state 0 with no result; the call returns at the first WaitFor, and each later step
 * runs when an event resumes the machine.
 */
public static void  _admob_consent() throws Exception{
ResumableSub_Admob_Consent rsub = new ResumableSub_Admob_Consent(null);
rsub.resume(processBA, null);
}
// Resumable state machine: requests consent info, waits for Main, then initializes mobile ads and the consent form.
public static class ResumableSub_Admob_Consent extends BA.ResumableSub {
/**
 * _admob_consent passes null here; the steps use only static members.
 */
public ResumableSub_Admob_Consent(pet.story.life.starter parent) {
this.parent = parent;
}
pet.story.life.starter parent;
boolean _success = false;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _m = null;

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
//catch
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
//try
this.state = 4;
this.catchState = 13;
// Initializing with the "consent" prefix makes the update answer arrive as consent_infoupdated,
// which resumes at state 27 with the success flag in result[0].
_consentmanager.Initialize(processBA,"consent");
_consentmanager.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("pub-0000000000000000")}));
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 4;
_success = (Boolean) result[0];
if (true) break;

case 4:
//if
this.state = 7;
// A failed update is only logged; the flow goes on to log the state and wait for Main.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("621430279",("Error getting consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(processBA).getObject())+""),0);
 if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.LogImpl("621430281",("Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",starter._consentmanager.getConsentState())+""),0);
anywheresoftware.b4a.keywords.Common.LogImpl("621430282","EU: "+BA.ObjectToString(starter._consentmanager.getIsRequestLocationInEeaOrUnknown()),0);

case 8:
//do while
this.state = 11;
// Polls every 100 ms while Main is paused; if Main resumes after 350 ms, four sleeps pass before
// state 11.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(starter.mostCurrent._main.getObject()))) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 8;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,100);
this.state = 28;
return;
case 28:
this.state = 8;
 if (true) break;

case 11:
this.state = 14;
// Queued until Main can run it, so Main learns that the consent state can be read.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(starter.mostCurrent._main.getObject()),"ConsentStateAvailable");
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("621430288",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 if (true) break;

case 14:
//try
this.state = 26;
this.catchState = 0;
this.catchState = 25;
this.state = 16;
if (true) break;

case 16:
this.state = 17;
this.catchState = 25;
_m = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
// The value Initialize returns is the sender that WaitFor matches, so only this wrapper's
// mobileads_ready resumes the machine at state 29.
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", processBA, this, _m.Initialize(processBA));
this.state = 29;
return;
case 29:
this.state = 17;
anywheresoftware.b4a.keywords.Common.LogImpl("621430294","After MobileAds_Ready",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
starter._adshelper._initialize(processBA);
if (true) break;

case 17:
//if
this.state = 20;
// The consent info is requested only while the status is UNKNOWN or REQUIRED. The form is shown
// only when the status is REQUIRED and a form is available.
if (starter._adshelper._getconsentstatus /*String*/ ().equals("UNKNOWN") || starter._adshelper._getconsentstatus /*String*/ ().equals("REQUIRED")) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
// Waits for the complete event from the object the request returns; the answer replaces _success.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, starter._adshelper._requestconsentinfoupdate(anywheresoftware.b4a.keywords.Common.False));
this.state = 30;
return;
case 30:
this.state = 20;
_success = (Boolean) result[0];
 if (true) break;

case 20:
//if
this.state = 23;
// If the status is "REQUIRED" after the update and a form is available, the form is shown; a
// status such as "UNKNOWN" skips to the log in state 23.
if (starter._adshelper._getconsentstatus /*String*/ ().equals("REQUIRED") && starter._adshelper._isconsentformavailable /*boolean*/ ()) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, starter._adshelper._showconsentform());
this.state = 31;
return;
case 31:
this.state = 23;
_success = (Boolean) result[0];
 if (true) break;

case 23:
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("621430308","Consent: "+starter._adshelper._getconsentstatus /*String*/ (),0);
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("621430325",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        } catch (Exception e) {
            // If state 16 throws with catchState 25, the machine moves to state 25 and stores the
            // exception, so LastException logs it there, and the loop continues.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
    }
}
public static String  _service_create() throws Exception{
// Also runs when a deferred start raises service_create again, so the file provider may be
// initialized more than once.
_fileprovider._initialize(processBA);
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Empty handlers for events that the consent state machine receives through its WaitFor calls.
 */
public static void  _complete(boolean _success) throws Exception{
}
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
public static void  _mobileads_ready() throws Exception{
}
public static String  _process_globals() throws Exception{
// Only creates the static helpers; the consent manager and ads helper are initialized later in the
// consent flow, and the file provider in service_create.
_consentmanager = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_fileprovider = new pet.story.life.fileprovider();
_adshelper = new pet.story.life.adshelper();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
