// Stand-in for the watch engine's formatter of the pattern "dd/MM".
package net.ddroid.engine.render.element.format;

public class DayMonthFormatter extends PatternFormatter {
    public DayMonthFormatter() {
        super("dd/MM");
    }
}
