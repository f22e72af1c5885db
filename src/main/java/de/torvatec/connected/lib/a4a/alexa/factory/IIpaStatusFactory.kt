/*
 * Builds an IpaStatus from an id, with the flag defaulting to false.
 */
package de.torvatec.connected.lib.a4a.alexa.factory

import de.torvatec.connected.lib.a4a.alexa.model.IpaStatus

interface IIpaStatusFactory {

    fun make(id: String, flag: Boolean = false): IpaStatus
}
