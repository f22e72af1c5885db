package webapp.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the web assistant's web app and the server that hosts it (neither is part of this
 * project). It serves one plain page, for every path, on this machine at the host and port of the
 * setting humorbot50_web_host in src/main/res/values/strings_humorbot50.xml, which the app's web
 * view is pointed at. Once the app hands the page its message port, the page sends bridge
 * requests (brand, region, user id, countries, current location, gateway) and offers buttons for
 * the PIN, the permission request and the conditions; it lists every request and answer.
 *
 * Run on the JVM from the project's root: java stubs/webapp/standin/BridgePageServer.java
 * (an optional argument names another strings file).
 */
public final class BridgePageServer {

    static final String PAGE = """
            <!doctype html>
            <html><head><meta charset="utf-8"><title>Web assistant stand-in</title></head>
            <body>
            <h1>Web assistant stand-in</h1>
            <input id="pin" placeholder="PIN">
            <button onclick="send('authenticateUser', document.getElementById('pin').value)">Authenticate</button>
            <button onclick="send('requestPermissions', 'location')">Ask for location</button>
            <button onclick="send('exit', {conditions: ['terms']})">Accept conditions</button>
            <button onclick="send('exit', {})">Decline</button>
            <ol id="log"></ol>
            <script>
            let port = null;
            let next = 0;
            function show(text) {
              const item = document.createElement('li');
              item.textContent = text;
              document.getElementById('log').appendChild(item);
            }
            function send(functionName, params) {
              if (!port) { show('no message port yet'); return; }
              const request = {functionName: functionName, uuid: String(++next), params: params};
              show('-> ' + JSON.stringify(request));
              port.postMessage(JSON.stringify(request));
            }
            window.addEventListener('message', function (event) {
              if (event.data !== 'MessagePort' || event.ports.length === 0) return;
              port = event.ports[0];
              port.onmessage = function (answer) { show('<- ' + answer.data); };
              send('setWebPageTitle', 'Web assistant stand-in');
              ['getAppBrand', 'getAppRegion', 'getUserId', 'getCountry', 'getGeoCountry', 'getCdCountry',
               'getCurrentLocation', 'getGatewayUrl'].forEach(function (name) { send(name); });
            });
            </script>
            </body></html>
            """;

    private BridgePageServer() {
    }

    public static void main(String[] args) throws IOException {
        Path strings = Path.of(args.length > 0 ? args[0] : "src/main/res/values/strings_humorbot50.xml");
        Matcher setting = Pattern.compile("name=\"humorbot50_web_host\">[^<:]*:(\\d+)<")
                .matcher(Files.readString(strings));
        if (!setting.find()) {
            throw new IllegalStateException("no host:port in humorbot50_web_host of " + strings);
        }
        int port = Integer.parseInt(setting.group(1));
        byte[] page = PAGE.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            boolean get = "GET".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(get ? 200 : 405, get ? page.length : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (get) {
                    body.write(page);
                }
            }
        });
        server.start();
        System.out.println("Web assistant stand-in page on http://localhost:" + port + "/");
    }
}
