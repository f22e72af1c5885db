/*
 * Defines the navigation events the e-drive tab presenter emits: a closed pair of event kinds, one
 * a shared tutorials event and the other a details event. The details event carries the clicked
 * statistic type, whether combined consumption applies, the statistics snapshot and the
 * drivetrain. DetailsEvent compares by value, so two clicks on the same card with equal data give
 * equal events.
 */
package de.torvatec.connected.lib.edrive.viewmodel;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import java.util.Objects;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every instance is a TutorialsEvent or a DetailsEvent, because only nested classes can reach the
 * private constructor, so callers can branch on instanceof against just these two.
 */
public abstract class EdriveTabEvent {

    private EdriveTabEvent() {
        // Private constructor to forbid outside sub-classing
    }

    public static final class TutorialsEvent extends EdriveTabEvent {
        /**
         * The only instance there is; equals isn't overridden, so comparing against it is an
         * identity check.
         */
        public static final TutorialsEvent INSTANCE = new TutorialsEvent();

        private TutorialsEvent() {
        }
    }

    public static final class DetailsEvent extends EdriveTabEvent {

        @NotNull
        private final EdriveStatisticType type;

        /**
         * The presenter passes its isPhev flag here, which is true only when the active vehicle's
         * drivetrain is PHEV.
         */
        private final boolean shouldShowCombinedConsumption;

        @NotNull
        private final VehicleStatistics2 statistics;

        /**
         * Null when there is no active vehicle, or when the vehicle reports no drivetrain.
         */
        @Nullable
        private final VehicleData.DriveTrain drivetrain;

        public DetailsEvent(@NotNull EdriveStatisticType type, boolean shouldShowCombinedConsumption,
                            @NotNull VehicleStatistics2 statistics, @Nullable VehicleData.DriveTrain drivetrain) {
            this.type = type;
            this.shouldShowCombinedConsumption = shouldShowCombinedConsumption;
            this.statistics = statistics;
            this.drivetrain = drivetrain;
        }

        @NotNull
        public EdriveStatisticType getType() {
            return type;
        }

        public boolean getShouldShowCombinedConsumption() {
            return shouldShowCombinedConsumption;
        }

        @NotNull
        public VehicleStatistics2 getStatistics() {
            return statistics;
        }

        @Nullable
        public VehicleData.DriveTrain getDrivetrain() {
            return drivetrain;
        }

        @Override public String toString() {
            return "Details(" + "type=" + type + ", " + "shouldShowCombinedConsumption=" + shouldShowCombinedConsumption + ", " + "statistics=" + statistics + ", " + "drivetrain=" + drivetrain + ")";
        }

        @Override public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other instanceof DetailsEvent) {
                DetailsEvent event = (DetailsEvent) other;
                return Objects.equals(this.type, event.type)
                        && this.shouldShowCombinedConsumption == event.shouldShowCombinedConsumption
                        && Objects.equals(this.statistics, event.statistics)
                        && Objects.equals(this.drivetrain, event.drivetrain);
            } else {
                return false;
            }
        }

        /**
         * Computes ((type*31 + flag)*31 + statistics)*31 + drivetrain, with the flag as 1 or 0 and
         * null fields as 0; it hashes the same four fields equals compares, and int overflow just
         * wraps.
         */
        @Override public int hashCode() {
            int h = Objects.hashCode(this.type);
            h *= 31;
            h += this.shouldShowCombinedConsumption ? 1 : 0;
            h *= 31;
            h += Objects.hashCode(this.statistics);
            h *= 31;
            h += Objects.hashCode(this.drivetrain);
            return h;
        }
    }
}
