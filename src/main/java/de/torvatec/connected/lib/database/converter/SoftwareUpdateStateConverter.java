/*
 * Maps RsuStatus values to and from their enum names for DBFlow storage and falls back to UNKNOWN
 * when reading.
 */
package de.torvatec.connected.lib.database.converter;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;

/**
 * Converter which converts the RsuStatus enum to string according to its name
 * and vice versa.
 */

public final class SoftwareUpdateStateConverter extends TypeConverter<String, RsuStatus> {

    @Override
    public String getDBValue(RsuStatus model) {
        // A null status is stored as the empty string, which reads back as UNKNOWN because
        // valueOf("") throws.
        return (model != null) ? model.name() : "";
    }

    public RsuStatus getModelValue(String dbField) {
        RsuStatus availableState;
        if (dbField != null) {
            try {
                availableState = RsuStatus.valueOf(dbField);
            } catch (final IllegalArgumentException e) {
                availableState = RsuStatus.UNKNOWN;
            }
            if (availableState != null) {
                return availableState;
            }
        }

        // Reached only when dbField is null, since every non-null input returns inside the block
        // above.
        return RsuStatus.UNKNOWN;
    }
}
