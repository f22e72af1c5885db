package de.torvatec.connected.lib.listitem;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} so that the {@link ListItem}'s onClick event can be triggered.
 */
final class PreferredDealerClickListener implements View.OnClickListener {
    final ListItem.PreferredDealerSection item;

    @Override
    public final void onClick(View view) {
        // Calls the save callback, not a generic onClick, for the preferred dealer section.
        item.getOnSaveClick().invoke();
    }

    PreferredDealerClickListener(ListItem.PreferredDealerSection item) {
        this.item = item;
    }
}
