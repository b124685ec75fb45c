// Stand-in for the B4A runtime's B4XViewWrapper (XUI): one wrapper for any view, with XUI's panels and bitmaps.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private ViewWrapper<View> view() {
        ViewWrapper<View> w = new ViewWrapper<View>();
        w.setObject((View) getObject());
        return w;
    }

    public int getLeft() {
        return view().getLeft();
    }

    public int getTop() {
        return view().getTop();
    }

    public int getWidth() {
        return view().getWidth();
    }

    public int getHeight() {
        return view().getHeight();
    }

    public void setHeight(int height) {
        view().setHeight(height);
    }

    /**
     * Ignores duration and moves the view at once, unlike XUI's B4XView, which animates the change
     * over duration milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        ViewWrapper<View> v = view();
        v.setLeft(left);
        v.setTop(top);
        v.setWidth(width);
        v.setHeight(height);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public void setColor(int color) {
        view().setColor(color);
    }

    public String getText() {
        return ((TextView) getObject()).getText().toString();
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView)
            ((ImageView) getObject()).setImageBitmap(bitmap);
        else
            ((View) getObject()).setBackground(new BitmapDrawable(((View) getObject()).getResources(), bitmap));
    }

    /** The height of a scroll view's inner panel. */
    public int getScrollViewContentHeight() {
        return ((ViewGroup) getObject()).getChildAt(0).getLayoutParams().height;
    }

    public void setScrollViewContentHeight(int height) {
        View inner = ((ViewGroup) getObject()).getChildAt(0);
        inner.getLayoutParams().height = height;
        inner.requestLayout();
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject(), getWidth(), getHeight());
    }

    public static class XUI {
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper x = new B4XViewWrapper();
            x.setObject(p.getObject());
            return x;
        }

        public boolean getIsB4J() {
            return false;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
