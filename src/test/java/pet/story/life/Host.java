package pet.story.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.calendar.CalendarProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;

/** Plays Android's part for the app under Robolectric: a new process, the activity stack, the starter service. */
public class Host {
    static final Class<?>[] MODULES = {main.class, starter.class, activitymascota.class, activityvacunas.class,
            activitycitas.class, activityrecuerdosdiaseleccionado.class, activitycitasdiaseleccionado.class,
            activityarchivogaleria.class, activitydesparasitaciones.class, activitytratamientos.class};
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** A new process: the modules' and the runtime's static state as at its start, and the device calendar. */
    static void newProcess() throws Exception {
        for (Class<?> c : MODULES) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
            set(c, "previousOne", null);
            set(c, "processGlobalsRun", false);
        }
        set(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "starterCreated", false);
        ((Collection<?>) get(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "waiting")).clear();
        ((Collection<?>) get(anywheresoftware.b4a.BA.class, "waiting")).clear();
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // not every module has each field
        }
    }

    private static Object get(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Starts the app as the launcher does: main, and the starter service when main asks for it. */
    static Host launch() throws Exception {
        newProcess();
        Host h = new Host();
        h.stack.add(Robolectric.buildActivity(main.class).setup());
        h.startServices();
        idle();
        return h;
    }

    /** Launches the app and adds the pets through main's list. */
    static Host openPet(String... pets) throws Exception {
        Host h = launch();
        for (String p : pets)
            MainTest.addPet(h, p);
        return h;
    }

    /** Presses the button of the row in main's list and opens the screen it starts (the pet's tabs). */
    static <T extends Activity> T openTab(Host h, int row, String button) throws Exception {
        views(h.top(), button).get(row).performClick();
        return h.follow();
    }

    private void startServices() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
            if (i.getComponent().getClassName().equals(starter.class.getName()))
                Robolectric.buildService(starter.class, i).create().startCommand(0, 0);
    }

    /** Lets the main looper run, the clock going on by five seconds. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Opens the activity that the top one started, as Android does; null when it started none. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T follow() throws Exception {
        Intent i = shadowOf(top()).getNextStartedActivity();
        if (i == null || i.getComponent() == null)
            return null;
        Class<T> cls = (Class<T>) Class.forName(i.getComponent().getClassName());
        ActivityController<? extends Activity> old = stack.get(stack.size() - 1);
        old.pause();
        ActivityController<T> next = Robolectric.buildActivity(cls, i).setup();
        old.stop();
        stack.add(next);
        idle();
        return next.get();
    }

    /** Answers what the top activity started for result (another app's chooser) as Android does: the top one
     *  is paused while the chooser shows, gets the result, then resumes. */
    void result(int resultCode, Intent data) {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        Intent asked = shadowOf(top.get()).getNextStartedActivityForResult().intent;
        top.pause();
        shadowOf(top.get()).receiveResult(asked, resultCode, data);
        top.resume();
        idle();
    }

    /** Closes the finished activities on top and shows again the one below, as Android does. */
    void settle() {
        while (stack.size() > 1 && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            done.pause();
            stack.get(stack.size() - 1).restart().resume();
            done.stop().destroy();
        }
        idle();
    }

    /** The views that the layouts named so, in the activity's screen order. */
    static ArrayList<View> views(Activity a, String name) {
        ArrayList<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), name, found);
        return found;
    }

    private static void collect(View v, String name, ArrayList<View> found) {
        if (name.equals(anywheresoftware.b4a.keywords.LayoutBuilder.nameOf(v)))
            found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), name, found);
    }

    /** The first view that the layouts named so. */
    static View view(Activity a, String name) {
        return views(a, name).get(0);
    }

    /** Presses a button of the dialog shown now, as the user does. */
    static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /** Answers the modal message box that the next action shows, with the given button. */
    static void answerNext(final int which) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
            }
        });
    }

    /** Types into the text field of the dialog shown now. */
    static void type(String text) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) find(d.getWindow().getDecorView(), android.widget.EditText.class)).setText(text);
    }

    static View find(View v, Class<?> cls) {
        if (cls.isInstance(v))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null)
                    return f;
            }
        return null;
    }
}
