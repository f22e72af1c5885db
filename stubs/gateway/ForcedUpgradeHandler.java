// Stand-in for the gateway's forced upgrade: every gateway API refuses an app older than the oldest
// version the gateway still serves (its answers on the gateway stand-in, see GatewayStandIn).
package gateway;

import com.google.gson.JsonObject;

/**
 * When the family data "upgrade" holds "minimumVersion" and "upgradeUrl", a gateway request (/api/...)
 * whose User-Agent ("Android(release); brand; version; build type") names an older app version is refused
 * with 403 and the upgrade's parameters; other requests go on to the other handlers.
 */
final class ForcedUpgradeHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        JsonObject upgrade = gateway.data("upgrade");
        String agent = request.header("User-Agent");
        if (!request.path.startsWith("/api/") || !upgrade.has("minimumVersion") || agent == null
                || agent.split("; ").length < 3) {
            return null;
        }
        if (compare(agent.split("; ")[2], upgrade.get("minimumVersion").getAsString()) >= 0) {
            return null;
        }
        JsonObject parameters = new JsonObject();
        parameters.add("upgradeUrl", upgrade.get("upgradeUrl"));
        JsonObject answer = new JsonObject();
        answer.add("parameters", parameters);
        return GatewayStandIn.Answer.json(403, answer);
    }

    /** Compares two dotted version numbers part by part. */
    private static int compare(String version, String other) {
        String[] a = version.split("\\.");
        String[] b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int difference = (i < a.length ? Integer.parseInt(a[i]) : 0) - (i < b.length ? Integer.parseInt(b[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }
}
