// Stand-in for the gateway's messaging service (IGatewayApi.sendSmsMessage: the text messages it sends
// to phone numbers for the user): its path on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST /api/gateway/smsmessaging/safemessage/ with {recipientAddress, fullMessage}: the message is kept in
 * the sending user's account, in its "sms", in the order sent; a recipient that is no phone number (digits,
 * after an optional +, spaces, dashes, slashes and brackets) is refused.
 */
final class MessagingHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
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
