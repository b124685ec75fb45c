// Stand-in for the B4A runtime's TabHostWrapper: tabs whose pages are layouts, raising TabChanged.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabHostWrapper extends ViewWrapper<TabHost> {
    private static final int TABS_DIP = 48;
    private boolean adding;

    @Override
    protected TabHost createView(Context context) {
        TabHost th = new TabHost(context, null);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        TabWidget tw = new TabWidget(context);
        tw.setId(android.R.id.tabs);
        FrameLayout fl = new FrameLayout(context);
        fl.setId(android.R.id.tabcontent);
        ll.addView(tw, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (TABS_DIP * context.getResources().getDisplayMetrics().density)));
        ll.addView(fl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        th.addView(ll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        th.setup();
        return th;
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                if (!adding)
                    ba.raiseEvent(getObject(), eventName + "_tabchanged");
            }
        });
    }

    public void AddTab(BA ba, String title, String layoutFile) throws Exception {
        add(ba, getObject().newTabSpec("tab" + getObject().getTabWidget().getTabCount()).setIndicator(title), layoutFile);
    }

    public void AddTabWithIcon(BA ba, String title, Bitmap defaultBitmap, Bitmap selectedBitmap, String layoutFile)
            throws Exception {
        StateListDrawable icon = new StateListDrawable();
        icon.addState(new int[] {android.R.attr.state_selected}, new BitmapDrawable(getObject().getResources(), selectedBitmap));
        icon.addState(new int[0], new BitmapDrawable(getObject().getResources(), defaultBitmap));
        add(ba, getObject().newTabSpec("tab" + getObject().getTabWidget().getTabCount()).setIndicator(title, icon), layoutFile);
    }

    private void add(BA ba, TabHost.TabSpec spec, String layoutFile) throws Exception {
        final BALayout page = new BALayout(getObject().getContext());
        int tabs = (int) (TABS_DIP * getObject().getResources().getDisplayMetrics().density);
        LayoutBuilder.loadLayout(layoutFile, ba, page, getWidth(), getHeight() - tabs);
        spec.setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {
                return page;
            }
        });
        adding = true;
        try {
            getObject().addTab(spec);
        } finally {
            adding = false;
        }
    }

    public int getCurrentTab() {
        return getObject().getCurrentTab();
    }

    public void setCurrentTab(int index) {
        getObject().setCurrentTab(index);
    }
}
