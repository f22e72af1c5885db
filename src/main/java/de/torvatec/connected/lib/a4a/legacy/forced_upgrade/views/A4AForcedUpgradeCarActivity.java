/*
 * Car screen whose only behaviour is to report its layout: getStateId returns the generated
 * ForceUpgradeScreen layout id from CarR.
 */
package de.torvatec.connected.lib.a4a.legacy.forced_upgrade.views;

import com.sysalio.connected.ui.CarActivity;

import de.torvatec.connected.lib.a4a.gen.CarR;

/**
 * The car screen that asks the user to update the app; it is the car application's entry point
 * while the back-end requires an upgrade.
 */
public final class A4AForcedUpgradeCarActivity extends CarActivity {
    @Override
    public int getStateId() {
        return CarR.layout.ForceUpgradeScreen;
    }
}
