/*
 * Builds and parses packet headers made of four big-endian shorts (command, source port,
 * destination port, data length) followed by the payload. The decoders accept a buffer that may
 * start with a four-byte start marker: decodeSopOffset detects it, and every field offset is
 * shifted by the result. encode writes no marker, and BufferedBclConnection.pushBackPacket uses it
 * to put a packet back into the read stream.
 */
package com.sysalio.connected.core.services.accessory.bcl.packet;

import android.annotation.SuppressLint;

import java.nio.ByteBuffer;

public final class Packet {
    /**
     * Equals DATA_OFFSET: four shorts of two bytes each.
     */
    public static final int HDR_SIZE = 8;

    static final int INT_LEN = 4;
    public static final int SHORT_LEN = 2;

    /**
     * Marker value compared with the first four bytes of a buffer to decide whether the header is
     * shifted.
     */
    private static final int SOP = 0xCAFEC0DE;
    private static final int COMMAND_OFFSET = 0;
    private static final int SRCPORT_OFFSET = COMMAND_OFFSET + SHORT_LEN;
    private static final int DESTPORT_OFFSET = SRCPORT_OFFSET + SHORT_LEN;
    private static final int DATALEN_OFFSET = DESTPORT_OFFSET + SHORT_LEN;
    private static final int DATA_OFFSET = DATALEN_OFFSET + SHORT_LEN;

    public Command mCommand;
    public short mSrcPort;
    public short mDestPort;
    public short mDataLen;
    public byte[] mData;

    public Packet() {

    }

    /**
     * Returns 4 when the marker is present and 0 otherwise; with the marker, the command is read
     * at byte 4, the source port at 6, the destination port at 8 and the length at 10. The buffer
     * needs at least four bytes even when no marker is present.
     */
    public static int decodeSopOffset(byte[] b) {
        final int sop = ByteBuffer.wrap(b, 0, INT_LEN).getInt();
        if (sop == SOP) {
            return INT_LEN;
        }
        return 0;
    }

    public static Command decodeCommand(byte[] b) {
        final int sopOffset = decodeSopOffset(b);
        // An unknown command code yields null here rather than an exception.
        return Command.init(
                ByteBuffer.wrap(b, COMMAND_OFFSET + sopOffset, SHORT_LEN).getShort());
    }

    public static short decodeSrcPort(byte[] b) {
        final int sopOffset = decodeSopOffset(b);
        return ByteBuffer.wrap(b, SRCPORT_OFFSET + sopOffset, SHORT_LEN).getShort();
    }

    public static short decodeDestPort(byte[] b) {
        final int sopOffset = decodeSopOffset(b);
        return ByteBuffer.wrap(b, DESTPORT_OFFSET + sopOffset, SHORT_LEN).getShort();
    }

    public static short decodeDataLen(byte[] b) {
        final int sopOffset = decodeSopOffset(b);
        return ByteBuffer.wrap(b, DATALEN_OFFSET + sopOffset, SHORT_LEN).getShort();
    }

    @SuppressLint("DefaultLocale")
    public static String getPacketInfo(byte[] b) {
        // Shows "null" for the command when the command code is unknown, since decodeCommand()
        // then returns null.
        return String.format("BCL[%d:%s:src=%d:dst=%d:len=%d]",
                decodeSopOffset(b), String.valueOf(decodeCommand(b)), decodeSrcPort(b),
                decodeDestPort(b), decodeDataLen(b));
    }

    public static byte[] encode(Command command, short srcPort, short destPort,
            short totalLength, byte[] data) {
        // Sized exactly to header plus payload, so a totalLength of 3 gives an 11-byte array, and
        // data must hold at least totalLength bytes.
        final ByteBuffer byteBuf = ByteBuffer.allocate(DATA_OFFSET + totalLength);
        byteBuf.putShort((short) command.mCode);
        byteBuf.putShort(srcPort);
        byteBuf.putShort(destPort);
        byteBuf.putShort(totalLength);
        if (totalLength > 0) {
            byteBuf.put(data, 0, totalLength);
        }

        // The backing array is returned whole, because the buffer was allocated to exactly the
        // written size.
        return byteBuf.array();
    }
}
