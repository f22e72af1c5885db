/*
 * Callback that forwards to the controller's own-key removal click handler.
 */
package de.torvatec.connected.lib.smartaccess.views

import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController

internal class ConfirmSlotDeactivationAction(private val receiver: SmartAccessController) : () -> Unit {
  override fun invoke() = receiver.onRemoveOwnKeyClicked()
}
