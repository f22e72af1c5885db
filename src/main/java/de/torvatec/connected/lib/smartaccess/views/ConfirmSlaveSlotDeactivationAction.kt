/*
 * Callback that forwards its invocation to the controller's shared-key removal click handler.
 */
package de.torvatec.connected.lib.smartaccess.views

import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController

internal class ConfirmSlaveSlotDeactivationAction(private val receiver: SmartAccessController) : () -> Unit {
  override fun invoke() = receiver.onRemoveSharedKeyClicked()
}
