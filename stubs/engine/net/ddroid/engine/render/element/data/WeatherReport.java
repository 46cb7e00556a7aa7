// Stand-in for the phone's weather feed: the last report it sent (icon code, temperature in °C).
package net.ddroid.engine.render.element.data;

public class WeatherReport {
    /** Set by the host; null while there is none. */
    public static WeatherReport last;

    public final String iconCode;
    public final double celsius;

    public WeatherReport(String iconCode, double celsius) {
        this.iconCode = iconCode;
        this.celsius = celsius;
    }
}
