// Stand-in for the gateway's motorist API (the user's context: the app installations that act for the
// user, ...): its paths on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The motorist API (IMotoristApi) under /api/gateway/context-motorist/v1/motorist/{usid}/: an agent (an
 * app installation, with its session state) is kept in the account's "agents" by its id as it was sent.
 */
final class MotoristHandler implements GatewayHandler {

    private static final Pattern MOTORIST_PATH = Pattern.compile("/api/gateway/context-motorist/v1/motorist/([^/]+)(/.*)");

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        Matcher matcher = MOTORIST_PATH.matcher(request.path);
        if (!matcher.matches()) {
            return null;
        }
        JsonObject account = gateway.user(request);
        if (!account.has("usid") || !account.get("usid").getAsString().equals(matcher.group(1))) {
            return GcdmHandler.unauthorized();
        }
        String path = matcher.group(2);
        if (path.startsWith("/agents/") && request.method.equals("PUT")) {
            if (!account.has("agents")) {
                account.add("agents", new JsonObject());
            }
            account.getAsJsonObject("agents").add(path.substring("/agents/".length()), request.json());
            return new GatewayStandIn.Answer(204, new byte[0], "application/json");
        }
        return null;
    }
}
