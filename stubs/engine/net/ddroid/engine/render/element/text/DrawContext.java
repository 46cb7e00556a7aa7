// Stand-in for the watch engine's frame: its draw mode and time, and the texts drawn in it.
package net.ddroid.engine.render.element.text;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.ddroid.engine.render.DrawMode;

public class DrawContext {
    private final DrawMode drawMode;
    private final Calendar time;
    /** A line per text drawn: mode, text, left,top in pixels, colour. */
    public final List<String> drawn = new ArrayList<>();

    public DrawContext(DrawMode drawMode, Calendar time) {
        this.drawMode = drawMode;
        this.time = time;
    }

    public DrawMode getDrawMode() {
        return drawMode;
    }

    public Calendar getTime() {
        return time;
    }
}
