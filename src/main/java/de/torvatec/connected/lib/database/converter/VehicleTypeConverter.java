/*
 * Stores VehicleInfoImpl.A4aStatus by its enum name and reads it back, falling back to NONE.
 */
package de.torvatec.connected.lib.database.converter;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeConverter extends TypeConverter<String, VehicleInfoImpl.A4aStatus> {
    @Override
    public String getDBValue(VehicleInfoImpl.A4aStatus model) {
        // A null model throws here instead of being written, unlike the read side, which turns
        // null into NONE.
        Intrinsics.checkParameterIsNotNull(model, "model");
        return model.name();
    }

    public VehicleInfoImpl.A4aStatus getModelValue(final String dbField) {
        VehicleInfoImpl.A4aStatus a4aStatus;
        if (dbField != null) {
            try {
                // A name not in the enum, such as an empty string, throws and is mapped to NONE in
                // the catch.
                a4aStatus = VehicleInfoImpl.A4aStatus.valueOf(dbField);
            } catch (final IllegalArgumentException e) {
                a4aStatus = VehicleInfoImpl.A4aStatus.NONE;
            }

            if (a4aStatus != null) {
                return a4aStatus;
            }
        }

        return VehicleInfoImpl.A4aStatus.NONE;
    }
}
