/*
 * Starts a HeadUnitStandIn on loopback, connects a touch command proxy to it and queues each
 * listener callback, so the asserts can follow the callbacks in the order they arrive. Setting a
 * graphical context must bring a response and then a change report, and the head unit must then
 * hold that context. Setting the same context again must bring only a NO_CHANGE response.
 */
package com.sysalio.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import headunit.HeadUnitStandIn;
import headunit.TouchCommandHeadUnit;

/** A touch command sent through the connector's proxy, and its callbacks through the stub. */
public class TouchCommandTest {
    @Test
    public void graphicalContextIsSetAndReportedToSubscriber() throws Exception {
        HeadUnitStandIn headUnit = new HeadUnitStandIn("127.0.0.1");
        headUnit.start();
        final BlockingQueue<Object[]> callbacks = new LinkedBlockingQueue<Object[]>();
        // The dynamic proxy records every listener call as its method name and argument array, and
        // returns null to the caller.
        final TouchCommandListener listener = (TouchCommandListener) Proxy.newProxyInstance(
                TouchCommandListener.class.getClassLoader(), new Class<?>[] { TouchCommandListener.class },
                (proxy, m, args) -> {
                    callbacks.add(new Object[] { m.getName(), args });
                    return null;
                });
        ServiceProxy proxy = TouchCommandConnector.create(headUnit.uri(HeadUnitStandIn.TOUCH_COMMAND, ""), null,
                p -> listener);
        proxy._startAndWaitUp(4000);
        try {
            assertEquals(Integer.valueOf(TouchCommandHeadUnit.VERSION), proxy.getVersion());
            proxy.subscribeGraphicalContext(HeadUnitTypes.RseTarget.LEFT_RSE);
            HeadUnitTypes.GraphicalContext context = new HeadUnitTypes.GraphicalContext();
            context.setFocusIndex(3L);
            context.setListIndex(2);
            proxy.requestSetGraphicalContext(7, HeadUnitTypes.RseTarget.LEFT_RSE, context);

            // poll gives null when no callback arrives within 4 s, so a missing response fails on
            // the index access rather than on an assertion.
            Object[] response = callbacks.poll(4, TimeUnit.SECONDS);
            assertEquals("Lifecycle_onSetGraphicalContextResponse", response[0]);
            // The request id 7 comes back as the first argument, which pairs the response with its
            // request.
            assertEquals(7, ((Object[]) response[1])[0]);
            assertEquals(HeadUnitTypes.ResultCode.OK, ((Object[]) response[1])[1]);
            Object[] changed = callbacks.poll(4, TimeUnit.SECONDS);
            assertEquals("Lifecycle_onGraphicalContextChanged", changed[0]);
            assertEquals(HeadUnitTypes.RseTarget.LEFT_RSE, ((Object[]) changed[1])[0]);
            // Compares the string forms, so the check does not depend on the context class
            // defining equality.
            assertEquals(context.toString(), ((Object[]) changed[1])[1].toString());
            assertEquals(Long.valueOf(3), headUnit.touchCommand.context(HeadUnitTypes.RseTarget.LEFT_RSE).focusIndex);

            // the same context again changes nothing: answered so, and not reported
            proxy.requestSetGraphicalContext(8, HeadUnitTypes.RseTarget.LEFT_RSE, context);
            response = callbacks.poll(4, TimeUnit.SECONDS);
            assertEquals(8, ((Object[]) response[1])[0]);
            assertEquals(HeadUnitTypes.ResultCode.NO_CHANGE, ((Object[]) response[1])[1]);
            // A quiet window of 200 ms stands for "no change report" after the NO_CHANGE answer.
            assertNull(callbacks.poll(200, TimeUnit.MILLISECONDS));
        } finally {
            proxy._stopAndWaitDown(4000);
            headUnit.stop();
        }
    }
}
