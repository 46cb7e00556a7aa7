// Stand-in for the watch engine's face configuration: the properties that its settings screen shows.
package net.ddroid.config;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import net.ddroid.engine.service.face.info.FaceInfo;

public abstract class BaseFaceConfig {
    public static final String DEFAULT_ALWAYS_DRAW_MODE = "DEFAULT_ALWAYS_DRAW_MODE";

    protected final Property backgroundImageProperty = new Property("select_background_image", "BG_DEFAULT",
            "BG_DEFAULT", "BG_01", "BG_02", "BG_03", "BG_04", "BG_05");
    protected final Property timeFormatProperty = new Property("time_format", "12H_NO_ZERO_FRONT",
            "12H", "12H_NO_ZERO_FRONT", "24H");
    protected final Property alwaysDrawModeProperty = new Property("always_draw_specific_mode", DEFAULT_ALWAYS_DRAW_MODE,
            DEFAULT_ALWAYS_DRAW_MODE, "ALWAYS_DRAWING_COLORED_MODE");
    protected final Property temperatureUnitProperty = new Property("weather_temperature_unit", "FAHRENHEIT",
            "FAHRENHEIT", "CELSIUS");
    protected final Property dateFormatProperty = new Property("date_format_type01", "mmdd", "mmdd", "ddmm");
    protected final Property additionalProperty = new Property("additional", null);
    protected final Property supplementaryProperty = new Property("supplementary", null);
    private final List<Property> properties = new ArrayList<>();

    public void addProperty(Property property) {
        properties.add(property);
    }

    public List<Property> getProperties() {
        return properties;
    }

    public abstract FaceInfo getFaceInfo(String mode);

    public abstract boolean hasExtraProperties();

    public abstract boolean hasDataFields();

    public abstract boolean hasComplications();

    public abstract String[] getComplicationProviders();

    public abstract String[] getComplicationIds();

    public abstract String getDefaultModeId();

    public abstract String getPrimaryModeId();

    public abstract String getSecondaryModeId();

    /** A setting: its choices, its default and the preference key that the face reads. */
    public static class Property {
        public final String name;
        public final String[] choices;
        private String defaultValue;

        Property(String name, String defaultValue, String... choices) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.choices = choices;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public String getKey() {
            return "android_wear_wface_extra_prop_" + name + "_value";
        }

        /** Stores the user's choice in the default preferences, as the settings screen does. */
        public void store(Context context, String value) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(getKey(), value).commit();
        }
    }
}
