/*
 * Holds one vehicle's identifying attributes, mapped by Gson from the JSON keys named in each
 * @SerializedName. The fields have no setters and no constructor sets them, so values arrive by
 * reflection, either through Gson or through Java deserialization since the class is Serializable.
 * Only vin and modelName can be read from outside. equals, hashCode and toString all cover the
 * same seven fields, which keeps them consistent with each other.
 */
package com.torvatec.remote.remoteCommunication.data.vehicle;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class VehicleType implements Serializable {

    /**
     * Each annotation pins the JSON key, so renaming a field does not change the wire format.
     */
    @SerializedName("vin")
    private String vin;

    @SerializedName("series")
    private String series;

    @SerializedName("basicType")
    private String basicType;

    @SerializedName("bodyType")
    private String bodyType;

    @SerializedName("brand")
    private VehicleData.Brand brand;

    @SerializedName("modelName")
    private String modelName;

    @SerializedName("driveTrain")
    private VehicleData.DriveTrain driveTrain;

    public String getVin() {
        return vin;
    }

    public String getModelName() {
        return modelName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // instanceof is false for null, so equals(null) falls through to false.
        if ((obj instanceof VehicleType)) {
            VehicleType type = (VehicleType) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so any field may be null without throwing.
            return Intrinsics.areEqual(this.vin, type.vin)
                    && Intrinsics.areEqual(this.series, type.series)
                    && Intrinsics.areEqual(this.basicType, type.basicType)
                    && Intrinsics.areEqual(this.bodyType, type.bodyType)
                    && Intrinsics.areEqual(this.brand, type.brand)
                    && Intrinsics.areEqual(this.modelName, type.modelName)
                    && Intrinsics.areEqual(this.driveTrain, type.driveTrain);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, multiplying by 31 and counting null as 0,
        // with int overflow wrapping. For example, with only vin set to "A" the result is 65 *
        // 31^6.
        int result = vin != null ? vin.hashCode() : 0;
        result = 31 * result + (series != null ? series.hashCode() : 0);
        result = 31 * result + (basicType != null ? basicType.hashCode() : 0);
        result = 31 * result + (bodyType != null ? bodyType.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (modelName != null ? modelName.hashCode() : 0);
        result = 31 * result + (driveTrain != null ? driveTrain.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "VehicleType(" +
                "vin=" + vin + ", " +
                "series=" + series + ", " +
                "basicType=" + basicType + ", " +
                "bodyType=" + bodyType + ", " +
                "brand=" + brand + ", " +
                "modelName=" + modelName + ", " +
                "drivetrain=" + driveTrain + ")";
    }
}
