// Stand-in for the watch that runs this face: the engine's service that creates and draws it, the
// phone's settings screen that stores the user's choices, and the weather feed. It runs under
// Robolectric: main starts it through JUnit, with its input as system properties (see README).
package host;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.watchface.WatchFaceConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.ddroid.config.BaseFaceConfig.Property;
import net.ddroid.engine.render.DrawMode;
import net.ddroid.engine.render.element.data.WeatherReport;
import net.ddroid.engine.render.element.text.DrawContext;
import net.ddroid.engine.service.face.BaseWatchFace;
import net.ddroid.engine.service.face.info.FaceInfo;
import net.ddroid.time.model.TimeSource;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceHost {
    /** One drawn frame: the texts drawn, a line each, and its picture. */
    public static class Frame {
        public final DrawContext context;
        public final Bitmap picture;

        Frame(DrawContext context, Bitmap picture) {
            this.context = context;
            this.picture = picture;
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(FaceHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getMessage()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        WatchFaceConfig config = new WatchFaceConfig();
        for (Property property : config.getProperties()) {
            System.out.println("property " + property.name + " " + Arrays.toString(property.choices) + " default " + property.getDefaultValue());
        }
        System.out.println("complications " + Arrays.toString(config.getComplicationIds()) + " providers " + Arrays.toString(config.getComplicationProviders()));
        System.out.println("modes default " + config.getDefaultModeId() + " primary " + config.getPrimaryModeId() + " secondary " + config.getSecondaryModeId());
        List<Frame> frames = run(System.getProperty("face.settings", ""), System.getProperty("face.mode"),
                Integer.getInteger("face.size", 320), System.getProperty("face.time"), System.getProperty("face.weather"));
        File out = new File(System.getProperty("face.out", "target/face"));
        out.mkdirs();
        for (Frame frame : frames) {
            frame.context.drawn.forEach(System.out::println);
            File file = new File(out, frame.context.getDrawMode() + ".png");
            try (OutputStream stream = new FileOutputStream(file)) {
                frame.picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("wrote " + file);
        }
    }

    /**
     * Stores the settings ("name=value,..."), creates the face of the mode (null: the primary one)
     * on a size×size surface and draws a COLOR and an AMBIENT frame at the local date-time (null:
     * now) with the weather report ("icon,celsius"; null: none).
     */
    public static List<Frame> run(String settings, String mode, int size, String time, String weather) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WatchFaceConfig config = new WatchFaceConfig();
        for (String pair : settings.isEmpty() ? new String[0] : settings.split(",")) {
            String[] nameValue = pair.split("=", 2);
            Property property = config.getProperties().stream().filter(p -> p.name.equals(nameValue[0])).findFirst().orElse(null);
            if (property == null) {
                System.out.println("no setting " + nameValue[0] + ", skipped");
            } else {
                property.store(context, nameValue[1]);
            }
        }
        String modeId = mode != null ? mode : config.getPrimaryModeId();
        FaceInfo info = config.getFaceInfo(modeId);
        if (info == null) {
            throw new IllegalArgumentException("no face for mode " + modeId);
        }
        BaseWatchFace face = info.faceClass.getDeclaredConstructor().newInstance();
        face.attach(context, size, size);
        face.createLayerGroups();
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            calendar.setTime(Date.from(LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toInstant()));
        }
        for (Object provider : face.getProviders()) {
            if (provider instanceof TimeSource) {
                ((TimeSource) provider).setTime(calendar);
            }
        }
        String[] report = weather != null ? weather.split(",") : null;
        WeatherReport.last = report != null ? new WeatherReport(report[0], Double.parseDouble(report[1])) : null;
        List<Frame> frames = new ArrayList<>();
        for (DrawMode drawMode : DrawMode.values()) {
            Bitmap picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            DrawContext frame = new DrawContext(drawMode, calendar);
            face.draw(new Canvas(picture), frame);
            frames.add(new Frame(frame, picture));
        }
        return frames;
    }
}
