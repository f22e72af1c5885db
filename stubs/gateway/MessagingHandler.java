// Stand-in for the gateway's messaging service (IGatewayApi.sendSmsMessage and sendEmail: the text
// messages and e-mails it sends for the user): its paths on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST /api/gateway/smsmessaging/safemessage/ with {recipientAddress, fullMessage}: the message is kept in
 * the sending user's account, in its "sms", in the order sent; a recipient that is no phone number (digits,
 * after an optional +, spaces, dashes, slashes and brackets) is refused. POST /api/gateway/Email with
 * {EmailSender, EmailContent, Email...Recipients}: the e-mail is kept in the sending user's "emails".
 */
final class MessagingHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (request.path.equals("/api/gateway/Email") && request.method.equals("POST")) {
            JsonObject account = gateway.user(request);
            if (!account.has("emails")) {
                account.add("emails", new JsonArray());
            }
            account.getAsJsonArray("emails").add(request.json());
            return new GatewayStandIn.Answer(200, new byte[0], "application/json");
        }
        if (!request.path.equals("/api/gateway/smsmessaging/safemessage/") || !request.method.equals("POST")) {
            return null;
        }
        String recipient = request.json().getAsJsonObject().get("recipientAddress").getAsString();
        if (!recipient.replaceAll("[ ()/-]", "").matches("\\+?[0-9]{3,}")) {
            return GatewayStandIn.Answer.error(400, "The recipient is not a valid phone number.");
        }
        JsonObject account = gateway.user(request);
        if (!account.has("sms")) {
            account.add("sms", new JsonArray());
        }
        account.getAsJsonArray("sms").add(request.json());
        return new GatewayStandIn.Answer(200, new byte[0], "application/json");
    }
}
