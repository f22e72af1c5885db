package de.torvatec.connected.lib.listitem;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} so that the {@link ListItem}'s onClick event can be triggered.
 */
final class ActiveTripEndClickListener implements View.OnClickListener {
    final ListItem.EndTripButton item;

    @Override
    public final void onClick(View view) {
        // Invokes the end trip callback each time the row is tapped, with no debounce.
        item.getOnClick().invoke();
    }

    ActiveTripEndClickListener(ListItem.EndTripButton item) {
        this.item = item;
    }
}
