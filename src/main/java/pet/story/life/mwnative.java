/*
 * Relays native ad events to another object. `MyAdListener` turns ad SDK callbacks into events
 * named with a lower-cased prefix and raises them on the target's BA from a different thread.
 * `callSub` matches three of those names and calls handlers that repost each event, with the same
 * name, to the stored events target through `CallSubDelayed`. `_initialize` must run first to
 * create the BA and store the panel and the target.
 */
package pet.story.life;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mwnative extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "pet.story.life.mwnative");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", pet.story.life.mwnative.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
	/**
	 * The receiver of every reposted event, set only by `_initialize`.
	 */
	public Object _eventstarget = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public anywheresoftware.b4j.object.JavaObject _adloader = null;
	public anywheresoftware.b4j.object.JavaObject _nativead2 = null;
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
	public pet.story.life.starter _starter = null;
	public pet.story.life.xuiviewsutils _xuiviewsutils = null;

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "NATIVEAD2_ADOPENED")) 
			return _nativead2_adopened();
		if (BA.fastSubCompare(sub, "NATIVEAD2_FAILEDTORECEIVEAD")) 
			return _nativead2_failedtoreceivead((String) args[(int) (0)]);
		if (BA.fastSubCompare(sub, "NATIVEAD2_RECEIVEAD")) 
			return _nativead2_receivead();
		// The adclosed, adleftapplication and clicked events match no name here, so they are not
		// relayed.
		return BA.SubDelegator.SubNotFound;
	}

public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_eventstarget = new Object();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_adloader = new anywheresoftware.b4j.object.JavaObject();
_nativead2 = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel1,Object _eventstarget1) throws Exception{
innerInitialize(_ba);
_panel = _panel1;
_eventstarget = _eventstarget1;
return "";
}
public String  _myevent_fire(int _some) throws Exception{
// Logs "Fire: " followed by the number, for example "Fire: 3".
anywheresoftware.b4a.keywords.Common.LogImpl("620971521",("Fire: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_some))+""),0);
return "";
}
public String  _nativead2_adopened() throws Exception{
// The call is queued on the target rather than made directly, so the handler runs later on the
// target's side.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_eventstarget,"NativeAd2_AdOpened");
return "";
}
public String  _nativead2_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_eventstarget,"NativeAd2_FailedToReceiveAd",(Object)(_error));
return "";
}
public String  _nativead2_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_eventstarget,"NativeAd2_ReceiveAd");
return "";
}

	// Forwards ad events to the target class as "<eventName>_<event>" subs.
	public static class MyAdListener extends AdListener {
		String eventName;
		B4AClass target;

		public MyAdListener(String eventName, B4AClass target) {
			// With the prefix "NativeAd2", a loaded ad raises "nativead2_receivead".
			this.eventName = eventName.toLowerCase(BA.cul);
			BA.Log("setting ad listener " + this.eventName);
			this.target = target;
		}

		@Override
		public void onAdClosed() {
			target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
		}

		@Override
		public void onAdFailedToLoad(LoadAdError error) {
			BA.Log("Native ad failed to load");
			// The error object is turned into text with `String.valueOf`, so a null error arrives
			// as "null".
			target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false,
					new Object[]{String.valueOf(error)});
		}

		public void onAdLeftApplication() {
			target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_adleftapplication", false, null);
		}

		@Override
		public void onAdLoaded() {
			target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_receivead", false, null);
		}

		@Override
		public void onAdClicked() {
			target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_clicked", false, null);
		}
	}
}
