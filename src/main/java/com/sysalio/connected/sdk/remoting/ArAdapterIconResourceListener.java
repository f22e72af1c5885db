/*
 * Callback from ArAdapter.getIconResource that receives the icon's MIME type and raw bytes.
 */
package com.sysalio.connected.sdk.remoting;

import com.sysalio.cegateway.ar.ArServiceTypes;

public interface ArAdapterIconResourceListener {
    public void onIconResource(String dataId, ArServiceTypes.Timespec timestamp, String mimeType, byte[] data);
}
