// Stand-in for the marketing switch service (each market's configuration of the app's upgrade notice):
// its paths on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonObject;

/**
 * The marketing switch (IMarketingSwitchApi): GET /clients/android.{app}/configuration/{market} answers the
 * market's configuration that the stand-in holds in data("marketingSwitch") under the market, and none
 * when it holds none.
 */
final class MarketingSwitchHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        String[] parts = request.path.split("/");
        if (parts.length != 5 || !parts[1].equals("clients") || !parts[2].startsWith("android.") || !parts[3].equals("configuration")) {
            return null;
        }
        JsonObject response = new JsonObject();
        JsonObject markets = gateway.data("marketingSwitch");
        if (markets.has(parts[4])) {
            response.add("marketConfiguration", markets.get(parts[4]));
        }
        return GatewayStandIn.Answer.ok(response);
    }
}
