package com.sysalio.connected.util.db;

import java.io.Serializable;

/**
 * Parent class for model objects that a distinguishable by their Id.
 * 
 * @param <K> The type of this entity's identifier.
 */
public abstract class IdentifieableEntity<K> implements Serializable {

    private static final long serialVersionUID = 2256048562847719886L;

    /**
     * Fixed at construction; subclasses have no way to change the id afterwards.
     */
    private final K mId;

    /**
     * Constructs a new Entity with the specified id.
     * 
     * @param id The id of this entity.
     */
    public IdentifieableEntity(final K id) {

        // The id is stored as given; null is not rejected.
        mId = id;
    }

    /**
     * Returns the id of this entity.
     * 
     * @return The id of this entity.
     */
    public K getId() {
        return mId;
    }
}
