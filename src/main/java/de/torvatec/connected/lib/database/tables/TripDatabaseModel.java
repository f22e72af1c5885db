/*
 * Holds one trip row: its id, name, final destination, source type, arrival time, sync and purge
 * flags, status strings and the ordered list of intermediate stops. TripDatabaseModel_Table maps
 * the plain fields to columns. The stops live in their own table keyed by trip id and are fetched
 * on demand by getIntermediateStops, which the adapter also calls when loading, saving, inserting,
 * updating or deleting a trip.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;

/**
 * Database Model for saving a Trip.
 */

public class TripDatabaseModel extends BaseModel {

    /**
     * Primary key; getIntermediateStops filters stops by this value, so it must be set before the
     * stops are first read.
     */
    String tripId;

    String name;

    DestinationDatabaseModel finalDestination;

    String sourceType;

    Date arrivalTime;

    /**
     * The adapter writes null as 0, so an unset flag reads back as false after a reload.
     */
    Boolean needsToBePurged;

    /**
     * The adapter writes null as 1, so an unset flag means the trip still needs syncing after a
     * reload.
     */
    Boolean needsToBeSyncWithTheNetwork;

    @Deprecated
    Boolean isActive;

    /**
     * Free text; the Status constants give the expected values, but nothing checks them.
     */
    String status;

    String preconditioningStatus;

    /**
     * This field is used for internal purpose, so that intermediate stop is loaded with the trip.
     * So if you are using this model outside the lib scope, dont update this variable, instead use
     * {@link #setIntermediateStops(List)} method and use {@link #getIntermediateStops()} method to get the intermediate stops.
     */
    public List<TripIntermediateStopDatabaseModel> intermediateStops;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DestinationDatabaseModel getFinalDestination() {
        return finalDestination;
    }

    public void setFinalDestination(DestinationDatabaseModel finalDestination) {
        this.finalDestination = finalDestination;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Date getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(Date arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public Boolean getNeedsToBePurged() {
        return needsToBePurged;
    }

    public void setNeedsToBePurged(Boolean needsToBePurged) {
        this.needsToBePurged = needsToBePurged;
    }

    public Boolean getNeedsToBeSyncWithTheNetwork() {
        return needsToBeSyncWithTheNetwork;
    }

    public void setNeedsToBeSyncWithTheNetwork(Boolean needsToBeSyncWithTheNetwork) {
        this.needsToBeSyncWithTheNetwork = needsToBeSyncWithTheNetwork;
    }

    @Deprecated
    public Boolean getIsActive() {
        return isActive;
    }

    @Deprecated
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPreconditioningStatus() {
        return preconditioningStatus;
    }

    public void setPreconditioningStatus(String preconditioningStatus) {
        this.preconditioningStatus = preconditioningStatus;
    }

    /**
     * Returns the cached list unless it is null or empty. In that case it queries every stop row
     * whose tripId matches this trip, sorted ascending by orderInJourney, and caches the result.
     * Because an empty list also triggers the query, setting an empty list does not clear the
     * stops: the next read reloads them from the database.
     */
    public List<TripIntermediateStopDatabaseModel> getIntermediateStops() {
        if (intermediateStops == null || intermediateStops.isEmpty()) {
            intermediateStops = SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0])
                    .from(TripIntermediateStopDatabaseModel.class)
                    .where(new SQLOperator[]{(Operator<String>) TripIntermediateStopDatabaseModel_Table.tripId_tripId.eq(tripId)})
                    .orderBy(TripIntermediateStopDatabaseModel_Table.orderInJourney, true)
                    .queryList();
        }
        return intermediateStops;
    }

    /**
     * Replaces the cached list, which the adapter's save, insert and update then write as given;
     * an empty list makes them write back the stored rows instead.
     */
    public void setIntermediateStops(List<TripIntermediateStopDatabaseModel> intermediateStops) {
        this.intermediateStops = intermediateStops;
    }

    /**
     * SOURCE retention means the annotation is gone after compiling and adds no runtime check on
     * status.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        String ACTIVE = "Active";
        String INACTIVE = "Inactive";
        String PENDING = "Pending";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PreconditioningStatus {
        String CLIMATIZING = "Climatizing";
        String NOT_CLIMATIZING = "NotClimatizing";
    }

}
