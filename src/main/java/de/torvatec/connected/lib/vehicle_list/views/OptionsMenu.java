/*
 * Modal ListPopupWindow anchored to a given view, with rows filled from a list of strings.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * Popup list of options shown below an anchor view.
 */
public class OptionsMenu extends ListPopupWindow {

    private final Context context;

    public OptionsMenu(Context context, View anchor) {
        super(context);
        this.context = context;
        setAnchorView(anchor);
        // Being modal, the popup takes all input while shown, and a touch outside it dismisses it.
        setModal(true);
    }

    public void setItems(List<String> items) {
        // Each call replaces the previous adapter, and each string becomes one single-line row.
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }
}
