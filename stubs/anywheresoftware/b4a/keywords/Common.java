// Stand-in for the B4A runtime's Common: the language's keywords (logs, dialogs, timers, activities, units).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1;
    public static final File File = null;
    public static final DateTime DateTime = null;
    public static final TypefaceWrapper Typeface = null;
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Gray = 0xFF888888, Blue = 0xFF0000FF,
                Yellow = 0xFFFFFF00, Magenta = 0xFFFF00FF;
    }

    /**
     * The id and color are ignored in this stub, so LogColor lines come out like Log lines; B4A's
     * runtime passes the color to the IDE log, which shows the line in it.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    /**
     * The format is ignored in this stub, so every value goes through ObjectToString; B4A's
     * formatter also applies number, date and time formats given in the smart string.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.Initialize();
        l.getObject().addAll(Arrays.asList(items));
        return l;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        BA a = ba.activityBA();
        int w = a.vg != null ? a.vg.getWidth() : 0;
        if (w == 0)
            w = BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
        return (int) (percent / 100 * w);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        BA a = ba.activityBA();
        int h = a.vg != null ? a.vg.getHeight() : 0;
        if (h == 0)
            h = BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
        return (int) (percent / 100 * h);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return LayoutValues.ofDevice();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an activity given by its module (getObject()), its class name or an Intent. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        BA a = ba.activityBA();
        Context c = a.activity != null ? a.activity : BA.applicationContext;
        Intent i;
        if (activity instanceof Intent)
            i = (Intent) activity;
        else if (activity instanceof Class)
            i = new Intent(c, (Class<?>) activity);
        else
            i = new Intent(c, Class.forName(BA.applicationContext.getPackageName() + "."
                    + String.valueOf(activity).toLowerCase(BA.cul)));
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.waitFor(event, ba, rs, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                rs.resumeLater(ba, null);
            }
        }, Math.max(0, milliseconds));
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
        callSubDelayed(component, sub, new Object[] {argument});
    }

    /**
     * This stub only raises the sub on the target module's BA, even while it is paused, and drops
     * the call when that BA is null; B4A's CallSubDelayed first brings a paused activity to the
     * front or starts a stopped service, then calls the sub.
     */
    private static void callSubDelayed(final Object component, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA target = moduleBA(component);
                if (target != null)
                    target.raiseEvent2(null, true, sub, false, args);
            }
        });
    }

    /** The BA of a module given by its class (a static module) or by an instance of a class module. */
    private static BA moduleBA(Object component) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        try {
            return (BA) ((Class<?>) component).getField("processBA").get(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean IsPaused(BA ba, Object component) {
        BA target = moduleBA(component);
        return target == null || target.isActivityPaused();
    }

    /** A modal message box: shows the dialog and returns the DialogResponse of the button pressed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        final boolean[] done = {false};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                result[0] = which;
                done[0] = true;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activityBA().activity).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        AlertDialog d = b.create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface di) {
                done[0] = true;
            }
        });
        Msgbox.showModal(d, done);
        return result[0];
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth,
            int maxHeight) throws java.io.IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream in = File.OpenInput(dir, fileName);
        BitmapFactory.decodeStream(in, null, o);
        in.close();
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (maxWidth > 0 && maxHeight > 0
                && (o.outWidth / (o.inSampleSize * 2) >= maxWidth || o.outHeight / (o.inSampleSize * 2) >= maxHeight))
            o.inSampleSize *= 2;
        in = File.OpenInput(dir, fileName);
        Bitmap bmp = BitmapFactory.decodeStream(in, null, o);
        in.close();
        if (bmp == null)
            throw new java.io.IOException("Error loading bitmap: " + fileName);
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(bmp);
        return w;
    }
}
