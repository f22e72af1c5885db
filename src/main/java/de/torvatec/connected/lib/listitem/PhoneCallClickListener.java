package de.torvatec.connected.lib.listitem;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} so that the {@link ListItem}'s onClick event can be triggered.
 */
final class PhoneCallClickListener implements View.OnClickListener {
    final ListItem.PhoneCallButton item;

    @Override
    public final void onClick(View view) {
        // Invokes the item's callback; the dialing itself happens in that callback.
        item.getOnClick().invoke();
    }

    PhoneCallClickListener(ListItem.PhoneCallButton item) {
        this.item = item;
    }
}
