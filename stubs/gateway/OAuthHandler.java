// Stand-in for the gateway's OAuth service (external login through the account API, the callback, the
// gateway registration and the token refresh): its paths on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonObject;

/**
 * The gateway's sign-in (IPublicGatewayApi, IGatewayApi's RegisterExternal). An external login without a
 * session redirects to the account API's sign-in with a new state; the OAuth callback, given that state
 * and an account API token, opens a session (a cookie); an external login in that session redirects to
 * the app with the account's gateway tokens ("accessToken", "refreshToken", kept in the account). The
 * refresh grant swaps a refresh token that the stand-in holds for new tokens.
 */
final class OAuthHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        JsonObject oauth = gateway.data("oauth");
        switch (request.path) {
            case "/api/Account/ExternalLogin":
                return externalLogin(gateway, request, map(oauth, "sessions"), map(oauth, "states"));
            case "/oauth_callback.html":
                return callback(gateway, request, map(oauth, "sessions"), map(oauth, "states"));
            case "/api/Account/RegisterExternal":
                return register(gateway.user(request));
            case "/token":
                return refresh(gateway.accountWith("refreshToken", request.params.get("refresh_token")), request);
            default:
                return null;
        }
    }

    private static GatewayStandIn.Answer externalLogin(GatewayStandIn gateway, GatewayStandIn.Request request,
                                                       JsonObject sessions, JsonObject states) {
        String session = cookie(request, "session");
        String redirect = request.params.get("redirect_uri");
        if (redirect == null) {
            return GatewayStandIn.Answer.error(400, "redirect_uri missing");
        }
        if (session == null || !sessions.has(session)) {
            String state = GcdmHandler.newToken();
            states.addProperty(state, redirect);
            return found("http://" + request.header("Host") + "/gcdm/oauth/authenticate?state=" + state + "&scope=authenticate_user");
        }
        JsonObject account = gateway.accounts().get(sessions.get(session).getAsString());
        issueTokens(account);
        return found(redirect + "#access_token=" + account.get("accessToken").getAsString() + "&refresh_token="
                + account.get("refreshToken").getAsString() + "&token_type=bearer&expires_in=3600");
    }

    private static GatewayStandIn.Answer callback(GatewayStandIn gateway, GatewayStandIn.Request request,
                                                  JsonObject sessions, JsonObject states) {
        String state = request.params.get("state");
        JsonObject account = gateway.accountWith("gcdmToken", request.params.get("token"));
        if (state == null || states.remove(state) == null || account == null) {
            return GatewayStandIn.Answer.error(400, "unknown state or token");
        }
        String session = GcdmHandler.newToken();
        for (String email : gateway.accounts().keySet()) {
            if (gateway.accounts().get(email) == account) {
                sessions.addProperty(session, email);
            }
        }
        return found("/api/Account/ExternalLogin").header("Set-Cookie", "session=" + session + "; Path=/");
    }

    /** Registers the account at the gateway on first sign-in: it gets its user id (usid). */
    private static GatewayStandIn.Answer register(JsonObject account) {
        if (account == null) {
            return GcdmHandler.unauthorized();
        }
        boolean registered = account.has("usid");
        if (!registered) {
            account.addProperty("usid", GcdmHandler.newToken().substring(0, 12));
        }
        JsonObject session = new JsonObject();
        session.add("usid", account.get("usid"));
        session.addProperty("registered", String.valueOf(registered));
        return GatewayStandIn.Answer.ok(session);
    }

    private static GatewayStandIn.Answer refresh(JsonObject account, GatewayStandIn.Request request) {
        if (!"refresh_token".equals(request.params.get("grant_type")) || account == null) {
            return GatewayStandIn.Answer.error(400, "unknown refresh token");
        }
        issueTokens(account);
        JsonObject tokens = new JsonObject();
        tokens.add("access_token", account.get("accessToken"));
        tokens.add("refresh_token", account.get("refreshToken"));
        tokens.addProperty("token_type", "bearer");
        tokens.addProperty("expires_in", 3600);
        return GatewayStandIn.Answer.ok(tokens);
    }

    private static void issueTokens(JsonObject account) {
        account.addProperty("accessToken", GcdmHandler.newToken());
        account.addProperty("refreshToken", GcdmHandler.newToken());
    }

    private static GatewayStandIn.Answer found(String location) {
        return new GatewayStandIn.Answer(302, new byte[0], "text/plain").header("Location", location);
    }

    private static JsonObject map(JsonObject data, String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    private static String cookie(GatewayStandIn.Request request, String name) {
        String cookies = request.header("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";\\s*")) {
                if (cookie.startsWith(name + "=")) {
                    return cookie.substring(name.length() + 1);
                }
            }
        }
        return null;
    }
}
