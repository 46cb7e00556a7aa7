/*
 * Builds a watch face from one LayerGroup holding text layers for the time, seconds, separator,
 * date, year, weekday, AM/PM and 24-hour indicators, two info lines, two data fields and a
 * background. createLayerGroups reads the stored preferences, calls applyResolutionScale to set
 * scale and background ids, picks colour values by always-draw mode and only then calls
 * buildFaceLayers, so that order must hold. buildFaceLayers turns base coordinates meant for a
 * 320x320 surface into pixels by multiplying them by scale and truncating. The AM/PM layers get
 * draw conditions that read the time from the TimeSource that getProviders places at index 0.
 */
package app.watchface;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.ddroid.aw.watchface.common.WatchFaceRuntime;
import net.ddroid.aw.watchface.ma45.R;
import net.ddroid.base.graphics.text.GlyphSet;
import net.ddroid.base.graphics.text.Shadow;
import net.ddroid.config.BaseFaceConfig;
import net.ddroid.engine.render.BackgroundLayer;
import net.ddroid.engine.render.LayerGroup;
import net.ddroid.engine.render.background.BackgroundConfig;
import net.ddroid.engine.render.element.data.DataSource;
import net.ddroid.engine.render.element.data.DataType;
import net.ddroid.engine.render.element.format.DayMonthFormatter;
import net.ddroid.engine.render.element.format.Hour12Formatter;
import net.ddroid.engine.render.element.format.Hour12NoZeroFormatter;
import net.ddroid.engine.render.element.format.Hour24Formatter;
import net.ddroid.engine.render.element.format.MonthDayFormatter;
import net.ddroid.engine.render.element.format.SecondsFormatter;
import net.ddroid.engine.render.element.format.SeparatorFormatter;
import net.ddroid.engine.render.element.format.StaticTextFormatter;
import net.ddroid.engine.render.element.format.WeekdayFormatter;
import net.ddroid.engine.render.element.format.YearFormatter;
import net.ddroid.engine.render.element.info.BottomInfoFormatter;
import net.ddroid.engine.render.element.info.TopInfoFormatter;
import net.ddroid.engine.render.element.text.ColorSet;
import net.ddroid.engine.render.element.text.TextElement;
import net.ddroid.engine.service.face.BaseWatchFace;
import net.ddroid.time.model.TextFormatter;
import net.ddroid.time.model.TimeSource;

public class MainWatchFace extends BaseWatchFace {
    /**
     * Preference value; "ALWAYS_DRAWING_COLORED_MODE" makes the ambient colours match the
     * colour-mode ones and points both background ids at the pattern art, while any other value
     * keeps white ambient text.
     */
    private String alwaysDrawMode = null;
    /**
     * Preference value read in createLayerGroups; applyResolutionScale maps "BG_01" to "BG_05"
     * onto pattern resources and keeps the default pattern for anything else.
     */
    private String backgroundImage = null;
    /**
     * "FAHRENHEIT" selects a Fahrenheit temperature source in buildFaceLayers; every other value,
     * null included, selects Celsius.
     */
    private String temperatureUnit = null;
    /**
     * "12H" and "12H_NO_ZERO_FRONT" choose a 12-hour formatter and make the P/A letters opaque;
     * "24H" or any other value uses Hour24Formatter and makes the "24" label opaque instead.
     */
    private String timeFormat = null;
    /**
     * "ddmm" selects DayMonthFormatter; "mmdd" and every other value select MonthDayFormatter.
     */
    private String dateFormat = null;
    /**
     * Colour set for the time, seconds, separator, date, year, weekday and info layers, and the
     * starting colours of the P/A letters; createLayerGroups fills it before buildFaceLayers runs.
     */
    ColorSet handColors = new ColorSet();
    /**
     * Colour set for the data fields; buildFaceLayers also copies its ambient strings into the
     * AM/PM colour sets, so it must be filled before that method runs.
     */
    private ColorSet mainColors = new ColorSet();
    private final List layerCache = new CopyOnWriteArrayList<>();
    /**
     * Background resource ids set by applyResolutionScale and, in coloured always-draw mode, made
     * equal by createLayerGroups; buildFaceLayers passes both to BackgroundConfig.
     */
    int monoBackgroundRes;
    int patternBackgroundRes;
    /**
     * Built on the first call to getProviders and null until then.
     */
    private List providers = null;
    private boolean ambientMode = false;
    private boolean lowBitAmbient = false;
    /**
     * Set to true in createLayerGroups once every preference has been read.
     */
    private boolean settingsLoaded = false;

    /**
     * Adds a text layer with the given colours and formatter to group. x and y are used as
     * already scaled pixels; only the cell size is scaled here.
     */
    private void addTextLayer(ColorSet colors, LayerGroup group, TextFormatter formatter, int x, int y) {
        // A new GlyphSet and TextElement are made on each call, so the two info layers share only
        // the colour set and the parent group.
        GlyphSet textStyle = new GlyphSet();
        textStyle.measureText = "8";
        textStyle.include("w");
        textStyle.include("z");
        textStyle.include("%");

        TextElement textElement = new TextElement();
        textElement.setColors(colors);
        textElement.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        textElement.setPosition(-10002, -10003);
        textElement.setCentered(true);
        textElement.setGlyphSet(textStyle);
        textElement.setSpacing(0.0f);
        textElement.setFontAsset(getContext(), "external_data/data15");
        textElement.setScale(1f);
        // The cell is 10 base pixels each way; at scale 0.875 that gives (int) 8.75 = 8.
        textElement.setCharWidth((int) (10 * scale));
        textElement.setCharHeight((int) (10 * scale));

        // ElementRefreshListener always returns true, so the info layer is never hidden by its
        // condition.
        textElement.setDrawCondition(new ElementRefreshListener(this));
        textElement.setOffset(x, y);
        textElement.setFormatter(formatter);
        group.addLayer(textElement);
    }

    /**
     * Builds a shadowed data-field layer from a DataFieldSpec whose sizes and offset are in base
     * pixels; each is multiplied by scale and truncated, so a char width of 20.4 gives 20 at scale
     * 1.0 and (int) 17.85 = 17 at scale 0.875. The glyph set includes "c" and "f", the same
     * strings the temperature sources are created with.
     */
    public TextElement createDataLayer(DataFieldSpec spec) {
        int width = (int) (spec.charWidth * scale);
        int height = (int) (spec.charHeight * scale);
        int left = (int) (spec.offsetX * scale);
        int top = (int) (spec.offsetY * scale);
        TextElement dataLayer = new TextElement();
        dataLayer.setDataSource(spec.dataSource);
        // fontAsset is used only when fontFile is non-null.
        String fontAsset = "external_data/" + spec.fontFile;
        dataLayer.setGlyphSet(new GlyphSet().measure("8").include("c").include("f"));
        if (spec.fontFile != null) {
            dataLayer.setFontAsset(getContext(), fontAsset);
        }
        dataLayer.setPosition(-10002, -10003);
        dataLayer.setRotation(spec.rotation);
        Shadow effect = new Shadow();
        effect.enabled = true;
        effect.strength = 0.2f;
        dataLayer.setShadow(effect);
        // Scale starts at 1.0 and is replaced only when spec.scale is non-null.
        dataLayer.setScale(1.0f);
        dataLayer.setOffset(left, top);
        if (spec.scale != null) {
            dataLayer.setScale(spec.scale);
        }
        dataLayer.setCharWidth(width);
        dataLayer.setCharHeight(height);
        // DefaultTapListener always returns true, so the field is never hidden by it.
        dataLayer.setDrawCondition(new DefaultTapListener(this));
        // mainColors must be filled before this runs, which createLayerGroups does before calling
        // buildFaceLayers.
        dataLayer.setColors(mainColors);
        return dataLayer;
    }

    /**
     * Sets scale and the background resources from the surface size. Only 320x320 and 280x280 are
     * handled; for any other size, scale keeps its prior value. Resource ids are assigned here
     * only for those two sizes; a 280x280 face uses the 320 art, which the background layer
     * stretches over the surface.
     */
    public void applyResolutionScale() {
        // Both supported sizes take the 320 ids and scale 1.0 here; the 280 case is narrowed
        // below.
        if (width == 320 && height == 320 || width == 280 && height == 280) {
            scale = 1.0f;
            // load assets for 320 resolution
            patternBackgroundRes = R.drawable.ma45_ro320_col_bg_pat04;
            monoBackgroundRes = R.drawable.ma45_ro320_mono_bg;
            // "BG_DEFAULT", null and any unlisted value keep pat04, the same art that "BG_05"
            // selects.
            if (!"BG_DEFAULT".equals(backgroundImage)) {
                if ("BG_01".equals(backgroundImage)) {
                    patternBackgroundRes = R.drawable.ma45_ro320_col_bg_pat00;
                } else if ("BG_02".equals(backgroundImage)) {
                    patternBackgroundRes = R.drawable.ma45_ro320_col_bg_pat01;
                } else if ("BG_03".equals(backgroundImage)) {
                    patternBackgroundRes = R.drawable.ma45_ro320_col_bg_pat02;
                } else if ("BG_04".equals(backgroundImage)) {
                    patternBackgroundRes = R.drawable.ma45_ro320_col_bg_pat03;
                } else if ("BG_05".equals(backgroundImage)) {
                    patternBackgroundRes = R.drawable.ma45_ro320_col_bg_pat04;
                }
            }
        }
        // Runs after the first branch, so a 280x280 surface keeps the 320 ids but gets scale
        // 0.875, which is 280 / 320.
        if (width == 280 && height == 280) {
            scale = 0.875f;
        }
    }

    /**
     * Reads preferences, sets scale and colours, then builds and registers the single layer group;
     * the list returned is the same one passed to setLayerGroups.
     */
    @Override
    public List createLayerGroups() {

        WatchFaceRuntime.getInstance().setEnabled(true);
        // These starting values are overwritten below by whichever always-draw branch runs.
        handColors.colorText = "#FF000000";
        handColors.colorBackground = "#10000000";
        handColors.ambientText = "#FFFFFFFF";
        handColors.ambientBackground = "#00000000";
        mainColors.colorText = "#FF000000";
        mainColors.colorBackground = "#00000000";
        mainColors.ambientText = "#FFFFFFFF";
        mainColors.ambientBackground = "#00000000";

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Each getString default applies when its key is absent; an unset time format gives
        // "12H_NO_ZERO_FRONT", the same default WatchFaceConfig registers.
        backgroundImage = prefs.getString("android_wear_wface_extra_prop_select_background_image_value", "BG_DEFAULT");
        timeFormat = prefs.getString("android_wear_wface_extra_prop_time_format_value", "12H_NO_ZERO_FRONT");
        alwaysDrawMode = prefs.getString("android_wear_wface_extra_prop_always_draw_specific_mode_value", BaseFaceConfig.DEFAULT_ALWAYS_DRAW_MODE);
        temperatureUnit = prefs.getString("android_wear_wface_extra_prop_weather_temperature_unit_value", "FAHRENHEIT");
        dateFormat = prefs.getString("android_wear_wface_extra_prop_date_format_type01_value", "mmdd");

        settingsLoaded = true;

        // Must come after backgroundImage is read, since it uses that value, and before
        // buildFaceLayers, which uses scale and the resource ids.
        applyResolutionScale();

        // Coloured always-draw: ambient text and backgrounds equal the colour-mode ones, and the
        // mono background id is replaced by the chosen pattern id.
        if ("ALWAYS_DRAWING_COLORED_MODE".equals(alwaysDrawMode)) {
            handColors.colorText = "#FF000000";
            handColors.colorBackground = "#10000000";
            handColors.ambientText = "#FF000000";
            handColors.ambientBackground = "#10000000";
            mainColors.colorText = "#FF000000";
            mainColors.colorBackground = "#00000000";
            mainColors.ambientText = "#FF000000";
            mainColors.ambientBackground = "#00000000";
            monoBackgroundRes = patternBackgroundRes;
        } else {
            handColors.colorText = "#FF000000";
            handColors.colorBackground = "#10000000";
            handColors.ambientText = "#FFFFFFFF";
            handColors.ambientBackground = "#00000000";
            mainColors.colorText = "#FF000000";
            mainColors.colorBackground = "#00000000";
            mainColors.ambientText = "#FFFFFFFF";
            mainColors.ambientBackground = "#00000000";
        }

        List faces = new CopyOnWriteArrayList();
        LayerGroup layers = buildFaceLayers();
        // Radius is half the width, e.g. 160 on a 320 surface; integer division rounds an odd
        // width down.
        layers.setRadius(width / 2);

        layers.setPosition(-10002, -10006);

        // The list holds exactly this one group.
        faces.add(layers);
        setLayerGroups(faces);

        return faces;
    }

    /**
     * Builds the root group at the full surface size; each layer's base coordinates are multiplied
     * by scale and cast to int, which truncates, so dateTop 235 stays 235 at scale 1.0 and becomes
     * (int) 205.625 = 205 at 0.875.
     */
    public LayerGroup buildFaceLayers() {

        /**
         * position of layers
         */
        int dateLeft = (int) (60f * scale);
        int dateTop = (int) (235f * scale);

        int dateWidth = (int) (17f * scale);
        int dateHeight = (int) (17f * scale);

        int separatorLeft = (int) (120f * scale);
        int separatorTop = (int) (65f * scale);

        // Separator and hour cells add a fixed shrink factor: 46 * 0.55 = 25.3 gives a separator
        // width of 25 at scale 1.0, and the hours use 0.9, so 46 * 0.9 = 41.4 gives 41.
        int separatorWidth = (int) (46f * scale * 0.55);
        int separatorHeight = (int) (50f * scale * 0.55);

        int hoursLeft = (int) (52f * scale);
        int hoursTop = (int) (136f * scale);

        int hoursWidth = (int) (46f * scale * 0.9f);
        int hoursHeight = (int) (42f * scale * 0.9f);

        int secondsLeft = (int) (247f * scale);
        int secondsTop = (int) (174f * scale);

        int secondsWidth = (int) (18f * scale);
        int secondsHeight = (int) (18f * scale);


        int yearLeft = (int) (157f * scale);
        int yearTop = (int) (242f * scale);
        int yearSize = (int) (12f * scale);


        int weekdayLeft = (int) (227f * scale);
        int weekdayTop = (int) (242f * scale);
        int weekdaySize = (int) (12f * scale);

        // Both info lines share a left edge and sit 24 base pixels apart vertically.
        int infoLayer1Left = (int) (216f * scale);
        int infoLayer1Top = (int) (64f * scale);
        int infoLayer2Left = (int) (216f * scale);
        int infoLayer2Top = (int) (88f * scale);


        LayerGroup root = new LayerGroup(width, height);

        ColorSet pmPrimaryColor = new ColorSet();
        ColorSet pmSecondaryColor = new ColorSet();
        ColorSet amColor = new ColorSet();

        // "#10000000" has alpha 0x10 and is nearly transparent, while "#FF000000" is opaque black.
        // In 12-hour formats only pmPrimaryColor is opaque, so the emphasised letter stands out
        // and the "24" label (amColor) is faint; otherwise only amColor is opaque.
        if ("12H".equals(timeFormat) || "12H_NO_ZERO_FRONT".equals(timeFormat)) {
            pmPrimaryColor.colorText = "#FF000000";
            pmPrimaryColor.colorBackground = "#10000000";
            pmPrimaryColor.ambientText = mainColors.ambientText;
            pmPrimaryColor.ambientBackground = mainColors.ambientBackground;
            pmSecondaryColor.colorText = "#10000000";
            pmSecondaryColor.colorBackground = "#10000000";
            // The faint sets take the ambient background as their ambient text, so in ambient they
            // match the background.
            pmSecondaryColor.ambientText = mainColors.ambientBackground;
            pmSecondaryColor.ambientBackground = mainColors.ambientBackground;
            amColor.colorText = "#10000000";
            amColor.colorBackground = "#10000000";
            amColor.ambientText = mainColors.ambientBackground;
            amColor.ambientBackground = mainColors.ambientBackground;
        } else {
            pmPrimaryColor.colorText = "#10000000";
            pmPrimaryColor.colorBackground = "#10000000";
            pmPrimaryColor.ambientText = mainColors.ambientBackground;
            pmPrimaryColor.ambientBackground = mainColors.ambientBackground;
            pmSecondaryColor.colorText = "#10000000";
            pmSecondaryColor.colorBackground = "#10000000";
            pmSecondaryColor.ambientText = mainColors.ambientBackground;
            pmSecondaryColor.ambientBackground = mainColors.ambientBackground;
            amColor.colorText = "#FF000000";
            amColor.colorBackground = "#10000000";
            amColor.ambientText = mainColors.ambientText;
            amColor.ambientBackground = mainColors.ambientBackground;
        }

        // Letter cells are 80% of 18 by 19 base pixels: (int) 14.4 = 14 by (int) 15.2 = 15 at
        // scale 1.0.
        int infoPrimaryTxtWidth = (int) (18.0f * scale * 0.80f);
        int infoPrimaryTxtHeight = (int) (19.0f * scale * 0.80f);
        int infoLeft = (int) (26.0f * scale);
        // Negative tops put P 16 base pixels above A (-22 versus -6).
        int infoPmTop = (int) (-22.0f * scale);
        int infoAmTop = (int) (-6.0f * scale);

        // "24" cells are 63% of 13 by 14: (int) 8.19 = 8 and (int) 8.82 = 8 at scale 1.0.
        int info24TxtWidth = (int) (13.0f * scale * 0.63f);
        int info24TxtHeight = (int) (14.0f * scale * 0.63f);
        int info24Left = (int) (26.0f * scale);
        int info24Top = (int) (-22.0f * scale);

        // AM/PM and 24H indicators
        TextElement pmTxtPrimary = new TextElement();
        pmTxtPrimary.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        pmTxtPrimary.setPosition(-10002, -10001);
        pmTxtPrimary.setRotation(0.0f);
        pmTxtPrimary.setFormatter(new StaticTextFormatter("P"));
        pmTxtPrimary.setOffset(infoLeft, infoPmTop);
        pmTxtPrimary.setCharWidth(infoPrimaryTxtWidth);
        pmTxtPrimary.setCharHeight(infoPrimaryTxtHeight);
        // Starts with handColors; on each check the condition swaps in pmPrimaryColor at PM and
        // pmSecondaryColor otherwise.
        pmTxtPrimary.setDrawCondition(new PmPrimaryHandListener(this, pmTxtPrimary, pmPrimaryColor, pmSecondaryColor));
        pmTxtPrimary.setColors(handColors);
        root.addLayer(pmTxtPrimary);

        TextElement pmTxtSecondary = new TextElement();
        pmTxtSecondary.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        pmTxtSecondary.setPosition(-10002, -10001);
        pmTxtSecondary.setRotation(0.0f);
        pmTxtSecondary.setFormatter(new StaticTextFormatter("P"));
        // Same offset, size and text as pmTxtPrimary, so the two P layers overlap exactly; its
        // condition chooses colours by the same PM test.
        pmTxtSecondary.setOffset(infoLeft, infoPmTop);
        pmTxtSecondary.setCharWidth(infoPrimaryTxtWidth);
        pmTxtSecondary.setCharHeight(infoPrimaryTxtHeight);
        pmTxtSecondary.setDrawCondition(new PmSecondaryHandListener(this, pmTxtSecondary, pmPrimaryColor, pmSecondaryColor));
        pmTxtSecondary.setColors(handColors);
        root.addLayer(pmTxtSecondary);

        TextElement amTxtPrimary = new TextElement();
        amTxtPrimary.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        amTxtPrimary.setPosition(-10002, -10001);
        amTxtPrimary.setRotation(0.0f);
        amTxtPrimary.setFormatter(new StaticTextFormatter("A"));
        amTxtPrimary.setOffset(infoLeft, infoAmTop);
        amTxtPrimary.setCharWidth(infoPrimaryTxtWidth);
        amTxtPrimary.setCharHeight(infoPrimaryTxtHeight);
        // This condition gets the PM colour sets but applies pmPrimaryColor at AM, so A is
        // emphasised in the morning and P in the afternoon, and in 24-hour formats both stay faint
        // because both sets are faint there.
        amTxtPrimary.setDrawCondition(new AmHandListener(this, amTxtPrimary, pmPrimaryColor, pmSecondaryColor));
        amTxtPrimary.setColors(handColors);
        root.addLayer(amTxtPrimary);

        TextElement time24h = new TextElement();
        time24h.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        time24h.setPosition(-10002, -10001);
        time24h.setRotation(0.0f);
        time24h.setFormatter(new StaticTextFormatter("24"));
        time24h.setOffset(info24Left, info24Top);
        time24h.setCharWidth(info24TxtWidth);
        time24h.setCharHeight(info24TxtHeight);
        time24h.setDrawCondition(new DefaultVisibilityListener(this));
        // Its condition always draws, so amColor alone decides whether the label stands out.
        time24h.setColors(amColor);
        root.addLayer(time24h);

        // clock

        TextFormatter timeFormatter = new Hour24Formatter();
        // Hour24Formatter stays for "24H" and for any unrecognised or null value.
        if ("12H".equals(timeFormat)) {
            timeFormatter = new Hour12Formatter();
        } else if ("12H_NO_ZERO_FRONT".equals(timeFormat)) {
            timeFormatter = new Hour12NoZeroFormatter();
        } else if ("24H".equals(timeFormat)) {
            timeFormatter = new Hour24Formatter();
        }

        TextElement hoursLayer = new TextElement();
        hoursLayer.setColors(handColors);
        hoursLayer.setPosition(-10002, -10003);
        hoursLayer.setRotation(0.0f);

        Shadow effect = new Shadow();
        effect.strength = 0.2f;
        effect.enabled = true;
        hoursLayer.setShadow(effect);

        hoursLayer.setMeasureText("8");
        hoursLayer.setFontAsset(getContext(), "external_data/data14");
        hoursLayer.setScale(1.2f);
        hoursLayer.setCharWidth(hoursWidth);
        hoursLayer.setCharHeight(hoursHeight);
        // Negative spacing pulls the hour digits together; at scale 0.875, -18 * 0.875 = -15.75
        // truncates toward zero to -15.
        hoursLayer.setLetterSpacing((int) (-18 * scale));
        hoursLayer.setOffset(hoursLeft, hoursTop);
        hoursLayer.setFormatter(timeFormatter);

        // ClickRefreshListener always returns true, so the hours are never hidden by it.
        hoursLayer.setDrawCondition(new ClickRefreshListener(this));

        root.addLayer(hoursLayer);


        // seconds
        TextElement secondsLayer = new TextElement();
        secondsLayer.setColors(handColors);
        secondsLayer.setPosition(-10002, -10003);
        secondsLayer.setRotation(0.0f);
        secondsLayer.setCentered(true);
        secondsLayer.setMeasureText("8");
        secondsLayer.setFontAsset(getContext(), "external_data/data14");
        secondsLayer.setScale(1.0f);
        secondsLayer.setCharWidth(secondsWidth);
        secondsLayer.setCharHeight(secondsHeight);

        // Seconds are drawn only in COLOR draw mode.
        secondsLayer.setDrawCondition(new ColorModeListener(this));
        secondsLayer.setOffset(secondsLeft, secondsTop);

        secondsLayer.setFormatter(new SecondsFormatter());

        root.addLayer(secondsLayer);


        // separator
        TextElement separator = new TextElement();
        separator.setColors(handColors);
        // Unlike the other text layers, this one is placed at separatorLeft/separatorTop and sets no
        // offset.
        separator.setPosition(separatorLeft, separatorTop);
        separator.setGlyphSet(new GlyphSet().measure("*").include(" "));
        separator.setFontAsset(getContext(), "external_data/data10");
        separator.setCharWidth(separatorWidth);
        separator.setScale(1.0f);
        separator.setCharHeight(separatorHeight);
        separator.setFormatter(new SeparatorFormatter());
        root.addLayer(separator);

        // day-month format
        {
            TextElement dateTxt = new TextElement();
            dateTxt.setColors(handColors);
            dateTxt.setPosition(-10002, -10003);
            dateTxt.setCentered(true);
            dateTxt.setGlyphSet(new GlyphSet().measure("*").include(" "));
            dateTxt.setFontAsset(getContext(), "external_data/data10");
            dateTxt.setScale(1f);
            dateTxt.setCharWidth(dateWidth);
            dateTxt.setCharHeight(dateHeight);
            dateTxt.setOffset(dateLeft, dateTop);
            // null or any value other than "ddmm" ends with MonthDayFormatter.
            if ("mmdd".equals(dateFormat)) {
                dateTxt.setFormatter(new MonthDayFormatter());
            } else if ("ddmm".equals(dateFormat)) {
                dateTxt.setFormatter(new DayMonthFormatter());
            } else {
                // default
                dateTxt.setFormatter(new MonthDayFormatter());
            }
            root.addLayer(dateTxt);
        }

        // year

        TextElement yearTxt = new TextElement();
        yearTxt.setColors(handColors);
        yearTxt.setPosition(-10002, -10003);
        yearTxt.setCentered(true);
        yearTxt.setGlyphSet(new GlyphSet().measure("*").include(" "));
        yearTxt.setFontAsset(getContext(), "external_data/data10");
        yearTxt.setScale(1f);
        yearTxt.setCharWidth(yearSize);
        yearTxt.setCharHeight(yearSize);
        yearTxt.setOffset(yearLeft, yearTop);
        yearTxt.setFormatter(new YearFormatter().withPattern("Y"));
        root.addLayer(yearTxt);

        // day of week

        TextElement dayOfWeekTxt = new TextElement();

        dayOfWeekTxt.setColors(handColors);
        dayOfWeekTxt.setPosition(-10002, -10003);
        dayOfWeekTxt.setCentered(true);
        dayOfWeekTxt.setGlyphSet(new GlyphSet().measure("*").include(" "));
        dayOfWeekTxt.setFontAsset(getContext(), "external_data/data10");
        dayOfWeekTxt.setScale(1f);
        dayOfWeekTxt.setCharWidth(weekdaySize);
        dayOfWeekTxt.setCharHeight(weekdaySize);
        dayOfWeekTxt.setOffset(weekdayLeft, weekdayTop);
        dayOfWeekTxt.setFormatter(new WeekdayFormatter().withPattern("W"));
        root.addLayer(dayOfWeekTxt);

        // Both info lines use handColors and the bold monospace 10-pixel cells that addTextLayer
        // sets.
        addTextLayer(handColors, root, new TopInfoFormatter(), infoLayer1Left, infoLayer1Top);
        addTextLayer(handColors, root, new BottomInfoFormatter(), infoLayer2Left, infoLayer2Top);

        // data fields

        DataFieldSpec data01 = new DataFieldSpec(
                "data06",
                new DataSource(DataType.WEATHER_ICON),
                20.4f,
                28.56f,
                67f,
                56f
        );
        data01.scale = 1.0f;
        TextElement element01 = createDataLayer(data01);
        element01.setColors(mainColors);
        root.addLayer(element01);

        // "FAHRENHEIT" gives TEMPERATURE_F with "f"; any other value gives TEMPERATURE_C with "c".
        DataSource temperatureSource = "FAHRENHEIT".equals(temperatureUnit) ? new DataSource(DataType.TEMPERATURE_F, "f") : new DataSource(DataType.TEMPERATURE_C, "c");

        // temperature
        DataFieldSpec data02 = new DataFieldSpec(
                "data15",
                temperatureSource,
                11.7f,
                11.7f,
                60f,
                87f
        );
        data02.scale = 1.0f;
        data02.rotation = 0.0f;
        TextElement element02 = createDataLayer(data02);
        // The temperature field keeps the mainColors that createDataLayer applied.
        root.addLayer(element02);

        // Needs applyResolutionScale and the ambient branch to have run, because they set both
        // ids. applyResolutionScale assigns them only for 320x320 and 280x280.
        BackgroundConfig backgroundConfig = new BackgroundConfig();
        backgroundConfig.colorResId = this.patternBackgroundRes;
        backgroundConfig.monoResId = this.monoBackgroundRes;
        BackgroundLayer backgroundLayer = new BackgroundLayer(getContext(), backgroundConfig);

        root.addLayer(backgroundLayer);
        return root;
    }

    /**
     * Creates the list on first call with one TimeSource; the AM/PM conditions cast element 0 to
     * TimeSource, so that index must stay a TimeSource.
     */
    @Override
    public List getProviders() {
        if (this.providers == null) {
            this.providers = new ArrayList();
            this.providers.add(new TimeSource());
        }
        return this.providers;
    }
}
