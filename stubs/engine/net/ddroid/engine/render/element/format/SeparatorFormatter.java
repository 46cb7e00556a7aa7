// Stand-in for the watch engine's blinking separator: ":" on even seconds, " " on odd ones.
package net.ddroid.engine.render.element.format;

import java.util.Calendar;

import net.ddroid.time.model.TextFormatter;

public class SeparatorFormatter implements TextFormatter {
    @Override
    public String format(Calendar time) {
        return time.get(Calendar.SECOND) % 2 == 0 ? ":" : " ";
    }
}
