/*
 * Sorts check control items so that more severe warning levels come first. Each item's level is
 * turned into a rank and the two ranks are compared in reverse.
 */
package de.torvatec.connected.lib.alerts;

import de.torvatec.connected.lib.alerts.items.AlertItem.CcmItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.CcmItem.CcmWarningLevel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders check control items by warning level, most severe first.
public final class ColorPriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Both arguments are cast to CcmItem, so this comparator only works on check control
        // items; any other element fails with a ClassCastException.
        CcmWarningLevel warning = ((CcmItem)b).getWarning();
        Comparable priorityB;
        if (warning != null) {
            switch(warning) {
                case RED:
                    priorityB = 3;
                    break;
                case YELLOW:
                    priorityB = 2;
                    break;
                case WHITE:
                    priorityB = 1;
                    break;
                default:
                    // A CcmWarningLevel constant not listed above reaches this branch and throws.
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // An item with no warning level ranks 0, below WHITE, so it sorts to the end.
            priorityB = 0;
        }

        warning = ((CcmItem)a).getWarning();
        Comparable priorityA;
        if (warning != null) {
            switch(warning) {
                case RED:
                    priorityA = 3;
                    break;
                case YELLOW:
                    priorityA = 2;
                    break;
                case WHITE:
                    priorityA = 1;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            priorityA = 0;
        }

        // Passing b's rank first reverses the order: for a RED (3) and b YELLOW (2),
        // compareValues(2, 3) is negative, so a goes before b.
        return ComparisonsKt.compareValues(priorityB, priorityA);
    }
}
