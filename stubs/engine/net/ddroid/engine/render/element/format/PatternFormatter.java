// Stand-in for the watch engine's date-pattern formatter, the base of the time and date formatters.
package net.ddroid.engine.render.element.format;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.ddroid.time.model.TextFormatter;

public class PatternFormatter implements TextFormatter {
    protected String pattern;

    public PatternFormatter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public String format(Calendar time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(time.getTimeZone());
        return format.format(time.getTime());
    }
}
