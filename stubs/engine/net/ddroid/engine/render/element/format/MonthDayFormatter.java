// Stand-in for the watch engine's formatter of the pattern "MM/dd".
package net.ddroid.engine.render.element.format;

public class MonthDayFormatter extends PatternFormatter {
    public MonthDayFormatter() {
        super("MM/dd");
    }
}
