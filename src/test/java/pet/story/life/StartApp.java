/*
 * Runs as a plain program rather than as a test. main chooses Robolectric's graphics mode, runs
 * the nested Run test through JUnitCore, prints each failure trace and exits with 0 on success or
 * 1 otherwise. Run launches the app through Host, prints the visible named views as an indented
 * tree and renders the decor view into target/screen.png.
 */
package pet.story.life;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/** Starts the app under Robolectric as Android does, prints the screen's views and writes it to target/screen.png. */
public class StartApp {
    public static void main(String[] args) {
        // Robolectric draws views only in its native graphics mode, which has no library for Linux on Arm.
        String os = System.getProperty("os.name"), arch = System.getProperty("os.arch");
        // Every OS except Linux on aarch64 or arm64 gets NATIVE. The property has to be set before
        // JUnitCore starts Robolectric.
        if (!(os.startsWith("Linux") && (arch.equals("aarch64") || arch.equals("arm64"))))
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        Result r = new JUnitCore().run(Run.class);
        for (org.junit.runner.notification.Failure f : r.getFailures())
            System.out.println(f.getTrace());
        // The exit status lets a calling script tell success from failure.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            Host h = Host.launch();
            View root = h.top().getWindow().getDecorView();
            System.out.println("Screen of " + h.top().getClass().getName() + ":");
            print(root, "");
            // The bitmap takes the decor view's laid-out size. A width or height of zero makes
            // createBitmap throw.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            // FileOutputStream fails when the target directory does not exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote target/screen.png");
        }

        private static void print(View v, String indent) {
            // A hidden view is skipped together with its whole subtree.
            if (v.getVisibility() != View.VISIBLE)
                return;
            String name = LayoutBuilder.nameOf(v);
            if (name != null)
                System.out.println(indent + v.getClass().getSimpleName() + " " + name
                        + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                    print(((ViewGroup) v).getChildAt(i), name != null ? indent + "  " : indent);
        }
    }
}
