/*
 * Immutable snapshot of everything the e-drive tab displays: four preformatted strings, an
 * optional efficiency number, the tutorial button flag and four formatted statistics, one of them
 * optional. The presenter builds one per statistics update and fills every field from a formatter
 * call or a constructor flag. Value equality over all ten fields means two snapshots built from
 * equal inputs compare equal.
 */
package de.torvatec.connected.lib.edrive.viewmodel;

import de.torvatec.connected.lib.vehicle.format.FormattedStatistic;
import java.util.Objects;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EdriveTabInfo {

    @NotNull
    private final String date;

    @NotNull
    private final String time;

    @NotNull
    private final String duration;

    @NotNull
    private final String distance;

    /**
     * May be null, since the formatter's speed value is stored unchanged; equality uses
     * Float.equals, so NaN equals NaN while 0.0f and -0.0f differ.
     */
    @Nullable
    private final Float efficiency;

    /**
     * Comes from the presenter's constructor argument, so it has the same value in every snapshot
     * that presenter builds.
     */
    private final boolean tutorialButtonShown;

    @NotNull
    private final FormattedStatistic electricConsumption;

    /**
     * Null unless the active vehicle is a plug-in hybrid, because the presenter only formats
     * combined consumption in that case.
     */
    @Nullable
    private final FormattedStatistic combinedConsumption;

    @NotNull
    private final FormattedStatistic recuperation;

    @NotNull
    private final FormattedStatistic electricDistance;

    public EdriveTabInfo(@NotNull String date, @NotNull String time, @NotNull String duration, @NotNull String distance,
                         @Nullable Float efficiency, boolean tutorialButtonShown,
                         @NotNull FormattedStatistic electricConsumption, @Nullable FormattedStatistic combinedConsumption,
                         @NotNull FormattedStatistic recuperation, @NotNull FormattedStatistic electricDistance) {
        this.date = date;
        this.time = time;
        this.duration = duration;
        this.distance = distance;
        this.efficiency = efficiency;
        this.tutorialButtonShown = tutorialButtonShown;
        this.electricConsumption = electricConsumption;
        this.combinedConsumption = combinedConsumption;
        this.recuperation = recuperation;
        this.electricDistance = electricDistance;
    }

    @NotNull public String getDate() {
        return date;
    }

    @NotNull public String getTime() {
        return time;
    }

    @NotNull public String getDuration() {
        return duration;
    }

    @NotNull public String getDistance() {
        return distance;
    }

    @Nullable public Float getEfficiency() {
        return efficiency;
    }

    public boolean isTutorialButtonShown() {
        return tutorialButtonShown;
    }

    @NotNull public FormattedStatistic getElectricConsumption() {
        return electricConsumption;
    }

    @Nullable public FormattedStatistic getCombinedConsumption() {
        return combinedConsumption;
    }

    @NotNull public FormattedStatistic getRecuperation() {
        return recuperation;
    }

    @NotNull public FormattedStatistic getElectricDistance() {
        return electricDistance;
    }

    @Override public String toString() {
        return "EdriveTabInfo(" + "date=" + date + ", " + "time=" + time + ", " + "duration=" + duration + ", " + "distance=" + distance + ", " + "efficiency=" + efficiency + ", " + "tutorialButtonShown=" + tutorialButtonShown + ", " + "electricConsumption=" + electricConsumption + ", " + "combinedConsumption=" + combinedConsumption + ", " + "recuperation=" + recuperation + ", " + "electricDistance=" + electricDistance + ")";
    }

    /**
     * Matches only another EdriveTabInfo, and the class is final, so no subclass can break
     * symmetry; Objects.equals makes two null combinedConsumption or efficiency values count as
     * equal.
     */
    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof EdriveTabInfo) {
            EdriveTabInfo info = (EdriveTabInfo) other;
            return Objects.equals(this.date, info.date)
                    && Objects.equals(this.time, info.time)
                    && Objects.equals(this.duration, info.duration)
                    && Objects.equals(this.distance, info.distance)
                    && Objects.equals(this.efficiency, info.efficiency)
                    && this.tutorialButtonShown == info.tutorialButtonShown
                    && Objects.equals(this.electricConsumption, info.electricConsumption)
                    && Objects.equals(this.combinedConsumption, info.combinedConsumption)
                    && Objects.equals(this.recuperation, info.recuperation)
                    && Objects.equals(this.electricDistance, info.electricDistance);
        } else {
            return false;
        }
    }

    /**
     * Folds the ten fields left to right as h = h*31 + fieldHash, starting from the date hash,
     * with nulls as 0 and the flag as 1 or 0. These are the same fields equals compares, so equal
     * snapshots get equal hashes.
     */
    @Override public int hashCode() {
        int h = Objects.hashCode(this.date);
        h *= 31;
        h += Objects.hashCode(this.time);
        h *= 31;
        h += Objects.hashCode(this.duration);
        h *= 31;
        h += Objects.hashCode(this.distance);
        h *= 31;
        h += Objects.hashCode(this.efficiency);
        h *= 31;
        h += this.tutorialButtonShown ? 1 : 0;
        h *= 31;
        h += Objects.hashCode(this.electricConsumption);
        h *= 31;
        h += Objects.hashCode(this.combinedConsumption);
        h *= 31;
        h += Objects.hashCode(this.recuperation);
        h *= 31;
        h += Objects.hashCode(this.electricDistance);
        return h;
    }
}
