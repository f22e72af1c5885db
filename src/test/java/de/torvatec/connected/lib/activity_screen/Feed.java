/*
 * Opens the drawer's Next trips item, waits first for the feed's list view to exist and then for
 * it to hold at least one item, and lays it out at a fixed 1080×1920. Measuring and laying out
 * with EXACTLY specs creates the child views, so callers can find and read the cards and tap them.
 */
package de.torvatec.connected.lib.activity_screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

/** The activity feed as the user opens it: the drawer's Next trips. */
public final class Feed {
    private Feed() {
    }

    /** Opens Next trips and returns the feed's list once it shows cards. */
    public static RecyclerView open(NavigationDrawerActivity drawer) {
        AppStart.openDrawerItem(drawer, R.id.next_trips_drawer_item);
        AppStart.await(() -> drawer.findViewById(R.id.activity_screen_recycler_view) != null);
        RecyclerView list = drawer.findViewById(R.id.activity_screen_recycler_view);
        AppStart.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
