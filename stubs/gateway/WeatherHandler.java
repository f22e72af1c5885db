// Stand-in for the gateway's weather API (apis/gateway/IMapGatewayApi.getWeather: the forecast at a trip's
// destination): its path on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonObject;

/**
 * GET /api/gateway/weather-apiauth/v1/forecast/{lat},{lng}/?dateTime=...: the weather report held in
 * data("weather") ({locationName, provider: {name, icon}, weather: [{forecastCode, temperature}]}); 404 when
 * none is held.
 */
final class WeatherHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.startsWith("/api/gateway/weather-apiauth/v1/forecast/") || !request.method.equals("GET")) {
            return null;
        }
        if (gateway.user(request) == null) {
            return GcdmHandler.unauthorized();
        }
        JsonObject report = gateway.data("weather");
        return report.size() == 0 ? GatewayStandIn.Answer.error(404, "no forecast held") : GatewayStandIn.Answer.ok(report);
    }
}
