/*
 * Talks to the SKMS agent app over a bound Android service. Every call is one RegistrationPayload
 * whose count names the request. Up to four values carry the arguments. The reply comes back as a
 * String. Calls that require a bound service (getCplc, sendFunctionCallId) fail when none is
 * bound. The SSD and getCPLC calls bind on demand through connectAndRequest, wait for the
 * connection, send and then release the service. The binder lives in the volatile agent field: the
 * connection callbacks set and clear it, and requests read it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.brilavio.deviceagent.SkmsAgentException;
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binder connection to the SKMS agent service of the SKMS agent app. Each request is one
 * RegistrationPayload: count names the request, the values carry its arguments.
 */
public class SkmsAgentConnection implements SecureChannel, SsdManager {

    public static final String TAG = SkmsAgentConnection.class.getSimpleName();
    public static final String PACKAGE = "com.skms.android.agent";
    /**
     * The component that bind asks the system for.
     */
    public static final ComponentName SERVICE = new ComponentName(PACKAGE, PACKAGE + ".SKMSAgentService");

    /**
     * Request codes written into payload.count; GET_CPLC serves both getCplc and getCPLC.
     */
    public static final int GET_CPLC = 1;
    public static final int FUNCTION_CALL_ID = 2;
    public static final int CREATE_SSD = 3;
    public static final int DELETE_SSD = 4;
    public static final int SYNCHRONISE_SE_INFO = 5;
    /** Status of an SSD request whose reply could not be had. */
    public static final int SSD_NOT_REACHED = -1;

    public final Context context;
    /**
     * Written by the connection callbacks and read by requesting threads, which is why it is
     * volatile.
     */
    public volatile SkmsAgent agent;
    /**
     * The current connection, or null when unbound. It changes only inside the synchronized bind
     * and unbind.
     */
    public ServiceConnection connection;

    public SkmsAgentConnection(Context context) {
        this.context = context;
    }

    @Override
    public boolean isInstalled() {
        try {
            // A missing package throws NameNotFoundException and is reported as not installed.
            return context.getPackageManager().getPackageInfo(PACKAGE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public synchronized void bind(final ChannelListener channelListener) {
        // Any previous connection is dropped first, so at most one binding is held.
        unbind();
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The agent is set before onConnected runs, so a listener that sends a request
                // right away finds it bound.
                agent = SkmsAgent.SkmsAgentStub.asInterface(service);
                channelListener.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // After a disconnect, request throws "not bound" until the service connects again.
                agent = null;
            }
        };
        context.bindService(new Intent().setComponent(SERVICE), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public synchronized void unbind() {
        if (connection != null) {
            // Unbinding leaves agent unchanged; release is what clears it.
            context.unbindService(connection);
            connection = null;
        }
    }

    @Override
    public void release() {
        unbind();
        // Clearing the agent makes every request fail until the next connection.
        agent = null;
    }

    @Override
    public String getCplc() throws SkmsAgentException {
        // Needs a service that is already bound and throws otherwise; getCPLC binds on demand
        // instead.
        return request(payload(GET_CPLC, null, null, null, null));
    }

    @Override
    public String sendFunctionCallId(String value, String serviceId, String cplc) throws SkmsAgentException {
        return request(payload(FUNCTION_CALL_ID, value, serviceId, cplc, null));
    }

    @Override
    public int createSSD(SSDInfo ssdInfo) {
        return ssdRequest(CREATE_SSD, ssdInfo);
    }

    @Override
    public int deleteSSD(SSDInfo ssdInfo) {
        return ssdRequest(DELETE_SSD, ssdInfo);
    }

    @Override
    public int synchroniseSEInfo(SSDInfo ssdInfo) {
        return ssdRequest(SYNCHRONISE_SE_INFO, ssdInfo);
    }

    @Override
    public String getCPLC(String serviceId) {
        try {
            // Unlike getCplc, the service id goes into the first value, and every failure is
            // logged and turned into a null return.
            return connectAndRequest(payload(GET_CPLC, serviceId, null, null, null));
        } catch (SkmsAgentException e) {
            AgentLogger.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Sends one request over the bound service.
     */
    public final String request(RegistrationPayload payload) throws SkmsAgentException {
        // A local copy, so a disconnect between the null check and the call cannot leave a null
        // binder in use.
        SkmsAgent boundAgent = agent;
        if (boundAgent == null) {
            throw new SkmsAgentException("SKMS Agent service not bound");
        }
        try {
            return boundAgent.sendRequest(payload);
        } catch (RemoteException | RuntimeException e) {
            throw new SkmsAgentException("SKMS Agent request failed: " + e.getMessage());
        }
    }

    /**
     * Binds, sends one request and releases the service again.
     */
    public final String connectAndRequest(RegistrationPayload payload) throws SkmsAgentException {
        if (!isInstalled()) {
            throw new SkmsAgentException("SKMS Agent not installed");
        }
        // A service that is already bound is used as it stands and is not released afterwards.
        if (agent != null) {
            return request(payload);
        }
        // The latch is counted down by the onConnected callback. Android delivers
        // ServiceConnection callbacks on the main thread, so this method must not run there, or
        // the wait could only end by the timeout.
        CountDownLatch connected = new CountDownLatch(1);
        bind(connected::countDown);
        try {
            // After 10 seconds without a connection the request is abandoned.
            if (!connected.await(10L, TimeUnit.SECONDS)) {
                throw new SkmsAgentException("Timeout while waiting for SKMS Agent service to bind");
            }
            return request(payload);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller before reporting the failure.
            Thread.currentThread().interrupt();
            throw new SkmsAgentException("Interrupted while waiting for SKMS Agent service");
        } finally {
            // Runs on success, timeout and interrupt alike, so a binding opened here never
            // outlives the request.
            release();
        }
    }

    public final int ssdRequest(int request, SSDInfo ssdInfo) {
        // The four SSD fields go into the four values in order: serviceId, ssdAid, signature,
        // syncSignature.
        RegistrationPayload payload = payload(request, ssdInfo.getServiceId(), ssdInfo.getSsdAid(), ssdInfo.getSignature(), ssdInfo.getSyncSignature());
        payload.stringArray[0] = String.valueOf(ssdInfo.getTimestamp());
        try {
            // The reply must be a decimal integer, so "0" returns 0. A non-numeric or null reply
            // throws NumberFormatException, and like a connection failure it gives
            // SSD_NOT_REACHED.
            return Integer.parseInt(connectAndRequest(payload));
        } catch (SkmsAgentException | NumberFormatException e) {
            AgentLogger.error(TAG, "SSD request " + request + " failed: " + e.getMessage());
            return SSD_NOT_REACHED;
        }
    }

    /**
     * Builds one request; values a request does not use are passed as null.
     */
    public static RegistrationPayload payload(int request, String first, String second, String third, String fourth) {
        RegistrationPayload payload = new RegistrationPayload();
        payload.count = request;
        payload.firstValue = first;
        payload.secondValue = second;
        payload.thirdValue = third;
        payload.fourthValue = fourth;
        return payload;
    }
}
