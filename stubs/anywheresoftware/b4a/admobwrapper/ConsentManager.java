// Stand-in for the AdMob consent library (ad services are not rebuilt): a consent state that needs no form.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
    private BA ba;
    private String eventName;
    private String state = "UNKNOWN";

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Updates the consent state for the publisher ids and raises InfoUpdated(Success). */
    public void RequestInfoUpdate(List publisherIds) {
        state = "NOT_REQUIRED";
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_infoupdated", false, new Object[] {true});
    }

    public String getConsentState() {
        return state;
    }

    public boolean getIsRequestLocationInEeaOrUnknown() {
        return false;
    }
}
