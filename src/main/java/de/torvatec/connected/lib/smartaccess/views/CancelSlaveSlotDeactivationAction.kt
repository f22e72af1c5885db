/*
 * Callback that forwards its invocation to the controller's shared-key removal cancel handler.
 */
package de.torvatec.connected.lib.smartaccess.views

import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController

internal class CancelSlaveSlotDeactivationAction(private val receiver: SmartAccessController) : () -> Unit {
  override fun invoke() = receiver.onRemoveSharedKeyCanceled()
}
