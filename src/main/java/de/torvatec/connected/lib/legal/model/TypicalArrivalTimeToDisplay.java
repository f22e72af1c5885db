/*
 * Holds two ready-made strings for one arrival-times row, a day label and the times text, which
 * ArrivalTimesAdapter's holder puts into its two TextViews. Both values are required to be
 * non-null. Equality and hashing use both.
 */
package de.torvatec.connected.lib.legal.model;

import kotlin.jvm.internal.Intrinsics;

public final class TypicalArrivalTimeToDisplay {
    private final String dayOfTheWeek;
    private final String arrivalTimes;

    public final String getDayOfTheWeek() {
        return this.dayOfTheWeek;
    }

    public final String getArrivalTimes() {
        return this.arrivalTimes;
    }

    /**
     * Rejects null for either argument, so both fields are non-null after construction.
     */
    public TypicalArrivalTimeToDisplay(String dayOfTheWeek, String arrivalTimes) {
        Intrinsics.checkParameterIsNotNull(dayOfTheWeek, "dayOfTheWeek");
        Intrinsics.checkParameterIsNotNull(arrivalTimes, "arrivalTimes");
        this.dayOfTheWeek = dayOfTheWeek;
        this.arrivalTimes = arrivalTimes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TypicalArrivalTimeToDisplay) {
                TypicalArrivalTimeToDisplay display = (TypicalArrivalTimeToDisplay) other;
                // Both strings must match for two rows to be equal. The day is compared first, and
                // the times text is compared only if the days match.
                if (Intrinsics.areEqual((Object) this.dayOfTheWeek, (Object) display.dayOfTheWeek) && Intrinsics.areEqual((Object) this.arrivalTimes, (Object) display.arrivalTimes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String dayOfTheWeek = this.dayOfTheWeek;
        // The hash is h(day)*31 + h(times). For hashes 2 and 5 that gives 2*31+5 = 67.
        int result = (dayOfTheWeek != null ? dayOfTheWeek.hashCode() : 0) * 31;
        String arrivalTimes = this.arrivalTimes;
        return result + (arrivalTimes != null ? arrivalTimes.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypicalArrivalTimeToDisplay(dayOfTheWeek=" + this.dayOfTheWeek + ", arrivalTimes=" + this.arrivalTimes + ")";
    }
}
