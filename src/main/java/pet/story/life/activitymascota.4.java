package pet.story.life;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class activitymascota extends Activity implements B4AActivity{
	public static activitymascota mostCurrent;
	BA activityBA;
	public static SQL database;
	public static String databaseDir = "";
	public static String fotoFileName = "";
	public static SQL.CursorWrapper distinctCursor;
	public static SQL.CursorWrapper cursor;
	public static B4XViewWrapper.XUI xui;
	public static int galleryGap = 0;
    public static BA processBA;
	public static String yearFilter = "";
	public b4xfloattextfield _textohoy = null;
	public main mainActivity = null;

public static String  _loadgallery() throws Exception{
PanelWrapper Pan = null;
int Left = 0;
int Top = 0;
int Last = 0;
int Index = 0;
B4XViewWrapper Pan1 = null;

 
 fotoFileName = BA.NumberToString(-1);
databaseDir = "";
databaseDir = main.databaseDir;

 database.Initialize(databaseDir,"BDpetstory.db",true);

mostCurrent._labelanno.setText(BA.ObjectToCharSequence(main.translator.GetText("Filter by Year")+":"));
_fillyearlist();
// Index 0 is swapped for 1, so the gallery opens filtered by the item at index 1.
if (mostCurrent._anno.getSelectedIndex()==0) {
mostCurrent._anno.setSelectedIndex((int)(1));
}
try {
distinctCursor = new SQL.CursorWrapper();
distinctCursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(distinctCursor, (Object)(database.ExecQuery2("SELECT DISTINCT Mascota FROM fotos where mascota like ?",new String[]{main.senderTag}))));
// A pet with no rows in fotos returns before RemoveAllViews, so the previous gallery stays on
// screen.
if (distinctCursor.getRowCount()>0) {
fotoFileName = BA.NumberToString(-1);

mostCurrent._fotosgaleria.getPanel().RemoveAllViews();

galleryGap = 0;

galleryGap = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
Left = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
Top = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);

yearFilter = "";
if (mostCurrent._anno.getSelectedItem().equals("") == false) {
// fecha is stored as dd/MM/yyyy, so substr(fecha, 7, 4) takes characters 7 to 10, the four-digit
// year.
yearFilter = yearFilter+" and substr(historia.fecha, 7, 4) like '"+mostCurrent._anno.getSelectedItem()+"' ";
}
else {
mostCurrent._anno.setSelectedIndex((int)(0));
}
if (yearFilter.equals("")) {
cursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (Object)(database.ExecQuery2("SELECT fotos.mascota,foto,fecha FROM fotos INNER JOIN Historia on fotos.historia = historia.id WHERE foto not like 'addfoto.png' and historia.mascota like ?",new String[]{main.senderTag}))));
}
else {
cursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (Object)(database.ExecQuery2("SELECT fotos.mascota,foto,fecha FROM fotos INNER JOIN Historia on fotos.historia = historia.id WHERE foto not like 'addfoto.png' and historia.mascota like ?"+yearFilter,new String[]{main.senderTag}))));
}

//set al tamano del include
Pan = mostCurrent._fotosgaleria.getPanel();

//max 3 columnas
Pan.setHeight((int) (Common.PerXToCurrent((float) (28),mostCurrent.activityBA)+((int) (mostCurrent._fotosgaleria.getWidth()/(double)3))*((int) (cursor.getRowCount()/(double)3)+1)+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));

if (cursor.getRowCount()>0) {
Last = (int) (cursor.getRowCount()-1);

for (Index = 0; Index <= Last; Index++) {
cursor.setPosition(Index);

 try {
Pan1 = B4XViewWrapper.XUI.CreatePanel(processBA,"Fotos");
Pan1.SetLayoutAnimated((int) (100),(int) (0),(int) (0),Common.PerXToCurrent((float) (28),mostCurrent.activityBA),Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
Pan1.LoadLayout("Foto",mostCurrent.activityBA);
if (cursor.GetString("foto").equals("addfoto.png")) {
_image_roundcorners(mostCurrent._fotomascota,File.getDirAssets(),"addfoto.png",(int) (15),(int) (mostCurrent._fotosgaleria.getWidth()/(double)3-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));

}
else {
_image_roundcorners(mostCurrent._fotomascota,main.databaseDir+"/PetStoryImages",cursor.GetString("foto"),(int) (15),(int) (mostCurrent._fotosgaleria.getWidth()/(double)3-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));


}
Pan1.setTag((Object)(cursor.GetString("foto")));
Pan.AddView((View)(Pan1.getObject()),Left,Top,(int) (mostCurrent._fotosgaleria.getWidth()/(double)3-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._fotosgaleria.getWidth()/(double)3-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));

// Each step moves one column of (width - 2%x)/3. After the first and second cells Left is at most
// gap + 2 steps; after the third it exceeds that, so the row wraps and the grid keeps three
// columns.
Left = (int) (Left+(mostCurrent._fotosgaleria.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)3);
if (Left>(galleryGap+(mostCurrent._fotosgaleria.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)3*2)) {
Left = galleryGap;
Top = (int) (Top+(mostCurrent._fotosgaleria.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)3);
}
} 
       catch (Exception e64) {
			processBA.setLastException(e64); 
Common.LogImpl("65111973",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
}
;
}
;
}
;
 
} 
       catch (Exception e75) {
			processBA.setLastException(e75); 
Common.LogImpl("65111982",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _loadtodayentry() throws Exception{
int _id = 0;

 
try {
 
// The date format is process-wide, and the like comparison only matches rows whose fecha was
// written in this same dd/MM/yyyy form.
DateTime.setDateFormat("dd/MM/yyyy");
cursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (Object)(database.ExecQuery2(("SELECT * FROM Historia WHERE fecha like '"+DateTime.Date(DateTime.getNow())+"' and mascota like ?"),new String[]{main.senderTag}))));
mostCurrent._textohoy._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4 /*String*/  = main.translator.GetText("Your memories");
mostCurrent._textohoy._vvvvvvvvvvvvvvvvvvvvvvvv2 /*String*/ ();
if (cursor.getRowCount()>0) {
xui = new B4XViewWrapper.XUI();
cursor.setPosition((int) (0));
mostCurrent._textohoy._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 /*String*/ (cursor.GetString("anotacion"));
// Only the first row for today is shown.
_showentrytext(cursor.GetInt("id"));
return "";
}
else {
//crear
 try {
DateTime.setDateFormat("dd/MM/yyyy");
// The new id is the highest existing id plus one, or 1 when Historia is empty.
cursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (Object)(database.ExecQuery(("SELECT id FROM Historia order by id desc")))));
if (cursor.getRowCount()>0) {
cursor.setPosition((int) (0));
_id = cursor.GetInt("id");
}
else {
_id = cursor.getRowCount();
}
_id = (int) (_id+1);
database.ExecNonQuery2(("INSERT INTO Historia (rowid, id, anotacion, mascota, fecha) VALUES(NULL,'"+BA.NumberToString(_id)+"', '',?,?)"),Common.ArrayToList(new String[]{main.senderTag,DateTime.Date(DateTime.getNow())}));
// The placeholder photo row shares the new Historia id. The gallery query excludes addfoto.png, so
// it never shows as a cell.
database.ExecNonQuery2(("INSERT INTO Fotos (rowid, historia, mascota, foto) VALUES(NULL,'"+BA.NumberToString(_id)+"',?,'addfoto.png')"),Common.ArrayToList(new String[]{main.senderTag}));
// The second call finds the row just inserted for today and takes the display branch.
_loadtodayentry();
return "";
 } 
       catch (Exception e45) {
			processBA.setLastException(e45); 
Common.LogImpl("67340116",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
}
} 
       catch (Exception e50) {
			processBA.setLastException(e50); 
Common.LogImpl("67340122",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
}
