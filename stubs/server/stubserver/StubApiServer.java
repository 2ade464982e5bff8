// Stand-in for the app's API server (the maker's server can't be had here): a small HTTP server
// on this machine that answers the endpoints of the app's Retrofit interface (ReferenceHolder)
// from the JSON files in stubs/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubApiServer {
  private final Path dataDir;
  private final HttpServer server;
  private final Map<String, JsonElement> settingOverrides = new HashMap<>();
  /** Coupon stamps added, by device: coupon id to the time its code was shown. */
  private final Map<String, Map<Long, String>> couponStamps = new HashMap<>();

  /**
   * Listens on the loopback address; port 0 takes a free one.
   */
  public StubApiServer(Path dataDir, int port) throws IOException {
    this.dataDir = dataDir;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/settings", exchange -> respond(exchange, this::settings));
    server.createContext("/home", exchange -> respond(exchange, () -> byLanguage("home.json", body(exchange))));
    server.createContext("/images/", this::image);
    server.createContext("/coupons", exchange -> respond(exchange, () -> coupons(body(exchange))));
    server.createContext("/coupons/details", exchange -> respond(exchange, () -> coupon(body(exchange))));
    server.createContext("/stamps/coupon", exchange -> respond(exchange, () -> addCouponStamp(body(exchange))));
    server.createContext("/affiliation", exchange -> respond(exchange, () -> affiliation(body(exchange))));
    server.start();
  }

  public String getUrl() {
    return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
  }

  /**
   * Answers this value for a settings key, e.g. ("layout", "c"), in place of the data file's.
   */
  public void overrideSetting(String key, JsonElement value) {
    settingOverrides.put(key, value);
  }

  public void stop() {
    server.stop(0);
  }

  private JsonElement settings() throws IOException {
    JsonObject settings = read("settings.json").getAsJsonObject();
    settingOverrides.forEach(settings::add);
    return settings;
  }

  /**
   * The data file holds one entry per language code; the request names its language.
   */
  private JsonElement byLanguage(String file, JsonObject request) throws IOException {
    JsonObject all = read(file).getAsJsonObject();
    String language = request.has("lang") ? request.get("lang").getAsString() : "";
    return all.has(language) ? all.get(language) : new com.google.gson.JsonArray();
  }

  /**
   * A data file, with ${server} standing for this server's URL (the pictures' addresses).
   */
  private JsonElement read(String file) throws IOException {
    String text = new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8);
    return JsonParser.parseString(text.replace("${server}", getUrl()));
  }

  private static JsonObject body(HttpExchange exchange) {
    JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
    return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
  }

  private void image(HttpExchange exchange) throws IOException {
    Path file = dataDir.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
    if (!Files.isRegularFile(file)) {
      send(exchange, 404, "image/png", new byte[0]);
      return;
    }
    send(exchange, 200, "image/png", Files.readAllBytes(file));
  }

  private interface Answer {
    JsonElement get() throws IOException;
  }

  private static void respond(HttpExchange exchange, Answer answer) throws IOException {
    try {
      send(exchange, 200, "application/json", new Gson().toJson(answer.get()).getBytes(StandardCharsets.UTF_8));
    } catch (RuntimeException e) {
      send(exchange, 400, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
    }
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /**
   * coupons.json's categories and coupons; each coupon with its usedAt for the asking device.
   */
  private synchronized JsonElement coupons(JsonObject request) throws IOException {
    JsonObject data = read("coupons.json").getAsJsonObject();
    JsonObject answer = new JsonObject();
    answer.add("categories", data.get("categories"));
    com.google.gson.JsonArray coupons = new com.google.gson.JsonArray();
    for (JsonElement coupon : data.getAsJsonArray("coupons")) {
      coupons.add(withUse(coupon.getAsJsonObject(), request));
    }
    answer.add("coupons", coupons);
    return answer;
  }

  /**
   * One coupon by its "id" (an unknown id: 400).
   */
  private synchronized JsonElement coupon(JsonObject request) throws IOException {
    return withUse(findCoupon(request.get("id").getAsLong()), request);
  }

  /**
   * Records a stamp for the device's discovered coupon ("uuid", "id").
   */
  private synchronized JsonElement addCouponStamp(JsonObject request) throws IOException {
    JsonObject answer = new JsonObject();
    long id = request.get("id").getAsLong();
    findCoupon(id);
    couponStamps.computeIfAbsent(request.get("uuid").getAsString(), k -> new HashMap<>())
        .putIfAbsent(id, java.time.LocalDateTime.now().withNano(0).toString());
    answer.addProperty("error", "false");
    answer.addProperty("message", "Dodano pieczątkę");
    return answer;
  }

  /**
   * The affiliation of a "code" with its coupon (an unknown code: 400).
   */
  private synchronized JsonElement affiliation(JsonObject request) throws IOException {
    String code = request.get("code").getAsString();
    for (JsonElement element : read("coupons.json").getAsJsonObject().getAsJsonArray("affiliations")) {
      JsonObject affiliation = element.getAsJsonObject();
      if (affiliation.get("code").getAsString().equalsIgnoreCase(code)) {
        JsonObject answer = affiliation.deepCopy();
        answer.remove("code");
        if (affiliation.has("couponId")) {
          answer.add("coupon", withUse(findCoupon(affiliation.get("couponId").getAsLong()), request));
        }
        return answer;
      }
    }
    throw new IllegalArgumentException("no affiliation " + code);
  }

  private JsonObject findCoupon(long id) throws IOException {
    for (JsonElement coupon : read("coupons.json").getAsJsonObject().getAsJsonArray("coupons")) {
      if (coupon.getAsJsonObject().get("id").getAsLong() == id) {
        return coupon.getAsJsonObject();
      }
    }
    throw new IllegalArgumentException("no coupon " + id);
  }

  private JsonObject withUse(JsonObject coupon, JsonObject request) {
    String uuid = request.has("uuid") ? request.get("uuid").getAsString() : "";
    String usedAt = couponStamps.getOrDefault(uuid, new HashMap<>()).get(coupon.get("id").getAsLong());
    JsonObject answer = coupon.deepCopy();
    if (usedAt != null) {
      answer.addProperty("usedAt", usedAt);
    }
    return answer;
  }

  /**
   * Runs the server by itself: java stubserver.StubApiServer [dataDir] [port].
   */
  public static void main(String[] args) throws IOException {
    StubApiServer server = new StubApiServer(Paths.get(args.length > 0 ? args[0] : "stubs/data"), args.length > 1 ? Integer.parseInt(args[1]) : 0);
    System.out.println(server.getUrl());
  }
}
