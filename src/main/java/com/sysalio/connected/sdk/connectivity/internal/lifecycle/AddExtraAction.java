package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import android.content.Intent;

/**
 * Interface defining the method which is called to add extras to the intent.
 */
public interface AddExtraAction {

    /**
     * Add the needed extras.
     * @param intent the intent to which the extras should be added.
     * @return the given intent with attached extras.
     */
    Intent addExtras(Intent intent);
}
