package com.sysalio.connected.sdk.internal.remoting.security.model.session;

import com.sysalio.connected.sdk.internal.remoting.security.exceptions.PersistSessionException;

/**
 * This interface represent a store which manage the Session entity.
 */
public interface SessionStore {

    /**
     * Persist the session.
     *
     * @param session
     *         Session to persist.
     *
     * @throws PersistSessionException
     *         Thrown when a session cannot be stored.
     */
    void persistSession(Session session) throws PersistSessionException;

    /**
     * Remove a session from the store.
     *
     * @param alias
     *         Alias associated to the session to remove.
     *
     * @return The removed session.
     *
     * @throws PersistSessionException
     *         Thrown when the session cannot be removed.
     */
    Session removeSession(String alias) throws PersistSessionException;

    /**
     * Get a session from the session store.
     *
     * @param alias
     *         Alias associated to the session to get.
     *
     * @return The session associated to the given alias.
     */
    Session getSession(String alias);
}
