package de.torvatec.connected.lib.listitem;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} so that the {@link ListItem}'s onClick event can be triggered.
 */
final class ShareArrivalClickListener implements View.OnClickListener {
    final ListItem.ShareArrivalTimeButton item;

    @Override
    public final void onClick(View view) {
        // The whole row is the click target, so any tap on the row invokes the share callback.
        item.getOnClick().invoke();
    }

    ShareArrivalClickListener(ListItem.ShareArrivalTimeButton item) {
        this.item = item;
    }
}
