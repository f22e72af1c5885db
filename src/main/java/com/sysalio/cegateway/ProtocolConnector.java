/*
 * Builds a client connection in a fixed order: transport resources, a value factory bound to the
 * URL, the transport, a mailbox manager, a delivery service, and a ServiceProxy for outgoing
 * calls. The caller's factory receives that proxy and returns the listener, which a ServiceStub2
 * on the same delivery service then serves for incoming messages.
 */
package com.sysalio.cegateway;

import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.TransportFactory;
import org.apache.etch.bindings.java.support.TransportHelper;
import org.apache.etch.bindings.java.transport.DefaultDeliveryService;
import org.apache.etch.bindings.java.transport.PlainMailboxManager;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;

public abstract class ProtocolConnector extends TransportHelper
{
	public interface GatewayClientFactory
	{
		public ProtocolListener newCeGatewayClient (ServiceProxy proxy) throws Exception;
	}

	public static ServiceProxy connect (
		String url,
		final Resources connectionContext,
		final GatewayClientFactory clientFactory)
		throws Exception {
		final Resources transportResources = initResources (connectionContext);
		final CeGatewayValueFactory valueFactory = new CeGatewayValueFactory(url);
		// Stored before getTransport runs, because the transport is built from these resources.
		transportResources.put ("Transport.valueFactory", valueFactory);

		final URL parsedUrl = new URL(url);
		final TransportMessage transport = TransportFactory.getTransport(url, transportResources);
		final PlainMailboxManager mm = new PlainMailboxManager(transport, parsedUrl, connectionContext);
		final DefaultDeliveryService delivery = new DefaultDeliveryService(mm, parsedUrl, connectionContext);
		ServiceProxy remoteService = new ServiceProxy(delivery, valueFactory);

		// The listener is created only after the proxy exists, so it can keep the proxy and call
		// back through it.
		final ProtocolListener ceGatewayClient = clientFactory.newCeGatewayClient(remoteService);

		// Thread pools looked up from the transport resources, under fixed keys, and passed to the
		// stub for dispatching.
		final Pool queued = (Pool) transportResources.get("QUEUED_POOL");
		final Pool free = (Pool) transportResources.get("FREE_POOL");

		// No reference to the stub is kept here; it is only tied to the delivery service and the
		// listener.
		new ServiceStub2(delivery, ceGatewayClient, queued, free);
		return remoteService;
	}

}
