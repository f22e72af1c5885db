/*
 * Declares the requests the phone sends to the gateway, grouped by prefix: KPI, RSU, DL and SDL.
 * ServiceProxy implements every method as a blocking request and reply. Each group declares at
 * most one checked exception, and that is the only checked exception its callers can see; any
 * other checked failure arrives wrapped in a RuntimeException.
 */
package com.sysalio.cegateway;

/**
 * The calls that the phone makes on the gateway (the message types of {@link CeGatewayValueFactory}
 * whose direction is SERVER), each named after its message.
 */
public interface CeGateway extends Protocol
{

	/**
	 * The KPI calls declare no checked exception, so every failure reaches the caller unchecked.
	 */
	public Protocol.KpiPingResponse KPI_ping ( Protocol.KpiRequestHeader requestHeader, byte[] data );

	public Protocol.KpiEchoResponse KPI_echo ( Protocol.KpiRequestHeader requestHeader, byte[] data );

	public Protocol.KpiFetchResponse KPI_fetch ( Protocol.KpiRequestHeader requestHeader, Integer dataSize );

	/**
	 * Returns nothing, yet the proxy still waits for the gateway's reply before it returns.
	 */
	public void KPI_startBroadcast ( Integer type, Integer dataSize, Integer intervalMs );

	public void KPI_stopBroadcast ( Integer type );

	/**
	 * Takes no arguments; the message it sends carries no fields.
	 */
	public void RSU_registerSource (  ) throws Protocol.SourceException;

	/**
	 * offset is a Long, so positions above Integer.MAX_VALUE (2147483647) can be sent.
	 */
	public void RSU_transferChunk ( Integer transferId, Long offset, byte[] data ) throws Protocol.FileTransferException;

	/**
	 * Declares AccessException, not the FileTransferException of RSU_transferChunk, although both
	 * take a transferId.
	 */
	public void RSU_abortTransfer ( Integer transferId ) throws Protocol.AccessException;

	public void RSU_unregisterSource (  ) throws Protocol.SourceException;

	/**
	 * The returned Integer is of the same type as the handle that DL_disconnect and the DL send
	 * calls take.
	 */
	public Integer DL_connect ( String oapId, String ceId ) throws Protocol.DataException;

	public void DL_disconnect ( Integer handle ) throws Protocol.DataException;

	public void DL_sendData ( Integer handle, String key, byte[] data ) throws Protocol.DataException;

	/**
	 * Takes the same arguments as DL_sendData but also returns an Integer from the reply.
	 */
	public Integer DL_sendDataAcknowledged ( Integer handle, String key, byte[] data ) throws Protocol.DataException;

	public String SDL_announceService ( Protocol.SdlService serviceObject, String entitlement ) throws Protocol.SdlException;

	public void SDL_declineService ( String serviceId ) throws Protocol.SdlException;

	/**
	 * Shares its name with the DL send call, but it uses its own message type.
	 */
	public Integer SDL_sendData ( String linkId, String channel, byte[] data ) throws Protocol.SdlException;

	public void SDL_closeLink ( String linkId ) throws Protocol.SdlException;

	public void SDL_linkUpdate ( String linkId, Long capacity ) throws Protocol.SdlException;
}
