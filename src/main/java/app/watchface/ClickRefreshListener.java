/*
 * Draw condition for the hours layer; shouldDraw returns true for every DrawContext, so it never
 * hides that layer.
 */
package app.watchface;

import net.ddroid.engine.render.element.text.DrawCondition;
import net.ddroid.engine.render.element.text.DrawContext;

class ClickRefreshListener implements DrawCondition {
  final MainWatchFace owner;

  ClickRefreshListener(MainWatchFace owner) {
    this.owner = owner;
  }

  @Override
  public boolean shouldDraw(DrawContext params) {
    params.getDrawMode();
    return true;
  }
}
