// Stands in for the Pixabay image search API (https://pixabay.com/api/), which can't be had here.
// It answers GET <path>?key=...&q=<query>&image_type=photo&safesearch=true on a loopback port from
// the image files of one folder whose names hold the query (in any case), with the fields the app
// reads: {"hits":[{"id","previewURL","webformatURL","largeImageURL"}]}. The id is the file name
// without its extension, and the three URLs serve that file from the same port.
package imagesearch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ImageSearchServer {

    public final File folder;
    public final HttpServer server;
    /**
     * The paths and queries asked for, in order.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts answering at once; port 0 takes any free port.
     */
    public ImageSearchServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::search);
        server.createContext("/preview/", this::image);
        server.createContext("/webformat/", this::image);
        server.createContext("/large/", this::image);
        server.start();
    }

    /**
     * The search address, what the app's store.search.url setting is set to.
     */
    public String url() {
        return base() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void search(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().toString());
        String query = "";
        for (String param : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            if (param.startsWith("q=")) {
                query = URLDecoder.decode(param.substring(2), "UTF-8").toLowerCase(Locale.ROOT);
            }
        }
        File[] files = folder.listFiles();
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("{\"hits\":[");
        int count = 0;
        for (File file : files) {
            String name = file.getName();
            if (!file.isFile() || !name.toLowerCase(Locale.ROOT).contains(query)) {
                continue;
            }
            String id = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            String path = URLEncoder.encode(name, "UTF-8").replace("+", "%20");
            json.append(count++ == 0 ? "" : ",")
                    .append("{\"id\":\"").append(id)
                    .append("\",\"previewURL\":\"").append(base()).append("/preview/").append(path)
                    .append("\",\"webformatURL\":\"").append(base()).append("/webformat/").append(path)
                    .append("\",\"largeImageURL\":\"").append(base()).append("/large/").append(path)
                    .append("\"}");
        }
        json.append("]}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
