// Stand-in for the watch engine's formatter of the pattern "ss".
package net.ddroid.engine.render.element.format;

public class SecondsFormatter extends PatternFormatter {
    public SecondsFormatter() {
        super("ss");
    }
}
