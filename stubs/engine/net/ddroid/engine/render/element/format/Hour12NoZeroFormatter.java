// Stand-in for the watch engine's formatter of the pattern "h:mm".
package net.ddroid.engine.render.element.format;

public class Hour12NoZeroFormatter extends PatternFormatter {
    public Hour12NoZeroFormatter() {
        super("h:mm");
    }
}
