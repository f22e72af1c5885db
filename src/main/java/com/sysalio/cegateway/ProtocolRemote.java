/*
 * Remote endpoint over a delivery service and a value factory that adds no calls of its own; its
 * state and legacyState fields both refer to one empty RemoteState.
 */
package com.sysalio.cegateway;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.RemoteBase;

public class ProtocolRemote extends RemoteBase implements Protocol
{
	public ProtocolRemote (DeliveryService svc, ValueFactory valueFactory)
	{
		super (svc, valueFactory);
	}

	public final RemoteState state = new RemoteState ();

	/** @deprecated Use state. */
	@Deprecated
	public final RemoteState legacyState = state;

	public class RemoteState
	{
	}
}
