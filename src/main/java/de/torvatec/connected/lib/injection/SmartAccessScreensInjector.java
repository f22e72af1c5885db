/*
 * Injection contract for further smart access screens: the overview, data-loading-error,
 * device-not-compatible, settings and setup-digital-key fragments, plus the
 * service-package-expired, settings and safe-share-key-info activities.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.smartaccess.views.DeviceNotCompatibleFragment;
import de.torvatec.connected.lib.smartaccess.views.ServicePackageExpiredActivity;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessDataLoadingErrorFragment;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessOverviewFragment;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSafeShareKeyInfoActivity;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSettingsActivity;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSettingsFragment;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSetupDigitalKeyFragment;

public interface SmartAccessScreensInjector {

    /**
     * Overloads are resolved from the argument's compile-time type, so a caller holding only a
     * common supertype reference must cast before calling inject.
     */
    void inject(SmartAccessOverviewFragment smartAccessFragment);

    void inject(SmartAccessDataLoadingErrorFragment fragment);

    void inject(DeviceNotCompatibleFragment deviceNotCompatibleFragment);

    void inject(ServicePackageExpiredActivity servicePackageExpiredActivity);

    /**
     * Settings has both an activity overload and a fragment overload, so each must be injected
     * with its own call.
     */
    void inject(SmartAccessSettingsActivity smartAccessSettingsActivity);

    void inject(SmartAccessSettingsFragment smartAccessSettingsFragment);

    void inject(SmartAccessSetupDigitalKeyFragment smartAccessSetupDigitalKeyFragment);

    void inject(SmartAccessSafeShareKeyInfoActivity smartAccessSafeShareKeyInfoActivity);
}
