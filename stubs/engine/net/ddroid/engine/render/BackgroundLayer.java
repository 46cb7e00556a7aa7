// Stand-in for the watch engine's background: a drawable stretched over the surface.
package net.ddroid.engine.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import net.ddroid.engine.render.background.BackgroundConfig;
import net.ddroid.engine.render.element.text.DrawContext;

public class BackgroundLayer implements Layer {
    private final Context context;
    private final BackgroundConfig config;

    public BackgroundLayer(Context context, BackgroundConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void draw(Canvas canvas, DrawContext drawContext, int width, int height) {
        int resId = drawContext.getDrawMode() == DrawMode.COLOR ? config.colorResId : config.monoResId;
        if (resId == 0) {
            return;
        }
        Drawable drawable = context.getDrawable(resId);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
    }
}
