// Stand-in for the account API's registration and recovery (customer accounts: sign-up, confirmation mail,
// SMS activation, password reset, home market): its paths on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * The account API's public paths (IGcdmApi: customers, userAccounts, the mail and mobile administrations,
 * the password resets) and the home market of the signed-in customer. An account is held under its login
 * (an e-mail address or a phone number) with "password", "status" (ACTIVATED once confirmed) and "profile"
 * (salutation, firstName, lastName, country, language). What the account API would mail or text is kept in
 * the account's "messages" (type and code); the codes it waits for are "activationCode" and "resetCode".
 */
final class AccountRegistrationHandler implements GatewayHandler {

    private static final String PUBLIC = "/gcdm/public/[^/]+/[^/]+/";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        String path = request.path;
        if (path.matches("/gcdm/protected/v4/[^/]+/default/customers") && request.method.equals("PUT")) {
            return market(gateway.accountWith("gcdmToken", request.bearer()), request.json().getAsJsonObject());
        }
        if (!path.matches(PUBLIC + ".*")) {
            return null;
        }
        String action = path.replaceFirst(PUBLIC, "");
        String login = request.params.get("loginId");
        JsonObject account = login == null ? null : gateway.accounts().get(login);
        switch (action) {
            case "customers":
                return register(gateway, request.json().getAsJsonObject());
            case "userAccounts":
                JsonArray logins = new JsonArray();
                if (account != null) {
                    logins.add(login);
                }
                return GatewayStandIn.Answer.ok(logins);
            case "workflows/mailAdministrations/customers/resend":
                return account == null || isActivated(account) ? notFound() : send(account, "confirmation", null);
            case "workflows/mobileAdministrations/customers/resend":
                return account == null || isActivated(account) ? notFound() : send(account, "activation", "activationCode");
            case "workflows/mobileAdministrations/customers/activation":
                if (account == null || !confirm(account, "activationCode", request)) {
                    return failure(400, "ConfirmationFailedAppException", null);
                }
                account.addProperty("status", "ACTIVATED");
                return GatewayStandIn.Answer.ok(null);
            case "customers/userAccount/password/reset":
                return account == null ? notFound() : send(account, "passwordReset", "resetCode");
            case "workflows/passwordResets/customers/confirmation":
                if (account == null || !confirm(account, "resetCode", request)) {
                    return failure(400, "ConfirmationFailedAppException", null);
                }
                if (request.body.equals(account.get("password").getAsString())) {
                    return failure(400, "ValidationAppException", "PASSWORD_HISTORY");
                }
                account.addProperty("password", request.body);
                return GatewayStandIn.Answer.ok(null);
            default:
                return null;
        }
    }

    /** A new customer (by e-mail or by phone number), its account waiting for confirmation. */
    private static GatewayStandIn.Answer register(GatewayStandIn gateway, JsonObject registration) {
        JsonObject credentials = registration.getAsJsonObject("userAccount");
        boolean byMail = credentials.has("mail");
        String login = credentials.get(byMail ? "mail" : "mobile").getAsString();
        if (gateway.accounts().containsKey(login)) {
            return failure(409, "ValidationAppException", "NOT_UNIQUE");
        }
        JsonObject account = gateway.account(login);
        account.add("password", credentials.get("password"));
        account.addProperty("status", "REGISTERED");
        JsonObject name = registration.getAsJsonObject("salutation");
        JsonObject profile = new JsonObject();
        profile.add("salutation", name.get("honorific"));
        profile.add("firstName", name.get("firstName"));
        profile.add("lastName", name.get("lastName"));
        JsonObject partner = registration.getAsJsonObject("businessPartner");
        if (partner != null) {
            profile.add("country", partner.get("homeMarket"));
            profile.addProperty("language", partner.get("correspondLanguageISO").getAsString().toLowerCase());
        }
        account.add("profile", profile);
        if (byMail) {
            send(account, "confirmation", null);
        }
        return GatewayStandIn.Answer.json(201, null);
    }

    /** The signed-in customer's home market and language. */
    private static GatewayStandIn.Answer market(JsonObject account, JsonObject update) {
        if (account == null) {
            return GatewayStandIn.Answer.error(401, "unknown or expired token");
        }
        JsonObject partner = update.getAsJsonObject("businessPartner");
        JsonObject profile = account.has("profile") ? account.getAsJsonObject("profile") : new JsonObject();
        profile.add("country", partner.get("homeMarket"));
        profile.addProperty("language", partner.get("correspondLanguageISO").getAsString().toLowerCase());
        account.add("profile", profile);
        return GatewayStandIn.Answer.ok(null);
    }

    /** Mails or texts the account a message; a code, when the message carries one, is what the account API waits for. */
    private static GatewayStandIn.Answer send(JsonObject account, String type, String codeName) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        if (codeName != null) {
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            account.addProperty(codeName, code);
            message.addProperty("code", code);
        }
        if (!account.has("messages")) {
            account.add("messages", new JsonArray());
        }
        account.getAsJsonArray("messages").add(message);
        return GatewayStandIn.Answer.ok(null);
    }

    /** Whether the request bears the code the account waits for; a code is good once. */
    private static boolean confirm(JsonObject account, String codeName, GatewayStandIn.Request request) {
        String code = request.header("X-c2b-mTAN");
        boolean good = account.has(codeName) && account.get(codeName).getAsString().equals(code);
        if (good) {
            account.remove(codeName);
        }
        return good;
    }

    private static boolean isActivated(JsonObject account) {
        return account.has("status") && account.get("status").getAsString().equals("ACTIVATED");
    }

    private static GatewayStandIn.Answer notFound() {
        return failure(404, "NotFoundAppException", null);
    }

    /** An error as the account API names it in its header; a validation error names its constraint. */
    private static GatewayStandIn.Answer failure(int code, String exception, String constraint) {
        JsonObject reason = new JsonObject();
        reason.addProperty("constraint", constraint);
        JsonArray reasons = new JsonArray();
        reasons.add(reason);
        JsonObject body = new JsonObject();
        body.add("reasons", reasons);
        return GatewayStandIn.Answer.json(code, body).header("X-c2b-Exception", exception);
    }
}
