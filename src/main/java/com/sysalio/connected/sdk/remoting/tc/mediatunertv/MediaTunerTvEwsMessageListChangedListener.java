/*
 * Single callback delivering the EWS message list as a collection of EwsMessageWrapper entries.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.connected.sdk.remoting.tc.structs.EwsMessageWrapper;

import java.util.Collection;

public interface MediaTunerTvEwsMessageListChangedListener {
    void onEwsMessageListChanged(Collection<EwsMessageWrapper> messageList);
}
