// Stand-in for the watch engine's face base: the host attaches it to a surface and draws its groups.
package net.ddroid.engine.service.face;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import net.ddroid.aw.watchface.common.WatchFaceRuntime;
import net.ddroid.engine.render.LayerGroup;
import net.ddroid.engine.render.element.text.DrawContext;

public abstract class BaseWatchFace {
    protected int width;
    protected int height;
    protected float scale = 1;
    private Context context;
    private List layerGroups = new ArrayList();

    public void attach(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public Context getContext() {
        return context;
    }

    public abstract List createLayerGroups();

    public List getProviders() {
        return new ArrayList();
    }

    public void setLayerGroups(List layerGroups) {
        this.layerGroups = layerGroups;
    }

    /** Draws the groups handed to setLayerGroups, while the runtime is enabled. */
    public void draw(Canvas canvas, DrawContext context) {
        if (!WatchFaceRuntime.getInstance().isEnabled()) {
            return;
        }
        for (Object group : layerGroups) {
            ((LayerGroup) group).draw(canvas, context);
        }
    }
}
