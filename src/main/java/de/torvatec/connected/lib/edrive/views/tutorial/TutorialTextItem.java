package de.torvatec.connected.lib.edrive.views.tutorial;

import android.widget.TextView;

import de.torvatec.connected.lib.R;

/**
 * List item that shows one fixed line of tutorial text in the eDrive tutorial layout.
 */
public final class TutorialTextItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final String text;

    public TutorialTextItem(String text) {
        this.text = text;
    }

    @Override
    public int getLayout() {
        return R.layout.item_edrive_tutorial_text;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int position) {
        // The holder is cast to kotlinx.android.extensions.LayoutContainer, so only holders of that type can bind this item.
        TextView textView = (TextView) ((kotlinx.android.extensions.LayoutContainer) viewHolder).getContainerView().findViewById(R.id.edrive_tutorial_text_view);
        textView.setText(this.text);
    }
}
