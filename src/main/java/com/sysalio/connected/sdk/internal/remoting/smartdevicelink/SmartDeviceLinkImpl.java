/*
 * Represents one link, identified by linkId, between a consumer and the remote CeGatewayInternal.
 * Outgoing data goes through a SendDataSynchronizer. Close and capacity updates are sent to the
 * gateway as EtchCalls, and their SdlException is converted into a
 * SmartDeviceLinkServiceException. Incoming data and acknowledgements arrive through the
 * InternalSmartDeviceLinkListener methods and are forwarded to every registered
 * SmartDeviceLinkListener. Data that arrives while no listener is registered is kept in
 * inputBuffer and replayed on the next registerListener call.
 */
package com.sysalio.connected.sdk.internal.remoting.smartdevicelink;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.cegateway.CeGatewayInternal;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLink;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkConsumer;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkListener;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkServiceException;

import com.sysalio.cegateway.Protocol;

import timber.log.Timber;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class dedicates the functionality for a
 * {@link com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLink}
 * and implements the functionality described therein.
 * <p>
 * It is uniquely identified by the id received when creating a link.
 */
public final class SmartDeviceLinkImpl implements InternalSmartDeviceLinkListener, SmartDeviceLink {
    /**
     * Names the link to the gateway in close and updateCapacity, and to the service when the link
     * is removed.
     */
    private final String linkId;
    private final SmartDeviceLinkServiceImpl service;
    private final SmartDeviceLinkConsumer smartDeviceLinkConsumer;
    private final CeGatewayInternal remoteServer;
    /**
     * Holds (channel, data) pairs received while the listener list was empty, oldest first.
     */
    private final LinkBuffer inputBuffer;
    /**
     * Handles outgoing data and acknowledgements; isBufferFilled and isBusy report its state, not
     * the state of inputBuffer.
     */
    private final SendDataSynchronizer sendDataSynchronizer;
    /**
     * Used as passed in, not copied; registerListener appends to it and no method here removes
     * from it.
     */
    private final List<SmartDeviceLinkListener> smartDeviceLinkListeners;
    /**
     * Stays false if SDL_closeLink or removeLink throws, because the assignment comes after both
     * calls.
     */
    private boolean isLinkClosed;

    public SmartDeviceLinkImpl(String linkId, SmartDeviceLinkServiceImpl service,
                        SmartDeviceLinkConsumer smartDeviceLinkConsumer,
                        CeGatewayInternal remoteServer, LinkBuffer inputBuffer,
                        SendDataSynchronizer sendDataSynchronizer,
                        List<SmartDeviceLinkListener> smartDeviceLinkListeners) {
        this.linkId = linkId;
        this.service = service;
        this.smartDeviceLinkConsumer = smartDeviceLinkConsumer;
        this.remoteServer = remoteServer;
        this.inputBuffer = inputBuffer;
        this.sendDataSynchronizer = sendDataSynchronizer;
        this.smartDeviceLinkListeners = smartDeviceLinkListeners;
    }

    public final String getLinkId() {
        return this.linkId;
    }

    public final SmartDeviceLinkServiceImpl getService() {
        return this.service;
    }

    public final SmartDeviceLinkConsumer getSmartDeviceLinkConsumer() {
        return this.smartDeviceLinkConsumer;
    }

    public final CeGatewayInternal getRemoteServer() {
        return this.remoteServer;
    }

    public SmartDeviceLinkImpl(String linkId, SmartDeviceLinkServiceImpl service,
                        SmartDeviceLinkConsumer smartDeviceLinkConsumer,
                        CeGatewayInternal remoteServer) {
        // The mask 0x70 sets bits 0x10, 0x20 and 0x40, so this constructor gets a new empty
        // LinkBuffer, a new SendDataSynchronizer and a new ArrayList of listeners.
        this(linkId, service, smartDeviceLinkConsumer, remoteServer, null, null, null, 0x70, null);
    }

    // Bits 0x10, 0x20 and 0x40 of the mask select defaults for the buffer, synchronizer and listener list.
    @SuppressWarnings("unchecked")
    public SmartDeviceLinkImpl(String string, SmartDeviceLinkServiceImpl smartDeviceLinkServiceImpl, SmartDeviceLinkConsumer smartDeviceLinkConsumer, CeGatewayInternal CeGatewayInternal, LinkBuffer linkBuffer, SendDataSynchronizer sendDataSynchronizer, List list, int n, DefaultConstructorMarker defaultConstructorMarker) {
        // In the default case the SendDataSynchronizer gets its own new LinkBuffer, separate from
        // inputBuffer, so incoming and outgoing data do not share a queue.
        this(string, smartDeviceLinkServiceImpl, smartDeviceLinkConsumer, CeGatewayInternal,
                (n & 0x10) != 0 ? new LinkBuffer(null, 1, null) : linkBuffer,
                (n & 0x20) != 0 ? new SendDataSynchronizer(CeGatewayInternal, string, new LinkBuffer(null, 1, null)) : sendDataSynchronizer,
                (n & 0x40) != 0 ? new ArrayList<SmartDeviceLinkListener>() : list);
    }


    public final LinkBuffer getInputBuffer() {
        return this.inputBuffer;
    }

    public final SendDataSynchronizer getSendDataSynchronizer() {
        return this.sendDataSynchronizer;
    }

    public final List<SmartDeviceLinkListener> getSmartDeviceLinkListeners() {
        return this.smartDeviceLinkListeners;
    }

    @Override
    public void close() throws SmartDeviceLinkServiceException {
        Timber.d("close link with id:%s", this.linkId);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public final void run() {
                try {
                    // Order matters: the gateway is told first, the service drops the link only if
                    // that succeeds, and the closed flag is set last.
                    SmartDeviceLinkImpl.this.getRemoteServer().SDL_closeLink(SmartDeviceLinkImpl.this.getLinkId());
                    SmartDeviceLinkImpl.this.getService().removeLink(SmartDeviceLinkImpl.this.getLinkId());
                    SmartDeviceLinkImpl.this.isLinkClosed = true;
                } catch (Protocol.SdlException exception) {
                    Timber.e(exception, "close failed with an Exception");
                    // transformException maps the SdlException, and rethrowUnchecked lets that
                    // checked result leave run().
                    throw rethrowUnchecked(SmartDeviceLinkServiceException.Companion.transformException(exception));
                }
            }
        });
    }

    @Override
    public String getId() {
        return this.linkId;
    }

    @Override
    public void registerListener(SmartDeviceLinkListener listener) {
        Timber.d("register linkListener");
        // The listener is added before the replay, so it receives the buffered items along with
        // any listeners already registered.
        this.smartDeviceLinkListeners.add(listener);
        if (this.inputBuffer.isBufferFilled()) {
            Timber.d("registerListener() - emit all input events from buffer");
            // Items are replayed in arrival order, each one to every listener. For example, two
            // buffered items and one listener give two onReceiveData calls.
            Iterator<Pair<String, byte[]>> iterator = this.inputBuffer.getDataqueueAsIterator();
            while (iterator.hasNext()) {
                Pair<String, byte[]> item = iterator.next();
                Timber.d("emit event: channel, data: %s", item.getSecond());
                String channel = item.getFirst();
                byte[] data = item.getSecond();
                Timber.d("Found %d callbacks", this.smartDeviceLinkListeners.size());
                Iterator<SmartDeviceLinkListener> listenerIterator = this.smartDeviceLinkListeners.iterator();
                while (listenerIterator.hasNext()) {
                    SmartDeviceLinkListener smartDeviceLinkListener = listenerIterator.next();
                    smartDeviceLinkListener.onReceiveData(channel, data);
                }
            }
            Timber.d("registerListener() - clear buffer");
            // Iterating does not remove items, so the buffer is emptied here. If a listener throws
            // during the replay, this line is not reached and the items stay buffered.
            this.inputBuffer.clear();
        } else {
            Timber.d("registerListener() - input buffer is empty");
        }
    }

    @Override
    public void sendData(byte[] data, String channelId) throws SmartDeviceLinkServiceException {
        Timber.d("sendData(data channel=%s", channelId);
        // Note the argument order: send takes the channel first and the data second.
        this.sendDataSynchronizer.send(channelId, data);

    }

    @Override
    public void updateCapacity(final long capacity) throws SmartDeviceLinkServiceException {
        Timber.d("updateCapacity(%d)", capacity);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public final void run() {
                try {
                    // capacity is final so the EtchCall can capture it; a failure is converted the
                    // same way as in close().
                    SmartDeviceLinkImpl.this.getRemoteServer()
                            .SDL_linkUpdate(SmartDeviceLinkImpl.this.getLinkId(), capacity);
                } catch (Protocol.SdlException exception) {
                    Timber.e(exception, "updateCapacity failed with an Exception");
                    throw rethrowUnchecked(SmartDeviceLinkServiceException.Companion.transformException(exception));
                }
            }
        });
    }

    @Override
    public SmartDeviceLinkConsumer getConsumer() {
        return this.smartDeviceLinkConsumer;
    }

    @Override
    public boolean isBufferFilled() {
        return this.sendDataSynchronizer.isBufferFilled();
    }

    @Override
    public boolean isBusy() {
        return this.sendDataSynchronizer.isBusy();
    }

    @Override
    public boolean isClosed() {
        // The flag starts false and close() sets it once the link is closed and removed.
        return this.isLinkClosed;
    }

    @Override
    public void onReceiveData(String channel, byte[] data) {
        Timber.d("onReceiveData(channel=%s, data", channel);
        if (this.smartDeviceLinkListeners.isEmpty()) {
            // With no listener the data is queued rather than dropped, and it waits until
            // registerListener replays it.
            this.inputBuffer.addItem(new Pair<>(channel, data));
        } else {
            Iterator<SmartDeviceLinkListener> iterator = this.smartDeviceLinkListeners.iterator();
            while (iterator.hasNext()) {
                SmartDeviceLinkListener smartDeviceLinkListener = iterator.next();
                smartDeviceLinkListener.onReceiveData(channel, data);
            }
        }
    }

    @Override
    public void onAcknowledge(int sequenceNumber, boolean success) {
        // The synchronizer sees the acknowledgement before any listener does; listeners are told
        // whether or not the send succeeded.
        this.sendDataSynchronizer.onAcknowledge(sequenceNumber, success);
        if (!this.smartDeviceLinkListeners.isEmpty()) {
            Iterator<SmartDeviceLinkListener> iterator = this.smartDeviceLinkListeners.iterator();
            while (iterator.hasNext()) {
                SmartDeviceLinkListener smartDeviceLinkListener = iterator.next();
                smartDeviceLinkListener.onAcknowledge(sequenceNumber, success);
            }
        }
    }

    @Override
    public String toString() {
        SmartDeviceLinkConsumer smartDeviceLinkConsumer = this.smartDeviceLinkConsumer;
        // Reads the consumer's name, so the consumer must not be null here.
        return "SDLink: id = " + this.linkId + " consumer = " + smartDeviceLinkConsumer.getName();
    }

    // Throws a checked exception out of a run() method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original checked exception is thrown unchanged. The RuntimeException return type only
        // lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
