// Stand-in for the watch engine's clock provider: holds the time of the frame.
package net.ddroid.time.model;

import java.util.Calendar;

public class TimeSource {
    private Calendar calendar = Calendar.getInstance();

    /** The host sets the time of each frame; until then it is the time of creation. */
    public void setTime(Calendar calendar) {
        this.calendar = calendar;
    }

    public Time getTime() {
        return new Time(calendar);
    }

    /** The time of the frame and its half of the day. */
    public static class Time {
        public final Calendar calendar;
        public final AmPm amPm;

        Time(Calendar calendar) {
            this.calendar = calendar;
            this.amPm = calendar.get(Calendar.AM_PM) == Calendar.AM ? AmPm.AM : AmPm.PM;
        }
    }
}
