/*
 * Inflates a title and subtitle layout into itself and fills both texts from the emptyStateTitle
 * and emptyStateSubtitle XML attributes, which setTitle and setSubtitle can later replace.
 * EmptyStateRecyclerView switches the visibility of a view of this type.
 */
package de.torvatec.connected.lib.common.widgets.recycler_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.StringUtils;

public class EmptyStateView extends LinearLayout
{

    private final TextView titleTextView;

    private final TextView subtitleTextView;

    public EmptyStateView(Context context)
    {
        // With null attrs both attribute reads return null, leaving the title blank and the
        // subtitle hidden.
        this(context, null);
    }

    public EmptyStateView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a =
                context.obtainStyledAttributes(attrs, ResourceIds.StyleableResources.EmptyStateView, 0, 0);
        String title = a.getString(ResourceIds.StyleableResources.EmptyStateView_emptyStateTitle);
        String subtitle = a.getString(ResourceIds.StyleableResources.EmptyStateView_emptyStateSubtitle);
        a.recycle();

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true inflate returns this view, so the lookups below search the newly
        // added children.
        View view = inflater.inflate(ResourceIds.layout.view_empty_state, this, true);
        titleTextView = (TextView) view.findViewById(ResourceIds.IdResources.empty_state_title_text_view);
        subtitleTextView =
                (TextView) view.findViewById(ResourceIds.IdResources.empty_state_subtitle_text_view);

        // Runs after both final text views are assigned, since the setters use them.
        setTitle(title);
        setSubtitle(subtitle);
    }

    public void setTitle(String title)
    {
        // A null title shows empty text.
        titleTextView.setText(title);
    }

    public void setSubtitle(String subtitle)
    {
        // subtitle is optional
        subtitleTextView.setVisibility(StringUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        subtitleTextView.setText(subtitle);
    }
}
