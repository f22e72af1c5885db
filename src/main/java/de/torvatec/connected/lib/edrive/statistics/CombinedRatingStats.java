/*
 * An immutable bundle of six nullable Float ratings with field-by-field equality, hashing and text
 * form. Any of the six may be null.
 */
package de.torvatec.connected.lib.edrive.statistics;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedRatingStats {
    private final Float efficiencyRating;
    private final Float totalConsumption;
    private final Float auxiliaryConsumption;
    private final Float drivingMode;
    private final Float acceleration;
    private final Float anticipation;

    /**
     * No argument is checked, so every field may be null and callers of each getter must allow for
     * that.
     */
    public CombinedRatingStats(Float efficiencyRating, Float totalConsumption, Float auxiliaryConsumption, Float drivingMode, Float acceleration, Float anticipation) {
        this.efficiencyRating = efficiencyRating;
        this.totalConsumption = totalConsumption;
        this.auxiliaryConsumption = auxiliaryConsumption;
        this.drivingMode = drivingMode;
        this.acceleration = acceleration;
        this.anticipation = anticipation;
    }

    public final Float getEfficiencyRating() {
        return this.efficiencyRating;
    }

    public final Float getTotalConsumption() {
        return this.totalConsumption;
    }

    public final Float getAuxiliaryConsumption() {
        return this.auxiliaryConsumption;
    }

    public final Float getDrivingMode() {
        return this.drivingMode;
    }

    public final Float getAcceleration() {
        return this.acceleration;
    }

    public final Float getAnticipation() {
        return this.anticipation;
    }

    /**
     * Each pair of fields is compared with Intrinsics.areEqual. Two nulls count as equal;
     * otherwise Float.equals decides, so NaN equals NaN while 0.0f and -0.0f differ.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CombinedRatingStats) {
                CombinedRatingStats other = (CombinedRatingStats) o;
                if (Intrinsics.areEqual(this.efficiencyRating, other.efficiencyRating) && Intrinsics.areEqual(this.totalConsumption, other.totalConsumption) && Intrinsics.areEqual(this.auxiliaryConsumption, other.auxiliaryConsumption) && Intrinsics.areEqual(this.drivingMode, other.drivingMode) && Intrinsics.areEqual(this.acceleration, other.acceleration) && Intrinsics.areEqual(this.anticipation, other.anticipation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The six hashes are folded in field order with factor 31, using 0 for a null:
     * ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6. With all six null the result is 0; with only
     * anticipation set to 1.0f it is Float.hashCode(1.0f).
     */
    public int hashCode() {
        Float f = this.efficiencyRating;
        int i = 0;
        int hashCode = ((f != null ? f.hashCode() : 0) * 31) + (this.totalConsumption != null ? this.totalConsumption.hashCode() : 0);
        int partial = hashCode * 31;
        Float next = this.auxiliaryConsumption;
        f = this.drivingMode;
        hashCode = (((partial + (next != null ? next.hashCode() : 0)) * 31) + (f != null ? f.hashCode() : 0)) * 31;
        next = this.acceleration;
        int result = (hashCode + (next != null ? next.hashCode() : 0)) * 31;
        Float last = this.anticipation;
        if (last != null) {
            i = last.hashCode();
        }
        return result + i;
    }

    /**
     * Null fields print as the text null, giving for example
     * "CombinedRatingStats(efficiencyRating=null, totalConsumption=null, ...)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CombinedRatingStats(efficiencyRating=");
        sb.append(this.efficiencyRating);
        sb.append(", totalConsumption=");
        sb.append(this.totalConsumption);
        sb.append(", auxiliaryConsumption=");
        sb.append(this.auxiliaryConsumption);
        sb.append(", drivingMode=");
        sb.append(this.drivingMode);
        sb.append(", acceleration=");
        sb.append(this.acceleration);
        sb.append(", anticipation=");
        sb.append(this.anticipation);
        sb.append(")");
        return sb.toString();
    }
}
