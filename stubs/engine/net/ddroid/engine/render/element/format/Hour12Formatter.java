// Stand-in for the watch engine's formatter of the pattern "hh:mm".
package net.ddroid.engine.render.element.format;

public class Hour12Formatter extends PatternFormatter {
    public Hour12Formatter() {
        super("hh:mm");
    }
}
