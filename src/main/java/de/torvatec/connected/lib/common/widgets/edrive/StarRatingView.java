/*
 * Shows a rating as a row of star views, rebuilt on each setRating call. The call clears the star
 * container and clamps the rating to 0..max. It then adds one full star per whole point, one half
 * star when the rating rounds up, and empty stars until the row holds max stars.
 */
package de.torvatec.connected.lib.common.widgets.edrive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.torvatec.connected.lib.ResourceIds;

import java.util.HashMap;

public final class StarRatingView extends LinearLayout {
    private HashMap viewCache;

    public StarRatingView(Context context) {
        super(context);
        initView(context);
    }

    public StarRatingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public StarRatingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    private final void initView(Context context) {
        LayoutInflater.from(context).inflate(ResourceIds.layout.view_star_rating, this);
    }

    /**
     * Example: setRating(3.6f, 5) gives 3 full stars, then a half star because 3.6 rounds to 4,
     * then 5 - 4 = 1 empty star. A rating of 3.4 rounds to 3, so it shows 3 full and 2 empty stars
     * and the fraction is dropped.
     */
    public final void setRating(float f, int i) {
        ((LinearLayout) findCachedView(ResourceIds.IdResources.layout_stars)).removeAllViews();
        float clamped = clampRating(f, i);
        int floor = (int) Math.floor(clamped);
        // floor is 0 for ratings under 1. The guard stops the loop, which adds at least one star
        // once entered, from running in that case.
        if (1 <= floor) {
            int i2 = 1;
            while (true) {
                Context context = getContext();
                StarView starView = new StarView(context, StarType.FULL);
                ((LinearLayout) findCachedView(ResourceIds.IdResources.layout_stars)).addView(starView);
                if (i2 == floor) {
                    break;
                }
                i2++;
            }
        }
        if (kotlin.math.MathKt.roundToInt(clamped) > clamped) {
            Context context2 = getContext();
            StarView starView2 = new StarView(context2, StarType.HALF);
            ((LinearLayout) findCachedView(ResourceIds.IdResources.layout_stars)).addView(starView2);
        }
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.IdResources.layout_stars);
        // For a max of 0 or more, clamping keeps full plus half stars at or below max, so this
        // count is never negative. A rating equal to max rounds to itself and gets no half star.
        int childCount = i - linearLayout.getChildCount();
        if (1 <= childCount) {
            int i3 = 1;
            while (true) {
                Context context3 = getContext();
                StarView starView3 = new StarView(context3, StarType.EMPTY);
                ((LinearLayout) findCachedView(ResourceIds.IdResources.layout_stars)).addView(starView3);
                if (i3 == childCount) {
                    break;
                }
                i3++;
            }
        }
    }

    // Limits the rating to the range 0..max.
    private final float clampRating(float f, int i) {
        // A max of 0 maps every rating to 0, leaving an empty row.
        if (f > ((float) i)) {
            return (float) i;
        }
        if (f < 0.0f) {
            return 0.0f;
        }
        return f;
    }

    // Looks up views by id once and caches them.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
