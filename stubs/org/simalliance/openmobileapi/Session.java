/*
 * Stand-in for the SIMalliance Open Mobile API library: a session, handed on to android.se.omapi.
 */
package org.simalliance.openmobileapi;

import java.io.IOException;
import java.util.NoSuchElementException;

public class Session {

    final android.se.omapi.Session session;

    Session(android.se.omapi.Session session) {
        this.session = session;
    }

    public Channel openLogicalChannel(byte[] aid) throws IOException {
        // The Open Mobile API returns null and throws NoSuchElementException here; this stub turns
        // both into IOException.
        try {
            android.se.omapi.Channel channel = session.openLogicalChannel(aid);
            if (channel == null) {
                throw new IOException("No logical channel available");
            }
            return new Channel(channel);
        } catch (NoSuchElementException e) {
            throw new IOException(e.getMessage());
        }
    }
}
