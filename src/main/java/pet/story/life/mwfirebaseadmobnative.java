/*
 * Sizes ad text into labels and places a native ad's media view over a panel, for a caller that
 * drives it. `_initialize` must run first: it creates the per-instance BA through
 * `innerInitialize` and stores the caller, the ad unit id and the panel. `_bindadtextview` reads a
 * string from the ad object through a getter built from a view name. It then fits that string to
 * its label with a grow-then-bisect search in `_autosizetext`, caps the result and registers the
 * label with the ad view. `_addmediaview` swaps the main image for a media view with the same
 * bounds.
 */
package pet.story.life;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mwfirebaseadmobnative extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance; it is filled from this class by the first instance that
     * initializes and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		// The BA is built only once per instance, so calling `_initialize` again keeps the
		// existing one.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "pet.story.life.mwfirebaseadmobnative");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// In shell mode `_class_globals` is called by reflection, otherwise through the event
		// system; either way the fields are reset to fresh objects.
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", pet.story.life.mwfirebaseadmobnative.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _adunitid = "";
	public anywheresoftware.b4a.objects.ImageViewWrapper _imagemain = null;
	public anywheresoftware.b4a.objects.LabelWrapper _headline = null;
	public anywheresoftware.b4a.objects.LabelWrapper _body = null;
	public anywheresoftware.b4a.objects.LabelWrapper _calltoactionlabel = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
	public Object _mcaller = null;
	public boolean _testmode = false;
	public b4a.example.dateutils _dateutils = null;
	public pet.story.life.main _main = null;
	public pet.story.life.activitymascota _activitymascota = null;
	public pet.story.life.activityvacunas _activityvacunas = null;
	public pet.story.life.activitycitas _activitycitas = null;
	public pet.story.life.activityrecuerdosdiaseleccionado _activityrecuerdosdiaseleccionado = null;
	public pet.story.life.activitycitasdiaseleccionado _activitycitasdiaseleccionado = null;
	public pet.story.life.activityarchivogaleria _activityarchivogaleria = null;
	public pet.story.life.activitydesparasitaciones _activitydesparasitaciones = null;
	public pet.story.life.activitytratamientos _activitytratamientos = null;
	public pet.story.life.starter _starter = null;
	public pet.story.life.xuiviewsutils _xuiviewsutils = null;

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// No sub is matched by name here, so every call reports not found after recording the
		// sender.
		return BA.SubDelegator.SubNotFound;
	}

public String _autosizetext(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _text) throws Exception{
float _upperbound = 0f;
float _lowerbound = 0f;
float _mid = 0f;
boolean _ismultiline = false;
 // smallest text size tried
_upperbound = 2f;
_lowerbound = 1f;
_lbl.setText(BA.ObjectToCharSequence(_text));
// The flag only selects which measuring branch `_doestextoverflow` takes.
_ismultiline = _lbl.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF);
 // grow the size in steps of 100 until the text overflows
while (anywheresoftware.b4a.keywords.Common.Not(_doestextoverflow(_lbl,_upperbound,_ismultiline))) {
_lowerbound = _upperbound;
_upperbound = (float) (_upperbound+100);
 }
;
// Example: sizes 2 and 102 fit and 202 overflows. Then _lowerbound is 102, _upperbound is 202 and
// the first midpoint is 152.
_mid = (float) ((_lowerbound+_upperbound)/2.0);
 // binary search for the largest size that still fits
while (_mid-_lowerbound>1 || _upperbound-_mid>1) {
if (_doestextoverflow(_lbl,_mid,_ismultiline)) { 
_upperbound = _mid;
 }else {
_lowerbound = _mid;
 };
_mid = (float) ((_lowerbound+_upperbound)/2.0);
 }
;
// The search stops once mid is within 1 of both bounds, for example lower 150, upper 151.5625, mid
// 150.78. Subtracting 1 gives 149.78, which keeps the final size a little below the point where
// overflow began.
_lbl.setTextSize((float) (_mid-1));
_lbl.Invalidate();
return "";
}
public String  _autosizetextmax(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _text,int _maxsize) throws Exception{
_autosizetext(_lbl,_text);
// The cap is applied after fitting, so the fitted size is kept only when it is below the maximum.
if (_lbl.getTextSize()>_maxsize) { 
_lbl.setTextSize((float) (_maxsize));};
return "";
}
public boolean  _doestextoverflow(anywheresoftware.b4a.objects.LabelWrapper _lbl,float _testsize,boolean _ismultiline) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
// This leaves the label at the trial size, so the final size must be set afterwards by the caller.
_lbl.setTextSize(_testsize);
_su = new anywheresoftware.b4a.objects.StringUtils();
if (_ismultiline) { 
// In the multiline branch a measuring failure counts as overflow, which stops growth or shrinks
// the upper bound. The other branch lets the exception propagate.
try {
return _su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))>_lbl.getHeight();
 } 
       catch (Exception e) {
			ba.setLastException(e);
return true;
 }
 };
return _su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))>_lbl.getHeight();
}
public String  _class_globals() throws Exception{
_adunitid = "";
_imagemain = new anywheresoftware.b4a.objects.ImageViewWrapper();
_headline = new anywheresoftware.b4a.objects.LabelWrapper();
_body = new anywheresoftware.b4a.objects.LabelWrapper();
_calltoactionlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_mcaller = new Object();
_testmode = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _addmediaview(anywheresoftware.b4j.object.JavaObject _nativeadjo,anywheresoftware.b4a.objects.PanelWrapper _panel,anywheresoftware.b4j.object.JavaObject _activityjo) throws Exception{
anywheresoftware.b4j.object.JavaObject _mediaview = null;
int _x = 0;
int _y = 0;
int _w = 0;
int _h = 0;
_mediaview = new anywheresoftware.b4j.object.JavaObject();
// The class name is written with slashes and turned into a dotted name before use; the activity
// object is the constructor argument.
_mediaview.InitializeNewInstance("com/google/android/gms/ads/formats/MediaView".replace("/", "."),new Object[]{_activityjo.getObject()});
 // the media view takes the place of the main image
_x = _imagemain.getLeft();
_y = _imagemain.getTop();
_w = _imagemain.getWidth();
_h = _imagemain.getHeight();
_panel.AddView((android.view.View)(_mediaview.getObject()),_x,_y,_w,_h);
_imagemain.RemoveView();
_nativeadjo.RunMethod("setMediaView",new Object[]{_mediaview.getObject()});
return "";
}
public String  _bindadtextview(anywheresoftware.b4j.object.JavaObject _nativeadjo,anywheresoftware.b4j.object.JavaObject _adview,String _viewname,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _maxsize) throws Exception{
// The view name builds both method names: "Headline" calls `getHeadline` on the ad object and then
// `setHeadlineView` on the ad view.
_lbl.setText(BA.ObjectToCharSequence(_nativeadjo.RunMethod("get"+_viewname,(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_autosizetextmax(_lbl,_lbl.getText(),_maxsize);
_adview.RunMethod("set"+_viewname+"View",new Object[]{(Object)(_lbl.getObject())});
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _caller,String _adunitid_value,int _headline_maxsize,int _body_maxsize,int _callto_maxsize,int _advertiser_maxsize,anywheresoftware.b4a.objects.PanelWrapper _adpanel,boolean _testmode_value) throws Exception{
innerInitialize(_ba);
// Any failure below is logged and swallowed, and fields assigned before the failure keep their new
// values.
try { if (_testmode_value) { 
anywheresoftware.b4a.keywords.Common.LogImpl("620185091","Native Ad initializing. This will be a test ad.",0);
 };
_testmode = _testmode_value;
_adunitid = _adunitid_value;
// Test mode replaces whatever ad unit id the caller passed with the fixed id.
if (_testmode) { 
_adunitid = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
 };
_mcaller = _caller;
_panel.Initialize(ba,"anuncioNativo");
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("620185103",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _removeadview() throws Exception{
// A failed removal only logs the exception message.
try { _panel.RemoveView();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("620381700",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
}
