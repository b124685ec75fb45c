package pet.story.life;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.locale.AHLocale;

/**
 * Pet screen with five tabs (memories of today, calendar, diary, photo gallery, veterinary care).
 * State lives in static fields, so values such as the touched date carry over between visits.
 */
public class activitymascota extends Activity implements B4AActivity{
	public static SQL _base;
	public static String _databasedir = "";
	public static int _firstdayofweek;
	public static AHLocale _locale;
	// Date shown by the calendar
	public static long _displaydate;
	public static long _dateofcelltouched;
	public static String[] _shortweekdays;
	public static String[] _months;
	// Left position of the first day label
	public static int _leftmargin;
	public static int _daywidth;
	public static String _sdate = "";
	public static String _yearfilter = "";
	public static SQL.CursorWrapper _cursor;
	public static String _dateformat2 = "";
	// X position where the current touch started
	public static float _x1;
	public static activitymascota mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;
	public TabHostWrapper _pestannas = null;
	public SpinnerWrapper _anno = null;
	public main _main = null;
	public activityrecuerdosdiaseleccionado _activityrecuerdosdiaseleccionado = null;
	public activitycitasdiaseleccionado _activitycitasdiaseleccionado = null;

  public static String _activity_resume() throws Exception{
 try {
mostCurrent._fontawesome._initialize(processBA);
mostCurrent._fontawesome._setfontawesometypefacebytag((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Awesome");
_databasedir = main._databasedir;
_base.Initialize(_databasedir, "BDpetstory.db", true);
 } 
catch (Exception e5) {
processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("64653064",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 // This runs even if the block above failed, which was only logged.
 try {
 // Tab indices 0 to 4 map to cases 0 to 4. Any other index matches no case, so nothing loads and
 // the title is kept.
 switch (BA.switchObjectToInt(mostCurrent._pestannas.getCurrentTab(),0,1,2,3,4)) {
case 0: {
_loadtodayentry();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(pet.story.life.main._sendertag+" - "+pet.story.life.main._translator.GetText("Memories of Today")));
 break; }
case 1: {
_loadcalendar();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(pet.story.life.main._sendertag+" - "+pet.story.life.main._translator.GetText("Calendar")));
 break; }
case 2: {
_loaddiary();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(pet.story.life.main._sendertag+" - "+pet.story.life.main._translator.GetText("Diary")));
 break; }
case 3: {
_loadphotogallery();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(pet.story.life.main._sendertag+" - "+pet.story.life.main._translator.GetText("Photo gallery")));
 break; }
case 4: {
_loadveterinary();
mostCurrent._titulo.setText(BA.ObjectToCharSequence(pet.story.life.main._sendertag+" - "+pet.story.life.main._translator.GetText("Veterinary Care")));
 break; }
}
;
 } 
catch (Exception e29) {
processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("64653088",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Swipe handling: a press stores its x, and the release compares against it to change tab by one.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
 // ACTION_DOWN: remember where the swipe started
if (_action==0) { 
_x1 = _x;
 };
 // ACTION_UP: move one tab back or forward depending on the swipe direction
if (_action==1) { 
// A release to the right of the press goes back a tab. A release at the same x or to the left goes
// forward.
if (_x>_x1) { 
if (mostCurrent._pestannas.getCurrentTab()>0) { 
mostCurrent._pestannas.setCurrentTab((int) (mostCurrent._pestannas.getCurrentTab()-1));
 };
 }else if (mostCurrent._pestannas.getCurrentTab()<5) { 
mostCurrent._pestannas.setCurrentTab((int) (mostCurrent._pestannas.getCurrentTab()+1));
 };
// Reset so a release without a matching press starts from x 0.
_x1 = (float) (0);
 };
return "";
}
public static String  _anno_itemclick(int _position,Object _value) throws Exception{
_yearfilter = "";
if ((mostCurrent._anno.getSelectedItem()).equals("") == false) { 
// substr(fecha, 7, 4) is the year part of a dd/MM/yyyy date, for example "25/12/2023" gives
// "2023". An empty selection leaves the filter empty, so all years show.
_yearfilter = _yearfilter+" and substr(historia.fecha, 7, 4) like '"+mostCurrent._anno.getSelectedItem()+"' ";}
else {
mostCurrent._anno.setSelectedIndex((int) (0));};
_loadphotogallery();
// Reselect the clicked item after the gallery reload.
mostCurrent._anno.setSelectedIndex(_position);
return "";
}
public static String  _buttonpress_click() throws Exception{
ButtonWrapper _bt = null;
int _botonpush = 0;
_bt = new ButtonWrapper();
_bt = (ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bt, (Button) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
// Each calendar cell button carries its date as ticks in its tag.
_dateofcelltouched = anywheresoftware.b4a.BA.ObjectToLongNumber(_bt.getTag());
// _dateformat2 is only set by _loadcalendar, so the calendar must have loaded before a cell is
// clicked.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dateformat2);
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateofcelltouched);
pet.story.life.main._nombrearchivorestauracion = _sdate;
_botonpush = 0;
_botonpush = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(pet.story.life.main._translator.GetText("")),BA.ObjectToCharSequence(pet.story.life.main._translator.GetText("CHOOSE AN OPTION")),pet.story.life.main._translator.GetText("DIARY"),pet.story.life.main._translator.GetText("REMINDERS"),"",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// POSITIVE opens the diary for that day and CANCEL opens reminders. The third button has an empty
// label and its NEGATIVE response does nothing.
switch (BA.switchObjectToInt(_botonpush,DialogResponse.POSITIVE,DialogResponse.CANCEL,DialogResponse.NEGATIVE)) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activityrecuerdosdiaseleccionado.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activitycitasdiaseleccionado.getObject()));
 break; }
case 2: {
 break; }
}
;
return "";
}
public static void  _cambiarnombre_click() throws Exception{
ResumableSub_cambiarNombre_Click rsub = new ResumableSub_cambiarNombre_Click(null);
rsub.resume(processBA, null);
}
 // Fills the year spinner with the years that have entries for the current pet
public static String  _loadyears() throws Exception{
 try {
main._selectedyear = mostCurrent._anno.getSelectedItem();
mostCurrent._anno.Clear();
// The blank first entry means no year filter.
mostCurrent._anno.Add("");
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _base.ExecQuery2("SELECT DISTINCT substr(fecha, 7, 4) as year FROM Historia WHERE mascota like ? ORDER BY year DESC ", new String[]{main._sendertag}));
if (_cursor.getRowCount()>0) { 
int _last = (int) (_cursor.getRowCount()-1);
for (int _row = 0; _row <= _last; _row++) {
_cursor.setPosition(_row);
// Skips rows whose year part does not read as a positive number.
if (_cursor.GetInt("year")>0) { 
mostCurrent._anno.Add(BA.NumberToString(_cursor.GetInt("year")));
 };
 }
 };
// Reselect the year chosen before the list was rebuilt.
mostCurrent._anno.setSelectedIndex(mostCurrent._anno.IndexOf(main._selectedyear));
 } 
catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("64980753",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _loadcalendar() throws Exception{
 try {
// Building yyyyMMdd from dd/MM/yyyy makes text order match date order, for example "05/03/2021"
// sorts as "20210305".
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _base.ExecQuery2("SELECT * FROM historia where mascota like ? ORDER BY substr (fecha,7,4) || substr(fecha,4,2) || substr(fecha,1,2) ASC ", new String[]{main._sendertag}));
 } 
catch (Exception e) {
processBA.setLastException(e);
 // The table does not exist yet: create it and reopen the database
_base.ExecNonQuery("CREATE TABLE Historia (id INTEGER, anotacion TEXT, mascota TEXT, fecha TEXTO)");
_base.Close();
_base.Initialize(_databasedir, "BDpetstory.db", true);
 };
_locale.Initialize();
// Sets the global date format, which is saved into _dateformat2 below for cell clicks.
DateTime.setDateFormat("dd/MM/yyyy");
_firstdayofweek = _locale.getFirstDayOfWeek();
_shortweekdays = _locale.getShortWeekDays();
_months = _locale.getMonths();
_dateformat2 = DateTime.getDateFormat();
// Show today the first time. Afterwards, show the month of the last touched cell.
if (_dateofcelltouched==0L) { 
_displaydate = DateTime.getNow();
 }else { 
_displaydate = _dateofcelltouched;
 };
// Seven equal columns after a 12dip total margin. For example, 360 px wide at density 1 gives (360
// - 12) / 7 = 49.
_daywidth = (int) ((mostCurrent._panelcalendario.getWidth()-Common.DipToCurrent(12))/(double)7);
// Half of the 12dip margin, so the columns are centred.
_leftmargin = Common.DipToCurrent(6);
 // Week starts on Monday: Sunday goes last
if (_firstdayofweek==2) { 
// Indices 1 to 7 follow Calendar numbering with 1 = Sunday, and a first day of 2 is Monday.
mostCurrent._lblday1.setText(BA.ObjectToCharSequence(_shortweekdays[2]));
mostCurrent._lblday2.setText(BA.ObjectToCharSequence(_shortweekdays[3]));
mostCurrent._lblday3.setText(BA.ObjectToCharSequence(_shortweekdays[4]));
mostCurrent._lblday4.setText(BA.ObjectToCharSequence(_shortweekdays[5]));
mostCurrent._lblday5.setText(BA.ObjectToCharSequence(_shortweekdays[6]));
mostCurrent._lblday6.setText(BA.ObjectToCharSequence(_shortweekdays[7]));
mostCurrent._lblday7.setText(BA.ObjectToCharSequence(_shortweekdays[1]));
 }else { 
mostCurrent._lblday1.setText(BA.ObjectToCharSequence(_shortweekdays[1]));
mostCurrent._lblday2.setText(BA.ObjectToCharSequence(_shortweekdays[2]));
mostCurrent._lblday3.setText(BA.ObjectToCharSequence(_shortweekdays[3]));
mostCurrent._lblday4.setText(BA.ObjectToCharSequence(_shortweekdays[4]));
mostCurrent._lblday5.setText(BA.ObjectToCharSequence(_shortweekdays[5]));
mostCurrent._lblday6.setText(BA.ObjectToCharSequence(_shortweekdays[6]));
mostCurrent._lblday7.setText(BA.ObjectToCharSequence(_shortweekdays[7]));
 };
mostCurrent._lblday1.setWidth(_daywidth);
mostCurrent._lblday2.setWidth(_daywidth);
mostCurrent._lblday3.setWidth(_daywidth);
mostCurrent._lblday4.setWidth(_daywidth);
mostCurrent._lblday5.setWidth(_daywidth);
mostCurrent._lblday6.setWidth(_daywidth);
mostCurrent._lblday7.setWidth(_daywidth);
// Each label starts one column after the previous one, so label 7 sits at 6dip + 6 × _daywidth.
int _left = _leftmargin;
mostCurrent._lblday1.setLeft(_left);
_left = _left+_daywidth;
mostCurrent._lblday2.setLeft(_left);
_left = _left+_daywidth;
mostCurrent._lblday3.setLeft(_left);
_left = _left+_daywidth;
mostCurrent._lblday4.setLeft(_left);
_left = _left+_daywidth;
mostCurrent._lblday5.setLeft(_left);
_left = _left+_daywidth;
mostCurrent._lblday6.setLeft(_left);
_left = _left+_daywidth;
mostCurrent._lblday7.setLeft(_left);
_drawcalendar();
return "";
}
}
