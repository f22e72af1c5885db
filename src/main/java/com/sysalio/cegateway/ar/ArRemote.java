package com.sysalio.cegateway.ar;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.RemoteBase;

/**
 * the remote interface.
 */
public class ArRemote extends RemoteBase implements ArServiceTypes
{

	// remote calls


	public class RemoteCalls {

	}

	/**
	 * remote call interface.
	 */
	public final RemoteCalls calls = new RemoteCalls();

	/**
	 * @deprecated alias of {@link #calls}.
	 */
	@Deprecated
	public final RemoteCalls callsAlias = calls;
	
	/**
	 * Base for the client; RemoteCalls declares no calls of its own.
	 */
	public ArRemote( DeliveryService transport, ValueFactory vf )
	{
		super( transport, vf );
	}
}
