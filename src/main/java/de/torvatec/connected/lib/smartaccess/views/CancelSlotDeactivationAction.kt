/*
 * Callback that forwards to the controller's own-key removal cancel handler.
 */
package de.torvatec.connected.lib.smartaccess.views

import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController

internal class CancelSlotDeactivationAction(private val receiver: SmartAccessController) : () -> Unit {
  override fun invoke() = receiver.onRemoveOwnKeyCanceled()
}
