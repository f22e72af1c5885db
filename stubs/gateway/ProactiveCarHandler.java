// Stand-in for the app's REST hosts (see GatewayStandIn): the proactive car services behind the activity
// details (apis/proactivecar IProactiveCarApi): car status warnings, theft alarms, weather guard warnings
// and the assistant's onboarding, under /api/gateway/.
package gateway;

import com.google.gson.JsonObject;

/**
 * Keeps the warnings it has been given (data "proactive-car": {vin: {status or alarm reason: details}},
 * {"weatherguard": {wwid: {event: details}}}, {"onboarding": {brand: {event id: details}}}) and answers a
 * detail request from them, dated as the request's warning date says. An unknown warning is answered
 * with the error body the app reads (code, title, message).
 */
public final class ProactiveCarHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        String[] p = request.path.split("/");
        if (p.length < 5 || !p[1].equals("api") || !p[2].equals("gateway") || !request.method.equals("GET")) {
            return null;
        }
        JsonObject held = gateway.data("proactive-car");
        switch (p[3]) {
            case "proactivecarstatus": // vehicle/{vin}/status/{status}/brand/{b}/model/{m}/warningDate/{d}
                return p.length == 14 ? dated(find(held, p[5], p[7]), p[13], p[7]) : null;
            case "theftprotection": // vehicle/{vin}/brand/{b}/model/{m}/alarmreason/{r}/warningDate/{d}
                return p.length == 14 ? dated(find(held, p[5], p[11]), p[13], p[11]) : null;
            case "ipaweatherguard": // warning/{wwid}/event/{event}
                return p.length == 8 ? dated(find(held.getAsJsonObject("weatherguard"), p[5], p[7]), null, p[5]) : null;
            case "ipaonboarding": // details/{brand}/{eventId}, the version in a header
                if (p.length != 7 || request.header("version") == null) {
                    return p.length == 7 ? GatewayStandIn.Answer.json(400, error(400, "no version")) : null;
                }
                return dated(find(held.getAsJsonObject("onboarding"), p[5], p[6]), null, p[6]);
            default:
                return null;
        }
    }

    private static JsonObject find(JsonObject held, String key, String item) {
        JsonObject group = held == null ? null : held.getAsJsonObject(key);
        return group == null ? null : group.getAsJsonObject(item);
    }

    private static GatewayStandIn.Answer dated(JsonObject details, String warningDate, String name) {
        if (details == null) {
            return GatewayStandIn.Answer.json(404, error(404, "no warning " + name));
        }
        JsonObject answer = details.deepCopy();
        if (warningDate != null) {
            answer.addProperty("createdon", warningDate);
        }
        return GatewayStandIn.Answer.ok(answer);
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("title", "Not available");
        error.addProperty("message", message);
        return error;
    }
}
