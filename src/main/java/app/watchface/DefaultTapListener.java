/*
 * Draw condition for the data-field layers built by createDataLayer; shouldDraw always returns
 * true, so it never hides them.
 */
package app.watchface;

import net.ddroid.engine.render.element.text.DrawCondition;
import net.ddroid.engine.render.element.text.DrawContext;

class DefaultTapListener implements DrawCondition {
  final MainWatchFace owner;

  DefaultTapListener(MainWatchFace owner) {
    this.owner = owner;
  }

  @Override
  public boolean shouldDraw(DrawContext params) {
    return true;
  }
}
