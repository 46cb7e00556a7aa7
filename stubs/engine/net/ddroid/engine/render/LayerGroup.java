// Stand-in for the watch engine's layer group: draws its layers on a surface of its size.
package net.ddroid.engine.render;

import android.graphics.Canvas;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import net.ddroid.engine.render.element.text.DrawContext;

public class LayerGroup {
    private final int width;
    private final int height;
    private final List<Layer> layers = new ArrayList<>();
    private int radius;
    private int positionX;
    private int positionY;

    public LayerGroup(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A non-negative position is pixels; -10001 is the middle of the surface; the other negative
     * codes are its left or top edge.
     */
    public static int resolve(int position, int size) {
        return position >= 0 ? position : position == -10001 ? size / 2 : 0;
    }

    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    /** Clips drawing to a circle of this radius at the surface's centre. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setPosition(int x, int y) {
        positionX = x;
        positionY = y;
    }

    /** Layers added later lie beneath the ones added earlier. */
    public void draw(Canvas canvas, DrawContext context) {
        canvas.save();
        if (radius > 0) {
            Path circle = new Path();
            circle.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
            canvas.clipPath(circle);
        }
        canvas.translate(resolve(positionX, width), resolve(positionY, height));
        for (int i = layers.size() - 1; i >= 0; i--) {
            layers.get(i).draw(canvas, context, width, height);
        }
        canvas.restore();
    }
}
