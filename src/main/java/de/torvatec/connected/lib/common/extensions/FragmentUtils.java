package de.torvatec.connected.lib.common.extensions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Extension helpers for FragmentManager; the FragmentManager is always passed as the first
 * argument.
 */
public final class FragmentUtils {

    /** Variant with default arguments: bit 4 of the mask makes addToBackStack default to true. */
    public static void replaceFragmentInContainer$default(FragmentManager fragmentManager, int containerId,
                                                          Fragment fragmentToShow, boolean addToBackStack,
                                                          int mask, Object unused) {
        // Example: mask 4 with addToBackStack false still adds to the back stack, while mask 0
        // keeps the value given.
        replaceFragmentInContainer(fragmentManager, containerId, fragmentToShow,
                (mask & 4) != 0 ? true : addToBackStack);
    }

    /**
     *  Replace given fragment in container with fragmentManager.
     *  @param fragmentManager fragmentManager
     *  @param containerId Container id
     *  @param fragmentToShow Fragment to place in container.
     *  @param addToBackStack True if fragment should be added to back stack.
     */
    public static final void replaceFragmentInContainer(FragmentManager fragmentManager,
                                             int containerId, Fragment fragmentToShow, boolean addToBackStack) {
        // Kotlin null checks; a null manager or fragment throws before any transaction starts.
        Intrinsics.checkParameterIsNotNull(fragmentManager, "$this$replaceFragmentInContainer");
        Intrinsics.checkParameterIsNotNull(fragmentToShow, "fragmentToShow");
        fragmentManager.executePendingTransactions();
        // Nothing happens when the container already shows a fragment of the same class, so
        // repeated calls do not stack duplicates.
        Fragment currentFragment = fragmentManager.findFragmentById(containerId);
        if ((currentFragment == null || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(currentFragment.getClass()), Reflection.getOrCreateKotlinClass(fragmentToShow.getClass())))) {
            // The class name is the back stack tag, so at most one tagged entry per fragment class
            // is looked up and popped to.
            String name = fragmentToShow.getClass().getName();
            Intrinsics.checkExpressionValueIsNotNull((Object)name, "fragmentToShow::class.java.name");
            // When an entry with this tag exists, popping back to it shows that earlier instance
            // and fragmentToShow is discarded.
            if (!fragmentManager.popBackStackImmediate(name, 0)) {
                if (addToBackStack) {
                    // The entry is tagged with the class name so a later call for the same class
                    // can pop back to it.
                    fragmentManager.beginTransaction().replace(containerId, fragmentToShow).addToBackStack(name).commit();
                } else {
                    fragmentManager.beginTransaction().replace(containerId, fragmentToShow).commit();
                }
            }
        }
    }

    /** Pops every entry that is on the back stack when called. */
    public static final void dropBackStackImmediate(FragmentManager fragmentManager) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "$this$dropBackStackImmediate");
        // On an empty back stack nothing is popped.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // The count is read once before the loop, so it covers only the entries present at the
            // start.
            int count = fragmentManager.getBackStackEntryCount();
            for (int i = 0; i < count; i++) {
                fragmentManager.popBackStackImmediate();
            }
        }
    }

}
