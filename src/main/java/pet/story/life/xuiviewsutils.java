/*
 * Static helpers that act on B4X views: padding a customlistview with a filler panel, building a
 * b4ximageview or a label view in code, and setting text, alpha, a bitmap or haptic feedback on an
 * existing view. _process_globals creates the shared _xui and clears the _initialized flag. The
 * methods that create panels go through _xui, so _process_globals must run before them. Calls made
 * through JavaObject invoke methods of the underlying Android view by name.
 */
package pet.story.life;

import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
private static xuiviewsutils mostCurrent = new xuiviewsutils();
/**
 * Set by _initialize so that its body runs only once; _process_globals resets it to false.
 */
public static boolean _initialized = false;

public static B4XViewWrapper.XUI _xui = null;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public activitymascota _activitymascota = null;
public activityvacunas _activityvacunas = null;
public activitycitas _activitycitas = null;
public activityrecuerdosdiaseleccionado _activityrecuerdosdiaseleccionado = null;
public activitycitasdiaseleccionado _activitycitasdiaseleccionado = null;
public activityarchivogaleria _activityarchivogaleria = null;
public activitydesparasitaciones _activitydesparasitaciones = null;
public activitytratamientos _activitytratamientos = null;
public starter _starter = null;
/**
 * Returns an empty string in every case. If the last item ends above the list's bottom edge, a
 * panel of the given color fills the gap. For example, list height 1000 and a last item at offset
 * 600 with height 200 give a filler of 200 minus 3 dip, plus 5 on B4J.
 */
public static String  _addfillerpanel(BA _ba,customlistview _clv,int _color) throws Exception{
customlistview._clvitem _item = null;
B4XViewWrapper _p = null;
int _h = 0;
// An empty list has no last item to measure, so nothing is added.
if (_clv._getsize()==0) { 
if (true) return "";};
_item = _clv._getrawlistitem((int) (_clv._getsize()-1));
// When the items do not fill the list view, add a panel that covers the remaining space
if (_item.Offset+_item.Panel.getHeight()<_clv._asview().getHeight()) { 
_p = new B4XViewWrapper();
// Uses processBA when it is set, falling back to the passed BA.
_p = _xui.CreatePanel(_ba.processBA!=null?_ba.processBA:_ba,"stub");
_p.setColor(_color);
_h = (int) (_clv._asview().getHeight()-_item.Offset-_item.Panel.getHeight()-Common.DipToCurrent((int) (3)));
if (_xui.getIsB4J()) { 
_h = (int) (_h+5);};
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_h);
_clv._add(_p,"");
// The filler must not add a divider to the scrollable height
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
return "";
}
public static b4ximageview  _createroundimageview(BA _ba) throws Exception{
b4ximageview _iv = null;
B4XViewWrapper _panel1 = null;
_iv = new b4ximageview();
_iv._initialize /*String*/ (_ba,Common.Null,"");
_panel1 = new B4XViewWrapper();
_panel1 = _xui.CreatePanel(_ba.processBA!=null?_ba.processBA:_ba,"");
_panel1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
// Hosts the view in a 100 by 100 dip panel, passing a null label and designer properties with
// Round false, ResizeMode FIT, corner radius 0 and a fixed background color value.
_iv._designercreateview /*String*/ (_panel1.getObject(),(LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Null))),Common.createMap(new Object[] {(Object)("Round"),(Object)(false),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),(Object)(-5592406),(Object)("CornersRadius"),(Object)(0)}));
return _iv;
}
/**
 * Always throws, because this code module has no object of its own.
 */
public static Object  getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * The label gets an empty event name and is returned wrapped as a B4XViewWrapper.
 */
public static B4XViewWrapper  _createlabelview(BA _ba) throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.Initialize(_ba,"");
return (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject()));
}
public static String  _initialize(BA _ba) throws Exception{
if (_initialized) { 
if (true) return "";};
_initialized = true;
return "";
}
/**
 * Runs _initialize first, then calls performHapticFeedback on the wrapped view with the constant
 * 1.
 */
public static String  _performhapticfeedback(BA _ba,B4XViewWrapper _view) throws Exception{
JavaObject _jo = null;
_initialize(_ba);
_jo = new JavaObject();
_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject()));
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(1)});
return "";
}
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_initialized = false;
return "";
}
public static String  _setviewalpha(BA _ba,B4XViewWrapper _view,float _alpha) throws Exception{
JavaObject _j = null;
_j = new JavaObject();
_j = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject()));
_j.RunMethod("setAlpha",new Object[]{(Object)(_alpha)});
return "";
}
/**
 * _dv must wrap an ImageView, or the cast throws. Gravity FILL is applied after the bitmap is set.
 */
public static String  _setviewbitmap(BA _ba,B4XViewWrapper _dv,B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
ImageViewWrapper _iv = null;
_dv.SetBitmap(_bmp.getObject());
_iv = new ImageViewWrapper();
_iv = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_dv.getObject())));
_iv.setGravity(Gravity.FILL);
return "";
}
/**
 * Accepts any object and converts it to a CharSequence before setting it.
 */
public static String  _setviewtext(BA _ba,B4XViewWrapper _view,Object _text) throws Exception{
_view.setText(BA.ObjectToCharSequence(_text));
return "";
}
}
