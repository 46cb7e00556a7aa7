// Stand-in for the watch engine's data field source: its text from the last weather report.
package net.ddroid.engine.render.element.data;

public class DataSource {
    private final DataType type;
    private final String unit;

    public DataSource(DataType type) {
        this(type, "");
    }

    public DataSource(DataType type, String unit) {
        this.type = type;
        this.unit = unit;
    }

    /** The field's text, or null while no report has come. */
    public String getText() {
        WeatherReport report = WeatherReport.last;
        if (report == null) {
            return null;
        }
        switch (type) {
            case WEATHER_ICON:
                return report.iconCode;
            case TEMPERATURE_F:
                return Math.round(report.celsius * 9 / 5 + 32) + unit;
            default:
                return Math.round(report.celsius) + unit;
        }
    }
}
