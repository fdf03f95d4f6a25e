/*
 * Stand-in for the movie REST API, which can't be reached here: a small HTTP server on this
 * machine that answers every path RestClient declares, in the API's JSON shape, from the data file
 * stubs/data/movies.json, 20 results a page. Which lists a title is in comes from its "lists"
 * entry there. Any path under /images/ answers stubs/data/placeholder.png, so posters and
 * backdrops load from here too. Runs and tests point the app at it through the settings
 * themoviedb.api.root and themoviedb.image.base (see README.md).
 */
package stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MovieApiServer {

    private static final int PAGE_SIZE = 20;
    private static final File DATA = new File("stubs/data");

    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode data;
    private final byte[] image;
    private final HttpServer server;

    private MovieApiServer(int port) throws IOException {
        data = mapper.readTree(new File(DATA, "movies.json"));
        image = Files.readAllBytes(new File(DATA, "placeholder.png").toPath());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server on the given port of 127.0.0.1; 0 takes a free one.
     */
    public static MovieApiServer start(int port) throws IOException {
        return new MovieApiServer(port);
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String imageBaseUrl() {
        return rootUrl() + "images";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        // Only the page and query parameters are ever read. api_key is never checked, so every
        // request gets data, whereas the real API answers 401 for a missing or invalid key.
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        // Every path whose first segment is images returns the same placeholder bytes, whatever
        // the size or file name, whereas the real image server returns each poster and backdrop.
        if (path[0].equals("images")) {
            send(exchange, 200, "image/png", image);
            return;
        }
        JsonNode answer = null;
        if (path.length == 2 && path[0].equals("search") && path[1].equals("movie")) {
            String text = query.getOrDefault("query", "").toLowerCase();
            List<JsonNode> found = new ArrayList<>();
            for (JsonNode movie : data.get("movies")) {
                if (movie.get("title").asText().toLowerCase().contains(text))
                    found.add(movie);
            }
            answer = page(found, query);
        } else if (path.length >= 2 && (path[0].equals("movie") || path[0].equals("tv"))) {
            JsonNode items = data.get(path[0].equals("movie") ? "movies" : "tv");
            if (path[1].matches("\\d+")) {
                JsonNode item = findById(items, Integer.parseInt(path[1]));
                if (item != null && path.length == 2) {
                    answer = ((ObjectNode) item.deepCopy()).without(List.of("lists", "videos"));
                } else if (item != null && path.length == 3 && path[2].equals("videos")) {
                    answer = mapper.createObjectNode().put("id", item.get("id").asInt()).set("results", item.get("videos"));
                }
            } else if (path.length == 2) {
                List<JsonNode> inList = new ArrayList<>();
                for (JsonNode item : items) {
                    for (JsonNode list : item.get("lists")) {
                        if (list.asText().equals(path[1]))
                            inList.add(item);
                    }
                }
                if (!inList.isEmpty())
                    answer = page(inList, query);
            }
        }
        if (answer == null) {
            send(exchange, 404, "application/json", "{\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", mapper.writeValueAsBytes(answer));
        }
    }

    private static JsonNode findById(JsonNode items, int id) {
        for (JsonNode item : items) {
            if (item.get("id").asInt() == id)
                return item;
        }
        return null;
    }

    /**
     * The requested page (1 if none) of the items, each in a list's shape: genre_ids instead of
     * the detail-only fields.
     */
    private ObjectNode page(List<JsonNode> items, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        ArrayNode results = mapper.createArrayNode();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            ObjectNode entry = ((ObjectNode) items.get(i).deepCopy()).without(List.of("lists", "videos", "genres", "production_companies", "revenue"));
            ArrayNode genreIds = entry.putArray("genre_ids");
            for (JsonNode genre : items.get(i).get("genres"))
                genreIds.add(genre.get("id").asInt());
            results.add(entry);
        }
        ObjectNode answer = mapper.createObjectNode();
        answer.put("page", page);
        answer.set("results", results);
        answer.put("total_pages", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.put("total_results", items.size());
        return answer;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
