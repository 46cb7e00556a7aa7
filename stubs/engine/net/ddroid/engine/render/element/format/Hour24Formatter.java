// Stand-in for the watch engine's formatter of the pattern "HH:mm".
package net.ddroid.engine.render.element.format;

public class Hour24Formatter extends PatternFormatter {
    public Hour24Formatter() {
        super("HH:mm");
    }
}
