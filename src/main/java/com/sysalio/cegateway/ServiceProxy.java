/*
 * Implements the gateway interface on the phone side by turning each method call into an outgoing
 * message. Each method builds a message of its type, puts every argument under its field, then
 * blocks in call until the reply arrives and casts the reply value to the declared return type.
 * Every method uses the same ordered catch chain. The declared checked exception is rethrown
 * first, runtime exceptions are rethrown unchanged next, and any remaining checked exception is
 * wrapped, because the interface signatures cannot throw it.
 */
package com.sysalio.cegateway;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;

/**
 * The phone's proxy of the gateway: each call is sent as its message type and waits for the
 * reply; an exception in the reply is thrown to the caller.
 */
public class ServiceProxy extends ProtocolRemote implements CeGateway
{
	/**
	 * The delivery service and value factory go straight to the base class, which uses them to
	 * build and send every message below.
	 */
	public ServiceProxy (DeliveryService svc, ValueFactory valueFactory)
	{
		super (svc, valueFactory);
	}

	/** Sends the call and waits for its result; the declared checked exceptions pass as they are. */
	private Object call (Message msg) throws Exception
	{
		// The reply type registered for this message's type; _endcall looks for a reply of this
		// type.
		Type result = msg.type ().getResult ();
		// _begincall sends the message and returns the mailbox where the reply will arrive;
		// _endcall blocks on that mailbox, then returns the reply's value or throws the exception
		// the reply carries.
		return _endcall (_begincall (msg), result);
	}

	@Override
	public Protocol.KpiPingResponse KPI_ping ( Protocol.KpiRequestHeader requestHeader, byte[] data )
	{
		// A new ping message gets the request header and payload; the reply value is cast to
		// KpiPingResponse, so a reply of another type throws ClassCastException.
		Message msg = _newMessage (CeGatewayValueFactory.pingType);
		msg.put (CeGatewayValueFactory.requestHeaderField, requestHeader);
		msg.put (CeGatewayValueFactory.dataField, data);
		try
		{
			return (Protocol.KpiPingResponse) call (msg);
		}
		catch (RuntimeException e)
		{
			// RuntimeException must be caught before Exception; otherwise the clause below would
			// catch it and wrap it a second time.
			throw e;
		}
		catch (Exception e)
		{
			// A checked exception that reaches here is one the signature does not declare, so it
			// is wrapped, with its text in the message and the exception itself kept as the cause.
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public Protocol.KpiEchoResponse KPI_echo ( Protocol.KpiRequestHeader requestHeader, byte[] data )
	{
		// Same shape as KPI_ping; only the message type and the cast of the reply differ.
		Message msg = _newMessage (CeGatewayValueFactory.echoType);
		msg.put (CeGatewayValueFactory.requestHeaderField, requestHeader);
		msg.put (CeGatewayValueFactory.dataField, data);
		try
		{
			return (Protocol.KpiEchoResponse) call (msg);
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public Protocol.KpiFetchResponse KPI_fetch ( Protocol.KpiRequestHeader requestHeader, Integer dataSize )
	{
		Message msg = _newMessage (CeGatewayValueFactory.fetchType);
		msg.put (CeGatewayValueFactory.requestHeaderField, requestHeader);
		// A size goes under dataSizeField in place of a payload; the reply is cast to
		// KpiFetchResponse.
		msg.put (CeGatewayValueFactory.dataSizeField, dataSize);
		try
		{
			return (Protocol.KpiFetchResponse) call (msg);
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void KPI_startBroadcast ( Integer type, Integer dataSize, Integer intervalMs )
	{
		Message msg = _newMessage (CeGatewayValueFactory.startBroadcastType);
		msg.put (CeGatewayValueFactory.typeField, type);
		msg.put (CeGatewayValueFactory.dataSizeField, dataSize);
		msg.put (CeGatewayValueFactory.intervalMsField, intervalMs);
		try
		{
			// The reply value is dropped, but call still blocks until a reply comes back, so a
			// normal return means the gateway answered.
			call (msg);
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void KPI_stopBroadcast ( Integer type )
	{
		Message msg = _newMessage (CeGatewayValueFactory.stopBroadcastType);
		// Only the type field is sent; KPI_startBroadcast fills the same typeField.
		msg.put (CeGatewayValueFactory.typeField, type);
		try
		{
			call (msg);
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void RSU_registerSource (  ) throws Protocol.SourceException
	{
		// The message carries no fields.
		Message msg = _newMessage (CeGatewayValueFactory.registerSourceType);
		try
		{
			call (msg);
		}
		catch (Protocol.SourceException e)
		{
			// The declared SourceException is caught ahead of the general clauses and rethrown as
			// it is, so callers get it unwrapped.
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void RSU_transferChunk ( Integer transferId, Long offset, byte[] data ) throws Protocol.FileTransferException
	{
		// Transfer id, offset and data all go into the one message; nothing here splits or checks
		// the chunk.
		Message msg = _newMessage (CeGatewayValueFactory.transferChunkType);
		msg.put (CeGatewayValueFactory.transferIdField, transferId);
		msg.put (CeGatewayValueFactory.offsetField, offset);
		msg.put (CeGatewayValueFactory.dataField, data);
		try
		{
			call (msg);
		}
		catch (Protocol.FileTransferException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void RSU_abortTransfer ( Integer transferId ) throws Protocol.AccessException
	{
		Message msg = _newMessage (CeGatewayValueFactory.abortTransferType);
		msg.put (CeGatewayValueFactory.transferIdField, transferId);
		try
		{
			call (msg);
		}
		catch (Protocol.AccessException e)
		{
			// Only AccessException passes through unwrapped here; a FileTransferException in the
			// reply would end up inside a RuntimeException.
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void RSU_unregisterSource (  ) throws Protocol.SourceException
	{
		// Built like RSU_registerSource, with the unregister message type and the same
		// SourceException handling.
		Message msg = _newMessage (CeGatewayValueFactory.unregisterSourceType);
		try
		{
			call (msg);
		}
		catch (Protocol.SourceException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public Integer DL_connect ( String oapId, String ceId ) throws Protocol.DataException
	{
		Message msg = _newMessage (CeGatewayValueFactory.connectType);
		msg.put (CeGatewayValueFactory.oapIdField, oapId);
		msg.put (CeGatewayValueFactory.ceIdField, ceId);
		try
		{
			// Casting a null reply value to Integer yields null without throwing, so the caller
			// may receive null.
			return (Integer) call (msg);
		}
		catch (Protocol.DataException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void DL_disconnect ( Integer handle ) throws Protocol.DataException
	{
		// Only the handle is sent; DataException from the reply is passed on unwrapped.
		Message msg = _newMessage (CeGatewayValueFactory.disconnectType);
		msg.put (CeGatewayValueFactory.handleField, handle);
		try
		{
			call (msg);
		}
		catch (Protocol.DataException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void DL_sendData ( Integer handle, String key, byte[] data ) throws Protocol.DataException
	{
		// Sends handle, key and data under their fields; the reply value is ignored.
		Message msg = _newMessage (CeGatewayValueFactory.sendDataType);
		msg.put (CeGatewayValueFactory.handleField, handle);
		msg.put (CeGatewayValueFactory.keyField, key);
		msg.put (CeGatewayValueFactory.dataField, data);
		try
		{
			call (msg);
		}
		catch (Protocol.DataException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public Integer DL_sendDataAcknowledged ( Integer handle, String key, byte[] data ) throws Protocol.DataException
	{
		Message msg = _newMessage (CeGatewayValueFactory.sendDataAcknowledgedType);
		msg.put (CeGatewayValueFactory.handleField, handle);
		msg.put (CeGatewayValueFactory.keyField, key);
		msg.put (CeGatewayValueFactory.dataField, data);
		try
		{
			// Same fields as DL_sendData; here the reply value is returned as an Integer, which
			// may be null.
			return (Integer) call (msg);
		}
		catch (Protocol.DataException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public String SDL_announceService ( Protocol.SdlService serviceObject, String entitlement ) throws Protocol.SdlException
	{
		Message msg = _newMessage (CeGatewayValueFactory.announceServiceType);
		msg.put (CeGatewayValueFactory.serviceObjectField, serviceObject);
		msg.put (CeGatewayValueFactory.entitlementField, entitlement);
		try
		{
			// The reply value is returned as a String; SdlException is the only checked exception
			// let through.
			return (String) call (msg);
		}
		catch (Protocol.SdlException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void SDL_declineService ( String serviceId ) throws Protocol.SdlException
	{
		Message msg = _newMessage (CeGatewayValueFactory.declineServiceType);
		msg.put (CeGatewayValueFactory.serviceIdField, serviceId);
		try
		{
			call (msg);
		}
		catch (Protocol.SdlException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public Integer SDL_sendData ( String linkId, String channel, byte[] data ) throws Protocol.SdlException
	{
		// Uses sdlSendDataType, not sendDataType, so the gateway receives it as a different
		// message from DL_sendData, although both carry dataField.
		Message msg = _newMessage (CeGatewayValueFactory.sdlSendDataType);
		msg.put (CeGatewayValueFactory.linkIdField, linkId);
		msg.put (CeGatewayValueFactory.channelField, channel);
		msg.put (CeGatewayValueFactory.dataField, data);
		try
		{
			return (Integer) call (msg);
		}
		catch (Protocol.SdlException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void SDL_closeLink ( String linkId ) throws Protocol.SdlException
	{
		Message msg = _newMessage (CeGatewayValueFactory.closeLinkType);
		// Only the link id is sent.
		msg.put (CeGatewayValueFactory.linkIdField, linkId);
		try
		{
			call (msg);
		}
		catch (Protocol.SdlException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}

	@Override
	public void SDL_linkUpdate ( String linkId, Long capacity ) throws Protocol.SdlException
	{
		Message msg = _newMessage (CeGatewayValueFactory.linkUpdateType);
		msg.put (CeGatewayValueFactory.linkIdField, linkId);
		// capacity is sent as a Long under capacityField, next to the link id.
		msg.put (CeGatewayValueFactory.capacityField, capacity);
		try
		{
			call (msg);
		}
		catch (Protocol.SdlException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException ("unexpected exception from peer: " + e, e);
		}
	}
}
