/*
 * Reads LoginState.country and turns the RequestException its getter may throw into an empty
 * string; any other exception still propagates.
 */
package de.torvatec.connected.lib.account.state

import de.torvatec.connected.lib.genericerrors.RequestException

/**
 * The ConnectedDrive country, or an empty string when none is stored.
 */
val LoginState.safeConnectedDriveCountry: String
    get() = try {
        country
    } catch (e: RequestException) {
        ""
    }
