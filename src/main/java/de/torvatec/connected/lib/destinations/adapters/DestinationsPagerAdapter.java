/*
 * Builds the pager's tab list once, in the constructor, as two parallel lists of fragments and
 * titles, and answers every pager query by index into them. The favorites tab is optional, so
 * positions shift: with favorites, frequent is position 1 and recent is 2; without favorites they
 * are 0 and 1.
 */
package de.torvatec.connected.lib.destinations.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.destinations.views.lists.FavoriteDestinationsFragment;
import de.torvatec.connected.lib.destinations.views.lists.FrequentDestinationsFragment;
import de.torvatec.connected.lib.destinations.views.lists.RecentDestinationsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of the destinations screen: favorites (when shown), frequent and recent destinations.
 */
public final class DestinationsPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> pages = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public DestinationsPagerAdapter(FragmentManager fragmentManager, Context context, boolean showFavorites) {
        // Only the visible page is resumed; the other pages are held at most in the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (showFavorites) {
            add(FavoriteDestinationsFragment.FACTORY.create(), context.getString(R.string.destinations_tab_favorites));
        }
        add(FrequentDestinationsFragment.FACTORY.create(), context.getString(R.string.destinations_tab_frequent));
        add(RecentDestinationsFragment.FACTORY.create(), context.getString(R.string.destinations_tab_recent));
    }

    /**
     * Adding page and title in one step keeps both lists the same length, so any position that is
     * valid for getItem is also valid for getPageTitle.
     */
    private void add(Fragment page, CharSequence title) {
        pages.add(page);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // The fragments are created up front, so a position always maps to the same instance.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
