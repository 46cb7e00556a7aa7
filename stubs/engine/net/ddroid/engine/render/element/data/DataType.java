// Stand-in for the watch engine's kinds of data field.
package net.ddroid.engine.render.element.data;

public enum DataType {
    WEATHER_ICON, TEMPERATURE_F, TEMPERATURE_C
}
