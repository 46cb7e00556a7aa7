/*
 * Drives the face end to end through FaceHost.run, which stores the settings, builds the primary
 * mode's face and renders a COLOR then an AMBIENT frame, logging one line per text as mode, text,
 * left,top and colour. draw() must run before background(), since it fills the shared frames
 * field. Each test checks logged lines by substring and background colours against the expected
 * drawables.
 */
package app.watchface;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertThrows;

import android.graphics.BitmapFactory;

import host.FaceHost;

import java.util.List;
import java.util.TimeZone;

import net.ddroid.aw.watchface.ma45.R;
import net.ddroid.config.BaseFaceConfig.Property;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Each job through the host's frames, as the start joins the face. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainWatchFaceTest {
    /**
     * At 21:05:07 the default format gives 9:05, 24H gives 21:05, the seconds field shows 07, and
     * under the default format P is the active indicator.
     */
    private static final String EVENING = "2026-12-16T21:05:07";
    private List<FaceHost.Frame> frames;

    @Before
    public void utc() {
        // The host parses the time in the default zone and the bottom line prints that zone, so
        // the "UTC" line and the hour texts depend on this.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    private String draw(String settings, int size, String time) throws Exception {
        // Null picks the primary mode; the report of 20 °C shows as 68f by default (20 × 9 / 5 +
        // 32 = 68) and as 20c under CELSIUS.
        frames = FaceHost.run(settings, null, size, time, "a,20");
        // Frame 0 is COLOR and frame 1 AMBIENT, as DrawMode.values() orders them; each frame keeps
        // its draw order, so consecutive lines can be matched as one string with a newline.
        return String.join("\n", frames.get(0).context.drawn) + "\n" + String.join("\n", frames.get(1).context.drawn);
    }

    /** The colour under the face, at a point that no text covers, of frame 0 (COLOR) or 1 (AMBIENT). */
    private int background(int frame) {
        int size = frames.get(frame).picture.getWidth();
        // For 320 px this samples (160, 300); for 280 px, 280 × 15 / 16 = 262.5 truncates to 262,
        // giving (140, 262).
        return frames.get(frame).picture.getPixel(size / 2, size * 15 / 16);
    }

    private int colorOf(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    @Test
    public void colourFrameWithDefaultSettings() throws Exception {
        String drawn = draw("", 320, EVENING);
        for (String line : new String[] {"COLOR 9:05 52,136", "COLOR 07 247,174", "COLOR 12/16 60,235", "COLOR 2026 157,242",
                "COLOR WED 227,242", "COLOR w51 216,64", "COLOR UTC 216,88", "COLOR a 67,56", "COLOR 68f 60,87"}) {
            assertThat(drawn, containsString(line + " #FF000000"));
        }
        assertEquals(colorOf(R.drawable.ma45_ro320_col_bg_pat04), background(0));
    }

    @Test
    public void settingsChangeFormatsUnitAndBackground() throws Exception {
        String drawn = draw("time_format=24H,date_format_type01=ddmm,weather_temperature_unit=CELSIUS,select_background_image=BG_01", 320, EVENING);
        assertThat(drawn, containsString("COLOR 21:05 52,136"));
        assertThat(drawn, containsString("COLOR 16/12 60,235"));
        assertThat(drawn, containsString("COLOR 20c 60,87"));
        assertEquals(colorOf(R.drawable.ma45_ro320_col_bg_pat00), background(0));
    }

    @Test
    public void ambientFrame() throws Exception {
        String drawn = draw("", 320, EVENING);
        assertThat(drawn, not(containsString("AMBIENT 07")));
        assertThat(drawn, containsString("AMBIENT 9:05 52,136 #FFFFFFFF"));
        assertEquals(colorOf(R.drawable.ma45_ro320_mono_bg), background(1));

        // Frames now hold this second run, whose ambient frame reuses the colour frame's text
        // colour and background.
        drawn = draw("always_draw_specific_mode=ALWAYS_DRAWING_COLORED_MODE", 320, EVENING);
        assertThat(drawn, containsString("AMBIENT 9:05 52,136 #FF000000"));
        assertEquals(colorOf(R.drawable.ma45_ro320_col_bg_pat04), background(1));
    }

    @Test
    public void indicators() throws Exception {
        String drawn = draw("time_format=12H", 320, "2026-12-16T09:05:07");
        assertThat(drawn, containsString("COLOR 09:05 52,136"));
        // Inactive indicators are still drawn, in faint #10000000, and the active one in opaque
        // black; at 09:05 under 12H only A is active, and P is drawn twice in a row.
        assertThat(drawn, containsString("COLOR A 26,154 #FF000000"));
        assertThat(drawn, containsString("COLOR P 26,138 #10000000\nCOLOR P 26,138 #10000000"));
        assertThat(drawn, containsString("COLOR 24 26,138 #10000000"));

        drawn = draw("", 320, EVENING);
        assertThat(drawn, containsString("COLOR A 26,154 #10000000"));
        assertThat(drawn, containsString("COLOR P 26,138 #FF000000\nCOLOR P 26,138 #FF000000"));

        drawn = draw("time_format=24H", 320, EVENING);
        assertThat(drawn, containsString("COLOR 24 26,138 #FF000000"));
        assertThat(drawn, containsString("AMBIENT 24 26,138 #FFFFFFFF"));
        assertThat(drawn, containsString("COLOR A 26,154 #10000000"));
        assertThat(drawn, containsString("COLOR P 26,138 #10000000\nCOLOR P 26,138 #10000000"));
    }

    @Test
    public void smallFaceIsScaledOverTheSameBackground() throws Exception {
        String drawn = draw("", 280, EVENING);
        // Expected positions are the 320 px ones times 280 / 320 = 0.875 with fractions dropped:
        // 52,136 gives 45.5,119 and so 45,119; 60,235 gives 52.5,205.625 and so 52,205.
        assertThat(drawn, containsString("COLOR 9:05 45,119"));
        assertThat(drawn, containsString("COLOR 12/16 52,205"));
        assertEquals(colorOf(R.drawable.ma45_ro320_col_bg_pat04), background(0));
    }

    @Test
    public void config() throws Exception {
        WatchFaceConfig config = new WatchFaceConfig();
        assertSame(WatchFaceConfig.FACE_INFO, config.getFaceInfo("1"));
        assertSame(WatchFaceConfig.FACE_INFO, config.getFaceInfo("2"));
        assertNull(config.getFaceInfo(null));
        for (String mode : new String[] {"0", "7"}) {
            assertEquals("no face for mode " + mode,
                    assertThrows(IllegalArgumentException.class, () -> FaceHost.run("", mode, 320, EVENING, null)).getMessage());
        }
        Property timeFormat = config.getProperties().stream().filter(p -> p.name.equals("time_format")).findFirst().get();
        assertEquals("12H_NO_ZERO_FRONT", timeFormat.getDefaultValue());
    }
}
