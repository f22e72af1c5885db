package de.torvatec.connected.lib.gear_watch.sockets;

import com.samsung.android.sdk.accessory.SASocket;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The base implementation of a gear socket.
 * The gear socket has a established connection to the accessory and is able to send and receive messages.
 *
 * Available sockets
 * - GearAppSocket -> used to connect the Samsung gear app
 * - GearWatchFaceSocket -> used to connect the Samsung gear watch face application
 * - GearWidgetSocket -> used to connect the Samsung gear widget
 */

public abstract class GearBaseSocket extends SASocket implements IGearSocket {

    private final int channelId;
    private final Logger logger;
    /**
     * Every byte array received on any channel is pushed here in arrival order; subscribers only
     * see data received after they subscribe.
     */
    private final PublishSubject<byte[]> subject;

    public GearBaseSocket(String tag, int channelId) {
        super(tag);
        this.channelId = channelId;
        logger = LoggerFactory.getLogger("app");
        subject = PublishSubject.create();
    }

    @Override
    public void onError(int channelId, String errorMessage, int errorCode) {
        logger.error("onError -> channelId: " + channelId + ", errorMessage: " + errorMessage + ", errorCode: " + errorCode);
    }

    @Override
    public void onReceive(int channelId, byte[] data) {
        logger.debug("onReceive -> channelId: " + channelId);
        subject.onNext(data);
    }

    @Override
    protected void onServiceConnectionLost(int reason) {
        logger.warn("onServiceConnectionLost -> reason: " + reason);
        // Completes the stream before closing, so subscribers finish instead of waiting for data
        // that cannot come anymore.
        subject.onCompleted();
        this.close();
    }

    @Override
    public Observable<byte[]> onDataReceived() {
        return subject.asObservable();
    }

    @Override
    public void sendData(final byte[] data) {
        // Sends on a new thread so the caller never blocks on the accessory; send order across
        // calls is therefore not guaranteed, and an IOException is only logged, never reported to
        // the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    send(channelId, data);
                } catch (IOException e) {
                    logger.warn("send failed (channelId: " + channelId + ")", e);
                }
            }
        }).start();
    }
}
