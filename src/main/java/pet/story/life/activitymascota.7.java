package pet.story.life;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;

import de.amberhome.locale.AHLocale;
import java.util.Arrays;

public class activitymascota extends Activity implements B4AActivity {
    public static String _pendingtext = "";
    public static SQL _database;
    public static int _selectedindex;
    public static String _currentkey = "";
    public static String _currentname = "";
    public static double _amount;
    public static String _fotofilename = "";
    public static String _clickedtag = "";
    public static String _notetext = "";
    public static String _categorytext = "";
    public static Phone.ContentChooser _imagechooser;
    public static IntentWrapper _intent;
    public static int _firstdayofweek;
    public static AHLocale _locale;
    public static long _currentdate;
    public static long _firstdayofmonth;
    public static long _lastdate;
    public static long _initialdate;
    public static String[] _shortweekdays;
    public static String[] _monthnames;
    public static Phone.ContentChooser _gallerychooser;
    public static int _gallerygap;
    public static int _cellsize;
    public static int _pageindex;
    public static int _pagecount;
    public static int _pickedyear;
    public static String _currentkey2 = "";
    public static Phone.ContentChooser _camerachooser;
    public static String _currentkey1 = "";
    public static RuntimePermissions _permissions;
    public static B4XViewWrapper.XUI _xui;
    public static SQL.CursorWrapper _photocursor;
    public static SQL.CursorWrapper _headercursor;
    public static String _dateformat = "";
    public static SQL.CursorWrapper _eventcursor;
    public static activitymascota mostCurrent;
    public static BA processBA;

    /**
     * Starts the resumable sub and returns as soon as that sub first waits. The same holds for the
     * other click handlers that start a ResumableSub.
     */
    public static void _guardarhoy_click() throws Exception {
        new ResumableSub_guardarHoy_Click(null).resume(processBA, null);
    }

    public static String _image_roundcorners(b4ximageview imageView, String dir, String fileName, int radius, int option)
            throws Exception {
        try {
            ExifUtils utils = new ExifUtils();
            new CanvasWrapper.BitmapWrapper();
            RSImageEffects effects = new RSImageEffects();
            RSImageProcessing processing = new RSImageProcessing();
            try {
                // A failed Initialize is only logged, and the method goes on to use the processor
                // anyway.
                processing.Initialize();
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("67995402", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
            // Sampling to at most screen size limits memory before scaling. The result is only the
            // source for the rounded bitmap set further down.
            CanvasWrapper.BitmapWrapper wrapper = Common.LoadBitmapSample(dir, fileName,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
            // Both branches load the file first so the view shows something at once. The
            // _setbitmap call below then replaces it with the rounded version.
            if (imageView.IsInitialized()) {
                imageView._load(dir, fileName);
                imageView._setcornersradius(radius);
                imageView._setresizemode("FILL_NO_DISTORTIONS");
            } else {
                // A view that is not yet initialized gets the "fotoPress" event prefix here.
                imageView._initialize(mostCurrent.activityBA, "", "fotoPress");
                imageView._load(dir, fileName);
                imageView._setcornersradius(radius);
                imageView._setresizemode("FILL_NO_DISTORTIONS");
            }
            File file = Common.File;
            // Asset files keep their sampled size, and their EXIF orientation is never read.
            if (!dir.equals(File.getDirAssets())) {
                // Scales to the view's exact current width and height, ignoring the source aspect
                // ratio. Filtering is off.
                wrapper = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        processing.createScaledBitmap(wrapper.getObject(),
                        (int) imageView._getbaseview().getWidth(),
                        (int) imageView._getbaseview().getHeight(), false));
            }
            File file1 = Common.File;
            if (!dir.equals(File.getDirAssets())) {
                // Rotate according to the EXIF orientation tag (6 = 90, 3 = 180, 8 = 270 degrees)
                utils.Initialize(dir, fileName);
                // The switch gives 0 for tag "6", 1 for "3", 2 for "8" and -1 for any other value,
                // including a missing tag. -1 falls through to the unrotated branch below.
                int switchObjectToInt = BA.switchObjectToInt(utils.getAttribute("Orientation"), BA.NumberToString(6),
                        BA.NumberToString(3), BA.NumberToString(8));
                if (switchObjectToInt != 0) {
                    if (switchObjectToInt != 1) {
                        if (switchObjectToInt != 2) {
                            // Corners are rounded before any rotation, so in the rotating branches
                            // the already rounded bitmap is turned as a whole.
                            imageView._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                                    effects.RoundCorner(wrapper.getObject(), radius)));
                        } else {
                            Common.LogImpl("67995444", "ORIENTATION_ROTATE_270", 0);
                            imageView._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                                    (Bitmap) ((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    effects.RoundCorner(wrapper.getObject(), radius))).Rotate(270.0F).getObject()));
                        }
                    } else {
                        Common.LogImpl("67995441", "ORIENTATION_ROTATE_180", 0);
                        imageView._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                                (Bitmap) ((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                effects.RoundCorner(wrapper.getObject(), radius))).Rotate(180.0F).getObject()));
                    }
                } else {
                    Common.LogImpl("67995438", "ORIENTATION_ROTATE_90", 0);
                    imageView._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                            (Bitmap) ((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                            effects.RoundCorner(wrapper.getObject(), radius))).Rotate(90.0F).getObject()));
                }
            } else {
                imageView._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        effects.RoundCorner(wrapper.getObject(), radius)));
            }
        } catch (Exception e) {
            // Any failure leaves the view with whatever was set so far and is only logged. The
            // method always returns "".
            processBA.setLastException(e);
            Common.LogImpl("67995455", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _image_roundcorners_rotate90(ImageViewWrapper imageView, String dir, String fileName, int radius)
            throws Exception {
        // Always rotates by 90 degrees whatever the file's orientation tag says. There is no try
        // block, so errors reach the caller.
        new CanvasWrapper.BitmapWrapper();
        RSImageEffects effects = new RSImageEffects();
        RSImageProcessing processing = new RSImageProcessing();
        processing.Initialize();
        CanvasWrapper.BitmapWrapper loaded = Common.LoadBitmapSample(dir, fileName,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        CanvasWrapper.BitmapWrapper scaled = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                processing.createScaledBitmap(loaded.getObject(), imageView.getWidth(), imageView.getHeight(), false));
        imageView.setBitmap(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                effects.RoundCorner(scaled.getObject(), radius))).Rotate(90.0F).getObject());
        return "";
    }

    public static void _imagepress_click() throws Exception {
        new ResumableSub_ImagePress_Click(null).resume(processBA, null);
    }

    public static void _imagepressgaleria_click() throws Exception {
        new ResumableSub_ImagePressGALERIA_Click(null).resume(processBA, null);
    }

    public static void _imageview1_click() throws Exception {
        new ResumableSub_ImageView1_Click(null).resume(processBA, null);
    }

    public static String _lblcontent_textchanged(String oldText, String newText) throws Exception {
        try {
            // The sender view locates its list item. That item's stored value is the Historia row
            // id.
            int index = mostCurrent._elementos._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    Common.Sender(mostCurrent.activityBA)));
            int id = (int) BA.ObjectToNumber(mostCurrent._elementos._getvalue(index));
            // Runs on every text change, so each keystroke writes one UPDATE. The id is a number,
            // so only digits are concatenated; the note text is bound as a parameter.
            _database.ExecNonQuery2("UPDATE Historia SET anotacion = ? WHERE id = " + BA.NumberToString(id),
                    Common.ArrayToList(new String[]{newText}));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("67012361", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _menuprincial_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _mwadi2_adclosed() throws Exception {
        Common.LogImpl("65963777", "mwadi2 AdClosed", 0);
        return "";
    }

    public static String _mwadi2_adfailedtoload(String error) throws Exception {
        Common.LogImpl("65898241", "mwadi2 AdFailedToLoad: " + error, 0);
        return "";
    }

    public static String _mwadi2_adloaded() throws Exception {
        Common.LogImpl("66029313", "mwadi2 Adloaded", 0);
        return "";
    }

    public static String _mwadi2_adscreendismissed() throws Exception {
        Common.LogImpl("66160385", "mwadi2 AdScreenDismissed", 0);
        return "";
    }

    public static String _mwadi2_receivead() throws Exception {
        Common.LogImpl("66094849", "mwadi2 ReceiveAd", 0);
        return "";
    }

    public static String _nextmes_click() throws Exception {
        DateTime time = Common.DateTime_2;
        // Steps from the first day of the shown month, not from _currentdate, so a day such as the
        // 31st cannot spill into the month after. For example, 1 Jan plus one month gives 1 Feb.
        // This relies on _firstdayofmonth already holding the shown month.
        _currentdate = DateTime.Add(_firstdayofmonth, 0, 1, 0);
        _loaddiary();
        return "";
    }

    public static String _nextmonth_click() throws Exception {
        // The calendar clears the old month's cells before drawing the new one. The diary month
        // buttons reload instead.
        _clearmonth();
        DateTime time = Common.DateTime_2;
        _currentdate = DateTime.Add(_firstdayofmonth, 0, 1, 0);
        _showmonth();
        return "";
    }

    public static String _nextyear_click() throws Exception {
        _clearmonth();
        DateTime time = Common.DateTime_2;
        // Adds a whole year to the first day of the shown month, so the month stays the same and
        // only the year changes.
        _currentdate = DateTime.Add(_firstdayofmonth, 1, 0, 0);
        _showmonth();
        return "";
    }

    public static String _pestannas_tabchanged() throws Exception {
        try {
            // Tab index maps to 0 memories, 1 calendar, 2 diary, 3 gallery, 4 veterinary care. Any
            // other index does nothing and leaves the title as it was.
            int switchObjectToInt = BA.switchObjectToInt(mostCurrent._pestannas.getCurrentTab(), 0, 1, 2, 3, 4);
            if (switchObjectToInt != 0) {
                if (switchObjectToInt != 1) {
                    if (switchObjectToInt != 2) {
                        if (switchObjectToInt != 3) {
                            if (switchObjectToInt == 4) {
                                _loadveterinary();
                                ButtonWrapper wrapper = mostCurrent._titulo;
                                main main1 = mostCurrent._main;
                                String s1 = main._petname;
                                main main2 = mostCurrent._main;
                                // Title is the pet name plus the localized tab name, for example
                                // "Max - Veterinary Care".
                                wrapper.setText(BA.ObjectToCharSequence(s1 + " - "
                                        + main._localizer.GetText("Veterinary Care")));
                            }
                        } else {
                            _loadgallery();
                            ButtonWrapper wrapper = mostCurrent._titulo;
                            main main1 = mostCurrent._main;
                            String s1 = main._petname;
                            main main2 = mostCurrent._main;
                            wrapper.setText(BA.ObjectToCharSequence(s1 + " - " + main._localizer.GetText("Photo gallery")));
                        }
                    } else {
                        // Locale data is re-read every time the Diary tab is opened, so week start
                        // and names follow the current device locale.
                        _locale.Initialize();
                        DateTime time = Common.DateTime_2;
                        // This sets the process-wide DateTime date format. Every later date parse
                        // or format in the app uses it, not only this tab.
                        DateTime.setDateFormat("dd/MM/yyyy");
                        _firstdayofweek = _locale.getFirstDayOfWeek();
                        _shortweekdays = _locale.getShortWeekDays();
                        _monthnames = _locale.getMonths();
                        DateTime time1 = Common.DateTime_2;
                        _dateformat = DateTime.getDateFormat();
                        // An _initialdate of 0 means no date was chosen, so the diary opens on
                        // today.
                        long initial = _initialdate;
                        if (initial == 0L) {
                            DateTime time2 = Common.DateTime_2;
                            _currentdate = DateTime.getNow();
                        } else {
                            _currentdate = initial;
                        }
                        _loaddiary();
                        ButtonWrapper wrapper = mostCurrent._titulo;
                        main main1 = mostCurrent._main;
                        String s1 = main._petname;
                        main main2 = mostCurrent._main;
                        wrapper.setText(BA.ObjectToCharSequence(s1 + " - " + main._localizer.GetText("Diary")));
                    }
                } else {
                    _loadcalendar();
                    ButtonWrapper wrapper = mostCurrent._titulo;
                    main main1 = mostCurrent._main;
                    String s1 = main._petname;
                    main main2 = mostCurrent._main;
                    wrapper.setText(BA.ObjectToCharSequence(s1 + " - " + main._localizer.GetText("Calendar")));
                }
            } else {
                _loadmemories();
                ButtonWrapper wrapper = mostCurrent._titulo;
                main main1 = mostCurrent._main;
                String s1 = main._petname;
                main main2 = mostCurrent._main;
                wrapper.setText(BA.ObjectToCharSequence(s1 + " - " + main._localizer.GetText("Memories of Today")));
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("68126503", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _prevmes_click() throws Exception {
        DateTime time = Common.DateTime_2;
        _currentdate = DateTime.Add(_firstdayofmonth, 0, -1, 0);
        _loaddiary();
        return "";
    }

    public static String _prevmonth_click() throws Exception {
        _clearmonth();
        DateTime time = Common.DateTime_2;
        _currentdate = DateTime.Add(_firstdayofmonth, 0, -1, 0);
        _showmonth();
        return "";
    }

    public static String _prevyear_click() throws Exception {
        _clearmonth();
        DateTime time = Common.DateTime_2;
        _currentdate = DateTime.Add(_firstdayofmonth, -1, 0, 0);
        _showmonth();
        return "";
    }

    /**
     * Some fields are assigned twice here. Both assignments give the same value, so the later one
     * changes nothing.
     */
    public static String _process_globals() throws Exception {
        _database = new SQL();
        _photocursor = new SQL.CursorWrapper();
        _headercursor = new SQL.CursorWrapper();
        _eventcursor = new SQL.CursorWrapper();
        _selectedindex = 0;
        _currentkey = "";
        _pendingtext = "";
        _amount = 0.0;
        _xui = new B4XViewWrapper.XUI();
        _fotofilename = "";
        _clickedtag = "";
        _notetext = "";
        _categorytext = "";
        _imagechooser = new Phone.ContentChooser();
        _intent = new IntentWrapper();
        _currentname = "";
        _locale = new AHLocale();
        _permissions = new RuntimePermissions();
        _currentdate = 0L;
        _firstdayofmonth = 0L;
        _lastdate = 0L;
        _initialdate = 0L;
        // Weekday and month names start as empty arrays. They are filled only when the Diary tab
        // is opened.
        Arrays.fill(_shortweekdays = new String[0], "");
        Arrays.fill(_monthnames = new String[0], "");
        _firstdayofweek = 0;
        _initialdate = 0L;
        // Gap in pixels between gallery cells.
        _gallerygap = 15;
        _cellsize = 0;
        _pageindex = 0;
        _pagecount = 0;
        _pickedyear = 0;
        _currentkey2 = "";
        _database = new SQL();
        _photocursor = new SQL.CursorWrapper();
        _currentkey = "";
        _camerachooser = new Phone.ContentChooser();
        _gallerychooser = new Phone.ContentChooser();
        _fotofilename = "";
        _notetext = "";
        _currentkey1 = "";
        return "";
    }
}
