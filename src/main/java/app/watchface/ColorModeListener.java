/*
 * Draw condition for the seconds layer: shouldDraw returns true only when the context's draw mode
 * is COLOR, so the seconds are hidden in every other mode.
 */
package app.watchface;

import net.ddroid.engine.render.DrawMode;
import net.ddroid.engine.render.element.text.DrawCondition;
import net.ddroid.engine.render.element.text.DrawContext;

class ColorModeListener implements DrawCondition {
  final MainWatchFace owner;

  ColorModeListener(MainWatchFace owner) {
    this.owner = owner;
  }

  @Override
  public boolean shouldDraw(DrawContext params) {
    return DrawMode.COLOR == params.getDrawMode();
  }
}
