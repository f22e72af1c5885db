/*
 * Shows a single message row for a section that has no content, for example the error row that
 * PrepareVehicleActivity.showSectionError inserts.
 */
package de.torvatec.connected.lib.preparevehicle.views;

import android.view.View;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem.EmptyItem;

public final class EmptyStateItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final EmptyItem item;

    public EmptyStateItem(EmptyItem emptyItem) {
        this.item = emptyItem;
    }

    @Override
    public int getLayout() {
        return R.layout.item_info_empty;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int i) {
        View root = viewHolder.getContainerView();
        // When message is null, showOnlyIf hides the whole row and the text view is left
        // untouched.
        ViewExtensionsKt.showOnlyIf$default(root, this.item.getMessage() != null, false, 2, null);
        Integer message = this.item.getMessage();
        if (message != null) {
            int intValue = message.intValue();
            TextView textView = (TextView) ((kotlinx.android.extensions.LayoutContainer) viewHolder).getContainerView().findViewById(R.id.remote_status_empty_text_view);
            textView.setText(textView.getContext().getString(intValue));
        }
    }
}
