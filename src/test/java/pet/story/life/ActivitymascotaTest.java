package pet.story.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitymascotaTest {
    /** Presses the row's button in main's list and opens the pet screen. */
    static activitymascota open(Host h, int row, String button) throws Exception {
        Host.views(h.top(), button).get(row).performClick();
        return h.follow();
    }

    @Test
    public void vetButtonsOpenTheirScreens() throws Exception {
        Host h = Host.openPet("Luna", "Toby");
        activitymascota a = open(h, 1, "veterinario");
        assertEquals("Toby - Veterinary Care", ((TextView) Host.view(a, "titulo")).getText().toString());
        String[] buttons = {"vacunas", "tratamientos", "citas", "desparasitacion"};
        Class<?>[] screens = {activityvacunas.class, activitytratamientos.class, activitycitas.class,
                activitydesparasitaciones.class};
        for (int i = 0; i < 4; i++) {
            Host.view(a, buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
