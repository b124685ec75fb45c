package pet.story.life;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

public class activitymascota extends Activity implements B4AActivity{
	public static activitymascota mostCurrent;
	public static BA processBA;
	BA activityBA;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public AdViewWrapper _adview1 = null;
public PanelWrapper _panelbanner = null;
public pet.story.life.adshelper _adshelper = null;

/**
 * This is a resumable sub. Locals live in fields so they survive each WaitFor or Sleep. Each case
 * sets the next state, and returning suspends until the event resumes the sub at that state; -1
 * ends it.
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
// The helper is created on first use, before any consent query.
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
if (mostCurrent._adshelper.getConsentStatus().equals("UNKNOWN")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper.requestConsentInfo(false)));
this.state = 28;
return;
case 28:
this.state = 7;
// On resume, result[0] must hold the Boolean from the awaited "complete" event.
_success = (Boolean) result[0];
 if (true) break;

case 7:
// show the consent form when consent is required and the form can be shown
this.state = 10;
if (mostCurrent._adshelper.getConsentStatus().equals("REQUIRED") && mostCurrent._adshelper.isConsentFormAvailable()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper.showConsentForm()));
this.state = 29;
return;
case 29:
this.state = 10;
_success = (Boolean) result[0];
 if (true) break;

case 10:
this.state = 11;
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

// The consent status is read again here. If it was settled in the first pass, both waits below are
// skipped.
case 14:
this.state = 17;
if (mostCurrent._adshelper.getConsentStatus().equals("UNKNOWN")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper.requestConsentInfo(false)));
this.state = 30;
return;
case 30:
this.state = 17;
_success = (Boolean) result[0];
 if (true) break;

case 17:
this.state = 20;
if (mostCurrent._adshelper.getConsentStatus().equals("REQUIRED") && mostCurrent._adshelper.isConsentFormAvailable()) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper.showConsentForm()));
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
// The ad is checked only once, after the full wait. If it is not ready by then, it is never shown
// and nothing retries.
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
// The bound is inclusive: with step 1 and limit 2 the body runs for _i = 0, 1 and 2, so it waits
// 2700 ms in all. There is no early exit, even when the ad is ready sooner.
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
if (mostCurrent._adshelper.getConsentStatus().equals("UNKNOWN")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper.requestConsentInfo(false)));
this.state = 11;
return;
case 11:
this.state = 7;
_success = (Boolean) result[0];
 if (true) break;

case 7:
// show the consent form when consent is required and the form can be shown
this.state = 10;
if (mostCurrent._adshelper.getConsentStatus().equals("REQUIRED") && mostCurrent._adshelper.isConsentFormAvailable()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._adshelper.showConsentForm()));
this.state = 12;
return;
case 12:
this.state = 10;
_success = (Boolean) result[0];
 if (true) break;

case 10:
// banner takes 12% of the screen height and the full width
this.state = -1;
// For example, an activity 2000 px tall gives a banner 240 px high.
_iheight = Common.PerYToCurrent((float) (12),mostCurrent.activityBA);
mostCurrent._panelbanner.setHeight(_iheight);
// Events from this view go to subs prefixed "AdViewPanel".
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"AdViewPanel","YOUR_ADMOB_BANNER_UNIT_ID",AdViewWrapper.SIZE_SMART_BANNER);
// Clearing the panel first keeps repeated calls from stacking several ad views in it.
mostCurrent._panelbanner.RemoveAllViews();
mostCurrent._panelbanner.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_iheight);
mostCurrent._adview1.LoadAd();
if (true) break;
            }
        }
    }
}
}
