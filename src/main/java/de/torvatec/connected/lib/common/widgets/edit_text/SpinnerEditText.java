/*
 * Makes a non-editable text field act as a drop-down. Tapping it opens a dialog that lists string
 * items, and the chosen item becomes the field's text and is passed to an optional listener. The
 * constructor reads the item array and the dialog title from layout attributes. It then turns off
 * focus, cursor and long-press, so a tap only opens the dialog. The tap handler reads items and
 * promptTitle when it runs, so later setter calls affect the next dialog opened.
 */
package de.torvatec.connected.lib.common.widgets.edit_text;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.ViewUtils;

/**
 * {@link android.widget.Spinner} emulation.
 */
public class SpinnerEditText extends AppCompatEditText {

    //region fields

    private String[] items;
    private String promptTitle;
    /**
     * Optional; while null, a selection only updates the text.
     */
    private ItemSelectedListener itemSelectedListener;

    //endregion

    //region constructors

    public SpinnerEditText(Context context) {
        // Delegates so that both constructors go through the same attribute reading and setup.
        this(context, null);
    }

    public SpinnerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When no entries attribute is set, itemsId is 0 and the spinner starts with no items.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.SpinnerEditText, 0, 0);
        int itemsId = a.getResourceId(ResourceIds.StyleableIds.SpinnerEditText_list_of_entries, 0);
        String[] items = itemsId != 0 ? getResources().getStringArray(itemsId) : new String[0];
        // TypedArray returns null here when the title attribute is absent, so promptTitle may
        // start as null.
        String promptTitle = a.getString(ResourceIds.StyleableIds.SpinnerEditText_title);
        // Must come after every read from the array, because the array is returned to a shared
        // pool and must not be used afterwards.
        a.recycle();

        // Calling setItems here also registers the tap handler, so the field opens the dialog even
        // if no code ever sets items.
        setItems(items);
        setPromptTitle(promptTitle);
        // Without focus, a tap brings up no keyboard or cursor and reaches the click handler
        // instead.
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
        // Sets the view clickable again on every draw, so the tap handler keeps working even if
        // clickable was switched off after construction.
        setClickable(true);
    }

    //endregion

    //region public methods

    /**
     * Sets list of spinner items.
     */
    public void setItems(final String[] items) {
        this.items = items;

        // Registers the handler on each call; the handler reads the fields only when tapped, so it
        // always uses the latest array and title.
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
    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setSelectedItem(String item) {
        // The text is set before notifying, so the listener sees the updated field; null or empty
        // input still clears the text but does not call the listener.
        this.setText(item);
        if (itemSelectedListener != null && !TextUtils.isEmpty(item)) {
            itemSelectedListener.onItemSelected(item);
        }
    }

    //endregion

    //region private methods

    private void attachClickListener() {
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this, new OnClickListener() {

            @Override
            public void onClick(View v) {

                ViewUtils.hideKeyboard(getContext(), v);

                AlertDialog.Builder builder =
                        new AlertDialog.Builder(v.getContext());

                builder.setTitle(SpinnerEditText.this.promptTitle);
                builder.setItems(SpinnerEditText.this.items,
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the position tapped in the list built from items, so
                                // items[which] is the chosen string.
                                SpinnerEditText.this.setText(
                                        SpinnerEditText.this.items[which]);

                                // Unlike setSelectedItem, this path notifies even when the chosen
                                // entry is an empty string.
                                if (itemSelectedListener != null) {
                                    itemSelectedListener
                                            .onItemSelected(SpinnerEditText.this.items[which]);
                                }
                            }
                        });
                // Back or an outside tap closes the dialog without changing the text or calling
                // the listener.
                builder.setCancelable(true);
                builder.create().show();
            }
        });
    }

    //endregion

    //region inner classes

    /**
     * Selected item callback.
     */
    public interface ItemSelectedListener {
        void onItemSelected(String item);
    }

    //endregion

}
