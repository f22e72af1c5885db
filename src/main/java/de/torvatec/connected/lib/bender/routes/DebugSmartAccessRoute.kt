/*
 * Because it extends SmartAccessState, every route can travel on the same Observable as the
 * ordinary states. An exhaustive when over DebugSmartAccessRoute must cover all sixteen cases.
 */
package de.torvatec.connected.lib.bender.routes

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState

/**
 * The results that the smart access debug screen shows, next to the ordinary smart access states.
 * The Int values are text resource ids.
 */
sealed class DebugSmartAccessRoute : SmartAccessState() {
    /**
     * Data-less singletons, compared by identity.
     */
    object PendingEvent : DebugSmartAccessRoute()
    object FinishedEvent : DebugSmartAccessRoute()
    object DismissedEvent : DebugSmartAccessRoute()
    object ShowCacheClearDialog : DebugSmartAccessRoute()

    /**
     * A step failed: the text to show, and what it failed with.
     */
    data class FinishedErrorEvent(val messageId: Int, val cause: Any?) : DebugSmartAccessRoute()

    data class DebugSmartAccessError(val messageId: Int) : DebugSmartAccessRoute()
    data class ShowPollingStatusMessage(val messageId: Int) : DebugSmartAccessRoute()
    data class ToggleResetPermissionDialog(val show: Boolean) : DebugSmartAccessRoute()
    data class SmartAccessTestingModeEnabled(val enabled: Boolean) : DebugSmartAccessRoute()
    data class IsEligibleToSmartAccess(val eligible: Boolean) : DebugSmartAccessRoute()
    data class IsEmbeddedSEAccessible(val accessible: Boolean) : DebugSmartAccessRoute()
    data class AppletInstallationCheck(val installed: Boolean) : DebugSmartAccessRoute()
    data class DebugRouteFlagEvent(val enabled: Boolean) : DebugSmartAccessRoute()
    /**
     * These carry ready-made text rather than resource ids.
     */
    data class AuthTokenInfo(val info: String) : DebugSmartAccessRoute()
    data class ShowVehicleList(val vehicles: String) : DebugSmartAccessRoute()
    data class UserVehicleDebugInformation(val information: String) : DebugSmartAccessRoute()
}
