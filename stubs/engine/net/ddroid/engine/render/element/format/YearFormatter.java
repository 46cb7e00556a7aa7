// Stand-in for the watch engine's year formatter: "Y" in its pattern is the four-digit year.
package net.ddroid.engine.render.element.format;

public class YearFormatter extends PatternFormatter {
    public YearFormatter() {
        super("yyyy");
    }

    public YearFormatter withPattern(String pattern) {
        this.pattern = pattern.replace("Y", "yyyy");
        return this;
    }
}
