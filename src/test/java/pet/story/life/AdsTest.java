/*
 * Robolectric tests for the app's ad code, run where no ad is served. Banner panels on each screen
 * must hold one empty ad view and log the No fill failure, and the pet screen's interstitial must
 * log the same. The native-ad modules mwnative and mwfirebaseadmobnative are driven directly, with
 * the BA taken from main. Log checks compare whole messages in ShadowLog, which is cleared after
 * each check so a screen cannot pass on an earlier screen's line.
 */
package pet.story.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * True when some captured log line matches msg exactly.
     */
    static boolean logged(String msg) {
        for (ShadowLog.LogItem l : ShadowLog.getLogs())
            if (l.msg.equals(msg))
                return true;
        return false;
    }

    /** The screen's banner panel holds one ad view that got no ad, and the failed load was logged. */
    static void emptyBanner(Activity a, String panel) {
        ViewGroup p = (ViewGroup) Host.view(a, panel);
        // The activity's class name is the failure message, showing which screen broke.
        assertEquals(a.getClass().getSimpleName(), 1, p.getChildCount());
        assertEquals(0, ((ViewGroup) p.getChildAt(0)).getChildCount());
        assertTrue(a.getClass().getSimpleName(), logged("adviewpanel_failedtoreceivead: No fill"));
        ShadowLog.clear();
    }

    @Test(timeout = 60000)
    public void everyBannerStaysEmptyAndItsFailedLoadIsLogged() throws Exception {
        Host h = Host.openPet("Luna");
        // main's own banner panel has no child at all.
        assertEquals(0, ((ViewGroup) Host.view(h.top(), "panelbanner2")).getChildCount());
        ShadowLog.clear();
        emptyBanner(Host.openTab(h, 0, "veterinario"), "panelbanner");
        // Each vet-record screen is opened from the pet screen and left again before the next one.
        for (String button : VetRecordsTest.SCREENS) {
            emptyBanner(VetRecordsTest.screen(h, button), "panelbanner2");
            VetRecordsTest.back(h);
        }
        // Closing the pet screen returns to main before the day screens are reached through the
        // calendar.
        h.top().finish();
        h.settle();
        emptyBanner(VetRecordsTest.day(h, 0, "15"), "panelbanner2");
        VetRecordsTest.back(h);
        emptyBanner(DayMemoriesTest.day(h, "15"), "panelbanner");
    }

    @Test
    public void petScreenInterstitialReportsItHasNoAd() throws Exception {
        Host h = Host.openPet("Luna");
        ShadowLog.clear();
        Host.openTab(h, 0, "veterinario");
        Host.idle();
        assertTrue(logged("mwadi2 AdFailedToLoad: No fill"));
    }

    /** A module with the native-ad subs mwnative forwards to. */
    public static class Target extends B4AClass.ImplB4AClass {
        /**
         * Records each event the module raises, in the order it arrives.
         */
        final ArrayList<String> got = new ArrayList<>();

        Target(BA parent) {
            // The BA has main's BA as parent and this object as its target; the subs below are
            // named for the NativeAd2 prefix the listener is created with.
            ba = new BA(parent, this, null, Target.class.getName());
            ba.loadHtSubs(Target.class);
        }

        public void _nativead2_receivead() {
            got.add("ReceiveAd");
        }

        public void _nativead2_failedtoreceivead(String error) {
            got.add(error);
        }
    }

    @Test
    public void nativeModuleHandsItsAdEventsToItsTarget() throws Exception {
        Host h = Host.launch();
        BA ba = ((main) h.top()).activityBA;
        Target target = new Target(ba);
        mwnative n = new mwnative();
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        n._initialize(ba, p, target);
        // The listener raises events under the NativeAd2 prefix; Target has no sub for onAdClosed,
        // so only two entries arrive.
        mwnative.MyAdListener listener = new mwnative.MyAdListener("NativeAd2", n);
        listener.onAdLoaded();
        LoadAdError error = new LoadAdError(3, "No fill");
        listener.onAdFailedToLoad(error);
        listener.onAdClosed();
        Host.idle();
        // The failure event carries String.valueOf of the LoadAdError, not just its message.
        assertEquals(Arrays.asList("ReceiveAd", String.valueOf(error)), target.got);
    }

    /** A native ad and its ad view as an ad service would hand them over; the stand-in fills none. */
    public static class ServedAd {
        /**
         * Filled by the ad code through the setters, so the test can see which views it
         * registered.
         */
        View headlineView, mediaView;

        public String getHeadline() {
            return "Vet visits at home, every day of the week";
        }

        public void setHeadlineView(View v) {
            headlineView = v;
        }

        public void setMediaView(View v) {
            mediaView = v;
        }
    }

    @Test
    public void nativeAdPanelTakesTheAdsViewsAndGoesAway() throws Exception {
        Host h = Host.launch();
        main m = (main) h.top();
        BA ba = m.activityBA;
        mwfirebaseadmobnative ad = new mwfirebaseadmobnative();
        ad._initialize(ba, m, "ca-app-pub-1111111111111111/2222222222", 12, 10, 10, 10, new PanelWrapper(), true);
        // Wraps main's activity view so the ad panel can be placed at 320 by 250 before its layout
        // file loads.
        PanelWrapper root = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), m.mostCurrent._activity.getObject());
        root.AddView(ad._panel.getObject(), 0, 0, 320, 250);
        B4XViewWrapper x = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ad._panel.getObject());
        x.LoadLayout("NativeUnifiedAd2", ad.getBA());
        // imagemain's place is recorded first, because addmediaview puts the MediaView there.
        int left = ad._imagemain.getLeft(), top = ad._imagemain.getTop(), width = ad._imagemain.getWidth();

        ServedAd served = new ServedAd();
        JavaObject adJo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), served);
        JavaObject activityJo = new JavaObject();
        activityJo.InitializeContext(ba);
        // addmediaview reaches ServedAd's setMediaView through the JavaObject; the MediaView takes
        // imagemain's left, top and width, and imagemain is detached.
        ad._addmediaview(adJo, ad._panel, activityJo);
        assertTrue(served.mediaView instanceof MediaView);
        assertSame(ad._panel.getObject(), served.mediaView.getParent());
        BALayout.LayoutParams lp = (BALayout.LayoutParams) served.mediaView.getLayoutParams();
        assertEquals(Arrays.asList(left, top, width), Arrays.asList(lp.left, lp.top, lp.width));
        assertNull(ad._imagemain.getObject().getParent());

        LabelWrapper headline = new LabelWrapper();
        headline.Initialize(ba, "");
        ad._panel.AddView(headline.getObject(), 5, 5, 310, 28);
        // The headline text comes from getHeadline, goes into the label, and the label is
        // registered through setHeadlineView; the text size stays at most 12.
        ad._bindadtextview(adJo, adJo, "Headline", headline, 12);
        assertEquals(served.getHeadline(), headline.getText());
        assertSame(headline.getObject(), served.headlineView);
        assertTrue(headline.getTextSize() <= 12);

        ad._autosizetext(headline, "Open on Sundays");
        assertEquals("Open on Sundays", headline.getText());
        assertTrue(ad._doestextoverflow(headline, headline.getTextSize() + 2, false)); // the size found is the largest that fits

        // removeadview detaches the panel from main's view.
        ad._removeadview();
        assertNull(ad._panel.getObject().getParent());
    }
}
