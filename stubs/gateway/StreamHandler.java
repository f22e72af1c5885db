// Stand-in for the audio streams the debug streaming screen plays (its example "Local stream" names
// http://localhost:8080/stream.mp3, on the gateway stand-in, see GatewayStandIn).
package gateway;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Base64;

/**
 * Serves the files of the family data "streams" ({path: base64 bytes}) to GET, from the byte the
 * Range header "bytes=FROM-" or "bytes=FROM-TO" asks for (206); a path it does not hold is not its own.
 */
final class StreamHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        JsonObject streams = gateway.data("streams");
        if (!"GET".equals(request.method) || !streams.has(request.path)) {
            return null;
        }
        byte[] file = Base64.getDecoder().decode(streams.get(request.path).getAsString());
        String range = request.header("Range");
        if (range == null || !range.startsWith("bytes=")) {
            return new GatewayStandIn.Answer(200, file, "audio/mpeg");
        }
        String[] bounds = range.substring(6).split("-", -1);
        int from = Integer.parseInt(bounds[0]);
        int to = bounds[1].isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(bounds[1]), file.length - 1);
        if (from >= file.length) {
            return new GatewayStandIn.Answer(416, new byte[0], "audio/mpeg").header("Content-Range", "bytes */" + file.length);
        }
        return new GatewayStandIn.Answer(206, Arrays.copyOfRange(file, from, to + 1), "audio/mpeg")
                .header("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
    }
}
