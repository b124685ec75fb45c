// Stand-in for the B4A runtime's ServiceHelper: starts the starter service before an activity's create runs.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        /** True when the starter already runs; else starts it and runs the layout wait once it is created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean service) {
            if (starterCreated)
                return true;
            waiting.add(waitForLayout);
            if (waiting.size() == 1) {
                Intent i = new Intent();
                i.setClassName(activity.getPackageName(), activity.getPackageName() + ".starter");
                activity.startService(i);
            }
            return false;
        }

        /** Called by the starter's onCreate: lets the activities that waited for it go on. */
        public static boolean runWaitForLayouts() {
            starterCreated = true;
            for (Runnable r : waiting)
                BA.handler.post(r);
            waiting.clear();
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(inner != null ? inner : intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
            context.startService(intent);
        }
    }
}
