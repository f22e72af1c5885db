package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;

import javax.inject.Inject;

/**
 * Holds the members injected by {@link CarCloudMembersInjector}.
 */
public final class CarCloudInjectionTarget
{

    @Inject
    public AlertDialogConfigFactory alertDialogConfigFactory;

    @Inject
    public IntentFactory intentFactory;

    /**
     * Constructor for the {@link CarCloudInjectionTarget}.
     */
    public CarCloudInjectionTarget()
    {
        // default constructor
    }

}
