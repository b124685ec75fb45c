// Stand-in for the B4A runtime's Msgbox: the open modal dialogs, closed when their activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    public static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    public static void dismiss(boolean closing) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            d.dismiss();
        open.clear();
    }

    /** Shows the dialog and handles the main looper's messages until done[0] is set, as a modal dialog does. */
    public static void showModal(Dialog d, boolean[] done) {
        d.show();
        open.add(d);
        try {
            MessageQueue q = android.os.Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!done[0] && d.isShowing()) {
                Message m = (Message) next.invoke(q);
                if (m == null)
                    break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            open.remove(d);
        }
        if (d.isShowing())
            d.dismiss();
    }
}
