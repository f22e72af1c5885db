/*
 * Renders a weather widget into a bitmap on a background executor and publishes it through the
 * base class's update stream. update queues each data set for draw, which creates a fresh ARGB
 * bitmap of the renderer's size. When an error message is present, draw paints only the weather
 * icon; otherwise it paints city, temperature, provider logo and icon. Debug text is added when
 * the debug relay holds true, then the bitmap is emitted. weatherWidgetUpdate hands subscribers
 * that same stream, and every position comes from fixed pixel offsets measured from the widget
 * edges.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.sysalio.connected.internal.car.Unit;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.a4a.bco.rendering.WidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.BCOWeatherWidgetData;
import de.torvatec.connected.lib.common.extensions.StringUtils;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.util.Date;

/**
 * Weather widget renderer based on {@link WidgetRenderer} with the given {@link IOnboardTextSupport}
 * support.
 *
 */
public final class BCOWeatherWidgetRenderer extends WidgetRenderer implements IBCOWeatherWidgetRenderer {

    /**
     * Sizes and offsets are in canvas pixels; the TOP offsets are text baseline y positions,
     * because drawText places text by its baseline.
     */
    private final float FONT_SIZE_DEBUG = 18;
    private final float FONT_SIZE_DEBUG_SMALL = 13;
    private final float FONT_SIZE_CITY = 36;
    private final float FONT_SIZE_TEMPERATURE = 60;
    private final float OFFSET_LEFT = 36;
    private final float OFFSET_RIGHT = 36;
    private final float OFFSET_TOP_TO_CITY = 30;
    private final float OFFSET_TOP_TO_TEMPERATURE = 85;
    private final float OFFSET_BOTTOM_TO_CENTER_OF_PROVIDER_IMAGE = 45;

    public BCOWeatherWidgetRenderer(Context context, int width, int height,
                                    Typeface typeface,
                                    IOnboardTextSupport onboardTextSupport,
                                    BehaviorRelay<Boolean> debug) {
        super(context, width, height, typeface, onboardTextSupport, debug);
    }

    @Override
    public void update(final BCOWeatherWidgetData data) {
        // Drawing runs on the base class executor, so update returns at once. Without the catch, a
        // failure would sit in the discarded Future and never be logged.
        super.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    draw(data);
                } catch (Throwable e) {
                    BCOWeatherWidgetRenderer.super.getLOGGER().error("Unable to draw pss weather widget", e);
                }
            }
        });
    }

    /**
     * Draws the weather widget and emits the resulting bitmap. On an error only the weather icon is drawn.
     * @param data the weather widget data.
     */
    private void draw(BCOWeatherWidgetData data) {
        // A new bitmap per call means bitmaps emitted earlier are never painted over by a later
        // update.
        Bitmap bitmap = Bitmap.createBitmap(super.getWIDTH(), super.getHEIGHT(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawDebugInfo(data, canvas);

        // A non-empty error message skips city, temperature and provider, leaving the icon and any
        // debug text.
        if (StringUtils.isNotEmpty(data.getErrorMessage())) {

            drawWeatherIcon(data, canvas);
            drawDebugInfo(data, canvas);
            super.getUpdate().accept(bitmap);

            return;
        }

        drawCity(data, canvas);
        drawTemperature(data, canvas);
        drawWeatherProvider(data, canvas);
        drawWeatherIcon(data, canvas);
        drawDebugInfo(data, canvas);

        super.getUpdate().accept(bitmap);
    }

    /**
     * Draws a weather icon.
     *
     * @param data   the weather data.
     * @param canvas the canvas to draw on.
     */
    private void drawWeatherIcon(BCOWeatherWidgetData data, Canvas canvas) {
        Bitmap bitmap;

        // decodeResource yields null for an id it cannot decode, which the null check turns into
        // drawing nothing.
        bitmap = BitmapFactory.decodeResource(super.getContext().getResources(), data.getWeatherDrawableId());
        Paint paint = new Paint();

        if (bitmap != null) {
            // The icon is bottom-aligned and inset from the right; a 120 px icon on a 400 px wide
            // canvas lands at x = 400 - 120 - 36 = 244.
            canvas.drawBitmap(bitmap, canvas.getWidth() - bitmap.getWidth() - OFFSET_RIGHT,
                    canvas.getHeight() - bitmap.getHeight(), paint);
            // The canvas has already copied the pixels, so recycling frees the decoded bitmap's
            // memory right away.
            bitmap.recycle();
        }
    }

    /**
     * Draws the weather provider bitmap.
     *
     * @param data   the weather data.
     * @param canvas the canvas to draw on.
     */
    private void drawWeatherProvider(BCOWeatherWidgetData data, Canvas canvas) {
        Bitmap bitmap = data.getWeatherProviderBitmap();
        Paint paint = new Paint();

        if (bitmap != null) {
            // The provider image is centred 45 px above the bottom; with a height of 200 and a 40
            // px image, y = 200 - 45 - 20 = 135 (the half height uses integer division).
            canvas.drawBitmap(bitmap, OFFSET_LEFT,
                    getHEIGHT() - OFFSET_BOTTOM_TO_CENTER_OF_PROVIDER_IMAGE - bitmap.getHeight() / 2, paint);
            // This bitmap belongs to the data object and is recycled here, so each update must
            // bring a fresh provider bitmap.
            bitmap.recycle();
        }
    }

    /**
     * Draws the temperature on a given canvas.
     *
     * @param data   the weather data.
     * @param canvas the current canvas.
     */
    private void drawTemperature(BCOWeatherWidgetData data, Canvas canvas) {
        // The chosen abbreviation resource is a format string with the temperature as its
        // argument. Any unit other than CELSIUS, null included, selects the Fahrenheit string.
        String temperatureUnitString = super.getContext().getResources().getString(
                data.getTemperatureUnit() == Unit.Temperature.CELSIUS
                        ? ResourceIds.StringResources.settings_unit_celsius_abbrev
                        : ResourceIds.StringResources.settings_unit_fahrenheit_abbrev, data.getTemperature());

        canvas.drawText(temperatureUnitString, OFFSET_LEFT, OFFSET_TOP_TO_TEMPERATURE, super.getOnboardTextSupport()
                .getPaintForText(super.getTypeface(), FONT_SIZE_TEMPERATURE));
    }

    /**
     * Draws a city name on a given canvas.
     *
     * @param data   the weather data.
     * @param canvas the current canvas.
     */
    private void drawCity(BCOWeatherWidgetData data, Canvas canvas) {
        // A null city shows "--", while an empty name is drawn as nothing.
        String cityName = data.getCityName() == null ? "--" : data.getCityName();
        canvas.drawText(cityName, OFFSET_LEFT, OFFSET_TOP_TO_CITY, super.getOnboardTextSupport().getPaintForText(
                super.getTypeface(), FONT_SIZE_CITY));
    }

    @Override
    public Observable<Bitmap> weatherWidgetUpdate() {
        // Subscribers receive the same stream that draw pushes finished bitmaps into.
        return super.getUpdate();
    }

    /**
     * Draws some debug information on the canvas, if debugging is enabled.
     *
     * @param data   the weather data.
     * @param canvas The canvas to draw on.
     */
    private void drawDebugInfo(BCOWeatherWidgetData data, Canvas canvas) {
        Boolean debug;

        // A relay with no value yet, or holding null or false, leaves debug drawing off.
        if (super.getDebug().hasValue()) {
            debug = super.getDebug().getValue();
        } else {
            debug = false;
        }

        if (debug != null && debug) {
            // Five lines at x = 0, stacked 20 px apart from 100 px to 20 px above the bottom; the
            // last uses the smaller font.
            canvas.drawText("Last Update: " + java.text.DateFormat.getDateTimeInstance().format(new Date()), 0,
                    super.getHEIGHT() -100, super.getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG));

            canvas.drawText("Error: " + data.getErrorMessage(), 0, super.getHEIGHT() - 80, super.getOnboardTextSupport()
                    .getPaintForDebugText(FONT_SIZE_DEBUG));

            canvas.drawText("Destination: " + data.getCityName(), 0, super.getHEIGHT() - 60, super.getOnboardTextSupport()
                    .getPaintForDebugText(FONT_SIZE_DEBUG));

            canvas.drawText("Temperature: " + data.getTemperature(), 0, super.getHEIGHT() - 40, super
                    .getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG));

            canvas.drawText("Icon URL: " + data.getWeatherProviderIconUrl(), 0, super.getHEIGHT() - 20, super
                    .getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG_SMALL));
        }
    }

}
