/*
 * Models a ride-history figure as either a bare labelled number (PlainValue) or a labelled number
 * with a unit (UnitValue). MultipleValues groups a label with a list of such figures. The two
 * subclasses are immutable, reject null strings in their constructors and define value equality
 * with matching hash codes.
 */
package de.torvatec.connected.lib.ridehistory.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RideValue {

    /**
     * Private, so only classes nested in RideValue can extend it; the shown subclasses are
     * PlainValue and UnitValue.
     */
    private RideValue() {}

    @Getter
    public static final class PlainValue extends RideValue {

        @NotNull
        private final String label;
        private final int value;

        public PlainValue(@NotNull String label, int value) {
            super();
            // Throws before any field is set if label is null, so a constructed PlainValue always
            // holds a non-null label.
            Intrinsics.checkParameterIsNotNull(label, "label");
            this.label = label;
            this.value = value;
        }

        @NotNull
        public String toString() {
            return "PlainValue(label=" + this.label + ", value=" + this.value + ")";
        }

        @Override
        public int hashCode() {
            // Combines the label's hash and the int value with multiplier 31: a label hashing to 7
            // with value 3 gives 7*31+3 = 220.
            int result = (this.label != null) ? this.label.hashCode() : 0;
            result = result * 31 + Integer.hashCode(this.value);
            return result;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // The other object must be a PlainValue with an equal label and the same value. A
            // UnitValue therefore never equals a PlainValue, even with matching label and value.
            if (this != other) {
                if (other instanceof PlainValue) {
                    PlainValue otherValue = (PlainValue) other;
                    if (Intrinsics.areEqual(this.label, otherValue.label) && this.value == otherValue.value) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    @Getter
    public static final class UnitValue extends RideValue {

        @NotNull
        private final String label;
        private final int value;
        @NotNull
        private final String unit;

        public UnitValue(@NotNull String label, int value, @NotNull String unit) {
            super();
            Intrinsics.checkParameterIsNotNull(label, "label");
            // Both strings are checked before assignment, so label and unit are non-null once
            // construction succeeds.
            Intrinsics.checkParameterIsNotNull(unit, "unit");
            this.label = label;
            this.value = value;
            this.unit = unit;
        }

        @NotNull
        public String toString() {
            return "UnitValue(label=" + this.label + ", value=" + this.value + ", unit=" + this.unit + ")";
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as PlainValue with unit folded in last: label hash 7, value 3
            // and unit hash 2 give (7*31+3)*31+2 = 6822.
            int result = (this.label != null) ? this.label.hashCode() : 0;
            result = result * 31 + Integer.hashCode(this.value);
            result = result * 31 + ((this.unit != null) ? this.unit.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UnitValue) {
                    UnitValue otherValue = (UnitValue) other;
                    if (Intrinsics.areEqual(this.label, otherValue.label) && this.value == otherValue.value && Intrinsics.areEqual(this.unit, otherValue.unit)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

    }

    /**
     * Not a RideValue subclass. It declares no constructor, setters or getters, so in the shown
     * code its fields are read only by toString, equals and hashCode.
     */
    public static final class MultipleValues {

        private String label;
        private List<RideValue> values;

        @NotNull
        public String toString() {
            return "MultipleValues(label=" + this.label + ", values=" + this.values + ")";
        }

        @Override
        public int hashCode() {
            int result = (this.label != null) ? this.label.hashCode() : 0;
            result = result * 31 + ((this.values != null) ? this.values.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof MultipleValues) {
                    MultipleValues otherValues = (MultipleValues) other;
                    // Lists compare by their own equals, so order matters and each element follows
                    // the subclass rules above.
                    if (Intrinsics.areEqual(this.label, otherValues.label) && Intrinsics.areEqual(this.values, otherValues.values)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

    }

}
