// Stand-in for the xCustomListView library: a vertical list of panels, each with a value, in a scroll view.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview {
    public B4XViewWrapper _sv;
    private final B4XViewWrapper base = new B4XViewWrapper();
    private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();

    public static class _clvitem {
        public B4XViewWrapper Panel;
        public Object Value;
        public int Offset;
    }

    /**
     * Empty here: the callback and event name are dropped, so this list raises no events;
     * xCustomListView keeps both for its events.
     */
    public void _initialize(BA ba, Object callback, String eventName) {
    }

    public void _designercreateview(Object base, LabelWrapper label, Map props) {
        this.base.setObject(base);
        ScrollView sv = new ScrollView(((View) base).getContext());
        sv.addView(new BALayout(sv.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        ((ViewGroup) base).addView(sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _sv = new B4XViewWrapper();
        _sv.setObject(sv);
    }

    private ViewGroup inner() {
        return (ViewGroup) ((ScrollView) _sv.getObject()).getChildAt(0);
    }

    public B4XViewWrapper _asview() {
        return base;
    }

    public float _getdividersize() {
        // Fixed at 2 dip here; in xCustomListView it is the divider size set in the designer
        // properties.
        return Common.DipToCurrent(2);
    }

    /** Adds the panel under the last item, the list's width wide. */
    public void _add(B4XViewWrapper panel, Object value) {
        _clvitem it = new _clvitem();
        it.Panel = panel;
        it.Value = value;
        it.Offset = _sv.getScrollViewContentHeight();
        View v = (View) panel.getObject();
        if (v.getParent() != null)
            ((ViewGroup) v.getParent()).removeView(v);
        inner().addView(v, new BALayout.LayoutParams(0, it.Offset, ViewGroup.LayoutParams.MATCH_PARENT, panel.getHeight()));
        items.add(it);
        _sv.setScrollViewContentHeight((int) (it.Offset + panel.getHeight() + _getdividersize()));
    }

    public void _clear() {
        inner().removeAllViews();
        items.clear();
        _sv.setScrollViewContentHeight(0);
    }

    public int _getsize() {
        return items.size();
    }

    public Object _getvalue(int index) {
        return items.get(index).Value;
    }

    public _clvitem _getrawlistitem(int index) {
        return items.get(index);
    }

    /** The index of the item that holds the view, or -1. */
    public int _getitemfromview(B4XViewWrapper view) {
        View v = (View) view.getObject();
        while (v != null && v.getParent() != inner())
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).Panel.getObject() == v)
                return i;
        return -1;
    }
}
