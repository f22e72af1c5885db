/*
 * A Groupie item that binds a title and an expand arrow from R.layout.item_expandable_header. The
 * ExpandableGroup it heads is handed in through setExpandableGroup; until then the arrow points
 * down and taps do nothing. On a tap it toggles the group, redraws the arrow and passes the
 * group's new expanded state to onToggle.
 */
package de.torvatec.connected.lib.common.widgets.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;

import de.torvatec.connected.lib.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Header row of an expandable list section: a title and an arrow. A tap expands or collapses
 * the section and reports the new state.
 */
public class ExpandableHeaderItem extends com.xwray.groupie.kotlinandroidextensions.Item implements ExpandableItem {

    private final String title;
    private final int titleColorRes;
    private final Function1<Boolean, Unit> onToggle;
    private ExpandableGroup expandableGroup;

    public ExpandableHeaderItem(String title) {
        this(title, 0, null);
    }

    /** A title colour of 0 keeps the layout's colour; onToggle may be null. */
    public ExpandableHeaderItem(String title, int titleColorRes, Function1<Boolean, Unit> onToggle) {
        this.title = title;
        this.titleColorRes = titleColorRes;
        this.onToggle = onToggle;
    }

    /** The omitted arguments (mask 2: colour, 4: onToggle) are 0 and null. */
    public ExpandableHeaderItem(String title, int titleColorRes, Function1<Boolean, Unit> onToggle, int mask,
                                DefaultConstructorMarker marker) {
        // Each set bit in mask replaces its argument with the default: mask 6 gives (title, 0,
        // null), as the one-argument constructor does.
        this(title, (mask & 2) != 0 ? 0 : titleColorRes, (mask & 4) != 0 ? null : onToggle);
    }

    @Override
    public int getLayout() {
        return R.layout.item_expandable_header;
    }

    @Override
    public void bind(final com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int position) {
        TextView titleView = viewHolder.itemView.findViewById(R.id.section_header_title);
        titleView.setText(title);
        // A value of 0 means no colour was given; a set resource is resolved against the item
        // view's context on each bind.
        if (titleColorRes != 0) {
            titleView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), titleColorRes));
        }
        final ImageView arrow = viewHolder.itemView.findViewById(R.id.section_header_icon);
        bindArrow(arrow);
        // The listener is set anew on every bind, replacing any listener an earlier bind left on
        // this view.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandableGroup == null) {
                    return;
                }
                // The toggle comes first, so the arrow and onToggle both see the new state: a
                // group that was collapsed reports true here.
                expandableGroup.onToggleExpanded();
                bindArrow(arrow);
                if (onToggle != null) {
                    onToggle.invoke(expandableGroup.isExpanded());
                }
            }
        });
    }

    private void bindArrow(ImageView arrow) {
        boolean expanded = expandableGroup != null && expandableGroup.isExpanded();
        arrow.setImageResource(expanded ? R.drawable.ic_arrow_up_white_24dp : R.drawable.ic_arrow_down_white_24dp);
    }

    @Override
    public void setExpandableGroup(ExpandableGroup expandableGroup) {
        this.expandableGroup = expandableGroup;
    }

    public String getTitle() {
        return title;
    }
}
