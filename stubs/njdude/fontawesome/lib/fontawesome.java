// Stand-in for the FontAwesome library: the icon font (a copy of a machine font under its name) for tagged views.
package njdude.fontawesome.lib;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class fontawesome {
    private Typeface font;

    public void _initialize(BA ba) {
        font = Typeface.createFromAsset(BA.applicationContext.getAssets(), "FontAwesome.ttf");
    }

    /** Gives the font to every text view in the panel, at any depth, whose tag is the given one. */
    public void _setfontawesometypefacebytag(PanelWrapper panel, String tag) {
        apply(panel.getObject(), tag);
    }

    private void apply(View v, String tag) {
        if (v instanceof TextView && tag.equals(v.getTag()))
            ((TextView) v).setTypeface(font);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                apply(((ViewGroup) v).getChildAt(i), tag);
    }

    public char _getfontawesomeiconbynumber(int code) {
        return (char) code;
    }
}
