/*
 * Starts a HeadUnitStandIn on loopback and connects a pairing client whose callback queues each
 * outcome as the request id plus either the PKCS#12 bytes or the abort reason. The callback must
 * echo the id that initPairing returns, which ties each outcome to its request.
 */
package com.sysalio.pairing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.etch.util.Resources;
import org.junit.Test;

import headunit.HeadUnitStandIn;

/** The pairing service: a request the ACL allows completes, one it does not is aborted. */
public class PairingServiceTest {
    @Test
    public void pairingCompletesOnlyForAppsInTheAcl() throws Exception {
        HeadUnitStandIn headUnit = new HeadUnitStandIn("127.0.0.1");
        headUnit.start();
        final BlockingQueue<Object[]> results = new LinkedBlockingQueue<Object[]>();
        PairingServiceClient client = PairingConnector.connect(headUnit.uri(HeadUnitStandIn.PAIRING, ""),
                new Resources(), c -> new PairingCallback() {
                    public void pairingComplete(String requestUuid, byte[] pkcs12) {
                        results.add(new Object[] { requestUuid, pkcs12 });
                    }

                    public void pairingAborted(String requestUuid, AbortReason abortReason) {
                        results.add(new Object[] { requestUuid, abortReason });
                    }
                });
        client._startAndWaitUp(4000);
        try {
            // The ACL is a list of app ids separated by newlines, in UTF-8; app.one is listed and
            // app.three is not.
            byte[] acl = "app.one\napp.two".getBytes(StandardCharsets.UTF_8);
            String request = client.initPairing("app.one", "device-1", acl);
            Object[] complete = results.poll(4, TimeUnit.SECONDS);
            assertEquals(request, complete[0]);
            // The expected bytes show the head unit building its answer as "pairing:" followed by
            // the app id and the device id, joined by a colon.
            assertArrayEquals("pairing:app.one:device-1".getBytes(StandardCharsets.UTF_8), (byte[]) complete[1]);

            String refused = client.initPairing("app.three", "device-1", acl);
            // Compares both slots at once, so a wrong request id fails just as a wrong reason
            // does.
            assertArrayEquals(new Object[] { refused, PairingDefinitions.AbortReason.APP_ID_NOT_IN_ACL },
                    results.poll(4, TimeUnit.SECONDS));
        } finally {
            client._stopAndWaitDown(4000);
            headUnit.stop();
        }
    }
}
