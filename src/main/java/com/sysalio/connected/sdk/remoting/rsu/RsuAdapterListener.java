/*
 * Callbacks for a file request with URL, local name, length and id, for its abort, its receipt,
 * and the end of preparation.
 */
package com.sysalio.connected.sdk.remoting.rsu;

public interface RsuAdapterListener {
    public void onRequestFile(String wwwUrl, String localFilename, long length, int id);

    public void onAbortRequestFile(int requestId);

    public void onReceivedFile(int id);

    public void onPreparationFinished();
}
