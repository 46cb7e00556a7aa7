// Stand-in for the watch engine's colours of a layer, each "#AARRGGBB".
package net.ddroid.engine.render.element.text;

public class ColorSet {
    public String colorText;
    public String colorBackground;
    public String ambientText;
    public String ambientBackground;
}
