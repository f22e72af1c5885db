/*
 * Builds the connected-command objects: a ToggleRepository becomes a FeatureToggleCommandStatus,
 * and a ConnectedCommandAvailability becomes a ConnectedCommandViewModel. The output type of the
 * second method is the input type of the first.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability;
import de.torvatec.connected.lib.connected_command.service.FeatureToggleCommandStatus;
import de.torvatec.connected.lib.connected_command.viewmodel.ConnectedCommandViewModel;
import de.torvatec.connected.lib.connected_command.viewmodel.ConnectedCommandViewModelContract;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedCommandModule {

    public final ConnectedCommandViewModelContract createConnectedCommandService(
            ConnectedCommandAvailability connectedCommandService) {
        // Kotlin's intrinsic check throws at once, naming the parameter, if the argument is null,
        // before any object is constructed. The same check guards the other method.
        Intrinsics.checkParameterIsNotNull(connectedCommandService, "connectedCommandService");
        return new ConnectedCommandViewModel(connectedCommandService);
    }

    public final ConnectedCommandAvailability createConnectedCommandFeature(
            ToggleRepository featureToggleManager) {
        Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
        return new FeatureToggleCommandStatus(featureToggleManager);
    }

}
