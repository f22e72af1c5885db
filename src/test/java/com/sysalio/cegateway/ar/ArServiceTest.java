/*
 * Runs one AR client against a HeadUnitStandIn on the loopback address and checks each call end to
 * end. The listener pushes whatever the head unit sends back into two blocking queues. The test
 * thread takes from them with 4-second polls, so a callback that never comes shows up as a null
 * rather than a hang. The head unit's AR store is filled before each subscribe or icon request,
 * because the reply carries what the store holds when the request arrives.
 */
package com.sysalio.cegateway.ar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.etch.util.Resources;
import org.junit.Test;

import headunit.HeadUnitStandIn;

/**
 * The CE gateway's AR service: a subscription, its data updates, its update interval, an icon, and
 * a refused unsubscribe.
 */
public class ArServiceTest {
    @Test
    public void subscriptionDeliversDataUpdates() throws Exception {
        HeadUnitStandIn headUnit = new HeadUnitStandIn("127.0.0.1");
        headUnit.start();
        // Callbacks arrive on a client thread, so a thread-safe queue carries them over to the
        // test thread.
        final BlockingQueue<String[]> updates = new LinkedBlockingQueue<String[]>();
        final BlockingQueue<Object[]> icons = new LinkedBlockingQueue<Object[]>();
        ArServiceClient client = ArServiceFactory.create(headUnit.uri(HeadUnitStandIn.AR, ""), new Resources(),
                c -> new ArListener() {
                    public void AR_onDataUpdate(String subscriptionId, Timespec timeStamp, String jsonData) {
                        updates.add(new String[] { subscriptionId, jsonData });
                    }

                    public void AR_NaaS_onIconResource(String requestId, Timespec timeStamp, String jsonData,
                            byte[] byteData) {
                        icons.add(new Object[] { requestId, jsonData, byteData });
                    }
                });
        // The AR calls below need a running client. The same 4000 ms bound is used for the stop in
        // the finally block.
        client._startAndWaitUp(4000);
        try {
            headUnit.ar.put("{\"path\":\"speed\"}", "{\"speed\":42}");
            String id = client.AR_subscribe("{\"path\":\"speed\"}");
            // The subscription is answered with the stored value, tagged with the id that
            // AR_subscribe returned.
            assertEquals(id, updates.poll(4, TimeUnit.SECONDS)[0]);
            headUnit.ar.put("{\"path\":\"speed\"}", "{\"speed\":50}");
            assertEquals("{\"speed\":50}", updates.poll(4, TimeUnit.SECONDS)[1]);
            // The head unit records the interval per subscription id, so the 500 can be read back
            // from its side.
            client.AR_setMaxUpdateInterval(id, 500);
            assertEquals(Integer.valueOf(500), headUnit.ar.maxUpdateInterval(id));

            headUnit.ar.putIcon("{\"icon\":\"fuel\"}", new byte[] { 1, 2, 3 });
            String request = client.AR_NaaS_getIconResource("{\"icon\":\"fuel\"}");
            Object[] icon = icons.poll(4, TimeUnit.SECONDS);
            assertEquals(request, icon[0]);
            assertEquals("{\"icon\":\"fuel\"}", icon[1]);
            assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) icon[2]);
            client.AR_unsubscribe(id);
            try {
                // The first unsubscribe removed the id, so this second one must be refused with
                // INVALID_SUBSCRIPTION_ID instead of returning normally.
                client.AR_unsubscribe(id);
                fail("unknown subscription removed");
            } catch (ArServiceTypes.ArServiceException2 e) {
                assertEquals(ArServiceTypes.ErrorCode.INVALID_SUBSCRIPTION_ID, e.getError());
            }
        } finally {
            // Runs even when an assertion fails, so the client and the head unit are always
            // stopped.
            client._stopAndWaitDown(4000);
            headUnit.stop();
        }
    }
}
