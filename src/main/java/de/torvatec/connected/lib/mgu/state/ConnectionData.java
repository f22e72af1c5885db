/*
 * Immutable pair of a connection state and an optional car connection, published by the connection
 * manager. equals and hashCode compare both fields and handle null, so values can be compared or
 * deduplicated by content.
 */
package de.torvatec.connected.lib.mgu.state;

import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Status object exposed by the connection manager
 */
public final class ConnectionData {

    private final ConnectionState2 connectionState;
    /**
     * Null in the manager's starting value. Set from the SDK connection after any connect or
     * disconnect callback.
     */
    private final CarConnection carConnection;

    public ConnectionData(ConnectionState2 connectionState, CarConnection carConnection) {
        this.connectionState = connectionState;
        this.carConnection = carConnection;
    }

    /**
     * Worked example: a mask of 2 has bit 2 set, so the car connection becomes null whatever was
     * passed in. A mask of 0 keeps the argument. The marker parameter is not read.
     */
    public ConnectionData(ConnectionState2 connectionState, CarConnection carConnection, int mask, DefaultConstructorMarker constructorMarker) {

        this(connectionState, (mask & 2) != 0 ? (CarConnection) null : carConnection);
    }

    public final ConnectionState2 getConnectionState() {
        return connectionState;
    }

    public final CarConnection getCarConnection() {
        return carConnection;
    }

    @Override
    public String toString() {
        // The label printed is "MguConnectionData", not the class name. Search logs for that text.
        return "MguConnectionData(connectionState=" + connectionState + ", carConnection=" + carConnection + ")";
    }

    @Override
    public int hashCode() {
        ConnectionState2 state = connectionState;
        // hash = 31 × state hash + connection hash, with 0 for a null field. For example, a state
        // whose hash is 5 and no connection gives 155.
        int result = (state != null ? state.hashCode() : 0) * 31;
        CarConnection connection = carConnection;
        return result + (connection != null ? connection.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConnectionData) {
                ConnectionData data = (ConnectionData) other;
                // Both fields must match. (DISCONNECTED, null) and (DISCONNECTED, someConnection)
                // are not equal.
                if (Intrinsics.areEqual(connectionState, data.connectionState) && Intrinsics.areEqual(carConnection, data.carConnection)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
