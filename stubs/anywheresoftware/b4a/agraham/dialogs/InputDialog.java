// Stand-in for the Dialogs library: text, date and time dialogs that raise Dialog_Result(Result) when a button is pressed.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.util.Calendar;

public class InputDialog {
    private String input = "";
    private int inputType = 1;
    private int response = DialogResponse.CANCEL;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setInputType(int type) {
        inputType = type;
    }

    public int getResponse() {
        return response;
    }

    /**
     * The icon argument is ignored in this stub; the library shows it in the dialog's title bar.
     */
    public Object ShowAsync(String message, String title, String positive, String cancel, String negative, BA ba,
            Bitmap icon, boolean cancelable) {
        final EditText et = new EditText(ba.activityBA().activity);
        et.setInputType(inputType);
        et.setText(input);
        show(ba, this, et, message, title, positive, cancel, negative, cancelable, new Runnable() {
            public void run() {
                input = et.getText().toString();
            }
        });
        return this;
    }

    /** Shows the dialog; on a button (or on cancelling) keeps the values and raises dialog_result with sender as sender. */
    static void show(final BA ba, final Object sender, View content, String message, String title, String positive,
            String cancel, String negative, boolean cancelable, final Runnable keep) {
        Context c = ba.activityBA().activity;
        final boolean[] done = {false};
        final DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                finish(which);
            }

            void finish(int which) {
                if (done[0])
                    return;
                done[0] = true;
                keep.run();
                setResponse(sender, which);
                ba.raiseEvent(sender, "dialog_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(title).setView(content).setCancelable(cancelable);
        if (message.length() > 0)
            b.setMessage(message);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                click.onClick(d, DialogResponse.CANCEL);
            }
        });
        b.show();
    }

    private static void setResponse(Object sender, int which) {
        if (sender instanceof InputDialog)
            ((InputDialog) sender).response = which;
    }

    public static class DateDialog {
        private long dateTicks = System.currentTimeMillis();

        public long getDateTicks() {
            return dateTicks;
        }

        public void setDateTicks(long ticks) {
            dateTicks = ticks;
        }

        /**
         * As in InputDialog.ShowAsync, the icon is ignored here, unlike the library.
         */
        public Object ShowAsync(String message, String title, String positive, String cancel, String negative, BA ba,
                Bitmap icon, boolean cancelable) {
            final DatePicker dp = new DatePicker(ba.activityBA().activity);
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateTicks);
            dp.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            show(ba, this, dp, message, title, positive, cancel, negative, cancelable, new Runnable() {
                public void run() {
                    cal.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth(), 0, 0, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    dateTicks = cal.getTimeInMillis();
                }
            });
            return this;
        }
    }

    public static class TimeDialog {
        private long timeTicks = System.currentTimeMillis();
        private boolean is24Hours;

        public long getTimeTicks() {
            return timeTicks;
        }

        public void setTimeTicks(long ticks) {
            timeTicks = ticks;
        }

        public void setIs24Hours(boolean value) {
            is24Hours = value;
        }

        /**
         * The icon is ignored here too, unlike the library.
         */
        public Object ShowAsync(String message, String title, String positive, String cancel, String negative, BA ba,
                Bitmap icon, boolean cancelable) {
            final TimePicker tp = new TimePicker(ba.activityBA().activity);
            tp.setIs24HourView(is24Hours);
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeTicks);
            tp.setHour(cal.get(Calendar.HOUR_OF_DAY));
            tp.setMinute(cal.get(Calendar.MINUTE));
            show(ba, this, tp, message, title, positive, cancel, negative, cancelable, new Runnable() {
                public void run() {
                    cal.set(Calendar.HOUR_OF_DAY, tp.getHour());
                    cal.set(Calendar.MINUTE, tp.getMinute());
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    timeTicks = cal.getTimeInMillis();
                }
            });
            return this;
        }
    }
}
