/*
 * Builds a PIN keypad in code, without a layout file: a vertical stack of four horizontal rows,
 * each holding three equally wide buttons taken in order from a fixed key table. Pressing a key
 * hands its PinKeyboardItem to the one registered PinResultListener, and while no listener is set,
 * presses do nothing.
 */
package de.torvatec.connected.lib.pin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.pin.model.PinKeyboardItem;
import de.torvatec.connected.lib.pin.model.PinResultListener;

/**
 * Keyboard of the digits 1 to 9, clear and 0, in four rows of three.
 */
public class NumericKeyboardView extends LinearLayout {

    /**
     * The table is read row by row, three keys per row, at index row * 3 + column, so BUTTON_CLEAR
     * at index 9 lands in row 3, column 0. The trailing null fills the last cell so the grid stays
     * four by three.
     */
    private static final PinKeyboardItem[] KEYS = {
            PinKeyboardItem.BUTTON_1, PinKeyboardItem.BUTTON_2, PinKeyboardItem.BUTTON_3,
            PinKeyboardItem.BUTTON_4, PinKeyboardItem.BUTTON_5, PinKeyboardItem.BUTTON_6,
            PinKeyboardItem.BUTTON_7, PinKeyboardItem.BUTTON_8, PinKeyboardItem.BUTTON_9,
            PinKeyboardItem.BUTTON_CLEAR, PinKeyboardItem.BUTTON_0, null};

    private PinResultListener listener;

    public NumericKeyboardView(Context context) {
        this(context, null);
    }

    public NumericKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (int column = 0; column < 3; column++) {
                // A width of 0 with weight 1 splits each row's width evenly among its three keys.
                rowLayout.addView(createKey(context, KEYS[row * 3 + column]),
                        new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View createKey(Context context, final PinKeyboardItem item) {
        Button button = new Button(context);
        if (item == null) {
            // The empty cell is INVISIBLE rather than GONE, so it keeps its third of the row and
            // BUTTON_0 stays in the middle column.
            button.setVisibility(INVISIBLE);
            return button;
        }
        button.setText(item == PinKeyboardItem.BUTTON_CLEAR
                ? context.getString(R.string.app_lock_pin_code_keyboard_clear)
                : String.valueOf(item.getButtonValue()));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onResult(item);
                }
            }
        });
        return button;
    }

    public void setKeyboardButtonClickedListener(PinResultListener listener) {
        this.listener = listener;
    }
}
