/*
 * Callbacks the gateway invokes on the client, grouped by the DL, KPI, RSU and SDL prefixes.
 * ProtocolConnector.connect hands an implementation of it to the inbound stub. SDL_onOpenLink
 * answers with a LinkResponse, and the two SDL data callbacks may reject a call by throwing
 * SdlException.
 */
package com.sysalio.cegateway;

public interface ProtocolListener extends Protocol
{
	public void DL_onDataAcknowledged ( Integer id );
	public void DL_onDisconnect ( Integer id );
	public void DL_onReceiveData ( Integer handle, String key, byte[] data );
	public void KPI_onData1 ( Protocol.KpiBroadcastData request )
	;
	public void KPI_onData2 ( Protocol.KpiBroadcastData request )
	;
	public void KPI_onData3 ( Protocol.KpiBroadcastData request )
	;
	public void KPI_onData4 ( Protocol.KpiBroadcastData request )
	;
	public void KPI_onData5 ( Protocol.KpiBroadcastData request )
	;
	public void RSU_onAbortRequestFile ( Integer id );
	public void RSU_onPreparationFinished (  );
	public void RSU_onReceivedFile ( Integer id );
	public void RSU_onRequestFile ( String fileName, String fileHash, Long fileSize, Integer transferId );
	public void SDL_onAcknowledge ( String linkId, Integer sequenceId, Boolean maySend ) throws Protocol.SdlException;
	public void SDL_onCloseLink ( String linkId );
	/**
	 * Returning ACCEPT_LINK accepts the link; the REJECT values refuse it.
	 */
	public Protocol.LinkResponse SDL_onOpenLink ( String linkId, String serviceId, String consumerId, String consumerName );
	public void SDL_onReceiveData ( String linkId, String channel, byte[] data ) throws Protocol.SdlException;
}
