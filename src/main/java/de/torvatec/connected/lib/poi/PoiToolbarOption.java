/*
 * Toolbar actions for the POI screen, each carrying a click callback. Equality and hashing depend
 * only on the concrete class, so two ShowMore options with different callbacks are equal. A
 * Set<PoiToolbarOption> therefore holds at most one option of each of these classes.
 */
package de.torvatec.connected.lib.poi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Actions for the toolbar of the POI screen.
 */
public abstract class PoiToolbarOption {
    /**
     * Invoked when the option is clicked.
     */
    public abstract Function0<Unit> getOnClick();

    /**
     * Charging station filters.
     */
    public static final class ChargingStationFilters extends PoiToolbarOption {
        /**
         * The callback is returned as given and plays no part in equals or hashCode.
         */
        private final Function0<Unit> onClick;

        public ChargingStationFilters(Function0<Unit> onClick) {
            super(null);
            this.onClick = onClick;
        }

        @Override
        public Function0<Unit> getOnClick() {
            return this.onClick;
        }

        @Override
        public boolean equals(Object other) {
            // Compares classes only. A null argument yields false because ownClass is never null.
            Class ownClass = this.getClass(), otherClass;
            if(other != null) {
                otherClass = other.getClass();
            } else {
                otherClass = null;
            }

            return Intrinsics.areEqual(ownClass, otherClass);
        }

        @Override
        public int hashCode() {
            // Hashes the class alone, which matches equals.
            return this.getClass().hashCode();
        }

        @Override
        public String toString() {
            return "PoiToolbarOption.ChargingStationFilters";
        }
    }

    /**
     * Show less.
     */
    public static final class ShowLess extends PoiToolbarOption {
        /**
         * As with ChargingStationFilters, this callback takes no part in equality.
         */
        private final Function0<Unit> onClick;

        public ShowLess(Function0<Unit> onClick) {
            super(null);
            this.onClick = onClick;
        }

        @Override
        public Function0<Unit> getOnClick() {
            return this.onClick;
        }

        @Override
        public boolean equals(Object other) {
            // Class-only comparison: a ShowLess never equals a ShowMore, whatever their callbacks.
            Class ownClass = this.getClass(), otherClass;
            if(other != null) {
                otherClass = other.getClass();
            } else {
                otherClass = null;
            }

            return Intrinsics.areEqual(ownClass, otherClass);
        }

        @Override
        public int hashCode() {
            return this.getClass().hashCode();
        }

        @Override
        public String toString() {
            return "PoiToolbarOption.ShowLess";
        }
    }

    /**
     * Show more.
     */
    public static final class ShowMore extends PoiToolbarOption {
        private final Function0<Unit> onClick;

        public ShowMore(Function0<Unit> onClick) {
            super(null);
            this.onClick = onClick;
        }

        @Override
        public Function0<Unit> getOnClick() {
            return this.onClick;
        }

        @Override
        public boolean equals(Object other) {
            // Any two ShowMore instances are equal, so replacing one in a set does not swap its
            // callback.
            Class ownClass = this.getClass(), otherClass;
            if(other != null) {
                otherClass = other.getClass();
            } else {
                otherClass = null;
            }

            return Intrinsics.areEqual(ownClass, otherClass);
        }

        @Override
        public int hashCode() {
            return this.getClass().hashCode();
        }

        @Override
        public String toString() {
            return "PoiToolbarOption.ShowMore";
        }
    }

    private PoiToolbarOption() {
    }

    /**
     * The marker is ignored; the constructor only forwards to the private one.
     */
    public PoiToolbarOption(DefaultConstructorMarker marker) {
        this();
    }
}
