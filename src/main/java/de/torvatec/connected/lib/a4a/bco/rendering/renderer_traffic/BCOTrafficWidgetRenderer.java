/*
 * Draws a traffic widget into a new ARGB bitmap on the inherited executor and publishes it through
 * the base class's update stream. update queues a task. draw paints either the headline and
 * right-aligned distance or an error message. It then paints the route progress line with its
 * position marker, destination icon and traffic bars, then optional debug text, and finally passes
 * the bitmap to getUpdate(), the same object trafficWidgetUpdate returns. Layout sizes are fixed
 * pixel values set in the constructor, while position and traffic start and end are 0 to 1
 * fractions of the line that merge cleans up before drawTraffic scales them to x coordinates.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.sysalio.connected.internal.car.Unit;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.bco.rendering.WidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOTrafficCondition;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficInfo;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficWidgetData;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.StringUtils;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class BCOTrafficWidgetRenderer
        extends WidgetRenderer
        implements IBCOTrafficWidgetRenderer {

    /**
     * Every layout value is assigned here once and read by all drawing methods. Offsets and font
     * sizes are pixels on the bitmap, and y values are text baselines or shape edges.
     */
    public BCOTrafficWidgetRenderer(Context context, int width, int height, Typeface typeface, IOnboardTextSupport onboardTextSupport, BehaviorRelay<Boolean> debug) {
        super(context, width, height, typeface,  onboardTextSupport, debug);
        FONT_SIZE_DEBUG = 18.0F;
        FONT_SIZE_DEBUG_SMALL = 12.0F;
        FONT_SIZE_HEADLINE = 36.0F;
        FONT_SIZE_DISTANCE_VALUE = 36.0F;
        FONT_SIZE_DISTANCE_UNIT = 32.0F;
        FONT_SIZE_ERROR_MESSAGE = 32.0F;
        OFFSET_LEFT = 36.0F;
        OFFSET_RIGHT = 36.0F;
        OFFSET_RIGHT_TO_DISTANCE = 52.0F;
        OFFSET_TO_HEADLINE = 50.0F;
        OFFSET_TO_DISTANCE = 110.0F;
        OFFSET_TO_EVENT_LINE_UPPER = 148.0F;
        OFFSET_ADJUST_CCP_MIN = -13.0F;
        OFFSET_TO_EVENT_LINE_AFTER_CCP_ICON = -19.0F;
        OFFSET_Y_TO_TRAFFIC = 4.0F;
        OFFSET_EVENT_LINE_EXTRA_LENGTH_TO_RIGHT_ICON = 10.0F;
        OFFSET_MARGIN_BETWEEN_DISTANCE_VALUE_AND_UNIT = 6.0F;
        DOTTED_EVENT_LINE_LENGTH = 50.0F;
        DOTTED_EVENT_LINE_DOT_COUNT = 3.0F;
        EVENT_LINE_HEIGHT = 3.0F;
        TRAFFIC_HEIGHT = 4.0F;
        MIN_SPACE_BETWEEN_TRAFFIC = 0.00465F;
        MIN_TRAFFIC_LENGTH = 0.00581F;
        // Threshold for merging two same-condition packages: their combined own length must exceed
        // this share of the span from the first start to the second end.
        OWN_CONTRIBUTION = 0.5F;
        COLOR_EVENT_LINE_ALREADY_DRIVEN = Color.parseColor("#999999");
        COLOR_EVENT_LINE_UNKNOWN = Color.parseColor("#1a1a1a");
        COLOR_EVENT_LINE_NORMAL = Color.parseColor("#ffffff");
        COLOR_TRAFFIC_LOW = Color.parseColor("#42f486");
        COLOR_TRAFFIC_MEDIUM = Color.parseColor("#ff9d00");
        COLOR_TRAFFIC_HEAVY = Color.parseColor("#ff0000");
    }

    @Override
    public void update(final BCOTrafficWidgetData data) {
        // Drawing runs on the executor, so update returns at once. Any Throwable is logged, and
        // that call then publishes no bitmap, because publishing is the last step of draw.
        super.getExecutor().submit(new Runnable() {
            @Override
            public final void run() {
                try {
                    draw(data);
                } catch (Throwable e) {
                    getLOGGER().error( "Unable to draw pss weather widget", e);
                }

            }
        });
    }

    private final void draw(BCOTrafficWidgetData data) {
        // A new bitmap per call means each frame is drawn from scratch, and this class never
        // touches a bitmap again after publishing it.
        Bitmap bitmap = Bitmap.createBitmap(super.getWIDTH(), super.getHEIGHT(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With an error message set, headline and distance are skipped; the error message and the
        // event line are drawn.
        if (StringUtils.isNotEmpty(data.getErrorMessage())) {
            drawErrorMessage(data, canvas);
            drawEventLine(data, canvas);
            drawDebugInfo(data, canvas);
            super.getUpdate().accept(bitmap);
        } else {
            drawHeadline(data, canvas);
            drawDistance(data, canvas);
            drawEventLine(data, canvas);
            drawDebugInfo(data, canvas);
            super.getUpdate().accept(bitmap);
        }
    }

    private final void drawHeadline(BCOTrafficWidgetData data, Canvas canvas) {
        // Drawn at x 36 with its baseline at y 50.
        canvas.drawText(data.getHeadline(), OFFSET_LEFT, OFFSET_TO_HEADLINE, super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE_HEADLINE));
    }

    /**
     * Right-aligns value and unit against width minus 52, using getTextBounds widths measured at
     * the same sizes used to draw. With an 800 px canvas, a 40 px wide unit and a 60 px wide
     * value, the unit starts at 708 and the value at 642, leaving the 6 px margin between them.
     */
    private final void drawDistance(BCOTrafficWidgetData data, Canvas canvas) {
        String distance = String.valueOf(data.getDistanceToDestination());
        Paint distancePaint = super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE_DISTANCE_VALUE);
        Rect distanceBounds = new Rect();
        distancePaint.getTextBounds(distance, 0, distance.length(), distanceBounds);
        // Only KILOMETERS selects the kilometre string; any other unit, including null, falls back
        // to the miles string.
        String unit = data.getDistanceToDestinationUnit() == Unit.Distance.KILOMETERS ? super.getContext().getString(R.string.kilometers_short) : super.getContext().getString(R.string.miles_short);
        Paint unitPaint = super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE_DISTANCE_UNIT);
        Rect unitBounds = new Rect();
        unitPaint.getTextBounds(unit, 0, unit.length(), unitBounds);

        canvas.drawText(distance, (float)canvas.getWidth() - OFFSET_RIGHT_TO_DISTANCE - unitBounds.width() - distanceBounds.width() - OFFSET_MARGIN_BETWEEN_DISTANCE_VALUE_AND_UNIT, OFFSET_TO_DISTANCE, super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE_DISTANCE_VALUE));
        canvas.drawText(unit, (float)canvas.getWidth() - OFFSET_RIGHT_TO_DISTANCE - unitBounds.width(), OFFSET_TO_DISTANCE, super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE_DISTANCE_UNIT));
    }

    private final void drawErrorMessage(BCOTrafficWidgetData data, Canvas canvas) {
        String errorMessage = data.getErrorMessage();
        // A null message is drawn as empty text; the baseline sits at half the canvas height,
        // rounded down by integer division.
        if (errorMessage == null) {
            errorMessage = "";
        }

        canvas.drawText(errorMessage, (float)OFFSET_LEFT, (float)(canvas.getHeight() / 2), this.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE_ERROR_MESSAGE));
    }

    /**
     * Lays out the line between minEventLineX and maxEventLineX, which drawTraffic and both icons
     * also use. Icon sizes are read with inJustDecodeBounds, so no pixels are allocated here;
     * isTrip picks which of two destination drawables is shown. With a 40 px wide position icon,
     * minEventLineX is 36 + 40 - 19 = 57.
     */
    private final void drawEventLine(BCOTrafficWidgetData state, Canvas canvas) {
        int resDestinationIndicator = state.isTrip() ? de.torvatec.connected.lib.R.drawable.pss_traffic_destination_flag : de.torvatec.connected.lib.R.drawable.pss_traffic_destination_poi;
        BitmapFactory.Options localFactoryCcpOptions = new BitmapFactory.Options();
        localFactoryCcpOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getContext().getResources(), de.torvatec.connected.lib.R.drawable.pss_traffic_ccp, localFactoryCcpOptions);
        int resCcpIndicatorHeight = localFactoryCcpOptions.outHeight;
        int resCcpIndicatorWidth = localFactoryCcpOptions.outWidth;
        float minEventLineX = OFFSET_LEFT + resCcpIndicatorWidth + OFFSET_TO_EVENT_LINE_AFTER_CCP_ICON;

        BitmapFactory.Options localFactoryDestinationOptions = new BitmapFactory.Options();
        localFactoryDestinationOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(super.getContext().getResources(), resDestinationIndicator, localFactoryDestinationOptions);
        int resDestinationIndicatorHeight = localFactoryDestinationOptions.outHeight;
        int resDestinationIndicatorWidth = localFactoryDestinationOptions.outWidth;
        float maxEventLineX;
        double ccpIconX;
        float p_locationX;
        // In the total-remaining-trip case the solid line ends 10 px inside the destination icon:
        // an 800 px canvas and a 30 px icon give 800 - 36 - 30 + 10 = 744. Otherwise the solid
        // line stops 50 px earlier, at 694, and a dotted tail fills the rest.
        if (state.isTotalRemainingTrip()) {
            maxEventLineX = (float)canvas.getWidth() - OFFSET_RIGHT - resDestinationIndicatorWidth + OFFSET_EVENT_LINE_EXTRA_LENGTH_TO_RIGHT_ICON;
            // getCcpPosition works as a 0 to 1 fraction of the span. The grey driven part starts
            // at OFFSET_LEFT, not at minEventLineX. The icon's left edge starts 13 px left of
            // OFFSET_LEFT and moves by the same amount as the split. With 57 to 744 and position
            // 0.5, the split is at 400.5 and the icon at 366.5.
            ccpIconX = (double)(OFFSET_LEFT + OFFSET_ADJUST_CCP_MIN) + (maxEventLineX - minEventLineX) * (double)state.getCcpPosition();
            p_locationX = (float)(minEventLineX + (maxEventLineX - minEventLineX) * (double)state.getCcpPosition());
            helpDrawLine(OFFSET_LEFT, p_locationX, COLOR_EVENT_LINE_ALREADY_DRIVEN, canvas);
            helpDrawLine(p_locationX, maxEventLineX, COLOR_EVENT_LINE_NORMAL, canvas);
        } else {
            maxEventLineX = (float)canvas.getWidth() - OFFSET_RIGHT - resDestinationIndicatorWidth - DOTTED_EVENT_LINE_LENGTH + OFFSET_EVENT_LINE_EXTRA_LENGTH_TO_RIGHT_ICON;
            ccpIconX = (double)(OFFSET_LEFT + OFFSET_ADJUST_CCP_MIN) + (maxEventLineX - minEventLineX) * (double)state.getCcpPosition();
            p_locationX = (float)(minEventLineX + (maxEventLineX - minEventLineX) * state.getCcpPosition());
            helpDrawLine(OFFSET_LEFT, p_locationX, COLOR_EVENT_LINE_ALREADY_DRIVEN, canvas);
            helpDrawLine(p_locationX, maxEventLineX, COLOR_EVENT_LINE_NORMAL, canvas);
            // Splits the 50 px tail into 3 parts of about 16.67 px, skips the first 40% of each
            // and draws the remaining 10 px. For a max of 694 the dashes start at 700.67, 717.33
            // and 734, and the last one ends exactly at 744.
            float part = (float) (DOTTED_EVENT_LINE_LENGTH / DOTTED_EVENT_LINE_DOT_COUNT);
            float borderToIgnore = (float) (part * 0.4);
            float lineLength = part - borderToIgnore;
            float startOfDraw = maxEventLineX + borderToIgnore;
            float position = startOfDraw;
            while (position < maxEventLineX + DOTTED_EVENT_LINE_LENGTH) {
                helpDrawLine(position, position + lineLength, COLOR_EVENT_LINE_NORMAL, canvas);
                position += part;
            }

        }

        // This order puts both icons above the line and the bars. Traffic is scaled onto the solid
        // part only, never the dotted tail.
        drawTraffic(state, minEventLineX, maxEventLineX, canvas);
        // Centres the position icon vertically on the 3 px line whose top is y 148.
        drawCcpIcon((float) ccpIconX, (float) (OFFSET_TO_EVENT_LINE_UPPER - resCcpIndicatorHeight / 2.0F + (float) EVENT_LINE_HEIGHT / 2), canvas);

        // The destination icon's left edge sits 10 px before the line end, plus the 50 px tail
        // when there is one. In the example it spans 734 to 764, exactly OFFSET_RIGHT from the 800
        // px edge. Its half height uses integer division.
        drawDestinationIcon(maxEventLineX + (state.isTotalRemainingTrip() ? 0 : DOTTED_EVENT_LINE_LENGTH) - OFFSET_EVENT_LINE_EXTRA_LENGTH_TO_RIGHT_ICON, OFFSET_TO_EVENT_LINE_UPPER - resDestinationIndicatorHeight / 2, resDestinationIndicator, canvas);
    }

    private final void drawTraffic(BCOTrafficWidgetData state, float minX, float maxX, Canvas canvas) {
        // A null or empty list draws nothing. Each merged package maps start and end linearly onto
        // the line: with 57 to 744, start 0.25 lands at 228.75. Only MEDIUM and HEAVY get a
        // colour; any other condition falls through the switch undrawn.
        List<BCOTrafficInfo> trafficInfo = state.getTrafficInfo();
        if (trafficInfo != null && !trafficInfo.isEmpty()) {
            Iterator<BCOTrafficInfo> iterator = this.merge(trafficInfo).iterator();

            while(iterator.hasNext()) {
                BCOTrafficInfo trafficPackage = iterator.next();
                double eventLineDistance = maxX - minX;
                float startX = (float)((double)minX + (double)trafficPackage.getStart() * eventLineDistance);
                float endX = (float)((double)minX + (double)trafficPackage.getEnd() * eventLineDistance);
                BCOTrafficCondition trafficCondition = trafficPackage.getTrafficCondition();
                switch(trafficCondition) {
                    case MEDIUM:
                        helpDrawTraffic(startX, endX, COLOR_TRAFFIC_MEDIUM, canvas);
                        break;
                    case HEAVY:
                        helpDrawTraffic(startX, endX, COLOR_TRAFFIC_HEAVY, canvas);
                }
            }

        }
    }

    /**
     * Fills a rectangle from y 148 to 150 between the two x values; helpDrawTraffic places its
     * bars relative to these same edges.
     */
    private final void helpDrawLine(float minX, float maxX, int color, Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        float upperLineBoundsHeight = OFFSET_TO_EVENT_LINE_UPPER;
        float bottomLineBoundsHeight = upperLineBoundsHeight + (float) EVENT_LINE_HEIGHT - 1.0F;
        Path path = new Path();
        path.moveTo(minX, upperLineBoundsHeight);
        path.lineTo(maxX, upperLineBoundsHeight);
        path.lineTo(maxX, bottomLineBoundsHeight);
        path.lineTo(minX, bottomLineBoundsHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Draws two mirrored bars: the upper one from y 141 to 144 and the lower one from 154 to 157,
     * each 4 px clear of the line edges at 148 and 150.
     */
    private final void helpDrawTraffic(float minX, float maxX, int color, Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        float upperBarBottomHeight = OFFSET_TO_EVENT_LINE_UPPER - OFFSET_Y_TO_TRAFFIC;
        float upperBarTopHeight = upperBarBottomHeight - (float) TRAFFIC_HEIGHT + 1.0F;
        float lowerBarTopHeight = (float) OFFSET_TO_EVENT_LINE_UPPER + (float) EVENT_LINE_HEIGHT - 1F + OFFSET_Y_TO_TRAFFIC;
        float lowerBarBottomHeight = lowerBarTopHeight + (float) TRAFFIC_HEIGHT - 1.0F;

        Path upperTrafficPath = new Path();
        upperTrafficPath.moveTo(minX, upperBarBottomHeight);
        upperTrafficPath.lineTo(maxX, upperBarBottomHeight);
        upperTrafficPath.lineTo(maxX, upperBarTopHeight);
        upperTrafficPath.lineTo(minX, upperBarTopHeight);
        upperTrafficPath.close();
        canvas.drawPath(upperTrafficPath, paint);

        Path lowerTrafficPath = new Path();
        lowerTrafficPath.moveTo(minX, lowerBarTopHeight);
        lowerTrafficPath.lineTo(maxX, lowerBarTopHeight);
        lowerTrafficPath.lineTo(maxX, lowerBarBottomHeight);
        lowerTrafficPath.lineTo(minX, lowerBarBottomHeight);
        lowerTrafficPath.close();
        canvas.drawPath(lowerTrafficPath, paint);
    }

    private final void drawCcpIcon(float minX, float y, Canvas canvas) {
        // Decodes the full bitmap on every frame and recycles it right after drawing; if decoding
        // returns null the icon is skipped.
        Bitmap bitmap = BitmapFactory.decodeResource(super.getContext().getResources(), de.torvatec.connected.lib.R.drawable.pss_traffic_ccp);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, (float) minX, y, new Paint());
            bitmap.recycle();
        }
    }


    private final void drawDestinationIcon(float minX, float y, int res, Canvas canvas) {
        Bitmap bitmap = BitmapFactory.decodeResource(super.getContext().getResources(), res);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, minX, y, new Paint());
            bitmap.recycle();
        }
    }


    /**
     * Keeps only HEAVY and MEDIUM packages, then walks them pairwise so that kept packages end up
     * at least MIN_SPACE_BETWEEN_TRAFFIC apart and each is longer than MIN_TRAFFIC_LENGTH. Each
     * package is compared only with its successor, so the input is expected in ascending start
     * order. Replacements are written into the filtered copy, not the list passed in.
     */
    private final List<BCOTrafficInfo> merge(List<BCOTrafficInfo> trafficInfo) {
        List<BCOTrafficInfo> filteredTrafficInfo = new ArrayList<>();
        Iterator<BCOTrafficInfo> iterator = trafficInfo.iterator();

        while(iterator.hasNext()) {
            BCOTrafficInfo it = iterator.next();
            if (it.getTrafficCondition() == BCOTrafficCondition.HEAVY || it.getTrafficCondition() == BCOTrafficCondition.MEDIUM) {
                filteredTrafficInfo.add(it);
            }
        }


        if (filteredTrafficInfo.size() == 0) {
            return new ArrayList<>();
        } else {
            List<BCOTrafficInfo> mergedTraffic = new ArrayList<>();
            int idx = 0;

            while(idx < filteredTrafficInfo.size()) {
                boolean hasRemovedOnePackage = true;
                BCOTrafficInfo currentTrafficPackage = filteredTrafficInfo.get(idx);
                // The last package is never compared with another; it is kept only when it is long
                // enough, and this return ends the walk.
                if (idx >= filteredTrafficInfo.size() - 1) {
                    if (currentTrafficPackage.getEnd() - currentTrafficPackage.getStart() > (double) MIN_TRAFFIC_LENGTH) {
                        mergedTraffic.add(currentTrafficPackage);
                    }
                    return mergedTraffic;
                }

                /* if the next package starts within the minimum space between two traffic packages, merge packages
                 * of the same condition when their own length makes up more than OWN_CONTRIBUTION of the merged range
                 *
                 * if they are not mergeable, cut both packages at the middle of the collision and keep the current
                 * package only if it is still long enough
                 */

                BCOTrafficInfo nextTrafficPackage = filteredTrafficInfo.get(idx + 1);
                // Packages that overlap or sit closer than the minimum gap must be merged or
                // trimmed; otherwise the current one is kept or dropped on its length alone.
                if (currentTrafficPackage.getEnd() + (double)MIN_SPACE_BETWEEN_TRAFFIC > nextTrafficPackage.getStart()) {
                    if (currentTrafficPackage.getTrafficCondition() == nextTrafficPackage.getTrafficCondition()) {
                        double mergeSize = currentTrafficPackage.getEnd() - currentTrafficPackage.getStart() + nextTrafficPackage.getEnd() - nextTrafficPackage.getStart();
                        double gap = nextTrafficPackage.getStart() - currentTrafficPackage.getEnd();
                        // mergeSize + gap equals next end minus current start, so this is own
                        // length over the total covered span. Example: 0.10-0.20 and 0.202-0.30
                        // give 0.198 / 0.2 = 0.99, so the next slot becomes 0.10-0.30 and the
                        // current package is not emitted on its own.
                        double mergeCapacity = mergeSize / (gap + mergeSize);
                        if (mergeCapacity > OWN_CONTRIBUTION) {
                            filteredTrafficInfo.set(idx + 1, new BCOTrafficInfo(currentTrafficPackage.getTrafficCondition(), currentTrafficPackage.getStart(), nextTrafficPackage.getEnd()));
                            hasRemovedOnePackage = false;
                        }
                    }

                } else {
                    if (currentTrafficPackage.getEnd() - currentTrafficPackage.getStart() > (double) MIN_TRAFFIC_LENGTH) {
                        mergedTraffic.add(currentTrafficPackage);
                    }
                    hasRemovedOnePackage = false;
                }

                if (!hasRemovedOnePackage) {
                    // move one package forwards
                    idx += 1;
                } else {
                    // This is half of the missing spacing, so shifting both inner ends by it
                    // leaves exactly MIN_SPACE_BETWEEN_TRAFFIC between them. Example: MEDIUM
                    // 0.10-0.20 before HEAVY 0.19-0.30 gives a border of 0.007325, which trims
                    // them to 0.10-0.192675 and 0.197325-0.30.
                    float border = (float) ((MIN_SPACE_BETWEEN_TRAFFIC - nextTrafficPackage.getStart() + currentTrafficPackage.getEnd()) / 2.0d);

                    if (currentTrafficPackage.getEnd() - currentTrafficPackage.getStart() - (double)border > (double) MIN_TRAFFIC_LENGTH) {
                        mergedTraffic.add(new BCOTrafficInfo(currentTrafficPackage.getTrafficCondition(), currentTrafficPackage.getStart(), currentTrafficPackage.getEnd() - (double)border));
                    }

                    // If the shift would erase the next package, its slot is skipped and the
                    // package after it is compared afresh.
                    if (nextTrafficPackage.getStart() + border < nextTrafficPackage.getEnd()) {
                        filteredTrafficInfo.set(idx + 1, new BCOTrafficInfo(nextTrafficPackage.getTrafficCondition(), nextTrafficPackage.getStart() + (double)border, nextTrafficPackage.getEnd()));
                        // move one package forwards
                        idx += 1;
                    } else {
                        // skip the next package, nothing of it is left
                        idx += 2;
                    }
                }

            }

            return mergedTraffic;
        }
    }


    @Override
    public Observable<Bitmap> trafficWidgetUpdate() {
        return super.getUpdate();
    }

    /**
     * Debug text appears only when the relay holds a non-null true value. Six lines are drawn from
     * x 0, 20 px apart, from height minus 120 to height minus 20. The package count is the size of
     * the unmerged list, or "-" when it is null.
     */
    private final void drawDebugInfo(BCOTrafficWidgetData state, Canvas canvas) {
        boolean isDebug;
        if (super.getDebug().hasValue()) {
            Object value = super.getDebug().getValue();

            isDebug = value != null ? (Boolean) value : false;
        } else {
            isDebug = false;
        }

        if (isDebug) {
            canvas.drawText("Last Update: " + DateFormat.getDateTimeInstance().format(new Date()), 0.0F, super.getHEIGHT() - 120.0F, super.getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG));
            canvas.drawText("Additional: " + state.getDebugInformation(), 0.0F, super.getHEIGHT() - 100.0F, super.getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG_SMALL));
            canvas.drawText("Error: " + state.getErrorMessage(), 0.0F, super.getHEIGHT() - 80.0F, super.getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG));
            canvas.drawText("CCP Position: " + state.getCcpPosition(), 0.0F, super.getHEIGHT() - 60.0F, super.getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG));
            canvas.drawText("Distance to destination: " + state.getDistanceToDestination(), 0.0F, super.getHEIGHT() - 40.0F, super.getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG));
            canvas.drawText("Traffic Data Packages: " + (state.getTrafficInfo() != null ? state.getTrafficInfo().size() : "-"), 0.0F, super.getHEIGHT() - 20.0F, super.getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG));
        }

    }

    private final float FONT_SIZE_DEBUG;
    private final float FONT_SIZE_DEBUG_SMALL;
    private final float FONT_SIZE_HEADLINE;
    private final float FONT_SIZE_DISTANCE_VALUE;
    private final float FONT_SIZE_DISTANCE_UNIT;
    private final float FONT_SIZE_ERROR_MESSAGE;
    private final float OFFSET_LEFT;
    private final float OFFSET_RIGHT;
    private final float OFFSET_RIGHT_TO_DISTANCE;
    private final float OFFSET_TO_HEADLINE;
    private final float OFFSET_TO_DISTANCE;
    /**
     * Shared y reference: the line top, both traffic bars and both icon positions are measured
     * from it.
     */
    private final float OFFSET_TO_EVENT_LINE_UPPER;
    private final float OFFSET_ADJUST_CCP_MIN;
    private final float OFFSET_TO_EVENT_LINE_AFTER_CCP_ICON;
    private final float OFFSET_Y_TO_TRAFFIC;
    private final float OFFSET_EVENT_LINE_EXTRA_LENGTH_TO_RIGHT_ICON;
    private final float OFFSET_MARGIN_BETWEEN_DISTANCE_VALUE_AND_UNIT;
    private final float DOTTED_EVENT_LINE_LENGTH;
    private final float DOTTED_EVENT_LINE_DOT_COUNT;
    private final float EVENT_LINE_HEIGHT;
    private final float TRAFFIC_HEIGHT;
    private final float MIN_SPACE_BETWEEN_TRAFFIC;
    private final float MIN_TRAFFIC_LENGTH;
    private final float OWN_CONTRIBUTION;
    private final int COLOR_EVENT_LINE_ALREADY_DRIVEN;
    private final int COLOR_EVENT_LINE_UNKNOWN;
    private final int COLOR_EVENT_LINE_NORMAL;
    private final int COLOR_TRAFFIC_LOW;
    private final int COLOR_TRAFFIC_MEDIUM;
    private final int COLOR_TRAFFIC_HEAVY;
}
