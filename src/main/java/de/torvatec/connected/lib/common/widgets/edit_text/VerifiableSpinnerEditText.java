/*
 * Builds the same tap-to-choose drop-down on top of the validating, clearable text field it
 * extends. The superclass constructor runs first and sets up the inherited touch, focus and
 * text-change handling. Only after that are the item array and dialog title read from this class's
 * own layout attributes. When the user picks an entry, the chosen text goes through setText, which
 * fires the inherited text watcher. The listener is notified, and the field then gives up focus.
 * Unlike the plain version, the dialog cannot be dismissed without choosing an item.
 */
package de.torvatec.connected.lib.common.widgets.edit_text;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.ViewUtils;

/**
 * An alternative to {@link SpinnerEditText} which is compatible with advanced {@link
 * VerifiableAndClearableEditText} validation.
 */
public class VerifiableSpinnerEditText extends VerifiableAndClearableEditText {

    //region fields

    private String[] items;
    private String promptTitle;
    /**
     * Optional; while null, a pick only sets the text and focus is left as it is.
     */
    private VerifiableItemSelectedListener itemSelectedListener;

    //endregion

    //region constructors

    public VerifiableSpinnerEditText(Context context) {
        this(context, null);
    }

    public VerifiableSpinnerEditText(Context context, AttributeSet attrs) {
        // The superclass constructor already adds the clear icon and the touch, focus and text
        // listeners before the attributes below are read.
        super(context, attrs);

        TypedArray a
                = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.VerifiableSpinnerEditText,
                0, 0);
        int itemsId = a.getResourceId(ResourceIds.StyleableIds.VerifiableSpinnerEditText_entries, 0);
        String[] items = itemsId != 0 ? getResources().getStringArray(itemsId) : new String[0];

        // This is null when the attribute is absent.
        String promptTitle = a.getString(ResourceIds.StyleableIds.VerifiableSpinnerEditText_prompt_title);
        a.recycle();

        // Also registers the tap handler, so the field responds to taps even with an empty item
        // list.
        setItems(items);
        setPromptTitle(promptTitle);
        // Without focus, a tap shows no keyboard and is handled as a click that opens the dialog.
        setFocusable(false);
        setCursorVisible(false);
        setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setLongClickable(false);
    }

    //endregion

    //region overridden methods

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Restores clickability on every draw, so the dialog keeps opening on tap.
        setClickable(true);
    }

    //endregion

    //region public methods

    /**
     * Sets list of spinner items.
     */
    public void setItems(final String[] items) {
        this.items = items;

        // Each call registers a handler that reads items and promptTitle at tap time.
        attachClickListener();
    }

    /**
     * Sets a title of the spinner. The title will be shown in a dialog with available items.
     */
    public void setPromptTitle(String title) {
        this.promptTitle = title;
    }

    /**
     * Sets item selected listener.
     */
    public void setOnItemSelectedListener(VerifiableItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    //endregion

    //region private methods

    private void attachClickListener() {
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this, new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Hides any open keyboard so it does not sit over the dialog.
                ViewUtils.hideKeyboard(getContext(), v);

                AlertDialog.Builder builder =
                        new AlertDialog.Builder(v.getContext());

                builder.setTitle(VerifiableSpinnerEditText.this.promptTitle);
                builder.setItems(VerifiableSpinnerEditText.this.items,
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // setText triggers the inherited text watcher, so the superclass
                                // validation runs for the chosen value.
                                VerifiableSpinnerEditText.this.setText(
                                        VerifiableSpinnerEditText.this.items[which]);

                                if (itemSelectedListener != null) {
                                    itemSelectedListener
                                            .onItemSelected(VerifiableSpinnerEditText.this
                                                    .items[which]);
                                    // This runs only when a listener is set; losing focus makes
                                    // the superclass notify its focus-lost listener, if that
                                    // listener is set.
                                    clearFocus();
                                }
                            }
                        });
                // Back and outside taps are ignored, so the dialog closes only when the user taps
                // a list entry.
                builder.setCancelable(false);
                builder.create().show();
            }
        });
    }

    //endregion

    //region inner classes

    /**
     * Selected item callback.
     */
    public interface VerifiableItemSelectedListener {
        void onItemSelected(String item);
    }

    //endregion

}
