/*
 * Draws the insufficient-fuel widget as a bitmap: a warning message wrapped onto up to three lines
 * at the top, and a fuel icon with the remaining distance and unit anchored at the bottom left.
 * update hands each drawing to the base class executor, so drawing runs off the caller's thread.
 * The finished bitmap is pushed into the base class update relay, which fuelWarningWidgetUpdate
 * exposes as an observable.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_fuel_warning;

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
import de.torvatec.connected.lib.a4a.bco.rendering.models.fuel_warning.BCOFuelWarningWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.IBCOInsufficientFuelWidgetRenderer;

import io.reactivex.Observable;

import java.util.List;

public final class BCOInsufficientFuelWidgetRenderer extends WidgetRenderer implements IBCOInsufficientFuelWidgetRenderer {

    private final float FONT_SIZE = 36.0f;
    private final String FONT_COLOR_REMAINING_DISTANCE = "#FD8B08";
    private final int INSUFFICIENT_FUEL_ICON_DRAWABLE_ID = ResourceIds.DrawableIds.bco_fuel_warning_icon;

    /**
     * Layout in pixels: text starts 36 px from the left and right edges, with its first baseline
     * 50 px from the top and 49 px between baselines. The icon sits 16 px above the bottom edge
     * and is shifted 7 px left of the text margin.
     */
    private final float OFFSET_TOP = 50f;
    private final float OFFSET_LEFT = 36f;
    private final float OFFSET_RIGHT = 36f;
    private final float OFFSET_BOTTOM = 16f;
    private final float LINE_HEIGHT = 49f;
    private final float OFFSET_X_FUEL_ICON = -7f;
    private final float OFFSET_Y_FUEL_ICON_TEXT = 13f;
    private final int MAX_LINES = 3;

    public BCOInsufficientFuelWidgetRenderer(Context context,
                                             int width,
                                             int height,
                                             Typeface typeface,
                                             IOnboardTextSupport ots,
                                             BehaviorRelay<Boolean> debugModeRelay) {
        super(context, width, height, typeface, ots, debugModeRelay);
    }

    @Override
    public void update(final BCOFuelWarningWidgetData data) {
        super.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    draw(data);
                } catch (Throwable e) {
                    getLOGGER().error("Unable to draw empty widget", e);
                }
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Bitmap> fuelWarningWidgetUpdate() {
        return (Observable<Bitmap>) super.getUpdate();
    }

    private void draw(BCOFuelWarningWidgetData data) {
        // Creates a new bitmap for each update. The text is drawn before the icon, so the icon
        // lies on top where the two overlap.
        Bitmap result = Bitmap.createBitmap(getWIDTH(), getHEIGHT(), Bitmap.Config.ARGB_8888);
        Canvas drawer = new Canvas(result);
        drawText(data, drawer);
        drawIconAndInfo(data, drawer);
        super.getUpdate().accept(result);
    }

    private void drawIconAndInfo(BCOFuelWarningWidgetData data, Canvas canvas) {
        Bitmap bitmap = BitmapFactory.decodeResource(super.getContext().getResources(), INSUFFICIENT_FUEL_ICON_DRAWABLE_ID);
        // If the drawable cannot be decoded, neither the icon nor the distance text is drawn.
        if (bitmap != null) {
            float left = OFFSET_LEFT + OFFSET_X_FUEL_ICON;
            // Example: a 40 px icon is placed at x 29 with its top 56 px above the bottom edge.
            // The distance text starts at the icon's right edge, with its baseline 13 + 20 px
            // below the icon top.
            float top = getHEIGHT() - OFFSET_BOTTOM - bitmap.getHeight() ;
            canvas.drawBitmap(bitmap, left, top, new Paint());
            left += bitmap.getWidth();
            top +=  OFFSET_Y_FUEL_ICON_TEXT + bitmap.getHeight() / 2;
            String unit = data.getDistanceUnit() == Unit.Distance.KILOMETERS ? "km" : "mi";
            canvas.drawText(data.getRemainingFuelDistance() + " " + unit, left, top, super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE, FONT_COLOR_REMAINING_DISTANCE));
            bitmap.recycle();
        }
    }

    private void drawText(BCOFuelWarningWidgetData data, Canvas canvas) {
        float top = OFFSET_TOP;
       // Message lines are drawn only for a non-negative distance. Wrapping uses the width minus
       // both 36 px margins, and the baselines fall at 50, 99 and 148 px.
       if (data.getRemainingFuelDistance() >= 0) {
            final float maxWidth = getWIDTH() - OFFSET_LEFT - OFFSET_RIGHT;
            List<String> splittedMessages = super.getOnboardTextSupport().splitMessageToFitOnboardWidth(data.getMessage(), MAX_LINES, (int) maxWidth, FONT_SIZE, super.getTypeface());
            for (String s : splittedMessages) {
                canvas.drawText(s, OFFSET_LEFT, top, super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE));
                top += LINE_HEIGHT;
            }
        }
    }
}
