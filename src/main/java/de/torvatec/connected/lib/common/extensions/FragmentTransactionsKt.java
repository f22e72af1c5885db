/*
 * Swaps fragments through an activity's support fragment manager, committing each transaction with
 * commit(). The two main-navigation helpers target navigation_drawer_content_frame_layout. They
 * call FragmentUtils.dropBackStackImmediate on the manager before replacing anything.
 */
package de.torvatec.connected.lib.common.extensions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessOverviewFragment;

import org.jetbrains.annotations.NotNull;

public final class FragmentTransactionsKt {
    public static final void replaceFragmentInTransaction(@NotNull AppCompatActivity activity, int containerId, @NotNull Fragment fragment) {
        // No back-stack entry is added, so back navigation does not restore the replaced fragment.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public static final void replaceFragmentOnMainNavigation(@NotNull AppCompatActivity activity, @NotNull Fragment fragment) {
        FragmentUtils.dropBackStackImmediate(activity.getSupportFragmentManager());
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.navigation_drawer_content_frame_layout, fragment).commit();
    }

    public static final void replaceSmartAccessFragmentWithOverviewOnMainNavigation(@NotNull AppCompatActivity activity, @NotNull Fragment fragmentToShow, boolean popFirst) {
        FragmentUtils.dropBackStackImmediate(activity.getSupportFragmentManager());
        if(popFirst) {
            // The overview is committed first, without a back-stack entry, so it becomes the state
            // the next transaction's entry returns to. Pressing back after this pair shows the
            // overview. That entry is named after fragmentToShow's class.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.navigation_drawer_content_frame_layout, SmartAccessOverviewFragment.factory.create()).commit();
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.navigation_drawer_content_frame_layout, fragmentToShow).addToBackStack(fragmentToShow.getClass().getName()).commit();
        } else {
            // Without popFirst, fragmentToShow replaces the content and no back-stack entry is
            // created.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.navigation_drawer_content_frame_layout, fragmentToShow).commit();
        }

    }
}
