// Stand-in for the B4A runtime's LayoutBuilder: loads a layout file from the assets (JSON here, see README),
// binds its views to the module's fields and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static final WeakHashMap<View, String> names = new WeakHashMap<View, String>();

    public interface DesignerTextSizeMethod {
        float getTextSize();

        void setTextSize(float size);
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** The name that a layout file gave the view, or null. */
    public static String nameOf(View v) {
        return names.get(v);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by 1 + rate * (screen diagonal / 3.6 inches - 1), the designer's screen being 3.6 inches. */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * (LayoutValues.ofDevice().getApproximateScreenSize() / 3.6 - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) Math.round(w.getLeft() * f));
            w.setTop((int) Math.round(w.getTop() * f));
            w.setWidth((int) Math.round(w.getWidth() * f));
            w.setHeight((int) Math.round(w.getHeight() * f));
            if (w instanceof DesignerTextSizeMethod)
                ((DesignerTextSizeMethod) w).setTextSize((float) (((DesignerTextSizeMethod) w).getTextSize() * f));
        }
    }

    /** Loads the layout into parent, which is width x height pixels. */
    public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        String file = name.toLowerCase(BA.cul);
        if (!file.endsWith(".bal"))
            file += ".bal";
        JSONArray specs = new JSONArray(readAsset(file));
        float scale = BA.applicationContext.getResources().getDisplayMetrics().density;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        HashMap<String, Object> bound = new HashMap<String, Object>();
        for (int i = 0; i < specs.length(); i++) {
            JSONObject s = specs.getJSONObject(i);
            String viewName = s.getString("name").toLowerCase(BA.cul);
            String eventName = s.optString("eventName", viewName).toLowerCase(BA.cul);
            ViewGroup p = s.has("parent") ? (ViewGroup) views.get(s.getString("parent")).vw.getObject() : parent;
            String type = s.getString("type");
            ViewWrapper<?> w = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects."
                    + (type.equals("CustomView") ? "Panel" : type) + "Wrapper").newInstance();
            w.Initialize(ba, type.equals("CustomView") ? "" : eventName);
            View v = w.getObject();
            names.put(v, viewName);
            p.addView(v, new BALayout.LayoutParams(dip(s, "left", scale), dip(s, "top", scale), dip(s, "width", scale),
                    dip(s, "height", scale)));
            if (s.has("tag"))
                v.setTag(s.getString("tag"));
            if (s.has("visible"))
                v.setVisibility(s.getBoolean("visible") ? View.VISIBLE : View.GONE);
            if (s.has("color"))
                v.setBackgroundColor(Color.parseColor(s.getString("color")));
            if (v instanceof TextView)
                style((TextView) v, s);
            views.put(viewName, new ViewWrapperAndAnchor(w));
            bound.put(viewName, type.equals("CustomView") ? customView(s, ba, v, eventName) : w);
        }
        for (java.util.Map.Entry<String, Object> e : bound.entrySet())
            bind(ba, e.getKey(), e.getValue());
        String script = BA.applicationContext.getPackageName() + ".designerscripts.LS_" + file.substring(0, file.length() - 4);
        // Only LS_general is looked up and run here, while B4A's runtime also runs the script of
        // the layout variant it picks for the device.
        Method m = Class.forName(script).getMethod("LS_general", BA.class, View.class, LayoutValues.class,
                java.util.Map.class, java.util.Map.class, int.class, int.class, float.class);
        m.invoke(null, ba, parent, LayoutValues.ofDevice(), new HashMap<String, Object>(), views, width, height, scale);
    }

    private static int dip(JSONObject s, String key, float scale) throws Exception {
        return s.has(key) ? Math.round((float) s.getDouble(key) * scale) : 0;
    }

    private static void style(TextView t, JSONObject s) throws Exception {
        if (s.has("text"))
            t.setText(s.getString("text"));
        if (s.has("textSize"))
            t.setTextSize((float) s.getDouble("textSize"));
        if (s.has("textColor"))
            t.setTextColor(Color.parseColor(s.getString("textColor")));
        if (s.has("typeface"))
            t.setTypeface(android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), s.getString("typeface")));
    }

    /** Creates a designer custom view: its class, given in "class", gets the base panel, a label and "props". */
    private static Object customView(JSONObject s, BA ba, View base, String eventName) throws Exception {
        Object cv = Class.forName(s.getString("class")).newInstance();
        Object module = moduleInstance(ba);
        invoke(cv, "_initialize", ba, module == null ? moduleClass(ba) : module, eventName);
        LabelWrapper lbl = new LabelWrapper();
        lbl.setObject(new TextView(ba.viewContext()));
        style(lbl.getObject(), s);
        Map props = new Map();
        props.Initialize();
        JSONObject p = s.optJSONObject("props");
        if (p != null)
            for (Iterator<String> it = p.keys(); it.hasNext();) {
                String k = it.next();
                props.Put(k, p.get(k));
            }
        invoke(cv, "_designercreateview", base, lbl, props);
        return cv;
    }

    private static void invoke(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getMethods())
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                m.invoke(target, args);
                return;
            }
        throw new NoSuchMethodException(name);
    }

    private static Object moduleInstance(BA ba) {
        Object o = ba.eventsTarget();
        return o != null ? o : ba.activityBA().activity;
    }

    private static Class<?> moduleClass(BA ba) throws ClassNotFoundException {
        return Class.forName(ba.className);
    }

    /** Sets the module's field _name, when it has one, to the view's wrapper (or to one of the field's type). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void bind(BA ba, String name, Object view) throws Exception {
        Field f;
        try {
            f = moduleClass(ba).getField("_" + name);
        } catch (NoSuchFieldException e) {
            return;
        }
        Object value = view;
        if (!f.getType().isInstance(view)) {
            if (!ObjectWrapper.class.isAssignableFrom(f.getType()) || !(view instanceof ObjectWrapper))
                return;
            value = f.getType().newInstance();
            ((ObjectWrapper) value).setObject(((ObjectWrapper) view).getObject());
        }
        f.set(Modifier.isStatic(f.getModifiers()) ? null : moduleInstance(ba), value);
    }

    private static String readAsset(String file) throws Exception {
        InputStream in = BA.applicationContext.getAssets().open(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0;)
            out.write(b, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
