/*
 * One star image for a rating row. The constructor inflates the star layout and sets its ImageView
 * to the drawable that matches the given StarType. The only constructor takes the type in code, so
 * this class has no constructor of the kind used for XML inflation.
 */
package de.torvatec.connected.lib.common.widgets.edrive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.torvatec.connected.lib.ResourceIds;

import java.util.HashMap;

public final class StarView extends FrameLayout {
    private HashMap viewCache;

    public StarView(Context context, StarType starType) {
        super(context);
        initView(context, starType);
    }

    private final void initView(Context context, StarType starType) {
        LayoutInflater.from(context).inflate(ResourceIds.layout.view_star, this);
        // A null starType makes this switch throw NullPointerException before any drawable is set.
        switch (starType) {
            case EMPTY:
                ((ImageView) findCachedView(ResourceIds.IdResources.image_star))
                        .setImageDrawable(getResources()
                        .getDrawable(ResourceIds.DrawableIds.ic_star_whole_empty, null));
                break;
            case HALF:
                ((ImageView) findCachedView(ResourceIds.IdResources.image_star))
                        .setImageDrawable(getResources().getDrawable(ResourceIds.DrawableIds.ic_star_half, null));
                break;
            case FULL:
                ((ImageView) findCachedView(ResourceIds.IdResources.image_star))
                        .setImageDrawable(getResources()
                        .getDrawable(ResourceIds.DrawableIds.ic_star_whole_full, null));
                break;
            // None of the three constants reaches this branch, so the layout's own image would
            // stay.
            default:
                break;
        }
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
        // Each StarView has its own cache, and initView looks up only the one image id.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
