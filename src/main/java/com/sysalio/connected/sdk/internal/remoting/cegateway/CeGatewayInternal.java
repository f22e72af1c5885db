/*
 * Defines the gateway service contract on top of ServiceConnection: KPI measurement calls, RSU
 * file transfer, SDL link handling and DL device data. The nested classes are mutable value
 * holders for KPI requests, responses and broadcasts, built either empty and filled through
 * setters or in one constructor call. The ping, echo and fetch response holders can also be built
 * straight from the matching Protocol response, field by field. A caller passes a KpiRequestHeader
 * to KpiPing, KpiEcho or KpiFetch and gets back a holder with requestNumber, requestTime and
 * halfWayTime next to that call's own payload. RSU calls report failure as RsuException, SDL calls
 * as Protocol.SdlException and DL calls as Protocol.DataException.
 */
package com.sysalio.connected.sdk.internal.remoting.cegateway;

import com.sysalio.cegateway.Protocol;
import com.sysalio.connected.sdk.internal.remoting.ServiceConnection;

import java.util.Arrays;

/**
 * CeGateway service interface providing access to the gateway protocol.
 */
public interface CeGatewayInternal extends
                ServiceConnection {

    /**
     * Holds the three header values of a KPI response. Every field is boxed and so can be null,
     * and toString prints a null field as "null".
     */
    class KpiResponseHeader {

        public Integer requestNumber;

        public Long requestTime;

        public Long halfWayTime;

        public KpiResponseHeader() {
        }

        public KpiResponseHeader(Integer requestNumber, Long requestTime, Long halfWayTime) {
            this.requestNumber = requestNumber;
            this.requestTime = requestTime;
            this.halfWayTime = halfWayTime;
        }

        public Integer getRequestNumber() {
            return requestNumber;
        }

        public void setRequestNumber(Integer requestNumber) {
            this.requestNumber = requestNumber;
        }

        public Long getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(Long requestTime) {
            this.requestTime = requestTime;
        }

        public Long getHalfWayTime() {
            return halfWayTime;
        }

        public void setHalfWayTime(Long halfWayTime) {
            this.halfWayTime = halfWayTime;
        }

        @Override
        public String toString() {
            // Example: new KpiResponseHeader(3, 100L, 150L) prints as
            // KpiResponseHeader(requestNumber=3; requestTime=100; halfWayTime=150).
            return String.format("KpiResponseHeader(requestNumber=%s; requestTime=%s; halfWayTime=%s)",
                    requestNumber, requestTime, halfWayTime);
        }
    }

    /**
     * Payload of one KPI broadcast event: a serial number, a time and the raw bytes. The array is
     * stored and returned by reference, so a change made to it after setData or through getData
     * shows in this object.
     */
    class KpiBroadcastData {

        Integer serialNumber;

        Long currentTime;

        public byte[] data;

        public KpiBroadcastData() {
        }

        public KpiBroadcastData(Integer serialNumber, Long currentTime, byte[] data) {
            this.serialNumber = serialNumber;
            this.currentTime = currentTime;
            this.data = data;
        }

        public Integer getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(Integer serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(Long currentTime) {
            this.currentTime = currentTime;
        }

        public byte[] getData() {
            return data;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // Arrays.toString prints every byte, so the string grows with the payload. For
            // example, serial 1, time 5 and data {1, 2} give KpiBroadcastData(serialNumber=1;
            // currentTime=5; data=[1, 2]), and a null array prints as null.
            return String.format("KpiBroadcastData(serialNumber=%s; currentTime=%s; data=%s)", serialNumber,
                    currentTime, Arrays.toString(data));
        }
    }

    /**
     * Request side of a KPI call, passed to KpiPing, KpiEcho and KpiFetch; it has no halfWayTime,
     * which only the response holders carry.
     */
    class KpiRequestHeader {

        Integer requestNumber;

        Long requestTime;

        public KpiRequestHeader() {
        }

        public KpiRequestHeader(Integer requestNumber, Long requestTime) {
            this.requestNumber = requestNumber;
            this.requestTime = requestTime;
        }

        public Integer getRequestNumber() {
            return requestNumber;
        }

        public void setRequestNumber(Integer requestNumber) {
            this.requestNumber = requestNumber;
        }

        public Long getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(Long requestTime) {
            this.requestTime = requestTime;
        }

        @Override
        public String toString() {
            // Example: new KpiRequestHeader(7, 1000L) prints KpiRequestHeader(requestNumber=7;
            // requestTime=1000).
            return String.format("KpiRequestHeader(requestNumber=%s; requestTime=%s)", requestNumber, requestTime);
        }
    }

    /**
     * Result of KpiPing: the header values, halfWayTime, and receivedDataSize as a count rather
     * than the bytes themselves.
     */
    class KpiPingResponse {

        Integer requestNumber;

        Long requestTime;

        Long halfWayTime;

        Integer receivedDataSize;

        public KpiPingResponse() {
        }

        public KpiPingResponse(
                Protocol.KpiPingResponse response) {
            // Each field is read from the Protocol response, so the response must not be null.
            this.requestNumber = response.requestNumber;
            this.requestTime = response.requestTime;
            this.halfWayTime = response.halfWayTime;
            this.receivedDataSize = response.receivedDataSize;
        }

        public KpiPingResponse(Integer requestNumber, Long requestTime, Long halfWayTime, Integer receivedDataSize) {
            this.requestNumber = requestNumber;
            this.requestTime = requestTime;
            this.halfWayTime = halfWayTime;
            this.receivedDataSize = receivedDataSize;
        }

        public Integer getRequestNumber() {
            return requestNumber;
        }

        public void setRequestNumber(Integer requestNumber) {
            this.requestNumber = requestNumber;
        }

        public Long getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(Long requestTime) {
            this.requestTime = requestTime;
        }

        public Long getHalfWayTime() {
            return halfWayTime;
        }

        public void setHalfWayTime(Long halfWayTime) {
            this.halfWayTime = halfWayTime;
        }

        public Integer getReceivedDataSize() {
            return receivedDataSize;
        }

        public void setReceivedDataSize(Integer receivedDataSize) {
            this.receivedDataSize = receivedDataSize;
        }

        @Override
        public String toString() {
            return String.format("KpiPingResponse(requestNumber=%s; requestTime=%s; halfWayTime=%s; " +
                            "receivedDataSize=%s)", requestNumber, requestTime, halfWayTime,
                    receivedDataSize);
        }
    }

    /**
     * Result of KpiFetch, carrying generatedData bytes next to the header values.
     */
    class KpiFetchResponse {

        Integer requestNumber;

        Long requestTime;

        Long halfWayTime;

        public byte[] generatedData;

        public KpiFetchResponse() {
        }

        public KpiFetchResponse(Protocol.KpiFetchResponse response) {
            this.requestNumber = response.requestNumber;
            this.requestTime = response.requestTime;
            this.halfWayTime = response.halfWayTime;
            // The array is assigned, not copied, so this holder and the Protocol response share
            // one byte array.
            this.generatedData = response.generatedData;
        }

        public KpiFetchResponse(Integer requestNumber, Long requestTime, Long halfWayTime,
                byte[] generatedData) {
            this.requestNumber = requestNumber;
            this.requestTime = requestTime;
            this.halfWayTime = halfWayTime;
            this.generatedData = generatedData;
        }

        public Integer getRequestNumber() {
            return requestNumber;
        }

        public void setRequestNumber(Integer requestNumber) {
            this.requestNumber = requestNumber;
        }

        public Long getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(Long requestTime) {
            this.requestTime = requestTime;
        }

        public Long getHalfWayTime() {
            return halfWayTime;
        }

        public void setHalfWayTime(Long halfWayTime) {
            this.halfWayTime = halfWayTime;
        }

        public byte[] getGeneratedData() {
            return generatedData;
        }

        public void setGeneratedData(byte[] generatedData) {
            this.generatedData = generatedData;
        }

        @Override
        public String toString() {
            return String.format("KpiFetchResponse(requestNumber=%s; requestTime=%s; halfWayTime=%s; " +
                    "generatedData=%s)", requestNumber, requestTime, halfWayTime,
                    Arrays.toString(generatedData));
        }
    }

    /**
     * Result of KpiEcho. echoedData is package-private, unlike the public generatedData in
     * KpiFetchResponse, so outside this package it is reached only through its getter and setter.
     */
    class KpiEchoResponse {

        Integer requestNumber;

        Long requestTime;

        Long halfWayTime;

        byte[] echoedData;

        public KpiEchoResponse() {
        }

        public KpiEchoResponse(
                Protocol.KpiEchoResponse response) {
            this.requestNumber = response.requestNumber;
            this.requestTime = response.requestTime;
            this.halfWayTime = response.halfWayTime;
            // As with the fetch response, the echoed array is shared with the Protocol response
            // rather than copied.
            this.echoedData = response.echoedData;
        }

        public KpiEchoResponse(Integer requestNumber, Long requestTime, Long halfWayTime,
                byte[] echoedData) {
            this.requestNumber = requestNumber;
            this.requestTime = requestTime;
            this.halfWayTime = halfWayTime;
            this.echoedData = echoedData;
        }

        public Integer getRequestNumber() {
            return requestNumber;
        }

        public void setRequestNumber(Integer requestNumber) {
            this.requestNumber = requestNumber;
        }

        public Long getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(Long requestTime) {
            this.requestTime = requestTime;
        }

        public Long getHalfWayTime() {
            return halfWayTime;
        }

        public void setHalfWayTime(Long halfWayTime) {
            this.halfWayTime = halfWayTime;
        }

        public byte[] getEchoedData() {
            return echoedData;
        }

        public void setEchoedData(byte[] echoedData) {
            this.echoedData = echoedData;
        }

        @Override
        public String toString() {
            return String.format("KpiEchoResponse(requestNumber=%s; requestTime=%s; halfWayTime=%s; " +
                    "echoedData=%s)", requestNumber, requestTime, halfWayTime,
                    Arrays.toString(echoedData));
        }
    }

    /**
     * type names the broadcast; KpiStopBroadcast must get the same value to stop it.
     */
    void KpiStartBroadcast(Integer type, Integer dataSize, Integer intervalMs);

    /**
     * Needs only the type value; the dataSize and intervalMs given at start are not passed again.
     */
    void KpiStopBroadcast(Integer type);

    /**
     * Sends the data bytes with the header; the answer reports a receivedDataSize instead of
     * returning bytes.
     */
    KpiPingResponse KpiPing(KpiRequestHeader requestHeader, byte[] data);

    /**
     * Takes the same inputs as KpiPing, but the answer holds echoedData bytes.
     */
    KpiEchoResponse KpiEcho(KpiRequestHeader requestHeader, byte[] data);

    /**
     * Sends a size instead of bytes, and the answer holds generatedData bytes.
     */
    KpiFetchResponse KpiFetch(KpiRequestHeader requestHeader, Integer size);

    /**
     * Sends one chunk for a fileId at a Long chunkPos; any failure is thrown as RsuException,
     * which wraps the cause.
     */
    void RsuTransferChunk(Integer fileId, Long chunkPos, byte[] data)
            throws RsuException;

    /**
     * Register and unregister take no arguments and, like every RSU call here, report failure as
     * RsuException.
     */
    void RsuRegisterSource()
            throws RsuException;

    void RsuUnregisterSource()
            throws RsuException;

    /**
     * Cancels by fileId, the same Integer that RsuTransferChunk takes.
     */
    void RsuAbortTransfer(Integer fileId)
            throws RsuException;

    /**
     * Returns a String. SDL_closeLink, SDL_linkUpdate and SDL_sendData each take a String linkID,
     * while SDL_declineService takes a serviceId instead.
     */
    String SDL_announceService(Protocol.SdlService sdlService, String entitlement) throws Protocol.SdlException;

    void SDL_closeLink(String linkID) throws Protocol.SdlException;

    void SDL_declineService(String serviceId) throws Protocol.SdlException;

    /**
     * capacity is a primitive long, so it can never be null, while the DL_ handles are
     * boxed and can be.
     */
    void SDL_linkUpdate(String linkID, long capacity) throws Protocol.SdlException;

    /**
     * Returns a primitive int, unlike the boxed Integer results of the DL_ calls.
     */
    int SDL_sendData(String linkID, String channel, byte[] data) throws Protocol.SdlException;

    /**
     * Returns a boxed Integer, the same type as the handle that DL_disconnect, DL_sendData and
     * DL_sendDataAcknowledged take.
     */
    Integer DL_connect(String oapId, String deviceId) throws Protocol.DataException;

    void DL_disconnect(Integer handle) throws Protocol.DataException;

    void DL_sendData(Integer handle, String oapId, byte[] data) throws Protocol.DataException;

    /**
     * Unlike DL_sendData it returns an Integer. The client's DL_onDataAcknowledged callback also
     * receives an Integer connection handle.
     */
    Integer DL_sendDataAcknowledged(Integer handle, String oapId, byte[] data) throws Protocol.DataException;

}
