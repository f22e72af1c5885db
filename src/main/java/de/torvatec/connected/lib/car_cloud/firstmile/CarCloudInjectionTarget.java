package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;

import javax.inject.Inject;

/**
 * Holds the members injected by {@link CarCloudMembersInjector}.
 */
public final class CarCloudInjectionTarget
{

    /**
     * Field names differ from their types; injection goes by type, so do not rename on the
     * assumption they match.
     */
    @Inject
    public AlertDialogConfigFactory commonRepository;

    @Inject
    public IntentFactory preferenceStore;

    /**
     * Constructor for the {@link CarCloudInjectionTarget}.
     */
    public CarCloudInjectionTarget()
    {
        // default constructor
    }

}
