// Stand-in for the B4A runtime's BA: a module's subs, its events, resumable subs and activity state.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Subs waiting with WaitFor: event name, sender (or null for any), the sub and its BA. */
    private static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public final String className;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Service service;
    private final Object eventsTarget;
    private boolean paused;
    private Exception lastException;
    private final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<Integer, IOnActivityResult>();
    private final ArrayList<Runnable> resultsWhilePaused = new ArrayList<Runnable>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        if (processBA == null || applicationContext == null)
            applicationContext = context.getApplicationContext();
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.className = className;
        this.processBA = processBA;
        this.eventsTarget = null;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** The BA of a class instance: events go to the instance's subs. */
    public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = parent.vg;
        this.activity = parent.activity;
        this.className = className;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.eventsTarget = instance;
    }

    /** The BA of the activity that shows this module's views, or this one when none does. */
    public BA activityBA() {
        if (vg != null)
            return this;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? this : a;
    }

    /** The instance of the class module this BA belongs to, or null for a static module. */
    public Object eventsTarget() {
        return eventsTarget;
    }

    /** The context to create views and dialogs with. */
    public Context viewContext() {
        return activityBA().context;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public Boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** Results that came while the activity was paused arrive as it resumes, before Activity_Resume. */
    public void setActivityPaused(boolean value) {
        paused = value;
        while (!paused && !resultsWhilePaused.isEmpty())
            resultsWhilePaused.remove(0).run();
    }

    public boolean isActivityPaused() {
        return paused;
    }

    /**
     * Always false in this stub, so no hook sub is ever called; B4A's BA calls the module's sub of
     * that name when it has one and returns its result.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * Always false in this stub, so code runs as in a release build; B4A's runtime returns true
     * when the app runs in its rapid-debug shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void raiseEvent(Object sender, String event, Object... params) {
        raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes the sub waiting for this event and sender, else calls the module's sub for it. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        event = event.toLowerCase(cul);
        if (resumeWaiting(event, sender, params))
            return null;
        BA target = processBA == null || eventsTarget != null ? this : processBA;
        if (target.eventsTarget == null && target.paused && !allowDuringPause) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        Method m = target.htSubs == null ? null : target.htSubs.get(event);
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (m == null) {
                if (target.eventsTarget instanceof SubDelegator) {
                    Object r = ((SubDelegator) target.eventsTarget).callSub(event, sender, params);
                    if (r != SubDelegator.SubNotFound)
                        return r;
                }
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target.eventsTarget,
                    params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(old);
        }
    }

    /**
     * Raises the event at once, on the calling thread, before this call returns; B4A's BA posts it
     * to the main looper, so it runs only after the current code completes.
     */
    public void raiseEventFromUI(Object sender, String event, Object... params) {
        raiseEvent2(sender, false, event, false, params);
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** Registers a resumable sub to go on when the event is raised (by that sender, when one is given). */
    public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
        waiting.add(new Object[] {event.toLowerCase(cul), sender, rs, ba});
    }

    private static boolean resumeWaiting(String event, Object sender, final Object[] params) {
        for (Iterator<Object[]> it = waiting.iterator(); it.hasNext();) {
            final Object[] w = it.next();
            if (w[0].equals(event) && (w[1] == null || w[1] == sender || unwrap(w[1]) == unwrap(sender))) {
                it.remove();
                ((ResumableSub) w[2]).resumeLater((BA) w[3], params);
                return true;
            }
        }
        return false;
    }

    private static Object unwrap(Object o) {
        return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** Goes on with this sub on the main looper, as B4A does after Sleep and WaitFor. */
        public void resumeLater(final BA ba, final Object[] result) {
            handler.post(new Runnable() {
                public void run() {
                    try {
                        resume(ba, result);
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        BA a = activityBA();
        int code = 1 + a.resultCallbacks.size();
        a.resultCallbacks.put(code, callback);
        a.activity.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        BA a = activityBA();
        IOnActivityResult c = a.resultCallbacks.remove(requestCode);
        if (c == null)
            c = resultCallbacks.remove(requestCode);
        final IOnActivityResult callback = c;
        if (c != null && paused)
            resultsWhilePaused.add(new Runnable() {
                public void run() {
                    callback.ResultArrived(resultCode, data);
                }
            });
        else if (c != null)
            c.ResultArrived(resultCode, data);
    }

    public void setLastException(Exception e) {
        (processBA == null ? this : processBA).lastException = e;
    }

    public Exception getLastException() {
        return (processBA == null ? this : processBA).lastException;
    }

    public static boolean fastSubCompare(String a, String b) {
        return a.equalsIgnoreCase(b);
    }

    public static void Log(String msg) {
        Log.i("B4A", msg);
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return new BigDecimal(d).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            return (Boolean) o ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        return (long) Double.parseDouble(String.valueOf(o).trim());
    }

    /** The index of the first value equal to o (numbers by value, others by equals), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (o == null ? v == null : o.equals(v) || String.valueOf(o).equals(String.valueOf(v))) {
                return i;
            }
        }
        return -1;
    }
}
