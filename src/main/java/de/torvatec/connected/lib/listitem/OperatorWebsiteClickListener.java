package de.torvatec.connected.lib.listitem;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} so that the {@link ListItem}'s onClick event can be triggered.
 */
final class OperatorWebsiteClickListener implements View.OnClickListener {
    /**
     * Forwards website taps on the operator row to the item's onClick callback.
     */
    final ListItem.ChargingOperator item;

    @Override
    public final void onClick(View view) {
        item.getOnClick().invoke();
    }

    OperatorWebsiteClickListener(ListItem.ChargingOperator item) {
        this.item = item;
    }
}
