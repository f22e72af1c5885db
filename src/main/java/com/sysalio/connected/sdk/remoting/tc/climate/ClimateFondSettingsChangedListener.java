/*
 * Callback handed a ClimateFondSettingsWrapper, registered through
 * ClimateAdapter.subscribeFondSettings.
 */
package com.sysalio.connected.sdk.remoting.tc.climate;

public interface ClimateFondSettingsChangedListener {
    void onFondSettingsChanged(ClimateFondSettingsWrapper climateFondSettingsWrapper);
}
