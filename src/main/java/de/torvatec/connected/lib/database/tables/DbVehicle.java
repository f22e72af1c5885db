/*
 * Plain DBFlow model for a vehicle: its identifier, an A4aStatus value, an active flag and the
 * vehicle as serialized text, each with a getter and setter. The class is marked deprecated.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;

@Deprecated
public class DbVehicle extends BaseModel {

    String vin;

    VehicleInfoImpl.A4aStatus a4aStatus;

    boolean isActive;

    String vehicleSerialized;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public VehicleInfoImpl.A4aStatus getA4AStatus() {
        return a4aStatus;
    }

    public void setA4AStatus(VehicleInfoImpl.A4aStatus a4aStatus) {
        this.a4aStatus = a4aStatus;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean isActive() {
        return isActive;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setActive(Boolean active) {
        isActive = active;
    }

    public String getVehicleSerialized() {
        return vehicleSerialized;
    }

    public void setVehicleSerialized(String vehicleSerialized) {
        this.vehicleSerialized = vehicleSerialized;
    }
}
