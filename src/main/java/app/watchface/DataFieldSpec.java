/*
 * Carries one data field's layout to the layer builder: the six constructor values are final,
 * while scale and rotation are non-final package fields that keep their defaults unless code in
 * this package assigns them after construction.
 */
package app.watchface;

import net.ddroid.engine.render.element.data.DataSource;

/**
 * Design-unit sizes and position of a data field for a 320 px face, with the font asset under
 * external_data/ and the source of its text. MainWatchFace.createDataLayer scales them.
 */
public class DataFieldSpec {
    final String fontFile;
    final DataSource dataSource;
    final float charWidth;
    final float charHeight;
    final float offsetX;
    final float offsetY;
    // null keeps the layer's scale of 1.0.
    Float scale = null;
    float rotation = 0.0f;

    public DataFieldSpec(String fontFile, DataSource dataSource, float charWidth, float charHeight, float offsetX, float offsetY) {
        this.fontFile = fontFile;
        this.dataSource = dataSource;
        this.charWidth = charWidth;
        this.charHeight = charHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
