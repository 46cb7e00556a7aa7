// Stand-in for the watch engine's bottom info line: the time's zone.
package net.ddroid.engine.render.element.info;

import net.ddroid.engine.render.element.format.PatternFormatter;

public class BottomInfoFormatter extends PatternFormatter {
    public BottomInfoFormatter() {
        super("z");
    }
}
