// Stand-in for the watch engine's top info line: "w" and the week of the year.
package net.ddroid.engine.render.element.info;

import net.ddroid.engine.render.element.format.PatternFormatter;

public class TopInfoFormatter extends PatternFormatter {
    public TopInfoFormatter() {
        super("'w'w");
    }
}
