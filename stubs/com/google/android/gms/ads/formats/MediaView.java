// Stand-in for the Google Mobile Ads SDK's native-ad MediaView (ads are not rebuilt): an empty view where the ad's media would go.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
