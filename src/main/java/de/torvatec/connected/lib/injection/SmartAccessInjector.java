/*
 * Injection contract for smart access screens: the emergency period information, send-TAN and
 * share-a-key activities, plus the details, send-TAN and activation fragments. There is one inject
 * overload per type, chosen by the argument's compile-time type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.smartaccess.views.EmergencyPeriodInformationActivity;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessActivationFragment;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessDetailsFragment;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSendTanActivity;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSendTanFragment;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessShareAKeyActivity;

public interface SmartAccessInjector {
    /**
     * The parameter name differs from its type; only the type EmergencyPeriodInformationActivity
     * decides which overload is called.
     */
    void inject(EmergencyPeriodInformationActivity a4aSmartAccessEmergencySettingsActivity);

    void inject(SmartAccessSendTanActivity a4ASmartAccessPinPadActivity);

    void inject(SmartAccessShareAKeyActivity a4aSmartAccessShareAKeyActivity);

    void inject(SmartAccessDetailsFragment smartAccessDetailsFragment);

    void inject(SmartAccessSendTanFragment smartAccessSendTanFragment);

    void inject(SmartAccessActivationFragment smartAccessActivationFragment);
}
