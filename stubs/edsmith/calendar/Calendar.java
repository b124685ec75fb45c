// Stand-in for the device-calendar library: the device's calendars, events and reminders, through CalendarContract.
package edsmith.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.TimeZone;

/**
 * Reads and writes the device's calendars, events and reminders through the content resolver taken
 * in Initialize, which must run before any other method. Event rows are built by insertEvent; a
 * reminder is added as a separate row keyed to the new event's id, with the event marked as having
 * an alarm. Queries turn cursor rows into a B4A Map or a flat List.
 */
public class Calendar {
    private ContentResolver resolver;

    public void Initialize(BA ba) {
        resolver = BA.applicationContext.getContentResolver();
    }

    /** The calendars' ids and names; with writableOnly, those the user may add events to. */
    public Map GetListOfAllCalendars(boolean writableOnly) {
        Map m = new Map();
        m.Initialize();
        Cursor c = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[] {CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL},
                null, null, null);
        while (c.moveToNext())
            if (!writableOnly || c.getInt(2) >= CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)
                m.Put(c.getInt(0), c.getString(1));
        c.close();
        return m;
    }

    public void CreateEvent(int calendarId, String title, String description, String location, long start, long end,
            String timeZone, boolean allDay) {
        insertEvent(calendarId, title, description, location, start, end, timeZone, allDay, false);
    }

    public void CreateEventWithReminder(int calendarId, String title, String description, String location, long start,
            long end, long minutesBefore, String timeZone, boolean allDay) {
        long id = insertEvent(calendarId, title, description, location, start, end, timeZone, allDay, true);
        ContentValues r = new ContentValues();
        r.put(CalendarContract.Reminders.EVENT_ID, id);
        r.put(CalendarContract.Reminders.MINUTES, minutesBefore);
        r.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, r);
    }

    private long insertEvent(int calendarId, String title, String description, String location, long start, long end,
            String timeZone, boolean allDay, boolean hasAlarm) {
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        v.put(CalendarContract.Events.TITLE, title);
        v.put(CalendarContract.Events.DESCRIPTION, description);
        v.put(CalendarContract.Events.EVENT_LOCATION, location);
        v.put(CalendarContract.Events.DTSTART, start);
        v.put(CalendarContract.Events.DTEND, end);
        v.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
        v.put(CalendarContract.Events.HAS_ALARM, hasAlarm ? 1 : 0);
        v.put(CalendarContract.Events.EVENT_TIMEZONE,
                timeZone == null || timeZone.equals("null") ? TimeZone.getDefault().getID() : timeZone);
        Uri u = resolver.insert(CalendarContract.Events.CONTENT_URI, v);
        return ContentUris.parseId(u);
    }

    public void DeleteCalendarEntry(int eventId) {
        resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
    }

    /** The calendar's events, seven entries each: title, description, location, start, end, all day, event id. */
    public List GetListofAllEventsforCalendar(int calendarId) {
        List l = new List();
        l.Initialize();
        String[] cols = {CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
                CalendarContract.Events.ALL_DAY, CalendarContract.Events._ID};
        Cursor c = resolver.query(CalendarContract.Events.CONTENT_URI, cols, CalendarContract.Events.CALENDAR_ID + "=?",
                new String[] {String.valueOf(calendarId)}, null);
        while (c.moveToNext()) {
            for (int i = 0; i < 3; i++)
                l.Add(c.getString(i));
            l.Add(c.getLong(3));
            l.Add(c.getLong(4));
            l.Add(c.getInt(5) == 1);
            l.Add(c.getLong(6));
        }
        c.close();
        return l;
    }
}
