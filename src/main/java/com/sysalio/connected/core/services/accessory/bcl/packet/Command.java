/*
 * Gives each packet command its numeric wire code, a readable name for logging, and a lookup from
 * a code back to its constant. Packet.encode writes mCode as the first header short, and
 * Packet.decodeCommand reads that short back through init().
 */
package com.sysalio.connected.core.services.accessory.bcl.packet;

public enum Command {
    OPEN(1), DATA(2), CLOSE(3), HANDSHAKE(4), SELECTPROTO(5), DATAACK(6), ACK(7), KNOCK(
            8), LAUNCH(9), HANGUP(10), BROADCAST(11), REGISTER(12);

    /**
     * Wire value of the command, from 1 to 12; Packet.encode narrows it to a short when it writes
     * the header.
     */
    final int mCode;

    private Command(int code) {
        mCode = code;
    }

    public String toString() {
        // Each constant returns its own declared name, so log output from Packet and
        // BufferedBclConnection shows names such as "DATAACK".
        switch (this) {
            case OPEN:
                return "OPEN";
            case DATA:
                return "DATA";
            case CLOSE:
                return "CLOSE";
            case HANDSHAKE:
                return "HANDSHAKE";
            case SELECTPROTO:
                return "SELECTPROTO";
            case DATAACK:
                return "DATAACK";
            case ACK:
                return "ACK";
            case KNOCK:
                return "KNOCK";
            case LAUNCH:
                return "LAUNCH";
            case HANGUP:
                return "HANGUP";
            case BROADCAST:
                return "BROADCAST";
            case REGISTER:
                return "REGISTER";
            default:
                return "<unknown>";
        }
    }

    /**
     * Maps a wire code back to its constant. Returns null for any unknown code, so callers must
     * check before dereferencing.
     */
    public static Command init(int value) {
        // Compares against each constant in declaration order; for example, 7 returns ACK, while 0
        // or 13 matches nothing and falls through to null.
        if (value == OPEN.mCode) {
            return OPEN;
        }
        if (value == DATA.mCode) {
            return DATA;
        }
        if (value == CLOSE.mCode) {
            return CLOSE;
        }
        if (value == HANDSHAKE.mCode) {
            return HANDSHAKE;
        }
        if (value == SELECTPROTO.mCode) {
            return SELECTPROTO;
        }
        if (value == DATAACK.mCode) {
            return DATAACK;
        }
        if (value == ACK.mCode) {
            return ACK;
        }
        if (value == KNOCK.mCode) {
            return KNOCK;
        }
        if (value == LAUNCH.mCode) {
            return LAUNCH;
        }
        if (value == HANGUP.mCode) {
            return HANGUP;
        }
        if (value == BROADCAST.mCode) {
            return BROADCAST;
        }
        if (value == REGISTER.mCode) {
            return REGISTER;
        }
        return null;
    }
}
