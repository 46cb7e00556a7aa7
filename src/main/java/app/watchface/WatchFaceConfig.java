/*
 * Declares the face's settings to the config framework: it sets the time format default to
 * "12H_NO_ZERO_FRONT", matching the preference default MainWatchFace reads, registers seven
 * properties, reports extra properties, data fields and complications, and maps mode ids to
 * FACE_INFO.
 */
package app.watchface;

import net.ddroid.config.BaseFaceConfig;
import net.ddroid.engine.service.face.info.FaceInfo;

public class WatchFaceConfig extends BaseFaceConfig {
    public static final FaceInfo FACE_INFO = new FaceInfo("WatchFace MA41", MainWatchFace.class, true, false, false);
    public WatchFaceConfig() {
        super();
        super.timeFormatProperty.setDefaultValue("12H_NO_ZERO_FRONT");
        super.addProperty (super.backgroundImageProperty);
        super.addProperty (super.timeFormatProperty);
        super.addProperty (super.alwaysDrawModeProperty);
        super.addProperty (super.temperatureUnitProperty);
        super.addProperty (super.dateFormatProperty);
        super.addProperty (super.additionalProperty);
        super.addProperty (super.supplementaryProperty);
    }

    @Override
    public FaceInfo getFaceInfo(String mode) {
        // Only the primary id "1" and the secondary id "2" yield FACE_INFO, the same object for
        // both; the default id "0" and any other id, null included, return null.
        if (getPrimaryModeId().equals(mode)) {
            return FACE_INFO;
        } else if (getSecondaryModeId().equals(mode)) {
            return FACE_INFO;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasExtraProperties() {
        return true;
    }

    @Override
    public boolean hasDataFields() {
        return true;
    }

    @Override
    public boolean hasComplications() {
        return true;
    }

    @Override
    public String[] getComplicationProviders() {
        // Single-entry array, matching the one complication id returned below.
        return new String[] { "AUTO" };
    }

    @Override
    public String[] getComplicationIds() {
        return new String[] { "0" };
    }

    @Override
    public String getDefaultModeId() {
        return "0";
    }

    @Override
    public String getPrimaryModeId() {
        return "1";
    }

    @Override
    public String getSecondaryModeId() {
        return "2";
    }
}
