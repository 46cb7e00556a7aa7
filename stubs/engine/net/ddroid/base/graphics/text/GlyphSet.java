// Stand-in for the watch engine's glyph set: the measure text of a layer and the glyphs it adds.
package net.ddroid.base.graphics.text;

public class GlyphSet {
    public String measureText;
    public String included = "";

    public GlyphSet measure(String text) {
        measureText = text;
        return this;
    }

    public GlyphSet include(String glyphs) {
        included += glyphs;
        return this;
    }
}
