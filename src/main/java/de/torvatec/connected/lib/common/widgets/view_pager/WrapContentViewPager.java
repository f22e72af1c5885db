/*
 * ViewPager that sizes its height to a child. It measures the child at childIndex with no height
 * limit and passes that height to the normal measurement as an exact spec. When there is no child
 * yet, the given height spec is used.
 */
package de.torvatec.connected.lib.common.widgets.view_pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager
{
    private int childIndex = 0;

    public WrapContentViewPager(Context context)
    {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        try
        {
            // childIndex stays 0, so the first attached child sets the height; this need not be
            // the page currently shown.
            View view = getChildAt(childIndex);
            if (view != null)
            {
                // UNSPECIFIED lets the child report its full content height; for example, a page
                // that needs 320px produces an exact 320px spec for the pager.
                view.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                heightMeasureSpec = MeasureSpec
                        .makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
