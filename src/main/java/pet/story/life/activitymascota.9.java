package pet.story.life;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

public class activitymascota extends Activity implements B4AActivity{
    public static SQL _database;
    public static String _currentkey = "";
    public static String _fotofilename = "";
    public static String _clickedtag = "";
    public static Phone.ContentChooser _imagechooser;
    public static SQL.CursorWrapper _photocursor;
    /**
     * Resumable subs reach views through mostCurrent, so after a Sleep they act on whichever
     * instance is current at that point.
     */
    public static activitymascota mostCurrent;
    public static BA processBA;

    BA activityBA;
    public customlistview _elementos = null;
    public IME keyboard = null;
    public b4xfloattextfield _textohoy = null;
    public main mainActivity = null;
    public activityarchivogaleria _activityarchivogaleria = null;

// Asks for confirmation, then deletes every record and image file of the selected pet
public static class ResumableSub_deletelista_Click extends BA.ResumableSub {
public ResumableSub_deletelista_Click(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;
int _i = 0;
int step7;
int limit7;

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
this.state = 37;
// switchObjectToInt returns the position of the response among the listed values: POSITIVE ("SI")
// gives 0, CANCEL gives 1 and NEGATIVE ("NO") gives 2.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(parent.mostCurrent.mainActivity._translator.GetText("Are you sure you want to delete all the content of this pet?")),BA.ObjectToCharSequence(parent.mostCurrent.mainActivity._translator.GetText("ATENCION")),parent.mostCurrent.mainActivity._translator.GetText("SI"),"",parent.mostCurrent.mainActivity._translator.GetText("NO"),(Bitmap) anywheresoftware.b4a.keywords.Common.Null,parent.mostCurrent.activityBA),DialogResponse.POSITIVE,DialogResponse.CANCEL,DialogResponse.NEGATIVE)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 34;
break;
case 2:
this.state = 36;
break;
}
;
 if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 32;
this.catchState = 31;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 31;
// Because this uses LIKE, any % or _ in the tag acts as a wildcard.
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM mascotas WHERE mascota like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent.mainActivity._senderTag}));
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM historia WHERE mascota like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent.mainActivity._senderTag}));
// The photo rows are read before the fotos table is cleared, because their file names are needed
// to delete the image files.
parent._photocursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._database.ExecQuery2("SELECT * FROM fotos WHERE mascota like ?",new String[]{parent.mostCurrent.mainActivity._senderTag}));
if (true) break;

case 7:
this.state = 29;
this.step7 = 1;
// With zero photo rows the limit is -1, so the loop body never runs and deletion continues with
// the remaining tables.
this.limit7 = (int) (parent._photocursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 38;
if (true) break;

case 9:
this.state = 10;
parent._photocursor.setPosition(_i);
if (true) break;

case 10:
this.state = 19;
// Each file delete has its own handler, so a failed image delete is logged and the thumbnail
// delete and later rows are still attempted.
this.catchState = 18;
this.state = 12;
if (true) break;

case 12:
this.state = 13;
this.catchState = 18;
if (true) break;

case 13:
this.state = 16;
// The shared placeholder image is never deleted from disk.
if (parent._photocursor.GetString("foto").equals("addFoto.png") == false) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.File.Delete(parent.mostCurrent.mainActivity._databasedir+"/PetStoryImages",parent._photocursor.GetString("foto"));
 if (true) break;

case 16:
this.state = 19;
;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("66291473",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 19:
this.state = 28;
this.catchState = 31;
this.state = 21;
if (true) break;

case 21:
this.state = 22;
// The thumbnail has the same name as the main image, in the Thumbnails subfolder.
this.catchState = 27;
if (true) break;

case 22:
this.state = 25;
if (parent._photocursor.GetString("foto").equals("addFoto.png") == false) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.File.Delete(parent.mostCurrent.mainActivity._databasedir+"/PetStoryImages/Thumbnails",parent._photocursor.GetString("foto"));
 if (true) break;

case 25:
this.state = 28;
;
 if (true) break;

case 27:
this.state = 28;
this.catchState = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("66291480",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 28:
this.state = 39;
this.catchState = 31;
;
 if (true) break;

case 29:
this.state = 32;
;
// These rows are deleted only after the file loop. An exception outside the per-file handlers
// jumps to state 31 and skips all of them.
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM fotos WHERE mascota like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent.mainActivity._senderTag}));
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM Tratamientos WHERE mascota like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent.mainActivity._senderTag}));
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM Vacunas WHERE mascota like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent.mainActivity._senderTag}));
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM Citas WHERE mascota like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent.mainActivity._senderTag}));
parent.mostCurrent._database.ExecNonQuery2("DELETE FROM Desparasitacion WHERE mascota like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent.mainActivity._senderTag}));
 if (true) break;

case 31:
this.state = 32;
this.catchState = 0;
// After this handler, execution still reaches state 32, so the "removed" toast and the navigation
// back also follow a failed delete.
anywheresoftware.b4a.keywords.Common.LogImpl("66291490",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 32:
this.state = 37;
this.catchState = 0;
// Setting the index to -1 clears the selection, since the selected pet no longer exists.
parent.mostCurrent.mainActivity._selectedindex2 = (int) (-1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent.mainActivity._translator.GetText("All pet content has been removed")),anywheresoftware.b4a.keywords.Common.False);
// The 900 ms pause lets the toast show before the screen is left.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (900));
this.state = 40;
return;
case 40:
this.state = 37;
;
parent._volver_click();
 if (true) break;

// A cancelled dialog closes silently. Only an explicit "NO" shows a toast.
case 34:
this.state = 37;
 if (true) break;

case 36:
this.state = 37;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent.mainActivity._translator.GetText("Pet content has not been removed")),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 37:
this.state = -1;
;
 if (true) break;

case 38:
this.state = 29;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 9;
if (true) break;

case 39:
this.state = 38;
_i = ((int)(0 + _i + step7)) ;
if (true) break;
}
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates. Otherwise
            // execution jumps to the handler state and the exception is stored so LastException
            // can log it.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            parent.processBA.setLastException(e);
        }
}
}
}

// Opens the image chooser for the "add photo" panel, otherwise shows the tapped photo
public static class ResumableSub_Fotos_Click extends BA.ResumableSub {
public ResumableSub_Fotos_Click(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;
PanelWrapper _img = null;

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
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_img = new PanelWrapper();
_img.setObject((ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
parent._clickedtag = BA.ObjectToString(_img.getTag());
 if (true) break;

case 4:
this.state = 9;
// The "addfoto.png" tag marks the add-photo panel. Any other tag is taken as the photo's file
// name.
if (parent._clickedtag.equals("addfoto.png")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// The result is delivered to the event named here, which differs from the one used by
// ImagePress_Click.
parent._imagechooser.Initialize("EventoGaleriaFotosHOY");
parent._imagechooser.Show(parent.processBA,"image/jpeg",parent.mostCurrent.mainActivity._translator.GetText("Select a image"));
// Sleep(0) only yields to the message loop. It does not wait for the chosen image, which arrives
// later through the chooser event.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 9;
_activity_resume();
parent.mostCurrent.keyboard.HideKeyboard(parent.mostCurrent.activityBA);
 if (true) break;

case 8:
this.state = 9;
// The file name is handed over through mainActivity before the gallery activity is started.
parent.mostCurrent.mainActivity._copiedfilename = BA.ObjectToString(_img.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._activityarchivogaleria.getObject()));
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("66553637",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            parent.processBA.setLastException(e);
        }
}
}
}

// Saves today's note for the selected pet
public static class ResumableSub_guardarHoy_Click extends BA.ResumableSub {
public ResumableSub_guardarHoy_Click(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;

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
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// setDateFormat changes the format globally, so every later DateTime.Date call also yields a value
// like 05/03/2024.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// The entry is matched on today's date in that format. If no row exists for today, nothing is
// updated, yet the success toast is still shown.
parent.mostCurrent._database.ExecNonQuery2("UPDATE historia SET anotacion = ? WHERE mascota = ? and fecha like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent._textohoy._gettext(),parent.mostCurrent.mainActivity._senderTag,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())}));
parent.mostCurrent.keyboard.HideKeyboard(parent.mostCurrent.activityBA);
// The reload of today's entry waits 900 ms, after the keyboard has been hidden.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (900));
this.state = 7;
return;
case 7:
this.state = 6;
;
// The entry is reloaded so the field shows the text as it was saved.
_loadtodayentry();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent.mainActivity._translator.GetText("Changes saved successfully")),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("67143456",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            parent.processBA.setLastException(e);
        }
}
}
}

// Selects the pet of the tapped list item, then opens the image chooser or the tapped photo
public static class ResumableSub_ImagePress_Click extends BA.ResumableSub {
public ResumableSub_ImagePress_Click(pet.story.life.activitymascota parent) {
this.parent = parent;
}
pet.story.life.activitymascota parent;
ImageViewWrapper _img = null;
int _index = 0;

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
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_img = new ImageViewWrapper();
_img.setObject((ImageView)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
_index = parent.mostCurrent._elementos._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
// The selected pet changes to the tapped item before branching, so opening a photo also switches
// the selection.
parent.mostCurrent.mainActivity._senderTag = BA.ObjectToString(parent.mostCurrent._elementos._getvalue(_index));
parent._clickedtag = BA.ObjectToString(_img.getTag());
 if (true) break;

case 4:
this.state = 9;
if (parent._clickedtag.equals("addfoto.png")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// This is a different event name from the "HOY" chooser, so the two selections are handled by
// separate subs.
parent._imagechooser.Initialize("EventoGaleriaFotos");
parent._imagechooser.Show(parent.processBA,"image/jpeg",parent.mostCurrent.mainActivity._translator.GetText("Select a image"));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 9;
_activity_resume();
parent.mostCurrent.keyboard.HideKeyboard(parent.mostCurrent.activityBA);
 if (true) break;

case 8:
this.state = 9;
parent.mostCurrent.mainActivity._copiedfilename = BA.ObjectToString(_img.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._activityarchivogaleria.getObject()));
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("66422565",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            parent.processBA.setLastException(e);
        }
}
}
}
}
