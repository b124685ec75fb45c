// Stand-in for the B4A runtime's ActivityWrapper: an activity's root panel, its layouts, touches and title.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<ViewGroup> {
    public final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public final int ACTION_UP = MotionEvent.ACTION_UP;

    public ActivityWrapper(final BA ba, final String name) {
        setObject(ba.vg);
        innerInitialize(ba, name);
        if (ba.subExists(name + "_touch"))
            ba.vg.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent e) {
                    ba.raiseEvent(v, name + "_touch", e.getAction(), e.getX(), e.getY());
                    return true;
                }
            });
    }

    /**
     * Returns nothing in this stub, while B4A's Activity.LoadLayout returns the LayoutValues of
     * the layout variant it loaded.
     */
    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, getObject(), getWidth(), getHeight());
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void reinitializeForShell(BA ba, String name) {
    }
}
