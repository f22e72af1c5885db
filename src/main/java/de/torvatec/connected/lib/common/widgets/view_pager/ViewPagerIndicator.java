/*
 * Row of dot images that follows a ViewPager. setViewPager registers this view as the pager's page
 * change listener. Each page selection clears the row and adds one ImageView per adapter page,
 * using the selected drawable for the current page and the unselected drawable for the rest. Every
 * dot gets the same left and right margin, taken from a dimension resource read at construction.
 */
package de.torvatec.connected.lib.common.widgets.view_pager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.torvatec.connected.lib.ResourceIds;

public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener
{

    private ViewPager viewPager;

    private int selectedRes = ResourceIds.DrawableIds.ftu_indicator_circle_selected;

    private int notSelectedRes = ResourceIds.DrawableIds.ftu_indicator_circle_not_selected;

    /**
     * Margin per side in pixels; the cast truncates the value from getDimension.
     */
    private int circleMargin;

    @Override
    public void onPageScrolled(int i, float v, int i1)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        updateIndicators(i);
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    public ViewPagerIndicator(Context context)
    {
        super(context);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        circleMargin = (int) getResources()
                .getDimension(ResourceIds.DimenIds.view_pager_indicator_circle_margin);
    }

    public void setViewPager(ViewPager viewPager, int selectedRes, int notSelectedRes)
    {
        this.selectedRes = selectedRes;
        this.notSelectedRes = notSelectedRes;
        // When the same pager is passed again, only the drawables change, and the dots are not
        // redrawn until the next page selection.
        if (this.viewPager == viewPager)
        {
            return;
        }
        // A null pager is ignored, so any earlier pager stays attached and keeps updating the row.
        if (viewPager != null)
        {
            final PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null)
            {
                throw new IllegalStateException("ViewPager should have an adapter");
            }
            if (this.viewPager != null)
            {
                // Detach from the previous pager first, or its page changes would keep redrawing
                // this row too.
                this.viewPager.removeOnPageChangeListener(this);
            }
            this.viewPager = viewPager;
            this.viewPager.addOnPageChangeListener(this);

            // Draws the dots at once, because onPageSelected fires only on later changes.
            updateIndicators(this.viewPager.getCurrentItem());
        }
    }

    private void updateIndicators(int selectedIndex)
    {
        removeAllViews();
        // The count is read from the adapter on every update, so pages added since the last call
        // show up. The adapter must still be non-null here.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++)
        {
            addIndicator(i == selectedIndex);
        }
    }

    private void addIndicator(boolean selected)
    {
        final ImageView imageView = new ImageView(getContext());
        if (selected)
        {
            imageView.setImageResource(this.selectedRes);
        }
        else
        {
            imageView.setImageResource(this.notSelectedRes);
        }
        addView(imageView);
        // addView has already given the ImageView LinearLayout params, so the cast holds; before
        // addView, getLayoutParams would return null.
        final LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.leftMargin = circleMargin;
        layoutParams.rightMargin = circleMargin;
        imageView.setLayoutParams(layoutParams);
    }
}
