/*
 * Looks up the common_card_data1 TextView in the given item layout each time it is invoked; it is
 * the deferred lookup behind one of CommonCardViewHolder's lazy views.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.view.View;
import android.widget.TextView;

import de.torvatec.connected.lib.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Data1Finder extends Lambda implements Function0 {
    final ActivityItemLayout activityItemLayout;

    @Override
    public Object invoke() {
        return this.findData1();
    }

    /**
     * Gives null when no view carries that id; a view that is not a TextView makes the cast throw.
     */
    public final TextView findData1() {
        View root = (View) activityItemLayout;
        int id = R.id.common_card_data1;
        return (TextView) root.findViewById(id);
    }

    Data1Finder(ActivityItemLayout layout) {
        super(0);
        this.activityItemLayout = layout;
    }
}
