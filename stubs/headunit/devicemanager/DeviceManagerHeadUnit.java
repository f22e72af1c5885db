/*
 * Stand-in for the head unit's device manager: the far end of the SDK's device-manager link
 * (Bluetooth SPP or Wi-Fi). It answers a device hello with a head-unit hello that names its
 * vehicle, in the SDK's own binary framing.
 */
package headunit.devicemanager;

import com.sysalio.connected.sdk.internal.connectivity.protocol.ConnectivityMessage;
import com.sysalio.connected.sdk.internal.connectivity.protocol.ConnectivityMessageFactory;
import com.sysalio.connected.sdk.internal.connectivity.protocol.DeviceHelloMessage;
import com.sysalio.connected.sdk.internal.connectivity.protocol.HeadUnitHelloMessage;
import com.sysalio.connected.sdk.internal.connectivity.protocol.InvalidBinaryMessageFormatException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DeviceManagerHeadUnit {

    private final String mVin;
    private final int mCapability;
    private final List<ConnectivityMessage> mReceived = new ArrayList<>();

    /**
     * @param vin the vehicle this head unit belongs to
     * @param capability what it answers a device hello with, one of HeadUnitHelloMessage.CAPABILITY_*
     */
    public DeviceManagerHeadUnit(String vin, int capability) {
        mVin = vin;
        mCapability = capability;
    }

    /**
     * Serves one link on a thread of its own until the link closes.
     *
     * @param fromDevice what the device writes
     * @param toDevice where the answers go
     */
    public Thread serve(InputStream fromDevice, OutputStream toDevice) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try {
                int read;
                while ((read = fromDevice.read(buffer)) > 0) {
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    for (byte[] frame : ConnectivityMessageFactory.extractMessages(chunk)) {
                        handle(new ConnectivityMessageFactory().createMessage(frame), toDevice);
                    }
                }
            } catch (IOException | InvalidBinaryMessageFormatException e) {
                // the link is gone or spoke another protocol: stop serving it
            }
        }, "DeviceManagerHeadUnit");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /** @return the messages the device has sent so far */
    public synchronized List<ConnectivityMessage> getReceived() {
        return new ArrayList<>(mReceived);
    }

    private void handle(ConnectivityMessage message, OutputStream toDevice)
            throws IOException, InvalidBinaryMessageFormatException {
        synchronized (this) {
            mReceived.add(message);
        }
        if (message instanceof DeviceHelloMessage) {
            byte version = (byte) ((DeviceHelloMessage) message).getVersion();
            toDevice.write(new HeadUnitHelloMessage(mVin, mCapability, version).getRawMessage());
            toDevice.flush();
        }
    }
}
