/*
 * Routes inbound AR messages to an ArListener. The static block attaches a StubHelper to the
 * data-update and icon-resource types in ArServiceValueFactory. Each helper casts the target,
 * reads the message fields and calls the listener. Neither helper replies on success. If the
 * callback or a field cast fails, the error goes to sessionNotify and back to the sender as an
 * exception message.
 */
package com.sysalio.cegateway.ar;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/**
 * The stub to handle etch messages from the gateway.
 */
public class ArServiceStub extends ArStubBase<ArListener> {

    static {
        // Handlers are stored on the shared type objects, so they apply to every stub once this
        // class has been initialized.
        ArServiceValueFactory.arOnDataUpdateType.setStubHelper( new StubHelper() {
            @Override
            public void run(DeliveryService transport, Object obj, Who sender, Message msg) throws Exception {
                handle(transport, (ArListener) obj, sender, msg);
            }

            public final void handle(DeliveryService transport, ArListener obj, Who sender, Message msg)
                    throws Exception {
                try {
                    // Reads subscriptionId, timeStamp and jsonData, and a value of the wrong type
                    // fails its cast inside the try and is reported back.
                    obj.AR_onDataUpdate(
                            (String) msg.get(ArServiceValueFactory.subscriptionIdField), 
                            (ArServiceTypes.Timespec) msg.get(ArServiceValueFactory.timeStampField), 
                            (String) msg.get(ArServiceValueFactory.jsonDataField));
                } catch (Exception err) {
                    sessionNotify(obj, err);
                    final Message msg_result = msg.reply(msg.vf().get_mt__exception());
                    msg_result.put(ArServiceValueFactory._mf_result, err);
                    transport.transportMessage(sender, msg_result);
                }
            }
        });
        
        ArServiceValueFactory.arNaaSOnIconResourceType.setStubHelper( new StubHelper() {
            @Override
            public void run(DeliveryService transport, Object obj, Who sender, Message msg) throws Exception {
                handle(transport, (ArListener) obj, sender, msg);
            }

            public final void handle(DeliveryService transport, ArListener obj, Who sender, Message msg)
                    throws Exception {
                try {
                    // Reads the same timestamp and JSON fields plus requestIdField and the raw
                    // byteData as a byte[].
                    obj.AR_NaaS_onIconResource(
                            (String) msg.get(ArServiceValueFactory.requestIdField), 
                            (ArServiceTypes.Timespec) msg.get(ArServiceValueFactory.timeStampField), 
                            (String) msg.get(ArServiceValueFactory.jsonDataField),
                            (byte[]) msg.get(ArServiceValueFactory.byteDataField));
                } catch (Exception err) {
                    sessionNotify(obj, err);
                    final Message msg_result = msg.reply(msg.vf().get_mt__exception());
                    msg_result.put(ArServiceValueFactory._mf_result, err);
                    transport.transportMessage(sender, msg_result);
                }
            }
        });
        
    }

    /**
     * Arguments go unchanged to ArStubBase.
     */
    public ArServiceStub(DeliveryService transport, ArListener obj, Pool queuedPool, Pool freePool) {
        super(transport, obj, queuedPool, freePool);
    }
}
