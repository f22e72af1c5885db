/*
 * Builds a new vehicle container from the current vehicle of two containers, an older one and a
 * newer one, in the BiFunction shape RxJava's scan expects.
 */
package de.torvatec.connected.lib.smartaccess.activation

import io.reactivex.functions.BiFunction

internal object ContainerMerger : BiFunction<SlotManager.VehicleContainer, SlotManager.VehicleContainer, SlotManager.VehicleContainer> {
    override fun apply(lastVehicleContainer: SlotManager.VehicleContainer, currentVehicleContainer: SlotManager.VehicleContainer): SlotManager.VehicleContainer {
        return mergeContainers(lastVehicleContainer, currentVehicleContainer)
    }

    fun mergeContainers(lastVehicleContainer: SlotManager.VehicleContainer, currentVehicleContainer: SlotManager.VehicleContainer): SlotManager.VehicleContainer {
        // The older container's vehicle goes first and the newer one's second, so
        // VehicleContainer's parameter order decides which role each vehicle takes.
        return SlotManager.VehicleContainer(lastVehicleContainer.currentVehicle, currentVehicleContainer.currentVehicle)
    }
}
