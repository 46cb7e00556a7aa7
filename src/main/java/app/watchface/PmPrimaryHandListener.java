/*
 * Draw condition for one "P" indicator that recolours its element on each check: it reads AM/PM
 * from the TimeSource at index 0 of the owner's providers, applies colorPrimary at PM and
 * colorSecondary otherwise, and always returns true, leaving visibility to colour alone.
 */
package app.watchface;

import net.ddroid.engine.render.element.text.ColorSet;
import net.ddroid.engine.render.element.text.DrawCondition;
import net.ddroid.engine.render.element.text.DrawContext;
import net.ddroid.engine.render.element.text.TextElement;
import net.ddroid.time.model.AmPm;
import net.ddroid.time.model.TimeSource;

class PmPrimaryHandListener implements DrawCondition {
  final MainWatchFace owner;
  final TextElement element;
  final ColorSet colorPrimary;
  final ColorSet colorSecondary;

  PmPrimaryHandListener(MainWatchFace owner, TextElement element, ColorSet colorPrimary, ColorSet colorSecondary) {
    this.owner = owner;
    this.element = element;
    this.colorPrimary = colorPrimary;
    this.colorSecondary = colorSecondary;
  }

  @Override
  public boolean shouldDraw(DrawContext params) {
    AmPm x = ((TimeSource)owner.getProviders().get(0)).getTime().amPm;
    // Any value other than PM, AM included, selects colorSecondary.
    if (AmPm.PM == x) {
      element.setColors(colorPrimary);
    } else {
      element.setColors(colorSecondary);
    }
    return true;
  }
}
