/*
 * Draws one circle per PIN digit across the view's width and fills the first enteredLength of
 * them; setPinLength and refresh only store the counts and request a redraw.
 */
package de.torvatec.connected.lib.pin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.R;

/**
 * One circle per PIN digit; the circles of the digits entered so far are filled.
 */
public class PinCodeRoundView extends View {

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pinLength;
    private int enteredLength;

    public PinCodeRoundView(Context context) {
        this(context, null);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.textColorPrimary);
        emptyPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, converted to pixels by the screen density.
        emptyPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        emptyPaint.setColor(color);
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(color);
    }

    public void setPinLength(Integer pinLength) {
        // A null length is stored as 0, which onDraw treats as nothing to draw.
        this.pinLength = pinLength == null ? 0 : pinLength;
        invalidate();
    }

    /**
     * Shows how many digits have been entered.
     */
    public void refresh(int enteredLength) {
        this.enteredLength = enteredLength;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pinLength == 0) {
            return;
        }
        // Each digit gets an equal slot. For example, a width of 400 and a length of 4 give slots
        // of 100 with centres at 50, 150, 250 and 350, and the radius is a quarter of the smaller
        // of slot and height.
        float slot = (float) getWidth() / pinLength;
        float radius = Math.min(slot, getHeight()) / 4f;
        for (int i = 0; i < pinLength; i++) {
            canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, radius,
                    i < enteredLength ? filledPaint : emptyPaint);
        }
    }
}
