package com.sysalio.connected.sdk.internal.remoting.security.model.acl;

import java.io.Serializable;

/**
 * This interface represents access rights.
 */
public interface AccessControlList extends Serializable {

    /**
     * Method that allow you to serialize any objet that implements AccessControlList.
     *
     * @return A byte array which represent the serialized data.
     */
    byte[] toByteArray();
}
