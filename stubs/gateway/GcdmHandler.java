// Stand-in for the account API (the customer accounts and their OAuth token service): its paths on the
// gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The account API (IGcdmApi): the password grant, the account's status and the user's profile. It
 * answers from the accounts that the stand-in holds: an account is a JsonObject with "password",
 * "status" (ACTIVATED once activated) and "profile" (salutation, firstName, lastName, country,
 * language); the tokens it issues are kept in the account ("gcdmToken", "gcdmRefreshToken").
 */
final class GcdmHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        String path = request.path;
        if (path.equals("/gcdm/oauth/token") && request.method.equals("POST")) {
            return token(gateway, request);
        }
        JsonObject account = gateway.accountWith("gcdmToken", request.bearer());
        if (path.matches("/gcdm/protected/[^/]+/[^/]+/customers/userAccount")) {
            return account == null ? unauthorized() : GatewayStandIn.Answer.ok(field(account, "status"));
        }
        if (path.equals("/api/me/profile/v2") || path.equals("/api/me/profile/v2/validation")) {
            if (account == null) {
                return unauthorized();
            }
            if (!account.has("profile")) {
                return GatewayStandIn.Answer.error(404, "no profile");
            }
            JsonObject profile = new JsonObject();
            profile.add("customer", account.get("profile"));
            return GatewayStandIn.Answer.ok(profile);
        }
        return null;
    }

    /** The password grant: the account's tokens, or the exception the account API names in its header. */
    private static GatewayStandIn.Answer token(GatewayStandIn gateway, GatewayStandIn.Request request) {
        String username = request.params.get("username");
        JsonObject account = username == null ? null : gateway.accounts().get(username);
        if (!"password".equals(request.params.get("grant_type"))) {
            return failure(400, "ValidationAppException");
        }
        if (account == null) {
            return failure(404, "NotFoundAppException");
        }
        if (!account.has("password") || !account.get("password").getAsString().equals(request.params.get("password"))) {
            return failure(401, "AuthenticationFailedAppException");
        }
        account.addProperty("gcdmToken", newToken());
        account.addProperty("gcdmRefreshToken", newToken());
        JsonObject tokens = new JsonObject();
        tokens.add("access_token", account.get("gcdmToken"));
        tokens.add("refresh_token", account.get("gcdmRefreshToken"));
        tokens.addProperty("token_type", "Bearer");
        tokens.addProperty("expires_in", 3600);
        return GatewayStandIn.Answer.ok(tokens);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JsonObject field(JsonObject account, String name) {
        JsonObject value = new JsonObject();
        value.add(name, account.get(name));
        return value;
    }

    private static GatewayStandIn.Answer failure(int code, String exception) {
        return GatewayStandIn.Answer.error(code, exception).header("X-c2b-Exception", exception);
    }

    static GatewayStandIn.Answer unauthorized() {
        return GatewayStandIn.Answer.error(401, "unknown or expired token");
    }
}
