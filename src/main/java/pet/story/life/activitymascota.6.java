package pet.story.life;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class activitymascota extends Activity implements B4AActivity {
    public static SQL _database;
    public static String _dir = "";
    public static String _newfilename = "";
    public static String _oldphoto = "";
    public static String _sourcedir = "";
    public static String _sourcefile = "";
    public static SQL.CursorWrapper _cursor;
    public static SQL.CursorWrapper _secondcursor;
    public static activitymascota mostCurrent;
    public static BA processBA;
    BA activityBA;
    public main mainActivity = null;
    public activityrecuerdosdiaseleccionado _activityrecuerdosdiaseleccionado = null;
    public activitydesparasitaciones _activitydesparasitaciones = null;

    public static String _deletehoy_click() throws Exception {
        Integer response = Common.Msgbox2(
                BA.ObjectToCharSequence(main._translator.GetText("Do you want to delete these memories?")),
                BA.ObjectToCharSequence(main._translator.GetText("ATTENTION")),
                main._translator.GetText("YES"), "", main._translator.GetText("NO"),
                (Bitmap) Common.Null, mostCurrent.activityBA);
        // Dialog results: positive, cancel, negative
        switch (BA.switchObjectToInt(response, -1, -3, -2)) {
            case 0: {
                try {
                    // The format is set before DateTime.Date so today's date is built as
                    // day/month/year, the form matched against fecha.
                    DateTime.setDateFormat("dd/MM/yyyy");
                    _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                            _database.ExecQuery2("SELECT id FROM historia WHERE mascota like ? and fecha like ?",
                                    new String[]{main._currentpet, DateTime.Date(DateTime.getNow())}));
                    // Only the id of the first matching history row is used for the photo cleanup
                    // below.
                    if (_cursor.getRowCount() > 0) {
                        _cursor.setPosition(0);
                        try {
                            // The history rows are removed before their photos. The id used below
                            // comes from _cursor, which was queried before this delete.
                            _database.ExecNonQuery2("DELETE FROM historia WHERE mascota like ? and fecha like ?",
                                    Common.ArrayToList(new String[]{main._currentpet, DateTime.Date(DateTime.getNow())}));
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            Common.LogImpl("67208973", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        }
                        _secondcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                _database.ExecQuery2("SELECT * FROM fotos WHERE historia = ? and mascota like ?",
                                        new String[]{BA.NumberToString(_cursor.GetInt("id")), main._currentpet}));
                        // With no photo rows the limit is -1 and the loop body never runs.
                        final int limit = _secondcursor.getRowCount() - 1;
                        for (int i = 0; i <= limit; i++) {
                            _secondcursor.setPosition(i);
                            try {
                                // The "addFoto.png" placeholder has no file of its own, so it is
                                // skipped. Each delete has its own try, so a missing full-size
                                // image does not stop the thumbnail delete or the next row.
                                if (!_secondcursor.GetString("foto").equals("addFoto.png")) {
                                    File.Delete(main._rootdir + "/PetStoryImages", _secondcursor.GetString("foto"));
                                }
                            } catch (Exception e) {
                                processBA.setLastException(e);
                                Common.LogImpl("67208984", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            }
                            try {
                                if (!_secondcursor.GetString("foto").equals("addFoto.png")) {
                                    File.Delete(main._rootdir + "/PetStoryImages/Thumbnails", _secondcursor.GetString("foto"));
                                }
                            } catch (Exception e) {
                                processBA.setLastException(e);
                                Common.LogImpl("67208991", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            }
                        }
                        try {
                            // Photo rows are deleted only after their files, because the file
                            // names are read from these rows.
                            _database.ExecNonQuery2("DELETE FROM fotos WHERE historia = ?",
                                    Common.ArrayToList(new String[]{BA.NumberToString(_cursor.GetInt("id"))}));
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            Common.LogImpl("67208998", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        }
                    }
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.LogImpl("67209003", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                }
                // This runs whether or not the deletes succeeded, since every failure above is
                // caught and only logged.
                _activity_resume();
                break;
            }
            case 2: {
                Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Data could not be deleted")), false);
                break;
            }
        }
        return "";
    }

    public static void _deletelista_click() throws Exception {
        // This starts the resumable delete flow with no parent sub.
        new ResumableSub_deletelista_Click(null).resume(processBA, null);
    }

    public static String _desparasitacion_click() throws Exception {
        Common.StartActivity(processBA, activitydesparasitaciones.getObject());
        return "";
    }

    public static String _editarelemento_click() throws Exception {
        ButtonWrapper button = new ButtonWrapper();
        button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA));
        try {
            // The tag of the pressed button is stored in main._selectedday before the day's
            // activity is started.
            main._selectedday = BA.ObjectToString(button.getTag());
            Common.StartActivity(processBA, activityrecuerdosdiaseleccionado.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68192049", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _eventogaleriafotos_result(boolean _success, String _dirname, String _filename) throws Exception {
        String name = _getfilename(_filename);
        // A name without a dot gets ".jpg", so "123" becomes "123.jpg" and "a.png" stays as it is.
        String extension = name.contains(".") ? "" : ".jpg";
        _sourcefile = _filename;
        _newfilename = name + extension;
        _sourcedir = _dirname;
        // The source and target fields are stored even when the pick failed.
        if (!_success) {
            return "";
        }
        try {
            // The target folders are created before the copy, which needs its destination
            // directory to exist.
            if (!File.Exists(_dir, "PetStoryImages")) {
                File.MakeDir(_dir, "/PetStoryImages");
            }
            if (!File.Exists(_dir + "/PetStoryImages", "Thumbnails")) {
                File.MakeDir(_dir + "/PetStoryImages", "/Thumbnails");
            }
            File.Copy(_sourcedir, _sourcefile, _dir + "/PetStoryImages", _newfilename);
            _database.ExecNonQuery2("UPDATE Fotos SET foto = ? WHERE historia = ? and foto like ?",
                    Common.ArrayToList(new String[]{_newfilename, main._currentpet, _oldphoto}));
            // Filling the placeholder slot appends a new placeholder row.
            if (_oldphoto.equals("addfoto.png")) {
                String pet = main._currentpet;
                _database.ExecNonQuery2("INSERT INTO Fotos (rowid, historia, mascota, foto) VALUES(NULL, ?, ?, 'addfoto.png')",
                        Common.ArrayToList(new String[]{pet, main._currentpet + " "}));
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("66684772", "Error al copiar archivo cogido de la galeria", 0);
        }
        return "";
    }

    public static String _eventogaleriafotoshoy_result(boolean _success, String _dirname, String _filename) throws Exception {
        DateTime.setDateFormat("dd/MM/yyyy");
        String name = _getfilename(_filename);
        String extension = name.contains(".") ? "" : ".jpg";
        _sourcefile = _filename;
        _newfilename = name + extension;
        _sourcedir = _dirname;
        if (!_success) {
            return "";
        }
        try {
            String pet = main._currentpet;
            if (!File.Exists(main._rootdir, "PetStoryImages")) {
                File.MakeDir(main._rootdir, "/PetStoryImages");
            }
            if (!File.Exists(main._rootdir + "/PetStoryImages", "Thumbnails")) {
                File.MakeDir(main._rootdir + "/PetStoryImages", "/Thumbnails");
            }
            File.Copy(_sourcedir, _sourcefile, main._rootdir + "/PetStoryImages", _newfilename);
            DateTime.setDateFormat("dd/MM/yyyy");
            Common.LogImpl("66750305", DateTime.Date(DateTime.getNow()), 0);
            _secondcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database.ExecQuery2("SELECT id from Historia where fecha like ? and mascota like ? ORDER BY rowid DESC",
                            new String[]{DateTime.Date(DateTime.getNow()), pet}));
            // With no matching row this throws. The catch below logs it after the image has
            // already been copied.
            _secondcursor.setPosition(0);
            Common.LogImpl("66750308", "Historia id:" + BA.NumberToString(_secondcursor.GetInt("id")), 0);
            // The id is an int, so concatenating it inserts only digits.
            _database.ExecNonQuery2("UPDATE Fotos SET foto = ? WHERE historia = "
                    + BA.NumberToString(_secondcursor.GetInt("id")) + " and foto like ?",
                    Common.ArrayToList(new String[]{_newfilename, _oldphoto}));
            // When the placeholder slot was just filled, a fresh placeholder row is added for that
            // history.
            if (_oldphoto.equals("addfoto.png")) {
                _database.ExecNonQuery2("INSERT INTO Fotos (historia, mascota, foto) VALUES(?, ?, 'addfoto.png')",
                        Common.ArrayToList(new String[]{BA.NumberToString(_secondcursor.GetInt("id")), pet + " "}));
            }
            _loadphotos(_secondcursor.GetInt("id"));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("66750329", "Error al copiar archivo cogido de la galeria", 0);
        }
        return "";
    }

    public static String _exportarlista_click() throws Exception {
        String fileName = null;
        try {
            fileName = "CheckList.txt";
            File.TextWriterWrapper writer = new File.TextWriterWrapper();
            // _dir is a shared static. After this line the gallery handler above also copies into
            // the internal directory.
            _dir = File.getDirInternal();
            // Any old file is removed first, so opening in append mode starts from an empty file.
            if (File.Exists(_dir, "CheckList.txt")) {
                File.Delete(_dir, "CheckList.txt");
            }
            writer.Initialize(File.OpenOutput(_dir, "CheckList.txt", true).getObject());
            writer.WriteLine("Lista de Comprobaci\u00f3n");
            writer.WriteLine(main._currentpet);
            _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database.ExecQuery2("SELECT * FROM CheckList WHERE lista like ? ORDER BY cogido,rowid ASC",
                            new String[]{main._currentpet}));
            if (_cursor.getRowCount() > 0) {
                final int limit = _cursor.getRowCount() - 1;
                for (int i = 0; i <= limit; i++) {
                    _cursor.setPosition(i);
                    // Each element is written on its own line, followed by ";".
                    writer.WriteLine(_cursor.GetString("elemento") + ";");
                }
            }
            writer.Close();
            // The file is copied to the shared folder because the intent passes it through the
            // file provider's URI, not the internal path.
            File.Copy(_dir, "CheckList.txt", starter._fileprovider._sharedfolder, "CheckList.txt");
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.SEND", "");
            intent.SetType("text/plain");
            intent.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("CheckList.txt"));
            // A flag value of 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
            // app read that URI.
            intent.setFlags(1);
            Common.StartActivity(processBA, intent.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("65767225", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        boolean exportFlag = main._exportflag;
        // Only the internal copy is deleted here. The copy in the shared folder is left for the
        // receiving app.
        File.Delete(_dir, fileName);
        return "";
    }
}
