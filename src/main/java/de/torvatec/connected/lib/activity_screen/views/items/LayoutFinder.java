/*
 * Looks up the card's ConstraintLayout, id common_card_layout, in the given item layout each time
 * it is invoked; CommonCardViewHolder defers this lookup through a lazy and later attaches a click
 * listener to the result.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.torvatec.connected.lib.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LayoutFinder extends Lambda implements Function0 {
    final ActivityItemLayout activityItemLayout;

    @Override
    public Object invoke() {
        return this.findLayout();
    }

    /**
     * Gives null when the id is absent; a view that is not a ConstraintLayout makes the cast
     * throw.
     */
    public final ConstraintLayout findLayout() {
        View root = (View) activityItemLayout;
        int id = R.id.common_card_layout;
        return (ConstraintLayout) root.findViewById(id);
    }

    LayoutFinder(ActivityItemLayout layout) {
        super(0);
        this.activityItemLayout = layout;
    }
}
