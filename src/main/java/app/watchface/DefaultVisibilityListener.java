/*
 * Draw condition for the "24" indicator; it always returns true, so that label's visibility
 * depends only on its colour set.
 */
package app.watchface;

import net.ddroid.engine.render.element.text.DrawCondition;
import net.ddroid.engine.render.element.text.DrawContext;

class DefaultVisibilityListener implements DrawCondition {
  final MainWatchFace owner;

  DefaultVisibilityListener(MainWatchFace owner) {
    this.owner = owner;
  }

  @Override
  public boolean shouldDraw(DrawContext params) {
    return true;
  }
}
