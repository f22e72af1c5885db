// Stand-in for the gateway's legal document check (the user's consent to the conditions): its paths on
// the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonObject;

/**
 * The legal document check (IGatewayApi's legaldocumentcheck): the conditions that the user accepted are
 * kept in the account ("conditions"); acceptance is required while the account holds none.
 */
final class LegalDocumentHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        String[] parts = request.path.split("/");
        if (parts.length != 6 || !request.path.startsWith("/api/gateway/legaldocumentcheck/")) {
            return null;
        }
        JsonObject account = gateway.user(request);
        if (!account.has("usid") || !account.get("usid").getAsString().equals(parts[4])) {
            return GcdmHandler.unauthorized();
        }
        if (parts[5].equals("acceptlatest") && request.method.equals("POST")) {
            com.google.gson.JsonElement conditions = request.json().getAsJsonObject().get("conditions");
            if (conditions == null || !conditions.isJsonArray() || conditions.getAsJsonArray().size() == 0) {
                return GatewayStandIn.Answer.error(400, "no conditions accepted");
            }
            account.add("conditions", conditions);
            return new GatewayStandIn.Answer(200, new byte[0], "application/json");
        }
        if (parts[5].equals("isacceptancerequired")) {
            JsonObject result = new JsonObject();
            result.addProperty("result", !account.has("conditions"));
            return GatewayStandIn.Answer.ok(result);
        }
        return null;
    }
}
