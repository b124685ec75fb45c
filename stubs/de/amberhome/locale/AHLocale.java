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

    /** The seven short weekday names, Sunday first. */
    public String[] getShortWeekDays() {
        return java.util.Arrays.copyOfRange(DateFormatSymbols.getInstance(locale).getShortWeekdays(), 1, 8);
    }
}
