package de.torvatec.connected.lib.common.widgets.edit_text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.StringUtils;

/**
 * Clearable edit text that uses different drawables to mark verification status.
 * <br>
 * {@link ValidationStatus#HAS_FOCUS} - clear drawable<br>
 * {@link ValidationStatus#VALID} - success drawable<br>
 * {@link ValidationStatus#INVALID} - fail drawable
 */
public class VerifiableAndClearableEditText extends TextInputEditText implements View.OnFocusChangeListener, View.OnTouchListener,
        ValidationCallback {

    //region fields

    private ValidationStatusListener validationListener;
    private Drawable icon;
    private ValidationStatus status;

    //endregion

    //region constructors

    public VerifiableAndClearableEditText(Context context) {
        super(context);
        init();
    }

    public VerifiableAndClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerifiableAndClearableEditText(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
        init();
    }

    //endregion

    //region public methods

    public void setOnValidationStatusChangeListener(ValidationStatusListener validationListener) {
        this.validationListener = validationListener;
    }

    //endregion

    //region overridden methods

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Drops the bottom compound drawable on each measure and keeps start, top and end. The
        // icon lives in slot 2 (end).
        final Drawable[] comp = getCompoundDrawables();
        setCompoundDrawablesRelative(
                comp[0],
                comp[1],
                comp[2],
                null
        );
    }

    /**
     * Verification callback.
     */
    @Override
    public void validate(EditText view, String text) {
        // Only a focused field shows or hides the icon as the text changes.
        if (isFocused()) {
            setIconVisible(StringUtils.isNotEmpty(text));
        }
    }

    /**
     * Handle touch and process clear button click.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Slot 2 is the end slot where the icon is placed. A null there means no icon is shown, so
        // the touch passes through.
        Drawable leftDrawable = getCompoundDrawables()[2];
        if (leftDrawable != null) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            // The hit area is the icon width plus right padding at the right edge, over the full
            // view height. For example, a 300px wide view with 16px padding and a 24px icon
            // accepts x from 260 to 300.
            boolean tappedX = x >= (this.getWidth() - this.getPaddingRight() - icon
                    .getIntrinsicWidth()) && x <= this.getWidth() && y >= 0 && y <= (this
                    .getBottom() - this.getTop());

            if (tappedX) {
                // Only the clear icon acts as a button. The VALID and INVALID icons are status
                // marks, so touches on them pass through.
                if (status != ValidationStatus.VALID && status != ValidationStatus.INVALID) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        setText("");
                        setIconVisible(false);
                    }
                    // DOWN and MOVE are consumed as well, so the text field does not move its
                    // cursor or take focus from a clear tap.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On focus field: show the clear icon, otherwise notify the listener about the focus loss.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setStatus(ValidationStatus.HAS_FOCUS);
        } else {
            if (validationListener != null) {
                validationListener.onFocusLost();
            }
        }
    }

    //endregion

    //region private methods

    /**
     * Initializes custom settings, like touch, validation and custom listeners, icon.
     */
    private void init() {
        // super is called so that the view itself is registered as its own touch and focus
        // listener.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);

        addTextChangedListener(new ValidationTextWatcher(this, this));
        setIcon(ResourceIds.DrawableIds.ic_close_round);
        setIconVisible(false);
    }

    /**
     * Sets a new icon and update minimum height if needed
     */
    private void setIcon(final int imageRecourceId) {
        icon = ResourcesCompat.getDrawable(getResources(), imageRecourceId, null);

        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            int height = icon.getIntrinsicHeight() + getPaddingTop() +
                    getPaddingBottom();
            // The height only grows, so the icon plus vertical padding always fits.
            if (getSuggestedMinimumHeight() < height) {
                setMinimumHeight(height);
            }
        }
    }

    /**
     * Show or hide the icon.<br>
     * Shows or hides the icon by setting its visibility to {@code true} or {@code false}
     * respectively.
     */
    protected void setIconVisible(boolean show) {
        Drawable[] comp = getCompoundDrawables();

        boolean wasIconVisible = (getCompoundDrawables()[2] != null);
        // Drawables are set only on a real change, which avoids relayout on every keystroke.
        if (show != wasIconVisible) {
            Drawable topDrawable = show ? icon : null;
            setCompoundDrawablesRelative(comp[0], comp[1],
                    topDrawable, comp[3]);
        }
    }

    //endregion

    //region public visible methods

    /**
     * Sets specific state. For example {@link ValidationStatus#HAS_FOCUS},
     * {@link ValidationStatus#VALID}, {@link ValidationStatus#INVALID}
     */
    public void setStatus(ValidationStatus status) {
        this.status = status;
        // The old icon is hidden first so that the new drawable from setIcon is applied by the
        // next setIconVisible call; without this a visible icon would keep the old image.
        setIconVisible(false);
        switch (status) {
            case HAS_FOCUS:
                setIcon(ResourceIds.DrawableIds.ic_close_round);
                break;

            case INVALID:
                setIcon(ResourceIds.DrawableIds.ic_delete_edit_text);
                break;

            case VALID:
                setIcon(ResourceIds.DrawableIds.ic_valid_edit_text);
                break;
        }

        // The icon shows only when there is text, whatever the status.
        setIconVisible(StringUtils.isNotEmpty(getText().toString()));
    }

    //endregion

    //region inner classes

    /**
     * Listener to notify about focus lost on field.
     */
    public interface ValidationStatusListener {

        /**
         * Fires on focus lost.
         */
        void onFocusLost();

    }

    //endregion

}
