/*
 * Wraps a LearnedDestination as a NavigationAction with value equality, so two instances built
 * from equal destinations compare and hash alike. The destination is stored as given and may be
 * null, in which case the hash is 0.
 */
package de.torvatec.connected.lib.actions;

import de.torvatec.connected.lib.legal.model.LearnedDestination;
import kotlin.jvm.internal.Intrinsics;

public final class TypicalArrivalTimes extends NavigationAction {
    public TypicalArrivalTimes(LearnedDestination learnedDestination) {
        // Goes through NavigationAction's marker constructor, which ignores its argument and calls
        // the private one, so passing null is enough.
        super(null);
        this.learnedDestination = learnedDestination;
    }

    private final LearnedDestination learnedDestination;

    public final LearnedDestination getLearnedDestination() {
        return learnedDestination;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof TypicalArrivalTimes))
            return false;
        else if (!Intrinsics.areEqual(this.learnedDestination, ((TypicalArrivalTimes) other).learnedDestination))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final LearnedDestination learnedDestination2 = this.learnedDestination;
        return learnedDestination2 != null ? learnedDestination2.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TypicalArrivalTimes(" +
                "learnedDestination=" +
                this.learnedDestination
                + ')';
    }

}
