/*
 * Callback delivering each main menu metadata update as one MainMenuMetadataWrapper argument.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

import com.sysalio.connected.sdk.remoting.tc.structs.MainMenuMetadataWrapper;

public interface MediaCrossMainMenuMetadataChangedListener {
    public void onMainMenuMetadataChanged(MainMenuMetadataWrapper _mainMenuMetadata);
}
