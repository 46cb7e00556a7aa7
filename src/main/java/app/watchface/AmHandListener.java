/*
 * Draw condition for the "A" indicator that recolours its element on each check: it reads AM/PM
 * from the TimeSource at index 0 of the owner's providers and always returns true, so colour alone
 * decides how it looks.
 */
package app.watchface;

import net.ddroid.engine.render.element.text.ColorSet;
import net.ddroid.engine.render.element.text.DrawCondition;
import net.ddroid.engine.render.element.text.DrawContext;
import net.ddroid.engine.render.element.text.TextElement;
import net.ddroid.time.model.AmPm;
import net.ddroid.time.model.TimeSource;

class AmHandListener implements DrawCondition {
  final MainWatchFace owner;
  final TextElement element;
  final ColorSet colorPrimary;
  final ColorSet colorSecondary;

  AmHandListener(MainWatchFace owner, TextElement element, ColorSet colorPrimary, ColorSet colorSecondary) {
    this.owner = owner;
    this.element = element;
    this.colorPrimary = colorPrimary;
    this.colorSecondary = colorSecondary;
  }

  @Override
  public boolean shouldDraw(DrawContext params) {
    AmPm x = ((TimeSource)owner.getProviders().get(0)).getTime().amPm;
    // Any value other than AM selects colorSecondary.
    if (AmPm.AM == x) {
      element.setColors(colorPrimary);
    } else {
      element.setColors(colorSecondary);
    }
    return true;
  }
}
