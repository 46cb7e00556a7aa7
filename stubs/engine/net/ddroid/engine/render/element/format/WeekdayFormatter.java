// Stand-in for the watch engine's weekday formatter: "W" in its pattern is the short weekday in capitals.
package net.ddroid.engine.render.element.format;

import java.util.Calendar;
import java.util.Locale;

public class WeekdayFormatter extends PatternFormatter {
    public WeekdayFormatter() {
        super("EEE");
    }

    public WeekdayFormatter withPattern(String pattern) {
        this.pattern = pattern.replace("W", "EEE");
        return this;
    }

    @Override
    public String format(Calendar time) {
        return super.format(time).toUpperCase(Locale.US);
    }
}
