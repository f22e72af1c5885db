/*
 * A mutable DBFlow model for a destination: plain fields with getters and setters and no logic of
 * its own. Boxed types let a column stay null, and primitive flags start at false on a new
 * instance. The favourite-related fields are set independently, and nothing here keeps them
 * consistent with each other.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * Database model of a journey destination, keyed by destinationId. Enums are stored by name.
 */
public class DestinationDatabaseModel extends BaseModel {

    String destinationId;

    String name;

    String address;

    /**
     * Boxed, so null can stand for a missing coordinate, as with longitude. Unboxing a null into a
     * double throws NullPointerException.
     */
    Double latitude;

    Double longitude;

    /**
     * The same Date object is stored and returned with no copy, so changing it after
     * setInteractionTime also changes this model.
     */
    Date interactionTime;

    String sourceType;

    String type;

    String tag;

    /**
     * Boxed, so null stays distinct from false. This class offers only a setter for it, as it does
     * for needsToBeSyncWithTheNetwork.
     */
    Boolean needsToBePurged;

    Boolean needsToBeSyncWithTheNetwork;

    /**
     * Primitive, so a new instance is not a favourite until setFavorite(true) is called.
     */
    boolean isFavorite;

    boolean isPendingRemovalFromFavorites;

    /**
     * Boxed, so null can mean no id. Setting it does not touch isFavorite.
     */
    Long perseusFavoriteId;

    /**
     * Primitive and false by default. It is read and written on its own, with no link to
     * isFavorite or perseusFavoriteId.
     */
    boolean perseusFavoritesCapacityExceeded;

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Date getInteractionTime() {
        return interactionTime;
    }

    public void setInteractionTime(Date interactionTime) {
        this.interactionTime = interactionTime;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setNeedsToBePurged(Boolean needsToBePurged) {
        this.needsToBePurged = needsToBePurged;
    }

    public void setNeedsToBeSyncWithTheNetwork(Boolean needsToBeSyncWithTheNetwork) {
        this.needsToBeSyncWithTheNetwork = needsToBeSyncWithTheNetwork;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public Long getPerseusFavoriteId() {
        return perseusFavoriteId;
    }

    public void setPerseusFavoriteId(Long perseusFavoriteId) {
        this.perseusFavoriteId = perseusFavoriteId;
    }

    public boolean isPerseusFavoritesCapacityExceeded() {
        return perseusFavoritesCapacityExceeded;
    }

    public void setPerseusFavoritesCapacityExceeded(boolean perseusFavoritesCapacityExceeded) {
        this.perseusFavoritesCapacityExceeded = perseusFavoritesCapacityExceeded;
    }
}
