// Stand-in for the B4A runtime's ViewWrapper: position, size, tag and click events of any view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;

    /** Creates the view of this wrapper's kind; each wrapper gives its own. */
    protected T createView(Context context) {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.viewContext()));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    /** Hooks the view's events to the subs named eventName_click and eventName_longclick, where they exist. */
    protected void innerInitialize(final BA ba, final String eventName) {
        this.ba = ba;
        getObject().setId(++lastId);
        if (eventName.length() == 0)
            return;
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(v, eventName + "_click");
                }
            });
        if (ba.subExists(eventName + "_longclick"))
            getObject().setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ba.raiseEvent(v, eventName + "_longclick");
                    return true;
                }
            });
    }

    private BALayout.LayoutParams params() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams p = new BALayout.LayoutParams(v.getLeft(), v.getTop(),
                lp != null ? lp.width : v.getWidth(), lp != null ? lp.height : v.getHeight());
        v.setLayoutParams(p);
        return p;
    }

    public int getLeft() {
        return params().left;
    }

    public void setLeft(int left) {
        params().left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return params().top;
    }

    public void setTop(int top) {
        params().top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        int w = params().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        int h = params().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void SendToBack() {
        ViewGroup p = (ViewGroup) getObject().getParent();
        if (p != null) {
            p.removeView(getObject());
            p.addView(getObject(), 0);
        }
    }

    public void RemoveView() {
        ViewGroup p = (ViewGroup) getObject().getParent();
        if (p != null)
            p.removeView(getObject());
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
