// Stand-in for the AHLocale library: the device locale's week start, month names and short weekday names.
package de.amberhome.locale;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class AHLocale {
    private Locale locale;

    public void Initialize() {
        locale = Locale.getDefault();
    }

    /** 1 for Sunday to 7 for Saturday. */
    public int getFirstDayOfWeek() {
        return Calendar.getInstance(locale).getFirstDayOfWeek();
    }

    /** The twelve month names, January first. */
    public String[] getMonths() {
        return java.util.Arrays.copyOf(DateFormatSymbols.getInstance(locale).getMonths(), 12);
    }

    /** The short weekday names at 1 (Sunday) to 7 (Saturday), as Calendar numbers the days; index 0 is empty. */
    public String[] getShortWeekDays() {
        return DateFormatSymbols.getInstance(locale).getShortWeekdays();
    }
}
