package com.sysalio.cegateway;

/**
 * The calls that the phone makes on the gateway (the message types of {@link CeGatewayValueFactory}
 * whose direction is SERVER), under the names that the SDK calls them by.
 */
public interface CeGateway extends Protocol
{

	public Protocol.KpiPingResponse fetchRecord ( Protocol.KpiRequestHeader requestHeader, byte[] data );

	public Protocol.KpiEchoResponse fetchHandle ( Protocol.KpiRequestHeader requestHeader, byte[] data );

	public Protocol.KpiFetchResponse fetchStatus ( Protocol.KpiRequestHeader requestHeader, Integer dataSize );

	public void setRange ( Integer type, Integer dataSize, Integer intervalMs );

	public void removeItem ( Integer type );

	public void reset (  ) throws Protocol.SourceException;

	public void storeBlob ( Integer transferId, Long offset, byte[] data ) throws Protocol.FileTransferException;

	public void releaseItem ( Integer transferId ) throws Protocol.AccessException;

	public void resetAll (  ) throws Protocol.SourceException;

	public Integer addEntry ( String oapId, String ceId ) throws Protocol.DataException;

	public void dropEntry ( Integer handle ) throws Protocol.DataException;

	public void writeEntry ( Integer handle, String key, byte[] data ) throws Protocol.DataException;

	public Integer updateEntry ( Integer handle, String key, byte[] data ) throws Protocol.DataException;

	public String readValue ( Protocol.SdlService serviceObject, String entitlement ) throws Protocol.SdlException;

	public void deleteKey ( String serviceId ) throws Protocol.SdlException;

	public Integer putBlob ( String linkId, String channel, byte[] data ) throws Protocol.SdlException;

	public void removeKey ( String linkId ) throws Protocol.SdlException;

	public void setTimestamp ( String linkId, Long capacity ) throws Protocol.SdlException;
}
