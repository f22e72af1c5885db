/*
 * Supplies a one-page pager that returns a new EmptyCarAreaFragment for whatever position is asked
 * for.
 */
package de.torvatec.connected.lib.cararea.adapter;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.torvatec.connected.lib.cararea.view.EmptyCarAreaFragment;

public class SingleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public SingleFragmentPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override public Fragment getItem(int position) {
        return EmptyCarAreaFragment.newInstance();
    }

    /**
     * The count is fixed at one page, so getItem is asked only for position 0.
     */
    @Override public int getCount() {
        return 1;
    }
}
