package de.torvatec.connected.lib.edrive.views.tutorial;

import android.widget.TextView;

import de.torvatec.connected.lib.R;

/**
 * List item that shows one fixed line of tutorial text in the eDrive tutorial layout.
 */
public final class TutorialTextItem extends com.i.a.b.a_2 {
    private final String text;

    public TutorialTextItem(String text) {
        this.text = text;
    }

    @Override
    public int b() {
        return R.layout.item_edrive_tutorial_text;
    }

    @Override
    public void a(com.i.a.b.b_2 viewHolder, int position) {
        // The holder is cast to kotlinx.a.a.a_2, so only holders of that type can bind this item.
        TextView textView = (TextView) ((kotlinx.a.a.a_2) viewHolder).d().findViewById(R.id.edrive_tutorial_text_view);
        textView.setText(this.text);
    }
}
