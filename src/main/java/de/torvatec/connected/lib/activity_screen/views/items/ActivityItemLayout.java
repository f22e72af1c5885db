/*
 * Wraps one list-cell content view. When inflation finishes, it adds an undo-delete panel as a
 * second child stacked over it in the FrameLayout and then toggles which of the two is visible.
 * The panel's text comes from the deletedItemText XML attribute. That attribute is read in the
 * constructor but applied only after the children are bound in onFinishInflate. showUndoView,
 * hideUndoView and setUndoDeleteClickListener therefore work only after inflation has finished.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;

public class ActivityItemLayout extends FrameLayout {

    private Context context;
    private String deletedItemText;

    @BindView(R2.id.undo_delete_button)
    Button undoDeleteButton;

    @BindView(R2.id.deleted_item_text)
    TextView deletedItemTextView;

    private View contentView;         // the actual content corresponding to the List cell
    private View undoView;            // view containing message that content was deleted with option to undo the delete

    /**
     * Both constructors take attributes and read them before any child exists, so the layout is
     * built from XML.
     */
    public ActivityItemLayout(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
    }

    public ActivityItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttributes(attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildViews();

    }

    public void showUndoView(){
        // INVISIBLE rather than GONE keeps the content measured, so the FrameLayout keeps the
        // content's size while the undo panel shows.
        contentView.setVisibility(INVISIBLE);
        undoView.setVisibility(VISIBLE);
        fadeIn(undoView, 500);
    }

    public void hideUndoView(boolean fadeInContent){
        undoView.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
        // Fading is optional, so a caller can restore the content without animation.
        if (fadeInContent){
            fadeIn(contentView, 500);
        }
    }

    public void setUndoDeleteClickListener(OnClickListener onClickListener){
        undoDeleteButton.setOnClickListener(onClickListener);
    }

    private void loadAttributes(AttributeSet attrs){
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ActivityItemLayout,
                0, 0);
        try {
            deletedItemText = a.getString(R.styleable.ActivityItemLayout_deletedItemText);
        }
        finally {
            // Recycled in finally, so the TypedArray is returned even if reading the attribute
            // throws.
            a.recycle();
        }
    }

    private void setupChildViews(){
        // Checked before inflating, because the panel raises the count to two, and the indexes 0
        // and 1 below rely on the XML child being first.
        if (getChildCount() != 1){
            throw new IllegalStateException("ActivityItemLayout must have exactly one direct child");
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_undo_delete, this, true);
        contentView = getChildAt(0);
        undoView = getChildAt(1);

        // Binding follows the inflate so that ids from view_undo_delete can be found.
        ButterKnife.bind(this);

        updateDeletedItemText();
    }

    private void updateDeletedItemText(){
        // Without the attribute, the text view keeps whatever view_undo_delete defines.
        if (deletedItemText != null) {
            deletedItemTextView.setText(deletedItemText);
        }
    }

    private void fadeIn(View view, int duration){
        // Alpha is set to 0 first, so the fade always runs the full range even if the view was
        // already opaque.
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .start();
    }
}
