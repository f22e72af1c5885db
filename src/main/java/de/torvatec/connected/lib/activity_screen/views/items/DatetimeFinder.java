/*
 * Looks up the date-time TextView, id common_card_date_time, in the given item layout each time it
 * is invoked, for use behind a lazy in CommonCardViewHolder.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.view.View;
import android.widget.TextView;

import de.torvatec.connected.lib.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatetimeFinder extends Lambda implements Function0 {
    final ActivityItemLayout activityItemLayout;

    @Override
    public Object invoke() {
        return this.findDatetime();
    }

    /**
     * Gives null when the id is absent; a view of another type makes the cast throw.
     */
    public final TextView findDatetime() {
        View root = (View) activityItemLayout;
        int id = R.id.common_card_date_time;
        return (TextView) root.findViewById(id);
    }

    DatetimeFinder(ActivityItemLayout layout) {
        super(0);
        this.activityItemLayout = layout;
    }
}
