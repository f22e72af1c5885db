/*
 * Decodes an info payload laid out as a big-endian version short at byte 0, an instance-id short
 * at byte 2 and a buffer-size int at byte 4. getPacketInfo combines all three into one log string,
 * so the payload must hold at least eight bytes.
 */
package com.sysalio.connected.core.services.accessory.bcl.packet;

import android.annotation.SuppressLint;

import java.nio.ByteBuffer;

public class Info {
    private static int VERSION_OFFSET = 0;
    private static int INSTANCE_ID_OFFSET = VERSION_OFFSET + 2;
    private static int BUFSIZE_OFFSET = INSTANCE_ID_OFFSET + 2;

    public static short decodeVersion(byte[] b) {
        return ByteBuffer.wrap(b, VERSION_OFFSET, 2).getShort();
    }

    public static short decodeInstanceId(byte[] b) {
        return ByteBuffer.wrap(b, INSTANCE_ID_OFFSET, 2).getShort();
    }

    public static int decodeBuffersize(byte[] b) {
        return ByteBuffer.wrap(b, BUFSIZE_OFFSET, 4).getInt();
    }

    @SuppressLint("DefaultLocale")
    public static String getPacketInfo(byte b[]) {
        // The instance id is printed in hex after a literal "0x0", so an id of 0x12 shows as
        // "0x012".
        return String.format("BCL[INFO:version=%d:instanceId=0x0%X:buflen=%d]",
                decodeVersion(b), decodeInstanceId(b), decodeBuffersize(b));
    }
}
