/*
 * Immutable value of one trigger with content-based equality and hashing, so two instances with
 * the same four fields are interchangeable in comparisons and as map keys.
 */
package de.torvatec.connected.lib.automate_my_habits.model;

import java.util.Objects;

/**
 * One climate trigger as the settings screen edits it: level, switched on, temperature threshold
 * and the intelligent flag (null when the trigger has no intelligent block).
 */
public final class SettingsData {
    private final int level;
    private final boolean active;
    private final double temperature;
    private final Boolean intelligentActive;

    public SettingsData(int level, boolean active, double temperature, Boolean intelligentActive) {
        this.level = level;
        this.active = active;
        this.temperature = temperature;
        this.intelligentActive = intelligentActive;
    }

    public int getLevel() {
        return level;
    }

    public boolean isActive() {
        return active;
    }

    public double getTemperature() {
        return temperature;
    }

    public Boolean getIntelligentActive() {
        return intelligentActive;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsData)) {
            return false;
        }
        SettingsData that = (SettingsData) other;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching Double.hashCode.
        // Objects.equals lets a null intelligentActive match only another null, so null and false
        // differ.
        return level == that.level && active == that.active
                && Double.compare(temperature, that.temperature) == 0
                && Objects.equals(intelligentActive, that.intelligentActive);
    }

    @Override
    public int hashCode() {
        // Boxes the four fields and agrees with equals: two instances of level 2, active true,
        // 22.0 and null hash alike.
        return Objects.hash(level, active, temperature, intelligentActive);
    }

    @Override
    public String toString() {
        return "SettingsData(level=" + level + ", active=" + active + ", temperature=" + temperature
                + ", intelligentActive=" + intelligentActive + ")";
    }
}
