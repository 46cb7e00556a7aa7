// Stand-in for the watch engine's draw condition: asked before a layer draws in a frame.
package net.ddroid.engine.render.element.text;

public interface DrawCondition {
    boolean shouldDraw(DrawContext context);
}
