// Stand-in for the watch engine's background settings: the drawables of the two modes (0: none).
package net.ddroid.engine.render.background;

public class BackgroundConfig {
    public int colorResId;
    public int monoResId;
}
