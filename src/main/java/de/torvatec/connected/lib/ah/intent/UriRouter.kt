/*
 * Maps a deep-link URI string to a NavigationTarget by inspecting its path. It returns null when
 * the string isn't a valid URI, has no path or matches no known route. Simple routes are picked by
 * substring, while recall and service-alert routes must match a whole-path pattern and have their
 * segments pulled out by position.
 */
package de.torvatec.connected.lib.ah.intent

import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert
import java.net.URI
import java.util.Locale

object UriRouter {

    fun parseRoute(uriString: String): NavigationTarget? {
        val uri = parseUri(uriString) ?: return null
        // Opaque URIs such as "mailto:x" have a null path and end here.
        val path = uri.path ?: return null

        // Branches are tried in order and the first match wins; contains checks are case-sensitive
        // and hit anywhere in the path, so "/a/vehicle/alarm" goes to Vehicle.
        return when {
            path.contains("/poisearch/fuel") ->
                NavigationTarget.FuelSearch(uriString)

            path.contains("/vehicle") ->
                NavigationTarget.Vehicle(uriString)

            path.contains("/predictivepreconditioning") ->
                NavigationTarget.Preconditioning(uriString)

            path.contains("/intelligentlavoko") ->
                NavigationTarget.Lavoko(uriString)

            path.contains("/proactivecarstatus") ->
                NavigationTarget.CommonActivityDetails(uriString)

            path.contains("/alarm") ->
                NavigationTarget.CommonActivityDetails(uriString)

            path.contains("/ipaweatherguard") ->
                NavigationTarget.CommonActivityDetails(uriString)

            path.contains("/ipaonboard") ->
                NavigationTarget.CommonActivityDetails(uriString)

            path.contains("/statisticalfacts") ->
                NavigationTarget.CommonActivityDetails(uriString)

            path.contains("/ridehistory") ->
                NavigationTarget.RideHistory(uriString)

            path.contains("/ipadrivingsummary") ->
                NavigationTarget.DrivingSummary(uriString)

            recallCampaignPattern.matches(path) -> {
                // Splitting "/recall/campaign/C/version/2/vin/V/campaignref/R" gives ["", recall,
                // campaign, C, version, 2, vin, V, campaignref, R], so parts[9] is R, parts[7] is
                // V and parts[5] is 2.
                val parts = path.split("/")
                NavigationTarget.RecallDetail(
                    parts[9],
                    parts[7],
                    false,
                    uriString,
                    parts.getOrNull(5)
                )
            }

            // The campaign pattern can't take this path because matches needs the whole path; the
            // extra "thankyou" segment sits at index 10 and leaves indices 5, 7 and 9 unchanged.
            recallThankYouPattern.matches(path) -> {
                val parts = path.split("/")
                NavigationTarget.RecallDetail(
                    parts[9],
                    parts[7],
                    true,
                    uriString,
                    parts.getOrNull(5)
                )
            }

            serviceAlertPattern.matches(path) -> {
                val parts = path.split("/")
                val alertType = try {
                    // "/servicealert/abc" splits to ["", servicealert, abc]; "ABC" must name an
                    // AlertType constant, otherwise valueOf throws and the whole parse returns
                    // null.
                    ServiceAlert.AlertType.valueOf(parts[2].uppercase(Locale.ROOT))
                } catch (e: Exception) {
                    return null
                }
                NavigationTarget.ServiceAlertDetail(alertType, uriString)
            }

            else -> null
        }
    }

    private fun parseUri(uriString: String): URI? =
        try {
            URI.create(uriString)
        } catch (_: Throwable) {
            null
        }

    // path: /recall/campaign/<campaign>/version/<v>/vin/<vin>/campaignref/<ref>
    private val recallCampaignPattern =
        Regex("/recall/campaign/[^/]+/version/[^/]+/vin/[^/]+/campaignref/[^/]+")

    // path: same + /thankyou
    private val recallThankYouPattern =
        Regex("/recall/campaign/[^/]+/version/[^/]+/vin/[^/]+/campaignref/[^/]+/thankyou")

    // path: /servicealert/<TYPE>
    private val serviceAlertPattern =
        Regex("/servicealert/[^/]+")
}
