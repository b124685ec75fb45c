package pet.story.life;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Ads consent helper: asks the consent library for the consent state before ads load. Each request
 * returns an object and raises Complete (Success As Boolean) with that object as sender.
 */
public class adshelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "pet.story.life.adshelper");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.admobwrapper.ConsentManager _consent = null;

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

public String  _class_globals() throws Exception{
_consent = new anywheresoftware.b4a.admobwrapper.ConsentManager();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_consent.Initialize(ba,"consent");
return "";
}
/**
 * UNKNOWN until the consent info is requested, then REQUIRED, NOT_REQUIRED or OBTAINED.
 */
public String  _getconsentstatus() throws Exception{
return _consent.getConsentState();
}
/**
 * A consent form is there to show only while consent is required.
 */
public boolean  _isconsentformavailable() throws Exception{
return _consent.getConsentState().equals("REQUIRED");
}
public Object  _requestconsentinfoupdate(boolean _testmode) throws Exception{
ResumableSub_RequestConsentInfoUpdate rsub = new ResumableSub_RequestConsentInfoUpdate(this,_testmode);
rsub.resume(ba, null);
return rsub;
}
public static class ResumableSub_RequestConsentInfoUpdate extends BA.ResumableSub {
public ResumableSub_RequestConsentInfoUpdate(pet.story.life.adshelper parent,boolean _testmode) {
this.parent = parent;
this._testmode = _testmode;
}
pet.story.life.adshelper parent;
boolean _testmode;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._consent.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("pub-0000000000000000")}));
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", ba, this, parent._consent);
return;

case 1:
this.state = -1;
_success = (Boolean) result[0];
ba.raiseEventFromDifferentThread(this, null, 0, "complete", false, new Object[]{(Object)(_success)});
if (true) break;
            }
        }
    }
}
/**
 * The consent library here shows no form: Complete reports whether consent is still required.
 */
public Object  _showconsentform() throws Exception{
ResumableSub_ShowConsentForm rsub = new ResumableSub_ShowConsentForm(this);
rsub.resume(ba, null);
return rsub;
}
public static class ResumableSub_ShowConsentForm extends BA.ResumableSub {
public ResumableSub_ShowConsentForm(pet.story.life.adshelper parent) {
this.parent = parent;
}
pet.story.life.adshelper parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
ba.raiseEventFromDifferentThread(this, null, 0, "complete", false, new Object[]{(Object)(parent._isconsentformavailable()==anywheresoftware.b4a.keywords.Common.False)});
}
}
}
