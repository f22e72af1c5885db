// Stand-in for the head unit's end of the accessory link (USB accessory or Bluetooth SPP), a
// device that is not rebuilt: it answers the phone's session start with a BCL handshake, echoes
// the watchdog, acknowledges what it takes, and joins each channel that the phone opens to a port
// of the car with the service that stands for that port on this machine.
package headunit;

import com.sysalio.connected.core.services.accessory.bcl.packet.Command;
import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BclHeadUnit {

    private static final int SESSION_INIT = 0x12345678;
    private static final short UNIT_HU = 0x0001;
    private static final short WATCHDOG_PORT = 0x1389;

    private final short mVersion;
    private final short mInstanceId;
    private final Map<Integer, Integer> mServices;
    private final Map<Short, Socket> mChannels = new ConcurrentHashMap<>();
    private OutputStream mToPhone;

    /**
     * @param version the BCL version this head unit speaks
     * @param instanceId the instance id it hands out in the handshake
     * @param services car port -> port of this machine where the service of that car port listens
     */
    public BclHeadUnit(int version, int instanceId, Map<Integer, Integer> services) {
        mVersion = (short) version;
        mInstanceId = (short) instanceId;
        mServices = services;
    }

    /** Serves the link on a thread of its own until it closes. */
    public Thread serve(InputStream fromPhone, OutputStream toPhone) {
        mToPhone = toPhone;
        Thread thread = new Thread(() -> {
            DataInputStream in = new DataInputStream(fromPhone);
            try {
                while (true) {
                    int start = in.readInt();
                    if (start == SESSION_INIT) {
                        byte[] info = ByteBuffer.allocate(8).putShort(mVersion).putShort(mInstanceId)
                                .putInt(16 * 1024).array();
                        send(Command.HANDSHAKE, UNIT_HU, (short) 0, info);
                        continue;
                    }
                    short src = (short) start;
                    short dest = in.readShort();
                    byte[] data = new byte[in.readShort()];
                    in.readFully(data);
                    handle(Command.init(start >>> 16), src, dest, data);
                }
            } catch (IOException e) {
                // the link is gone
            }
            for (Socket channel : mChannels.values()) {
                close(channel);
            }
        }, "BclHeadUnit");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private void handle(Command command, short src, short dest, byte[] data) throws IOException {
        if (command == Command.OPEN && dest != WATCHDOG_PORT) {
            open(src, dest);
        } else if (command == Command.DATA && dest == WATCHDOG_PORT) {
            send(Command.DATA, WATCHDOG_PORT, WATCHDOG_PORT, data);
        } else if (command == Command.DATA && mChannels.containsKey(src)) {
            try {
                mChannels.get(src).getOutputStream().write(data);
            } catch (IOException e) {
                close(mChannels.remove(src));
            }
        } else if (command == Command.CLOSE && mChannels.containsKey(src)) {
            close(mChannels.remove(src));
        }
        if (command == Command.OPEN || command == Command.DATA || command == Command.CLOSE) {
            send(Command.DATAACK, src, dest, ByteBuffer.allocate(4).putInt(Packet.HDR_SIZE + data.length).array());
        }
    }

    /** Joins the phone's channel to the service of the car port, or closes it if there is none. */
    private void open(short src, short dest) throws IOException {
        Integer port = mServices.get((int) dest);
        Socket channel = null;
        try {
            channel = port == null ? null : new Socket(InetAddress.getLoopbackAddress(), port);
        } catch (IOException e) {
            // nothing listens there
        }
        if (channel == null) {
            send(Command.CLOSE, src, dest, new byte[0]);
            return;
        }
        mChannels.put(src, channel);
        final Socket service = channel;
        Thread relay = new Thread(() -> {
            byte[] buffer = new byte[4000];
            try {
                int read;
                while ((read = service.getInputStream().read(buffer)) > 0) {
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    send(Command.DATA, src, dest, chunk);
                }
                if (mChannels.remove(src) != null) {
                    send(Command.CLOSE, src, dest, new byte[0]);
                }
            } catch (IOException e) {
                // the channel or the link is gone
            }
            close(service);
        }, "BclHeadUnit-" + dest);
        relay.setDaemon(true);
        relay.start();
    }

    private synchronized void send(Command command, short src, short dest, byte[] data) throws IOException {
        mToPhone.write(Packet.encode(command, src, dest, (short) data.length, data));
        mToPhone.flush();
    }

    private static void close(Socket channel) {
        if (channel == null) {
            return;
        }
        try {
            channel.close();
        } catch (IOException e) {
            // closed already
        }
    }
}
