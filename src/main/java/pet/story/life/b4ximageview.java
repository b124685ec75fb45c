/*
 * Puts an ImageView that fills the designer panel and applies the designer's BackgroundColor,
 * Round, ResizeMode and CornersRadius properties to it. Initialize stores the event name and
 * callback, and DesignerCreateView creates the view. Each setter stores its value and applies it
 * once the view exists. Load decodes a file sampled to the panel's size and passes it through
 * SetBitmap. Rounding comes from an outline provider that clips the view and reads Round and the
 * corner radius each time the outline is computed.
 */
package pet.story.life;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Image view custom view: shows a bitmap in its base panel, resized by ResizeMode (FIT, FILL,
 * FILL_NO_DISTORTIONS, FILL_WIDTH, NONE) with rounded corners or as a circle (Round).
 */
public class b4ximageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "pet.story.life.b4ximageview");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mbase = null;
	public ImageView _iv = null;
	public B4XViewWrapper.B4XBitmapWrapper _mbitmap = null;
	public String _mresizemode = "";
	public boolean _mround = false;
	public int _mcornersradius = 0;

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_mbitmap = new B4XViewWrapper.B4XBitmapWrapper();
_mresizemode = "FIT";
_mround = false;
_mcornersradius = 0;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase.setObject(_base);
_iv = new ImageView(((View) _base).getContext());
((ViewGroup) _base).addView(_iv, new BALayout.LayoutParams(0, 0, -1, -1));
// Each property is applied only when it is present in the map, so a missing one keeps its default.
if (_props.Get("BackgroundColor") != null) { 
_mbase.setColor((int) BA.ObjectToNumber(_props.Get("BackgroundColor")));
 };
if (_props.Get("Round") != null) { 
_mround = (Boolean) _props.Get("Round");
 };
if (_props.Get("ResizeMode") != null) { 
_setresizemode(BA.ObjectToString(_props.Get("ResizeMode")));
 };
if (_props.Get("CornersRadius") != null) { 
_setcornersradius((int) BA.ObjectToNumber(_props.Get("CornersRadius")));
 };
return "";
}
public B4XViewWrapper  _getbaseview() throws Exception{
return _mbase;
}
public String  _load(String _dir,String _filename) throws Exception{
// Before DesignerCreateView the requested size is 0 by 0. After it, the bitmap is sampled for the
// panel's current width and height.
_setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_dir,_filename,_iv == null ? 0 : _mbase.getWidth(),_iv == null ? 0 : _mbase.getHeight()).getObject()));
return "";
}
public B4XViewWrapper.B4XBitmapWrapper  _getbitmap() throws Exception{
return _mbitmap;
}
/**
 * The bitmap is stored either way, and the view shows it only if the view already exists.
 */
public String  _setbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
_mbitmap = _bmp;
if (_iv != null) { 
_iv.setImageBitmap(_bmp.getObject());
 };
return "";
}
public String  _setresizemode(String _mode) throws Exception{
_mresizemode = _mode;
if (_iv == null) return "";
// switchObjectToInt gives the index of the matching name or -1, so FIT and any unknown mode fall
// to FIT_CENTER. FILL stretches, FILL_NO_DISTORTIONS crops centred, FILL_WIDTH aligns to the
// start, and NONE centres the bitmap unscaled.
switch (BA.switchObjectToInt(_mode,"FILL","FILL_NO_DISTORTIONS","FILL_WIDTH","NONE")) {
case 0: _iv.setScaleType(ImageView.ScaleType.FIT_XY); break;
case 1: _iv.setScaleType(ImageView.ScaleType.CENTER_CROP); break;
case 2: _iv.setScaleType(ImageView.ScaleType.FIT_START); break;
case 3: _iv.setScaleType(ImageView.ScaleType.CENTER); break;
default: _iv.setScaleType(ImageView.ScaleType.FIT_CENTER); break;
}
return "";
}
public String  _setcornersradius(int _radius) throws Exception{
_mcornersradius = _radius;
if (_iv == null) return "";
_iv.setOutlineProvider(new ViewOutlineProvider() {
	@Override
	public void getOutline(View v, Outline o) {
		// With Round the radius is half the shorter side, so a 200 by 120 view gets radius 60 and
		// a square view becomes a circle. Otherwise the stored corner radius is used, read at the
		// moment the outline is computed.
		int r = _mround ? Math.min(v.getWidth(), v.getHeight()) / 2 : _mcornersradius;
		o.setRoundRect(0, 0, v.getWidth(), v.getHeight(), r);
	}
});
_iv.setClipToOutline(true);
return "";
}
}
