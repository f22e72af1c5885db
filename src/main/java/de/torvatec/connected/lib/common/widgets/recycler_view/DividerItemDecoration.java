/*
 * Draws a divider from the theme's listDivider drawable after each visible RecyclerView child,
 * tinted with a color resource. getItemOffsets reserves space below each item in vertical mode or
 * to its right in horizontal mode, and onDraw paints the divider into that gap across the list's
 * padded width or height. Only vertical mode reads drawLastDivider; horizontal mode draws after
 * every child.
 */
package de.torvatec.connected.lib.common.widgets.recycler_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{

    private Context context;

    private Drawable divider;

    private int orientation;

    private boolean drawLastDivider;

    /**
     * Holds a single attribute, so index 0 in the constructor reads listDivider from the context's
     * theme.
     */
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    public DividerItemDecoration(Context context, int orientation, boolean drawLastDivider)
    {
        this.context = context;
        this.drawLastDivider = drawLastDivider;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray goes back to the pool here and must not be read afterwards; the drawable
        // was already taken out.
        a.recycle();
        // Only RecyclerView.HORIZONTAL or VERTICAL pass; any other value throws
        // IllegalArgumentException during construction.
        setOrientation(orientation);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        // Any value other than vertical is horizontal, because setOrientation accepts only these
        // two.
        if (orientation == RecyclerView.VERTICAL)
        {
            drawVertical(c, parent);
        }
        else
        {
            drawHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        if (orientation == RecyclerView.VERTICAL)
        {
            // A divider 2 px high adds 2 px under every item, the last one included.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
        else
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    private void setOrientation(int orientation)
    {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL)
        {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    private void drawVertical(Canvas canvas, RecyclerView parent)
    {
        // The divider spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount =
                drawLastDivider ? parent.getChildCount() : parent.getChildCount() - 1; // the last item gets a divider only if requested
        // Children are only the views currently laid out, so with drawLastDivider false the
        // divider left out is under the last visible child; 5 children give dividers under indices
        // 0 to 3.
        for (int i = 0; i < childCount; i++)
        {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts right after the child's bottom margin, inside the space getItemOffsets
            // reserved.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            drawDivider(canvas, left, top, right, bottom);
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent)
    {

        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts right after the child's right margin.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicHeight();
            drawDivider(canvas, left, top, right, bottom);
        }
    }

    private void drawDivider(Canvas c, int left, int top, int right, int bottom)
    {
        divider.setBounds(left, top, right, bottom);
        // Applied on every draw; SRC_ATOP paints the color only where the drawable has pixels,
        // keeping its alpha shape.
        divider.setColorFilter(
                ContextCompat.getColor(context, ResourceIds.ColorResources.itemDividerDecoratorColor),
                PorterDuff.Mode.SRC_ATOP);
        divider.draw(c);
    }
}
