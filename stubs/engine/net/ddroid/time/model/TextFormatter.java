// Stand-in for the watch engine's text formatter: turns the time of a frame into a layer's text.
package net.ddroid.time.model;

import java.util.Calendar;

public interface TextFormatter {
    String format(Calendar time);
}
