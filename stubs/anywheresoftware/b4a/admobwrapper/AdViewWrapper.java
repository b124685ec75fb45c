// Stand-in for the AdMob library (ad services are not rebuilt): banners and interstitials that get no ad and say so.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
    private BA ba;
    private String eventName;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new FrameLayout(ba.viewContext()));
    }

    /** No ad is served here: raises FailedToReceiveAd(ErrorCode). */
    public void LoadAd() {
        noFill(ba, this, eventName + "_failedtoreceivead");
    }

    static void noFill(BA ba, Object sender, String event) {
        BA.LogInfo(event + ": No fill");
        ba.raiseEventFromDifferentThread(sender, null, 0, event, false, new Object[] {"No fill"});
    }

    public static class AdRequestBuilderWrapper {
        public void Initialize() {
        }
    }

    public static class InterstitialAdWrapper {
        private String eventName;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public boolean IsInitialized() {
            return eventName != null;
        }

        /** No ad is served here: raises AdFailedToLoad(Error). */
        public void LoadAd(BA ba) {
            noFill(ba, this, eventName + "_adfailedtoload");
        }

        public boolean getReady() {
            return false;
        }

        public void Show(BA ba) {
        }
    }

    public static class MobileAdsWrapper {
        /** Raises MobileAds_Ready with the returned object as sender. */
        public Object Initialize(BA ba) {
            ba.raiseEventFromDifferentThread(this, null, 0, "mobileads_ready", false, null);
            return this;
        }
    }
}
