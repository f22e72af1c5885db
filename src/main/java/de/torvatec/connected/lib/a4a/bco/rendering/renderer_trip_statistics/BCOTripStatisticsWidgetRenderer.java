/*
 * Draws trip statistics onto bitmaps on the base class's executor and pushes each finished bitmap
 * into the base class's update stream, which tripStatisticsWidgetUpdate exposes. update only
 * queues the drawing; draw lays the title and the non-empty value lines out as a vertically
 * centred block, with a fixed left margin and line spacing.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.bco.rendering.WidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.a4a.bco.rendering.models.trip_statistics.BCOTripStatisticsWidgetData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Renders BCOTripStatisticsWidgetData into widget bitmaps: the title, then one line each for the
 * average speed, the distance and the duration that are known.
 */
public final class BCOTripStatisticsWidgetRenderer extends WidgetRenderer implements IBCOTripStatisticsWidgetRenderer {

    /**
     * Font sizes, line spacing and left margin in canvas pixels; LINE_HEIGHT is the distance from
     * one baseline to the next.
     */
    private final float TITLE_FONT_SIZE = 36f;
    private final float FONT_SIZE = 32f;
    private final float LINE_HEIGHT = 49f;
    private final float OFFSET_LEFT = 36f;

    public BCOTripStatisticsWidgetRenderer(Context context, int width, int height, Typeface typeface,
                                           IOnboardTextSupport ots, BehaviorRelay<Boolean> debugModeRelay) {
        super(context, width, height, typeface, ots, debugModeRelay);
        // The super call must come first in Java, so these null checks throw only after the base
        // constructor has run.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(typeface, "typeface");
        Intrinsics.checkParameterIsNotNull(ots, "ots");
    }

    @Override
    public void update(final BCOTripStatisticsWidgetData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // update returns at once. Any exception thrown while drawing is caught and logged here,
        // because the Future returned by submit is discarded and would otherwise hide it.
        super.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    draw(data);
                } catch (Throwable throwable) {
                    getLOGGER().error("Unable to draw trip statistics widget", throwable);
                }
            }
        });
    }

    @Override
    public Observable<Bitmap> tripStatisticsWidgetUpdate() {
        return super.getUpdate();
    }

    private void draw(BCOTripStatisticsWidgetData data) {
        Bitmap bitmap = Bitmap.createBitmap(super.getWIDTH(), super.getHEIGHT(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        List<String> lines = new ArrayList<>();
        for (String value : new String[]{data.getAverageSpeed(), data.getTraveledDistance(), data.getDuration()}) {
            // Null and empty values are left out, so lines holds between zero and three entries.
            if (value != null && !value.isEmpty()) {
                lines.add(value);
            }
        }
        // The title plus the lines form lines.size() + 1 rows that are centred vertically;
        // offsetTop is a baseline, hence the extra LINE_HEIGHT. Example: with a height of 200 and
        // three lines, (200 - 4 * 49) / 2 + 49 = 51, and the lines follow at 100, 149 and 198.
        float offsetTop = (bitmap.getHeight() - (lines.size() + 1) * LINE_HEIGHT) / 2 + LINE_HEIGHT;
        canvas.drawText(data.getTitle(), OFFSET_LEFT, offsetTop,
                super.getOnboardTextSupport().getPaintForText(super.getTypeface(), TITLE_FONT_SIZE));
        for (String line : lines) {
            offsetTop += LINE_HEIGHT;
            canvas.drawText(line, OFFSET_LEFT, offsetTop,
                    super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE));
        }
        // Emits from the executor's thread, so subscribers receive the bitmap on that thread.
        super.getUpdate().accept(bitmap);
    }
}
