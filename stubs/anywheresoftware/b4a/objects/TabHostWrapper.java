// Stand-in for the B4A runtime's TabHostWrapper: tabs whose pages are layouts, raising TabChanged.
// Built on LinearLayout (a strip of tab indicators over the pages): Robolectric's shadow of
// android.widget.TabHost keeps its tabs off the screen.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabHostWrapper extends ViewWrapper<LinearLayout> {
    /**
     * Fixed tab strip height; in the real TabHost it comes from the platform's tab widget and
     * theme.
     */
    private static final int TABS_DIP = 48;
    private String eventName;
    private int current = -1;

    @Override
    protected LinearLayout createView(Context context) {
        LinearLayout host = new LinearLayout(context);
        host.setOrientation(LinearLayout.VERTICAL);
        host.addView(new LinearLayout(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (TABS_DIP * context.getResources().getDisplayMetrics().density)));
        host.addView(new FrameLayout(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return host;
    }

    @Override
    protected void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        this.eventName = eventName;
    }

    private ViewGroup part(int index) {
        return (ViewGroup) getObject().getChildAt(index);
    }

    public void AddTab(BA ba, String title, String layoutFile) throws Exception {
        TextView indicator = new TextView(getObject().getContext());
        indicator.setText(title);
        indicator.setGravity(Gravity.CENTER);
        add(ba, indicator, layoutFile);
    }

    public void AddTabWithIcon(BA ba, String title, Bitmap defaultBitmap, Bitmap selectedBitmap, String layoutFile)
            throws Exception {
        StateListDrawable icon = new StateListDrawable();
        icon.addState(new int[] {android.R.attr.state_selected}, new BitmapDrawable(getObject().getResources(), selectedBitmap));
        icon.addState(new int[0], new BitmapDrawable(getObject().getResources(), defaultBitmap));
        ImageView indicator = new ImageView(getObject().getContext());
        indicator.setImageDrawable(icon);
        indicator.setScaleType(ImageView.ScaleType.CENTER);
        add(ba, indicator, layoutFile);
    }

    private void add(BA ba, View indicator, String layoutFile) throws Exception {
        BALayout page = new BALayout(getObject().getContext());
        int tabsHeight = (int) (TABS_DIP * getObject().getResources().getDisplayMetrics().density);
        LayoutBuilder.loadLayout(layoutFile, ba, page, getWidth(), getHeight() - tabsHeight);
        final int index = part(0).getChildCount();
        indicator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setCurrentTab(index);
            }
        });
        part(0).addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        page.setVisibility(View.GONE);
        part(1).addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (current == -1)
            show(0);
    }

    private void show(int index) {
        for (int i = 0; i < part(1).getChildCount(); i++) {
            part(0).getChildAt(i).setSelected(i == index);
            part(1).getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        current = index;
    }

    public int getCurrentTab() {
        return current;
    }

    /** Shows the tab and raises TabChanged, when it is another one. */
    public void setCurrentTab(int index) {
        if (index == current || index < 0 || index >= part(1).getChildCount())
            return;
        show(index);
        ba.raiseEvent(getObject(), eventName + "_tabchanged");
    }
}
