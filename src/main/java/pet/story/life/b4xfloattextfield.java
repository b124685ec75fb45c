/*
 * Wraps a single-line EditText that fills a designer panel, uses the designer label's text as its
 * hint, and reports Enter presses to the owner. Initialize must run first, because it sets the
 * event name and the BA that raises events. DesignerCreateView then builds the field, and only
 * after that can GetText and SetText reach it.
 */
package pet.story.life;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Text field custom view with a hint: raises EnterPressed when the user presses Enter.
 */
public class b4xfloattextfield extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance. The first instance fills it from this class by
     * reflection, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "pet.story.life.b4xfloattextfield");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// class_globals runs on every Initialize and resets the fields, so the callback and event
		// name are set only after it returns.
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public BA _callbackba = null;
	public B4XViewWrapper _mbase = null;
	public EditText _tf = null;
	public String _hinttext = "";

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_hinttext = "";
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_callbackba = _ba;
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase.setObject(_base);
_tf = new EditText(((View) _base).getContext());
_tf.setSingleLine(true);
((ViewGroup) _base).addView(_tf, new BALayout.LayoutParams(0, 0, -1, -1));
// An uninitialized label leaves the hint empty.
if (_lbl.IsInitialized()) { 
_hinttext = _lbl.getText();
 };
_tf.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The event goes to the owner's BA as <eventname>_enterpressed, with the base panel as
		// sender. Returning true consumes every editor action, whatever its id.
		_callbackba.raiseEvent(_mbase.getObject(), _meventname + "_enterpressed");
		return true;
	}
});
_build();
return "";
}
/**
 * Shows HintText in the field while it is empty.
 */
public String  _build() throws Exception{
_tf.setHint(_hinttext);
return "";
}
/**
 * _tf exists only after DesignerCreateView, so text calls made before it have no field to act on.
 */
public String  _gettext() throws Exception{
return _tf.getText().toString();
}
public String  _settext(String _text) throws Exception{
_tf.setText(_text);
return "";
}
}
