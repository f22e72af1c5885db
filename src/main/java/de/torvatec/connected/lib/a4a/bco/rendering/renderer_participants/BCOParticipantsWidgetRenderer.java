/*
 * Draws the participants widget into a new ARGB bitmap and publishes each finished bitmap through
 * the base class's update object. update submits draw to the base executor; draw paints the
 * participants icon, a headline to its right, one row per attendee with a status icon, and debug
 * text when the debug flag is set, then publishes. Row layout uses the size of the accepted-status
 * icon. Every position and size comes from the fixed pixel constants set in the constructor.
 * participantsWidgetUpdate returns the same object that draw publishes to.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.ResourceIds.DrawableIds;
import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.a4a.bco.rendering.WidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.BCOParticipantsWidgetData;
import de.torvatec.connected.lib.calendar.model.AcceptanceStatus;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.common.extensions.StringUtils;

import kotlin.Pair;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;

public final class BCOParticipantsWidgetRenderer
        extends WidgetRenderer
        implements IBCOParticipantsWidgetRenderer {
    
    private final float FONT_SIZE_DEBUG;
    private final float FONT_SIZE_DEBUG_SMALL;
    private final float FONT_SIZE_HEADLINE;
    private final float FONT_SIZE_PARTICIPANTS;
    private final float PARTICIPANTS_LINE_HEIGHT_ADJUSTMENT;
    
    /**
     * Not assigned in the constructor, so it keeps the default 0 and the icon is drawn at the top
     * edge.
     */
    private float OFFSET_TOP_TO_ICON;
    private final float OFFSET_TOP_TO_HEADLINE;
    private final float OFFSET_TOP_TO_PARTICIPANTS;
    private final float OFFSET_ICON_RIGHT;
    private final float OFFSET_LEFT;
    private final float OFFSET_RIGHT;
    private final float OFFSET_BOTTOM;
    
    public BCOParticipantsWidgetRenderer(Context context,
                                         int width,
                                         int height,
                                         Typeface typeface,
                                         IOnboardTextSupport onboardTextSupport,
                                         BehaviorRelay<Boolean> debug) {
        
        super(context, width, height, typeface, onboardTextSupport, debug);
        
        FONT_SIZE_DEBUG = 18.0F;
        FONT_SIZE_DEBUG_SMALL = 13.0F;
        FONT_SIZE_HEADLINE = 36.0F;
        FONT_SIZE_PARTICIPANTS = 36.0F;
        PARTICIPANTS_LINE_HEIGHT_ADJUSTMENT = 9.0F;
        OFFSET_TOP_TO_HEADLINE = 43.0F;
        OFFSET_TOP_TO_PARTICIPANTS = 90.0F;
        OFFSET_ICON_RIGHT = 9.0F;
        OFFSET_LEFT = 36.0F;
        OFFSET_RIGHT = 10.0F;
        OFFSET_BOTTOM = 20.0F;
    }
    
    /**
     * Trigger update of participants widget with given @{@link BCOParticipantsWidgetData}.
     *
     * @param data {@link BCOParticipantsWidgetData} to use for the update.
     */
    @Override
    public void update(BCOParticipantsWidgetData data) {
        // Drawing runs on the base executor, so update returns at once. Any Throwable is caught
        // and logged, so a failed draw publishes nothing and subscribers keep the previous bitmap.
        super.getExecutor().submit(new Runnable() {
            @Override
            public final void run() {
                try {
                    BCOParticipantsWidgetRenderer.this.draw(data);
                } catch (Throwable e) {
                    BCOParticipantsWidgetRenderer.this.getLOGGER().error("Unable to draw pss weather widget", e);
                }
            }
        });
    }
    
    /**
     * Start drawing the participant widget Bitmap base with given {@link BCOParticipantsWidgetData}.
     *
     * @param data {@link BCOParticipantsWidgetData} to include.
     */
    private final void draw(BCOParticipantsWidgetData data) {
        // A new, fully transparent bitmap is created for each draw, sized from the base class
        // width and height.
        Bitmap bitmap = Bitmap.createBitmap(super.getWIDTH(), super.getHEIGHT(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float iconOffset = (float) this.drawIcon(data, canvas);
        // The headline starts after the icon: with a 48 px icon, x = 36 + 48 + 9 = 93.
        this.drawHeadline(data, iconOffset + OFFSET_ICON_RIGHT, canvas);
        // Participant rows are offset only by the fixed 9 px gap, not by the main icon's width.
        this.drawParticipants(data, OFFSET_ICON_RIGHT, canvas);
        this.drawDebugInfo(data, canvas);
        // Publishing happens last, so subscribers only ever receive a fully drawn bitmap.
        super.getUpdate().accept(bitmap);
    }
    
    /**
     * Draw Participants Icon onto the given {@code canvas}.
     *
     * @param data   {@link BCOParticipantsWidgetData} to include.
     * @param canvas Bitmap-backed canvas on which to draw the icon.
     * @return Width of the drawn icon.
     */
    private final int drawIcon(BCOParticipantsWidgetData data, Canvas canvas) {
        // decodeResource returns null when the resource cannot be decoded; the method then returns
        // width 0 and the headline starts at 36 + 0 + 9 = 45.
        Bitmap bitmap = BitmapFactory.decodeResource(super.getContext().getResources(), data.getIconId());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, OFFSET_LEFT, OFFSET_TOP_TO_ICON, new Paint());
            int width = bitmap.getWidth();
            // The pixels are already copied onto the canvas, so the decoded bitmap is recycled
            // right after its width is read.
            bitmap.recycle();
            return width;
        } else {
            return 0;
        }
    }
    
    /**
     * Draw the headline of the widget.
     *
     * @param data         @{@link BCOParticipantsWidgetData} to use.
     * @param iconOffset   Horizontal offset added to the left margin.
     * @param canvas       Bitmap-backed canvas.
     */
    private final void drawHeadline(BCOParticipantsWidgetData data, float iconOffset, Canvas canvas) {
        String headline = null;
    
        // A missing headline becomes the double-dash string. With more than one participant the
        // count is prefixed, e.g. 3 attendees and "Participants" give "3 Participants". With zero
        // or one participant the headline is shown unchanged.
        if (data.getHeadline() == null) {
            headline = super.getContext().getString(StringResources.double_dash);
        } else if (data.getParticipants().size() > 1) {
            headline = String.valueOf(data.getParticipants().size()) + " " + data.getHeadline();
        } else {
            headline = data.getHeadline();
        }
    
        canvas.drawText(headline,OFFSET_LEFT + iconOffset, OFFSET_TOP_TO_HEADLINE,
                super.getOnboardTextSupport().getPaintForText(getTypeface(), FONT_SIZE_HEADLINE));
    }
    
    /**
     * Draw the participants of the widget.
     *
     * @param data         @{@link BCOParticipantsWidgetData} to use.
     * @param iconOffset   Horizontal offset added to the left margin.
     * @param canvas       Bitmap-backed canvas.
     */
    private final void drawParticipants(BCOParticipantsWidgetData data, float iconOffset, Canvas canvas) {
        Pair<Integer, Integer> decodeBounds = this.getDecodeBoundsForParticipantsIcon();
        // Width left for a name, e.g. bitmap width 400 and a 40 px status icon give 400 − 36 − 10
        // − 9 − 40 = 305. Names start at maxLeft = 36 + 40 + 9 = 85, to the right of the status
        // icon drawn at left = 36.
        float availableWidth = super.getWIDTH() - OFFSET_LEFT - OFFSET_RIGHT - iconOffset - decodeBounds.getSecond().floatValue();
        float maxLeft = OFFSET_LEFT + decodeBounds.getSecond().floatValue() + iconOffset;
        float left = OFFSET_LEFT;
        float top = OFFSET_TOP_TO_PARTICIPANTS;
        
        if (data.getParticipants().isEmpty()) {
            // With no participants, a double dash is drawn at x = 36 + 9 = 45 on the first row's
            // baseline.
            canvas.drawText(super.getContext().getString(StringResources.double_dash),
                    OFFSET_LEFT + iconOffset, OFFSET_TOP_TO_PARTICIPANTS,
                    super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE_PARTICIPANTS));
        } else {
            boolean truncatedText = false;
            Iterator<CalendarEventAttendee> iterator = data.getParticipants().iterator();
    
            while(true) {
                if (!iterator.hasNext()) {
                    break;
                }
    
                CalendarEventAttendee participant = iterator.next();
                String text = participant.getEmail();
                String name = participant.getName();
                // Prefer the attendee's name over the e-mail address when available
                if (name != null && StringUtils.hasText(name)) {
                    text = name;
                }
    
                Paint fullTextPaint = super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE_PARTICIPANTS);
                Rect fullTextBounds = new Rect();
                fullTextPaint.getTextBounds(text, 0, text.length(), fullTextBounds);
                // The height check uses the full 36 pt size before any shrinking, and stops when
                // the row would pass the bottom margin; e.g. with height 300, a 30 px tall text at
                // top 250 fits (280), but at top 260 it does not.
                if ((float)fullTextBounds.height() + top > (float)super.getHEIGHT() - OFFSET_BOTTOM) {
                    truncatedText = true;
                    break;
                }
    
                // The font shrinks from 36 pt only as far as needed for the text to fit
                // availableWidth.
                float adjustedFontSize = super.getOnboardTextSupport().getFontSizeToFitWidth(text, availableWidth, FONT_SIZE_PARTICIPANTS, super.getTypeface());
                Paint textPaintActualSize = super.getOnboardTextSupport().getPaintForText(super.getTypeface(), adjustedFontSize);
                Rect actualTextBounds = new Rect();
                textPaintActualSize.getTextBounds(text, 0, text.length(), actualTextBounds);
                this.getLOGGER().debug("Writing text " + participant + " in font size " + adjustedFontSize);
                canvas.drawText(text, maxLeft, top, textPaintActualSize);
                Bitmap icon = this.getBitmapForAcceptanceStatus(participant.getAcceptanceStatus());
                // The icon's bottom is placed 14 px below the text baseline.
                canvas.drawBitmap(icon, left, (float)14 + (top - decodeBounds.getFirst().floatValue()), new Paint());
                // Rows advance by the icon height minus 9, e.g. a 40 px icon gives 31 px per row.
                top += decodeBounds.getFirst().floatValue() - PARTICIPANTS_LINE_HEIGHT_ADJUSTMENT;
                // Each row decodes its own icon bitmap, so it is recycled right after drawing.
                icon.recycle();
            }
    
            if (truncatedText) {
                // The ellipsis takes the place of the first row that did not fit, at that row's
                // baseline.
                canvas.drawText("...", maxLeft, top, super.getOnboardTextSupport().getPaintForText(super.getTypeface(),
                        FONT_SIZE_PARTICIPANTS));
            }
    
        }
    }
    
    /**
     * Get decoded bounds for a participant icon.
     *
     * @return Pair containing height and width of the decoded icon.
     */
    private final Pair<Integer, Integer> getDecodeBoundsForParticipantsIcon() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds the decode only fills outHeight and outWidth, without allocating
        // pixels; the accepted icon's size is used for every status icon's layout.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(super.getContext().getResources(), DrawableIds.pss_participants_accepted, opts);
        // The pair is (height, width): getFirst is the height and getSecond is the width.
        return new Pair<>(opts.outHeight, opts.outWidth);
    }
    
    /**
     * Get matching bitmap for the acceptance status.
     *
     * @param status {@link AcceptanceStatus}.
     * @return {@link Bitmap} matching the {@code status}.
     */
    private final Bitmap getBitmapForAcceptanceStatus(AcceptanceStatus status) {
        int iconId;
        
        // Every status other than these three gets the unknown icon.
        switch(status) {
            case ACCEPTED:
                iconId = DrawableIds.pss_participants_accepted;
                break;
            case TENTATIVE:
                iconId = DrawableIds.pss_participants_tentative;
                break;
            case DECLINED:
                iconId = DrawableIds.pss_participants_declined;
                break;
            default:
                iconId = DrawableIds.pss_participants_unknown;
        }
        
        return BitmapFactory.decodeResource(super.getContext().getResources(), iconId);
    }
    
    /**
     * Expose the draw methods result via an observable.
     *
     * @return {@link Observable} letting you subscribe to newly available pictures of the participants.
     */
    @Override
    public Observable<Bitmap> participantsWidgetUpdate() {
        // Returns the object that draw publishes to with accept, cast to Observable, so
        // subscribers receive each newly drawn bitmap.
        return (Observable)super.getUpdate();
    }
    
    /**
     * Draw debug information only for Debug mode.
     *
     * @param data   @{@link BCOParticipantsWidgetData} to use.
     * @param canvas Bitmap backed canvas on which to draw the debug info.
     */
    private final void drawDebugInfo(BCOParticipantsWidgetData data, Canvas canvas) {
        boolean debugValue = false;
    
        // hasValue covers a debug relay that has no value yet, and the null check keeps unboxing
        // safe; in both cases debug output stays off.
        if (super.getDebug().hasValue()) {
            Boolean debugFlag = super.getDebug().getValue();
            debugValue = debugFlag != null && debugFlag;
        }
    
        if (debugValue) {
            Date now = new Date();
            // The three debug lines sit 60, 40 and 20 px above the bottom, e.g. at baselines 240,
            // 260 and 280 for height 300.
            canvas.drawText("Last Update: " + DateFormat.getDateTimeInstance().format(now),
                    (float)0, (float)(super.getHEIGHT() - 60), this.getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG));
            canvas.drawText("Headline: " + data.getHeadline(),
                    (float)0, (float)(super.getHEIGHT() - 40), this.getOnboardTextSupport().getPaintForDebugText(
                            FONT_SIZE_DEBUG_SMALL));
            canvas.drawText("# of Participants: " + data.getParticipants().size(),
                    (float)0, (float)(super.getHEIGHT() - 20), this.getOnboardTextSupport().getPaintForDebugText(FONT_SIZE_DEBUG));
        }
    
    }
}
