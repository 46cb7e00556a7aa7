// Stand-in for the watch engine's formatter of a fixed text.
package net.ddroid.engine.render.element.format;

import java.util.Calendar;

import net.ddroid.time.model.TextFormatter;

public class StaticTextFormatter implements TextFormatter {
    private final String text;

    public StaticTextFormatter(String text) {
        this.text = text;
    }

    @Override
    public String format(Calendar time) {
        return text;
    }
}
