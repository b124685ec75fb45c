package pet.story.life;

import android.app.Activity;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.phone.Phone;
import b4a.example3.customlistview;

public class activitymascota extends Activity implements B4AActivity{
	public static String _textvalue = "";
	public static String _clickedtag = "";
	public static Phone.ContentChooser _imagechooser;
	public static activitymascota mostCurrent;
	public static BA processBA;
	BA activityBA;

	public customlistview _elementos = null;
	public IME _keyboard = null;
	public main _main = null;
	public activityarchivogaleria _archivogaleria = null;

/**
 * Runs the click handler as a resumable state machine; state selects the step to run on each pass
 * of the loop.
 */
public static class ResumableSub_ImagePressGALERIA_Click extends BA.ResumableSub {
public ResumableSub_ImagePressGALERIA_Click(activitymascota parent) {
this.parent = parent;
}
activitymascota parent;
ImageViewWrapper _img = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
if (true) break;

case 1:
// Try
this.state = 12;
// While the Try body runs, any exception is routed to case 11 and logged instead of being thrown.
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// Dim img As ImageView
_img = new ImageViewWrapper();
// img = Sender, clickedTag = img.Tag
_clickedtag = BA.ObjectToString((_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Sender(mostCurrent.activityBA))).getTag());
 if (true) break;

case 4:
this.state = 9;
// Only the "addfoto.png" tag opens the chooser; any other tag, including an empty one, is taken as
// a file name and opens the gallery activity.
if ((_clickedtag).equals("addfoto.png")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// imageChooser.Initialize("EventoGaleriaFotos")
_imagechooser.Initialize("EventoGaleriaFotos");
// imageChooser.Show("image/jpeg", Main.Translator.GetText("Select a image"))
_imagechooser.Show(processBA,"image/jpeg",main._translator.GetText("Select a image"));
// Sleep(0)
Common.Sleep(mostCurrent.activityBA,this,0);
// Sleep(0) yields once to the message queue and later resumes this object; state 13 is set first
// so execution continues after the chooser was shown.
this.state = 13;
return;
case 13:
this.state = 9;
// activity_resume
_activity_resume();
// keyboard.HideKeyboard
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
 if (true) break;

case 8:
this.state = 9;
// Main.copiedFileName = img.Tag
main._copiedfilename = BA.ObjectToString(_img.getTag());
// StartActivity(activityarchivogaleria)
Common.StartActivity(processBA,activityarchivogaleria.getObject());
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
// Log(LastException)
Common.LogImpl("66488101",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

// Clearing catchState makes exceptions after the Try propagate; state -1 ends the loop.
case 12:
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
        } catch (Exception e) {
            // A catchState of 0 means no Try is active, so the exception propagates; otherwise
            // control jumps to the catch state and LastException is set for the Log there.
            if (catchState == 0) {
                throw e;
            }
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static class ResumableSub_ImageView1_Click extends BA.ResumableSub {
public ResumableSub_ImageView1_Click(activitymascota parent) {
this.parent = parent;
}
activitymascota parent;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
// Try
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// Exceptions in the Try body go to case 5 and are logged.
this.catchState = 5;
this.state = 3;
 if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// Dim index = elementos.GetItemFromView(Sender) As Int
_index = mostCurrent._elementos._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA)));
// senderTag = elementos.GetValue(index)
main._sendertag = BA.ObjectToString(mostCurrent._elementos._getvalue(_index));
// imageChooser.Initialize("EventoGaleriaFotos")
_imagechooser.Initialize("EventoGaleriaFotos");
// imageChooser.Show("image/jpeg", Main.Translator.GetText("Select a image"))
_imagechooser.Show(processBA,"image/jpeg",main._translator.GetText("Select a image"));
// Sleep(0)
Common.Sleep(mostCurrent.activityBA,this,0);
// Set before returning so the resume after Sleep(0) lands in case 7.
this.state = 7;
return;
case 7:
this.state = 6;
// activity_resume
_activity_resume();
// keyboard.HideKeyboard
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// Log(LastException)
Common.LogImpl("66357017",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
}
