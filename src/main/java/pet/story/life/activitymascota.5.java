package pet.story.life;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;
import b4a.example3.customlistview;

public class activitymascota extends Activity implements B4AActivity{
	public static activitymascota mostCurrent;
	BA activityBA;

public static BA processBA;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public customlistview _elementos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _titulo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _editarelemento = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcontent = null;
public pet.story.life.main _main = null;
public static anywheresoftware.b4a.sql.SQL _database = null;
public static int _selectedindex = 0;
public static int _firstdayofweek = 0;
public static long _currentdate = 0L;
public static long _firstdayofmonth = 0L;
public static long _lastdate = 0L;
public static String _dateformat = "";
public static String[] _montnames = null;
public static int _titulofont = 0;
public static int _galleryitemsgap = 0;
public static int _cellsize = 0;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;

public static String  _drawcalendar() throws Exception{
long _now = 0L;
int _left = 0;
int _top = 0;
long _currentday = 0L;
long _lastdate9 = 0L;
int _i = 0;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
String _temp = "";
int _fsize = 0;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// Builds day 1 of the shown month. With the "dd/MM/yyyy" format set above, 17/03/2024 becomes
// "/03/2024" after substring(2), then "01/03/2024". This breaks if another format is active.
_firstdayofmonth = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentdate).substring((int) (2)));
// Last day of the month: go one month ahead, take its day 1, then step back one day. For example,
// 01/04/2024 minus one day gives 31/03/2024.
_lastdate = anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(_currentdate,(int) (0),(int) (1),(int) (0))).substring((int) (2))),(int) (0),(int) (0),(int) (-1));
mostCurrent._lblmonthyear.setText(BA.ObjectToCharSequence(_montnames[(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentdate)-1)]+"  "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_currentdate))));
mostCurrent._lblmonthyear.BringToFront();
mostCurrent._txtyear.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_currentdate)));
mostCurrent._nextmonth.SendToBack();
mostCurrent._nextyear.SendToBack();
mostCurrent._prevmonth.SendToBack();
mostCurrent._prevyear.SendToBack();
_left = mostCurrent._lblday1.getLeft();
_top = (int) (mostCurrent._lblday1.getTop()+_cellsize);
_currentday = 0L;
// first day shown in the grid: weeks start on Monday when FirstDayOfWeek is 2, else on Sunday
if (_firstdayofweek==2) { 
// GetDayOfWeek counts 1 = Sunday to 7 = Saturday. A month that starts on Sunday goes back 6 days
// to the previous Monday. Otherwise it goes back dow-2 days, so a Wednesday (4) goes back 2 days.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_firstdayofmonth)-1==0) { 
_currentday = anywheresoftware.b4a.keywords.Common.DateTime.Add(_firstdayofmonth,(int) (0),(int) (0),(int) (-6));
 }else {
_currentday = anywheresoftware.b4a.keywords.Common.DateTime.Add(_firstdayofmonth,(int) (0),(int) (0),(int) (0-(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_firstdayofmonth)-2)));
 };
 }else {
// Goes back dow-1 days to reach Sunday.
_currentday = anywheresoftware.b4a.keywords.Common.DateTime.Add(_firstdayofmonth,(int) (0),(int) (0),(int) (0-(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_firstdayofmonth)-1)));
 };
// last day shown in the grid: the end of the week holding the last day of the month
_lastdate9 = 0L;
if (_firstdayofweek==2) { 
// The grid stops at Sunday. A Thursday (5) moves ahead 8-5 = 3 days. A Sunday stays where it is.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_lastdate)-1==0) { 
_lastdate9 = _lastdate;
 }else {
_lastdate9 = anywheresoftware.b4a.keywords.Common.DateTime.Add(_lastdate,(int) (0),(int) (0),(int) (8-anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_lastdate)));
 };
 }else {
// Moves ahead 7-dow days to reach Saturday.
_lastdate9 = anywheresoftware.b4a.keywords.Common.DateTime.Add(_lastdate,(int) (0),(int) (0),(int) (7-anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_lastdate)));
 };
_fsize = 0;
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) { 
_fsize = (int) (_titulofont-2);
 }else {
_fsize = (int) (_titulofont+1);
 };
{
final int step37 = 1;
// 42 cells are six weeks, the most a month can span. Cells after _lastdate9 are never created.
final int limit37 = (int) (42);
_i = (int) (1) ;
for (;_i <= limit37 ;_i = _i + step37  ) {
if (_currentday<=_lastdate9) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"ButtonPress");
_b.setTextSize((float) (_fsize));
_b.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_currentday)));
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentday)!=anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_currentdate)) { 
_b.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Days from the adjacent months are disabled and tagged 0. Only days of this month carry their
// ticks as the tag.
_b.setTag((Object)(0));
 }else {
_b.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_b.setTag((Object)(_currentday));
 };
if ((anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentday)).equals(anywheresoftware.b4a.keywords.Common.DateTime.Date(_now))) { 
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
// The database stores fecha in _dateformat, so dates are compared in that format from here on. The
// format is still set when this method returns. The next call resets it at the top.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dateformat);
_temp = mostCurrent._main._sendertag;
// blue: the day has photos or notes
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT * FROM historia WHERE mascota like ? and fecha like ?", new String[] {_temp, anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentday)})));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery("SELECT * FROM FOTOS WHERE Historia like '"+BA.NumberToString(_cursor1.GetInt("id"))+"' ORDER BY rowid DESC")));
if (_cursor2.getRowCount()>1 || (_cursor1.GetString("anotacion")).equals("") == false) { 
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_b.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
 };
// yellow: the day has an appointment
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT mascota,fecha FROM Citas WHERE mascota like ? and fecha like ?", new String[] {_temp, anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentday)})));
// Colors are applied in order, and each later one overrides the earlier ones. Yellow (appointment)
// beats blue (content), and blue beats white (today).
if (_cursor2.getRowCount()>0) { 
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_b.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
mostCurrent._panelcalendario.AddView((android.view.View)(_b.getObject()),_left,_top,_cellsize,_cellsize);
_b.setTextSize((float) (_fsize));
_left = (int) (_left+_cellsize);
// Wraps after the seventh column. The next row starts at _galleryitemsgap, not at lblday1's left.
if (_left>_galleryitemsgap+6*_cellsize) { 
_top = (int) (_top+_cellsize);
_left = _galleryitemsgap;
 };
_currentday = anywheresoftware.b4a.keywords.Common.DateTime.Add(_currentday,(int) (0),(int) (0),(int) (1));
 };
 }
};
return "";
}

public static PanelWrapper _createelementpanel(int _width, String _title, String _content, int _historyid) throws Exception{
B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(processBA, "");
Common.DipToCurrent(280);
try {
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<4.5) {
Common.DipToCurrent(310);
}
SQL.CursorWrapper _photos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM fotos WHERE historia = '"+BA.NumberToString(_historyid)+"' and foto not like 'addfoto.png' ORDER BY rowid"));
int _height = Common.PerXToCurrent(28.0f, mostCurrent.activityBA);
// three photos per row, each a third of the scroll view wide
int _photosize = (int) (mostCurrent._scrollview1.getWidth()/3.0);
// Photo rows are count/3 truncated, plus 1. For example, 0 photos gives 1 row, 3 photos give 2
// rows, and 4 photos give 2 rows.
_height = _height+_photosize*((int) (_photos.getRowCount()/3.0)+1);
_height = _height+Common.PerYToCurrent(2.0f, mostCurrent.activityBA);
mostCurrent._editarelemento.setTag(_title);
mostCurrent._lblcontent.setText(BA.ObjectToCharSequence(_content));
// The label grows in 105-pixel steps, one per 105 characters. For example, 150 characters give
// (1+1)*105 = 210.
mostCurrent._lblcontent.setHeight(((int) (mostCurrent._lblcontent.getText().length()/105.0)+1)*105);
_height = _height+mostCurrent._label2.getHeight()+mostCurrent._lblcontent.getHeight()+Common.PerYToCurrent(2.0f, mostCurrent.activityBA);
mostCurrent._scrollview1.setTop(mostCurrent._lblcontent.getTop()+mostCurrent._lblcontent.getHeight());
_p.SetLayoutAnimated(0, 0, 0, _width, _height);
// LoadLayout binds the layout's views to these fields. That is why the text, tag, height and
// position are applied again below, this time to the new views.
_p.LoadLayout("Elemento", mostCurrent.activityBA);
mostCurrent._label2.setText(BA.ObjectToCharSequence(_title));
mostCurrent._editarelemento.setTag(_title);
mostCurrent._lblcontent.setText(BA.ObjectToCharSequence(_content));
mostCurrent._lblcontent.setHeight(((int) (mostCurrent._lblcontent.getText().length()/105.0)+1)*105);
mostCurrent._scrollview1.setTop(mostCurrent._lblcontent.getTop()+mostCurrent._lblcontent.getHeight());
_loadphotos(_historyid);
} catch (Exception e) {
// On failure the error is logged and the panel is still returned, possibly empty or without
// photos.
processBA.setLastException(e);
Common.LogImpl("65374013", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p.getObject());
}

public static String  _deleteelemento_click() throws Exception{
ButtonWrapper _b = null;
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
// An empty tag means no element is selected, so no dialog is shown.
if (!_b.getTag().equals("")) {
Integer _answer = Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Are you sure you want to delete all the content of this pet?")),
BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("ATTENTION")),
mostCurrent._main._translator.GetText("YES"), "", mostCurrent._main._translator.GetText("NO"),
(Bitmap) Common.Null, mostCurrent.activityBA);
// POSITIVE maps to 0, CANCEL to 1 and NEGATIVE to 2. Cancel changes nothing.
switch (BA.switchObjectToInt(_answer, Common.DialogResponse.POSITIVE, Common.DialogResponse.CANCEL, Common.DialogResponse.NEGATIVE)) {
case 0: {
_database.ExecNonQuery2("DELETE FROM CheckList WHERE elemento like ? and lista like ? ",
Common.ArrayToList(new String[] {BA.ObjectToString(_b.getTag()), mostCurrent._main._sendertag}));
mostCurrent._elementos._clear();
_reloadelements();
// -1 marks that no element is selected after the list is rebuilt.
_selectedindex = -1;
mostCurrent._titulo.setText(BA.ObjectToCharSequence(mostCurrent._main._sendertag));
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("All pet content has been removed")), false);
break; }
case 2: {
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Pet content has not been removed")), false);
mostCurrent._elementos._clear();
_reloadelements();
break; }
}
}
return "";
}
}
