/*
 * Models the three outcomes of loading feature data: in progress, failed, or succeeded with its
 * FeatureData. The nested Loading, Failure and Success subclasses reach the private constructor
 * through the marker constructor. Loading and Failure are single shared instances, while Success
 * carries data and compares by it.
 */
package de.torvatec.connected.lib.beta_testing.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FeatureState {
    private FeatureState() {
    }

    /**
     * Lets subclasses reach the private constructor; the marker argument is ignored, and the
     * nested subclasses pass null.
     */
    public FeatureState(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Loading extends FeatureState {
        public static final Loading INSTANCE;

        private Loading() {
            super((DefaultConstructorMarker)null);
        }

        static {
            // Created once in the static initializer; since there is no equals override,
            // comparisons of this state rely on identity.
            Loading instance = new Loading();
            INSTANCE = instance;
        }
    }

    public static final class Failure extends FeatureState {
        public static final Failure INSTANCE;

        private Failure() {
            super((DefaultConstructorMarker)null);
        }

        static {
            Failure instance = new Failure();
            INSTANCE = instance;
        }
    }

    public static final class Success extends FeatureState {
        private final FeatureData featureData;

        public Success(FeatureData featureData) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkParameterIsNotNull(featureData, "featureData");
            this.featureData = featureData;
        }

        public final FeatureData getFeatureData() {
            return this.featureData;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Success) {
                    Success that = (Success)other;
                    // Two Success states are equal when their FeatureData values are equal.
                    if(Intrinsics.areEqual(this.featureData, that.featureData)) {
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
            FeatureData data = this.featureData;
            return data != null?data.hashCode():0;
        }

        @Override
        public String toString() {
            return "Success(featureData=" + this.featureData + ")";
        }
    }
}
