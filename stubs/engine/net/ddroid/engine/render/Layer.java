// Stand-in for the watch engine's layer: what a LayerGroup holds and draws.
package net.ddroid.engine.render;

import android.graphics.Canvas;

import net.ddroid.engine.render.element.text.DrawContext;

public interface Layer {
    void draw(Canvas canvas, DrawContext context, int width, int height);
}
