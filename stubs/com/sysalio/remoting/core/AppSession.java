package com.sysalio.remoting.core;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the session class of the intent remoting runtime (com.sysalio.remoting), the
 * outside library under the generated car remoting classes (car/internal/remoting/gen). A session
 * belongs to one application id. It holds the generated receivers, which turn broadcasts named
 * appId + "#" + signature into calls on a local implementation (the proxy of their interface), and
 * the generated senders, which turn calls into such broadcasts.
 */
public final class AppSession {

    private static final Map<String, AppSession> sSessions = new HashMap<String, AppSession>();

    private static volatile String sCurrent;

    private final Context mContext;

    private final String mAppId;

    private final Handler mHandler;

    private final Map<Class<?>, BaseReceiver> mReceivers = new HashMap<Class<?>, BaseReceiver>();

    private final Map<Class<?>, Object> mProxies = new HashMap<Class<?>, Object>();

    private final Map<Class<?>, BaseSender> mSenders = new HashMap<Class<?>, BaseSender>();

    private boolean mStarted;

    private AppSession(Context context, String appId, Handler handler) {
        mContext = context;
        mAppId = appId;
        mHandler = handler;
    }

    /**
     * Creates the session of the application id, replacing (and stopping) an earlier one.
     *
     * @param handler the handler the receivers run on; null for the main thread
     */
    public static void init(Context context, String appId, Handler handler) {
        AppSession old;
        synchronized (sSessions) {
            old = sSessions.put(appId, new AppSession(context, appId, handler));
        }
        if (old != null) {
            old.stop();
        }
    }

    /**
     * @return the session of the application id
     * @throws IllegalStateException if init was not called for it
     */
    public static AppSession getInstance(String appId) {
        synchronized (sSessions) {
            AppSession session = sSessions.get(appId);
            if (session == null) {
                throw new IllegalStateException("No session for " + appId);
            }
            return session;
        }
    }

    /** Marks the session of the application id as the current one. */
    public static void activate(String appId) {
        sCurrent = appId;
    }

    /** @return the session marked current */
    public static AppSession getCurrent() {
        return getInstance(sCurrent);
    }

    public Context getContext() {
        return mContext;
    }

    Handler getHandler() {
        return mHandler;
    }

    public String getAppId() {
        return mAppId;
    }

    /**
     * Registers a receiver for the calls of an interface: the receiver class is created, bound to
     * this session and the application id, and the proxy becomes the implementation its calls end
     * in (see {@link #getProxy(Class)}).
     */
    public synchronized void registerReceiver(Class<?> iface, Class<? extends BaseReceiver> receiverClass,
            Class<?> proxyIface, Object proxy, String appId) {
        BaseReceiver receiver = newInstance(receiverClass);
        receiver.attach(this, appId);
        BaseReceiver old = mReceivers.put(iface, receiver);
        mProxies.put(proxyIface, proxy);
        if (mStarted) {
            if (old != null) {
                old.deinit();
            }
            receiver.init();
        }
    }

    /** Registers the sender that turns the calls of an interface into broadcasts. */
    public synchronized void registerSender(Class<?> iface, Class<? extends BaseSender> senderClass,
            String appId) {
        BaseSender sender = newInstance(senderClass);
        sender.attach(this, appId);
        mSenders.put(iface, sender);
    }

    public synchronized Object getSender(Class<?> iface) {
        return mSenders.get(iface);
    }

    /**
     * @return the implementation the calls of the interface end in: the registered proxy, else the
     *         sender that carries them to the other side
     */
    public synchronized Object getProxy(Class<?> iface) {
        Object proxy = mProxies.get(iface);
        return proxy != null ? proxy : mSenders.get(iface);
    }

    /** Subscribes the receivers. */
    public synchronized void start() {
        if (!mStarted) {
            for (BaseReceiver receiver : mReceivers.values()) {
                receiver.init();
            }
            mStarted = true;
        }
    }

    /** Unsubscribes the receivers; the session can be started again. */
    public synchronized void stop() {
        if (mStarted) {
            for (BaseReceiver receiver : mReceivers.values()) {
                receiver.deinit();
            }
            mStarted = false;
        }
    }

    /** Stops the session and forgets it. */
    public void disconnect() {
        stop();
        synchronized (sSessions) {
            if (sSessions.get(mAppId) == this) {
                sSessions.remove(mAppId);
            }
        }
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }
}
