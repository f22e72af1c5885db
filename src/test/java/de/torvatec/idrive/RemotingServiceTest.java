/*
 * Tests the phone-side remoting server against a HeadUnitStandIn listening on 127.0.0.1. A single
 * connection is set up once for the class and shared by both tests. The head unit's callbacks
 * reach a dynamic proxy, which pushes each call into a queue that the tests poll. One test covers
 * plain calls, resources and a property-change callback; the other covers a ServiceException for a
 * disposed handle.
 */
package de.torvatec.idrive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import headunit.HeadUnitStandIn;
import headunit.RemotingHeadUnit;

/** The phone's remoting client against the head unit's remoting service, over TCP on this machine. */
public class RemotingServiceTest {
    private static HeadUnitStandIn headUnit;
    private static RemoteBMWRemotingServer server;
    /**
     * Every callback from the head unit as {method name, argument array}; it is never cleared, so
     * events are shared across the tests.
     */
    private static final BlockingQueue<Object[]> events = new LinkedBlockingQueue<Object[]>();

    @BeforeClass
    public static void connect() throws Exception {
        headUnit = new HeadUnitStandIn("127.0.0.1");
        headUnit.start();
        // Stands in for every BMWRemotingClient method: it records the call and returns null,
        // which suits void callbacks only.
        final BMWRemotingClient client = (BMWRemotingClient) Proxy.newProxyInstance(
                BMWRemotingClient.class.getClassLoader(), new Class<?>[] { BMWRemotingClient.class },
                (proxy, m, args) -> {
                    events.add(new Object[] { m.getName(), args });
                    return null;
                });
        // The factory returns the same proxy for every session; the URI query sets the packet size
        // and TCP no-delay for the transport.
        server = BMWRemotingHelper.newServer(headUnit.uri(HeadUnitStandIn.REMOTING,
                "?Packetizer.maxPktSize=8388608&TcpTransport.noDelay=true"), null, s -> client);
        // Blocks for up to 4000 ms until the server is up, so the tests start on a live
        // connection.
        server._startAndWaitUp(4000);
    }

    @AfterClass
    public static void disconnect() throws Exception {
        server._stopAndWaitDown(4000);
        headUnit.stop();
    }

    @Test
    public void callsAreAnsweredAndPropertyChangesCallBack() throws Exception {
        int rhmi = server.rhmi_create(null, new BMWRemoting.RHMIMetaData("app", new BMWRemoting.VersionInfo(1, 2, 3), "n", "l"));
        server.rhmi_setResource(rhmi, BMWRemoting.RHMIResourceType.IMAGEDB, new byte[] { 1, 2 });
        // Only the resource type that was set reports true; TEXTDB was never set, so it is false.
        assertEquals(true, server.rhmi_checkResource(rhmi, BMWRemoting.RHMIResourceType.IMAGEDB, "", 1, null));
        assertEquals(false, server.rhmi_checkResource(rhmi, BMWRemoting.RHMIResourceType.TEXTDB, "", 1, null));
        assertEquals(Integer.valueOf(5), server.ver_getVersion().major);
        assertEquals(Collections.singletonMap("hmi.version", "standin_1_PU01_0"), server.info_getSystemInfo("hmi.version"));

        int cds = server.cds_create(null);
        // Registers for "speed", so setting that property must come back as
        // cds_onPropertyChangedEvent through the proxy.
        server.cds_addPropertyChangedEventHandler(cds, "me", "speed", 100);
        server.cds_setPropertyAsync(cds, "me", "speed", "{\"speed\":42}");
        // Waits up to 4 seconds; if no callback arrives the result is null and the next line
        // fails.
        Object[] event = events.poll(4, TimeUnit.SECONDS);
        assertEquals("cds_onPropertyChangedEvent", event[0]);
        assertArrayEquals(new Object[] { cds, "me", "speed", "{\"speed\":42}" }, (Object[]) event[1]);
    }

    @Test
    public void serviceExceptionOfTheHeadUnitReachesTheCaller() {
        int rhmi = server.rhmi_create(null, null);
        // Using the handle after dispose makes the head unit answer with ERROR_UNKNOWN_HANDLE,
        // which arrives here as BMWRemoting.ServiceException.
        server.rhmi_dispose(rhmi);
        try {
            server.rhmi_initialize(rhmi);
            fail("disposed handle accepted");
        } catch (BMWRemoting.ServiceException e) {
            assertEquals(RemotingHeadUnit.ERROR_UNKNOWN_HANDLE, e.getErrorId());
        }
    }
}
