// Stand-in for the watch engine's text layer: draws its text in cells, over a ghost of the
// measure text in the background colour.
package net.ddroid.engine.render.element.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import net.ddroid.base.graphics.text.GlyphSet;
import net.ddroid.base.graphics.text.Shadow;
import net.ddroid.engine.render.DrawMode;
import net.ddroid.engine.render.Layer;
import net.ddroid.engine.render.LayerGroup;
import net.ddroid.engine.render.element.data.DataSource;
import net.ddroid.time.model.TextFormatter;

public class TextElement implements Layer {
    private ColorSet colors;
    private Typeface typeface;
    private int positionX;
    private int positionY;
    private int offsetX;
    private int offsetY;
    private boolean centered;
    private GlyphSet glyphSet;
    private String measureText;
    private float spacing;
    private int letterSpacing;
    private float scale = 1f;
    private int charWidth;
    private int charHeight;
    private float rotation;
    private Shadow shadow;
    private DrawCondition drawCondition;
    private TextFormatter formatter;
    private DataSource dataSource;

    public void setColors(ColorSet colors) { this.colors = colors; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public void setFontAsset(Context context, String path) { typeface = Typeface.createFromAsset(context.getAssets(), path); }
    public void setPosition(int x, int y) { positionX = x; positionY = y; }
    public void setOffset(int x, int y) { offsetX = x; offsetY = y; }
    public void setCentered(boolean centered) { this.centered = centered; }
    public void setGlyphSet(GlyphSet glyphSet) { this.glyphSet = glyphSet; }
    public void setMeasureText(String measureText) { this.measureText = measureText; }
    public void setSpacing(float spacing) { this.spacing = spacing; }
    public void setLetterSpacing(int letterSpacing) { this.letterSpacing = letterSpacing; }
    public void setScale(float scale) { this.scale = scale; }
    public void setCharWidth(int charWidth) { this.charWidth = charWidth; }
    public void setCharHeight(int charHeight) { this.charHeight = charHeight; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public void setShadow(Shadow shadow) { this.shadow = shadow; }
    public void setDrawCondition(DrawCondition drawCondition) { this.drawCondition = drawCondition; }
    public void setFormatter(TextFormatter formatter) { this.formatter = formatter; }
    public void setDataSource(DataSource dataSource) { this.dataSource = dataSource; }

    @Override
    public void draw(Canvas canvas, DrawContext context, int width, int height) {
        // The condition may change the colours, so it is asked before they are read.
        if (drawCondition != null && !drawCondition.shouldDraw(context)) {
            return;
        }
        String text = dataSource != null ? dataSource.getText() : formatter.format(context.getTime());
        if (text == null) {
            return;
        }
        boolean color = context.getDrawMode() == DrawMode.COLOR;
        String textColor = color ? colors.colorText : colors.ambientText;
        int left = LayerGroup.resolve(positionX, width) + offsetX;
        int top = LayerGroup.resolve(positionY, height) + offsetY;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(charHeight * scale);
        float cell = charWidth * scale + letterSpacing + spacing;
        float baseline = top - paint.ascent();
        String ghost = glyphSet != null ? glyphSet.measureText : measureText;
        canvas.save();
        canvas.rotate(rotation, left, top);
        for (int i = 0; ghost != null && i < text.length(); i++) {
            drawCell(canvas, paint, ghost, left + i * cell, cell, baseline, color ? colors.colorBackground : colors.ambientBackground);
        }
        if (shadow != null && shadow.enabled) {
            paint.setShadowLayer(shadow.strength * charHeight * scale, 0, 0, 0x80000000);
        }
        for (int i = 0; i < text.length(); i++) {
            drawCell(canvas, paint, text.substring(i, i + 1), left + i * cell, cell, baseline, textColor);
        }
        canvas.restore();
        context.drawn.add(context.getDrawMode() + " " + text + " " + left + "," + top + " " + textColor);
    }

    private void drawCell(Canvas canvas, Paint paint, String glyph, float cellLeft, float cell, float baseline, String color) {
        paint.setColor(Color.parseColor(color));
        float x = centered ? cellLeft + (cell - paint.measureText(glyph)) / 2 : cellLeft;
        canvas.drawText(glyph, x, baseline, paint);
    }
}
