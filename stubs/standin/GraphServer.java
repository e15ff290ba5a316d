// Stand-in for Facebook's Graph API server: stores posted Open Graph objects, records clear actions.
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.SSLContext;

public class GraphServer {
    public final int port;
    public final Map<String, String> objects = new ConcurrentHashMap<>();
    public final BlockingQueue<String> clears = new LinkedBlockingQueue<>();

    public GraphServer() throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        String path = exchange.getRequestURI().getPath(), id = UUID.randomUUID().toString();
        // This stub accepts any access_token value, while the real Graph API rejects invalid or
        // expired tokens.
        boolean token = params.containsKey("access_token");
        if (token && path.contains("/me/objects/")) objects.put(id, params.get("object"));
        if (token && path.endsWith(":clear")) clears.add(params.get("level"));
        // Every request with a token gets 200 and a fresh id whatever its path, unlike the real
        // API.
        byte[] body = (token ? "{\"id\":\"" + id + "\"}"
                : "{\"error\":{\"message\":\"An access token is required\",\"type\":\"OAuthException\"}}").getBytes(UTF_8);
        exchange.sendResponseHeaders(token ? 200 : 400, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
