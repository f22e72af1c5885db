package de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.bco.rendering.WidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.a4a.bco.rendering.models.walking_hint.BCOWalkingHintWidgetData;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Renders BCOWalkingHintWidgetData into widget bitmaps.
 */
public final class BCOWalkingHintWidgetRenderer extends WidgetRenderer implements
        IBCOWalkingHintWidgetRenderer {

    /** The size of the font. */
    private final float FONT_SIZE = 36f;
    /**
     * Baseline step between drawn lines; with MAX_LINES of 10 the text block is at most 490 px
     * tall.
     */
    private final float LINE_HEIGHT = 49f;
    private final int MAX_LINES = 10;
    /**
     * Horizontal margins; the text width is the bitmap width minus 72 px.
     */
    private final float OFFSET_LEFT = 36f;
    private final float OFFSET_RIGHT = 36f;

    @Override
    public void update(final BCOWalkingHintWidgetData data) {
        // Checked here so a null fails in the caller's thread and not later inside the executor.
        Intrinsics.checkParameterIsNotNull(data, "data");
        super.getExecutor().submit(new Runnable() {
            @Override
            public final void run() {
                // Drawing runs on the executor; errors are logged and swallowed, so a failed draw
                // publishes no bitmap.
                try {
                    draw(data);
                } catch (Throwable throwable) {
                    getLOGGER().error("Unable to draw walking hint widget", throwable);
                }

            }
        });
    }

    @Override
    public Observable<Bitmap> walkingHintWidgetUpdate() {
        // The same stream that draw() pushes bitmaps into.
        return super.getUpdate();
    }

    /**
     * Constructor.
     *
     * @param context
     *            App context
     * @param width
     *            Width of the image to create
     * @param height
     *            Height of the image to create
     * @param typeface
     *            The typeface to be used within the widget.
     * @param ots
     *            The OnboardTextSupport helper.
     * @param debugModeRelay
     *            Relay providing the debug mode state.
     */
    public BCOWalkingHintWidgetRenderer(Context context, int width,
            int height, Typeface typeface, IOnboardTextSupport ots,
            BehaviorRelay<Boolean> debugModeRelay) {
        super(context, width, height, typeface, ots, debugModeRelay);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(typeface, "typeface");
        Intrinsics.checkParameterIsNotNull(ots, "ots");
        Intrinsics.checkParameterIsNotNull(debugModeRelay, "debugModeRelay");
    }

    /**
     * Draws the walking hint message onto a new bitmap and publishes it.
     *
     * @param coverViewModel
     *            Walking hint data to draw
     */
    private void draw(final BCOWalkingHintWidgetData coverViewModel) {

        // A fresh transparent bitmap is made on every draw, so an empty or null message publishes
        // a blank image.
        final Bitmap bitmap = Bitmap.createBitmap(super.getWIDTH(), super.getHEIGHT(), Bitmap.Config.ARGB_8888);

        if (coverViewModel.getMessage() != null && !coverViewModel.getMessage().isEmpty()) {
            final Canvas canvas = new Canvas(bitmap);

            float maxTextWidthPx = super.getWIDTH() - OFFSET_LEFT - OFFSET_RIGHT;
            // Splits the message into at most MAX_LINES lines that each fit the width between the
            // margins.
            ArrayList<String> splitMessage = super.getOnboardTextSupport().splitMessageToFitOnboardWidth(coverViewModel.getMessage(), MAX_LINES, (int) maxTextWidthPx, FONT_SIZE, super.getTypeface());
            float actualTextHeight = splitMessage.size() * LINE_HEIGHT;
            Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
            // Centers the block vertically, e.g. height 300 with 3 lines gives (300 - 147) / 2 =
            // 76.5. The value is used as the first baseline, so the glyphs sit above this point.
            float offsetTop = (float) (bitmap.getHeight() - actualTextHeight) / 2;

            for (String line : splitMessage) {
                canvas.drawText(line, OFFSET_LEFT, offsetTop, super.getOnboardTextSupport().getPaintForText(super.getTypeface(), FONT_SIZE));
                // Each later line moves down by LINE_HEIGHT from the one before.
                offsetTop += LINE_HEIGHT;
            }
        }
        // Published even when nothing was drawn, so observers also receive cleared widgets.
        super.getUpdate().accept(bitmap);
    }
}
