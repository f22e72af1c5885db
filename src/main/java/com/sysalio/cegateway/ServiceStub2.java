/*
 * Binds each inbound CeGateway message type to a handler that reads the message fields and calls
 * the matching ProtocolListener callback. The static block runs once, when the class is first
 * initialized, and installs a StubHelper on each shared type object of CeGatewayValueFactory, so
 * the binding covers every message of that type whichever stub instance receives it. Each helper's
 * run casts the target object and delegates to its handle method. Most handlers send nothing back
 * on success and, on failure, notify the session and send an exception reply. The open-link, SDL
 * receive-data and acknowledge handlers always send one reply, which carries either the result or
 * the error.
 */
package com.sysalio.cegateway;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/**
 * Adds no instance state: its constructor only forwards to ServiceStub, and the handlers
 * registered in the static block decide what each message does.
 */
public class ServiceStub2 extends ServiceStub<ProtocolListener> {

	static {
        // The first five registrations are identical except for the message type and the KPI
        // callback they reach, and each passes the dataField value cast to
        // Protocol.KpiBroadcastData.
        CeGatewayValueFactory.onData1Type.setStubHelper(new StubHelper(){
            // The cast of obj sits outside the try in handle, so a target that is not a
            // ProtocolListener raises ClassCastException out of run and no reply is sent.
            @Override public void run( final DeliveryService transport, final Object obj, final Who sender, final Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }

            // No reply is sent on success, so the sender hears back only if the call below throws.
            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                try
                {
                    // The field cast is evaluated inside the try, so a dataField value of another
                    // type is caught like a listener failure and reported back to the sender.
                    obj.KPI_onData1(
                            (Protocol.KpiBroadcastData) msg.get( CeGatewayValueFactory.dataField ));
                }
                catch (Exception err)
                {
                    // The error is handed to the session notification before any reply is built,
                    // so it is reported locally even if building or sending the reply fails.
                    sessionNotify( obj, err );
                    // Builds a reply to msg using the value factory's exception message type
                    // rather than a normal result type.
                    final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
                    // The caught exception object is the payload, stored under the same result
                    // field that value-returning handlers use for their results.
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                    // Goes back to the original sender; if this send throws, the exception leaves
                    // handle and run, since both declare throws Exception.
                    transport.transportMessage( sender, msg_result );
                }
            }
        });
        // Same pattern as onData1Type, but it calls KPI_onData2.
        CeGatewayValueFactory.onData2Type.setStubHelper(new StubHelper(){
            @Override public void run( final DeliveryService transport, final Object obj, final Who sender, final Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }

            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                try
                {
                    obj.KPI_onData2(
                            (Protocol.KpiBroadcastData) msg.get( CeGatewayValueFactory.dataField ));
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                    transport.transportMessage( sender, msg_result );
                }
            }
        });
        // Same pattern as onData1Type, but it calls KPI_onData3.
        CeGatewayValueFactory.onData3Type.setStubHelper(new StubHelper(){
            @Override public void run( final DeliveryService transport, final Object obj, final Who sender, final Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }

            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                try
                {
                    obj.KPI_onData3(
                            (Protocol.KpiBroadcastData) msg.get( CeGatewayValueFactory.dataField ));
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                    transport.transportMessage( sender, msg_result );
                }
            }
        });
        // Same pattern as onData1Type, but it calls KPI_onData4.
        CeGatewayValueFactory.onData4Type.setStubHelper(new StubHelper(){
            @Override public void run( final DeliveryService transport, final Object obj, final Who sender, final Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }

            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                try
                {
                    obj.KPI_onData4(
                            (Protocol.KpiBroadcastData) msg.get( CeGatewayValueFactory.dataField ));
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                    transport.transportMessage( sender, msg_result );
                }
            }
        });
        // Same pattern as onData1Type, but it calls KPI_onData5.
        CeGatewayValueFactory.onData5Type.setStubHelper(new StubHelper(){
            @Override public void run( final DeliveryService transport, final Object obj, final Who sender, final Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }

            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                try
                {
                    obj.KPI_onData5(
                            (Protocol.KpiBroadcastData) msg.get( CeGatewayValueFactory.dataField ));
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                    transport.transportMessage( sender, msg_result );
                }
            }
        });
		// File-transfer notifications: this handler and the next two use the one-way pattern, with
		// transferIdField holding the transfer identifier as an Integer.
		CeGatewayValueFactory.onRequestFileType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
			public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
				try
				{
					// Four fields are read in argument order, with the size cast to Long and the
					// transfer id to Integer, so a peer sending the size as an Integer fails the
					// cast here and gets an exception reply.
					obj.RSU_onRequestFile(
					(String) msg.get( CeGatewayValueFactory.fileNameField ),
					(String) msg.get( CeGatewayValueFactory.fileHashField ),
					(Long) msg.get( CeGatewayValueFactory.fileSizeField ),
					(Integer) msg.get( CeGatewayValueFactory.transferIdField ));
				}
				catch (Exception err)
				{
					sessionNotify( obj, err );
					final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
					msg_result.put( CeGatewayValueFactory._mf_result, err );
					transport.transportMessage( sender, msg_result );
				}
			}
		});
		CeGatewayValueFactory.onAbortRequestFileType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
			public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
				try
				{
					// Only the transfer id is read, and the abort and received handlers differ
					// only in the callback they call.
					obj.RSU_onAbortRequestFile(
					(Integer) msg.get( CeGatewayValueFactory.transferIdField ));
				}
				catch (Exception err)
				{
					sessionNotify( obj, err );
					final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
					msg_result.put( CeGatewayValueFactory._mf_result, err );
					transport.transportMessage( sender, msg_result );
				}
			}
		});
		
		CeGatewayValueFactory.onReceivedFileType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
			public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
				try
				{
					obj.RSU_onReceivedFile(
					(Integer) msg.get( CeGatewayValueFactory.transferIdField ));
				}
				catch (Exception err)
				{
					sessionNotify( obj, err );
					final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
					msg_result.put( CeGatewayValueFactory._mf_result, err );
					transport.transportMessage( sender, msg_result );
				}
			}
		});
		
        // The message carries no fields; its type alone selects this callback.
        CeGatewayValueFactory.onPreparationFinishedType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                try
                {
                    // Nothing is read from msg, so an exception reply comes only from a failure
                    // inside RSU_onPreparationFinished.
                    obj.RSU_onPreparationFinished();
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                    transport.transportMessage( sender, msg_result );
                }
            }
        });
		
        // Data-link handlers for receive, disconnect and acknowledge use the one-way pattern and
        // take an Integer handle or identifier.
        CeGatewayValueFactory.onReceiveDataType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                try
                {
                    // Passes handleField, keyField and dataField in that order, with dataField
                    // cast to byte[]. The KPI handlers cast the same field to KpiBroadcastData, so
                    // what the field holds depends on the message type.
                    obj.DL_onReceiveData(
                            ((Integer)  msg.get( CeGatewayValueFactory.handleField )),
                            (String) msg.get( CeGatewayValueFactory.keyField ),
                            (byte[]) msg.get( CeGatewayValueFactory.dataField ));
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                    transport.transportMessage( sender, msg_result );
                }
            }
        });
        CeGatewayValueFactory.onDisconnectType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                try
                {
                    // Only handleField is read.
                    obj.DL_onDisconnect(
                            ((Integer)  msg.get( CeGatewayValueFactory.handleField )));
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                    transport.transportMessage( sender, msg_result );
                }
            }
        });
        CeGatewayValueFactory.onDataAcknowledgedType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                try
                {
                    // Reads identifierField rather than handleField.
                    obj.DL_onDataAcknowledged(
                            ((Integer)  msg.get( CeGatewayValueFactory.identifierField )));
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                    transport.transportMessage( sender, msg_result );
                }
            }
        });

        // Request/response handler: unlike the one-way handlers, it always answers, so the caller
        // receives the callback's return value.
        CeGatewayValueFactory.onOpenLinkType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                // The reply is created before the call with the default reply type, so one message
                // carries either the result or the error and is sent on both paths.
                final Message msg_result = msg.reply();
                try
                {
                    // Stores the callback's return value under _mf_result. The four string fields
                    // are read in the order linkId, serviceId, consumerId, consumerName.
                    msg_result.put( CeGatewayValueFactory._mf_result, obj.SDL_onOpenLink(
                            (String) msg.get( CeGatewayValueFactory.linkIdField ),
                            (String) msg.get( CeGatewayValueFactory.serviceIdField ),
                            (String) msg.get( CeGatewayValueFactory.consumerIdField ),
                            (String) msg.get( CeGatewayValueFactory.consumerNameField )));
                }
                catch (Exception err)
                {
                    // On failure the error fills the same result field, and the reply keeps the
                    // normal reply type instead of the exception type that the one-way handlers
                    // use.
                    sessionNotify( obj, err );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                }
                // The send sits outside the try, so exactly one reply goes out whether the
                // callback returned or threw.
                transport.transportMessage( sender, msg_result );
            }
        });
        // Closing a link is one-way: only linkIdField is read, and a reply goes out only on
        // failure.
        CeGatewayValueFactory.onCloseLinkType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                try
                {
                    obj.SDL_onCloseLink(
                            (String) msg.get( CeGatewayValueFactory.linkIdField ));
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    final Message msg_result = msg.reply( msg.vf().get_mt__exception() );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                    transport.transportMessage( sender, msg_result );
                }
            }
        });
        // Always replies, like onOpenLink, but SDL_onReceiveData returns nothing, so a reply after
        // a normal return has nothing put into it.
        CeGatewayValueFactory.sdlOnReceiveDataType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                final Message msg_result = msg.reply();
                try
                {
                    // Reads linkIdField, channelField and dataField, with the data as a byte[].
                    obj.SDL_onReceiveData(
                            (String) msg.get( CeGatewayValueFactory.linkIdField ),
                            (String) msg.get( CeGatewayValueFactory.channelField ),
                            (byte[]) msg.get( CeGatewayValueFactory.dataField ));
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                }
                // Sent after both paths, so the sender gets one reply per message. A reply without
                // a result field means the callback returned normally.
                transport.transportMessage( sender, msg_result );
            }
        });
        // Acknowledge handler with the same always-reply shape as sdlOnReceiveData.
        CeGatewayValueFactory.onAcknowledgeType.setStubHelper(new StubHelper(){

            @Override
            public void run(DeliveryService transport, Object obj,
                    Who sender, Message msg) throws Exception {
                handle( transport, (ProtocolListener) obj, sender, msg );
            }
            public final void handle(final DeliveryService transport, final ProtocolListener obj, final Who sender, final Message msg ) throws Exception {
                final Message msg_result = msg.reply();
                try
                {
                    // The sequence id is cast to Integer and maySend to Boolean. A wrongly typed
                    // field fails its cast inside the try and comes back to the sender as the
                    // error.
                    obj.SDL_onAcknowledge(
                   	(String) msg.get(CeGatewayValueFactory.linkIdField),
                    (Integer) msg.get(CeGatewayValueFactory.sequenceIdField),
                    (Boolean) msg.get(CeGatewayValueFactory.maySendField));
                }
                catch (Exception err)
                {
                    sessionNotify( obj, err );
                    msg_result.put( CeGatewayValueFactory._mf_result, err );
                }
                // Sent once, on success or failure.
                transport.transportMessage( sender, msg_result );
            }
        });
	}
	
	/**
	 * Takes the delivery service, the listener that receives the callbacks and two pools, and
	 * passes all of them unchanged to ServiceStub.
	 */
	public ServiceStub2(DeliveryService transport, ProtocolListener obj,
			Pool queuedPool, Pool freePool) {
		super(transport, obj, queuedPool, freePool);
	}

}
