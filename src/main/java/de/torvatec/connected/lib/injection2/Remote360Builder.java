/*
 * Keeps no state; its one method builds a new PublicKeyViewModelImpl from the given
 * SchedulerProvider on every call.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.viewmodel.PublicKeyViewModel;
import de.torvatec.connected.lib.remote360.viewmodel.PublicKeyViewModelImpl;

public class Remote360Builder {
    public Remote360Builder() {
    }

    public PublicKeyViewModel createRemote360(SchedulerProvider schedulerProvider) {
        return new PublicKeyViewModelImpl(schedulerProvider);
    }
}
