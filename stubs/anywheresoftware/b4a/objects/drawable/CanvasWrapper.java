// Stand-in for the B4A runtime's Canvas: drawing on a view's background or on a mutable bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
    private Canvas canvas;
    private View target;

    /** Draws on a new bitmap of the view's size that becomes the view's background. */
    public void Initialize(View view) {
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = lp != null && lp.width > 0 ? lp.width : view.getWidth();
        int h = lp != null && lp.height > 0 ? lp.height : view.getHeight();
        Bitmap b = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        view.setBackground(new BitmapDrawable(view.getResources(), b));
        canvas = new Canvas(b);
        target = view;
    }

    public void Initialize2(Bitmap mutableBitmap) {
        canvas = new Canvas(mutableBitmap);
        target = null;
    }

    /**
     * This stub invalidates the target view after each draw; with B4A's Canvas, the caller must
     * call Invalidate on the view to see the drawing.
     */
    public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
        canvas.drawBitmap(bitmap, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (target != null)
            target.invalidate();
    }

    /** Draws text with its baseline at y; align is LEFT, CENTER or RIGHT. */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, String align) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(textSize * BA.applicationContext.getResources().getDisplayMetrics().density);
        p.setColor(color);
        p.setTextAlign(Paint.Align.valueOf(align));
        canvas.drawText(text, x, y, p);
        if (target != null)
            target.invalidate();
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        /** A new bitmap: this one turned by the given degrees, clockwise. */
        public BitmapWrapper Rotate(float degrees) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            BitmapWrapper b = new BitmapWrapper();
            b.setObject(Bitmap.createBitmap(getObject(), 0, 0, getWidth(), getHeight(), m, true));
            return b;
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
