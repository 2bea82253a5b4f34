// Stand-in for the promo server api.promo.example (not to be had here): keeps a promo catalogue (catalogue.json
// beside this file, with its images), answers the pop-up list (/api/popwindow.php) and the exit list (/) without
// the requesting package's own entry, serves the images under /img/ and keeps the click posts
// (/api/clickpost.php) it receives. The app's URLs reach it through Java's HTTP proxy settings, which it sets.
package example.promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PromoServer {
    private static final File DIR = new File("stubs/example/promo");

    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<String> clicks = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public PromoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        paths.add(path);
        byte[] body = null;
        try {
            if (path.startsWith("/img/")) {
                body = Files.readAllBytes(new File(DIR, path.substring(5)).toPath());
            } else if (path.equals("/api/clickpost.php")) {
                clicks.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                body = "ok".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/") || path.equals("/api/popwindow.php")) {
                body = list(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** The catalogue without the entry of the package named by the query's p. */
    private static String list(String query) throws Exception {
        String own = null;
        for (String pair : String.valueOf(query).split("&"))
            if (pair.startsWith("p=")) own = pair.substring(2);
        JSONArray all = new JSONArray(new String(Files.readAllBytes(new File(DIR, "catalogue.json").toPath()),
                StandardCharsets.UTF_8));
        JSONArray others = new JSONArray();
        for (int i = 0; i < all.length(); i++)
            if (!all.getJSONObject(i).optString("package").equals(own)) others.put(all.get(i));
        return others.toString();
    }
}
