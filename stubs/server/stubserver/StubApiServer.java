// Stand-in for the app's API server (the maker's server can't be had here): a small HTTP server
// on this machine that answers the endpoints of the app's Retrofit interface (ReferenceHolder)
// from the JSON files in stubs/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubApiServer {
  private static final int NOTIFICATIONS_PAGE = 6;

  private final Path dataDir;
  private final HttpServer server;
  private final Map<String, JsonElement> settingOverrides = new HashMap<>();
  private final Map<String, Set<Integer>> subscriptions = new ConcurrentHashMap<>();
  /** Coupon stamps added, by device: coupon id to the time its code was shown. */
  private final Map<String, Map<Long, String>> couponStamps = new HashMap<>();
  private final Set<String> collectedStamps = new HashSet<>();

  /**
   * Listens on the loopback address; port 0 takes a free one.
   */
  public StubApiServer(Path dataDir, int port) throws IOException {
    this.dataDir = dataDir;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/settings", exchange -> respond(exchange, this::settings));
    server.createContext("/home", exchange -> respond(exchange, () -> byLanguage("home.json", body(exchange))));
    server.createContext("/images/", this::image);
    server.createContext("/audio_routes", exchange -> respond(exchange, () -> read("audio_routes.json")));
    server.createContext("/audio/", exchange -> file(exchange, "audio", "audio/mpeg"));
    server.createContext("/plans", exchange -> respond(exchange, () -> read("plans.json")));
    server.createContext("/places/", exchange -> respond(exchange, () -> places(exchange)));
    server.createContext("/coupon_categories", exchange -> respond(exchange, () -> read("categories.json")));
    server.createContext("/tags", exchange -> respond(exchange, () -> new Gson().toJsonTree(new TreeSet<>(subscriptions(body(exchange).get("uuid").getAsString())))));
    server.createContext("/tags/subscribe", exchange -> respond(exchange, () -> toggleTag(body(exchange))));
    server.createContext("/notifications", exchange -> respond(exchange, () -> notifications(body(exchange))));
    server.createContext("/nested", exchange -> respond(exchange, () -> nested(body(exchange))));
    server.createContext("/item", exchange -> respond(exchange, () -> item(body(exchange))));
    server.createContext("/coupons", exchange -> respond(exchange, () -> coupons(body(exchange))));
    server.createContext("/coupons/details", exchange -> respond(exchange, () -> coupon(body(exchange))));
    server.createContext("/stamps/coupon", exchange -> respond(exchange, () -> addCouponStamp(body(exchange))));
    server.createContext("/affiliation", exchange -> respond(exchange, () -> affiliation(body(exchange))));
    server.createContext("/quizzes", exchange -> respond(exchange, () -> byLanguage("quizzes.json", body(exchange))));
    server.createContext("/quiz", exchange -> respond(exchange, () -> quizQuestions(body(exchange))));
    server.createContext("/events", exchange -> respond(exchange, () -> events(body(exchange))));
    server.createContext("/event", exchange -> respond(exchange, () -> event(body(exchange))));
    server.createContext("/stamps", exchange -> respond(exchange, () -> stampCard(body(exchange))));
    server.createContext("/stamps/add", exchange -> respond(exchange, () -> addStamp(body(exchange))));
    server.createContext("/article", exchange -> respond(exchange, () -> byLanguage("article.json", body(exchange))));
    server.createContext("/media", exchange -> respond(exchange, () -> byLanguage("media.json", body(exchange))));
    server.createContext("/video/", exchange -> file(exchange, "video", "video/mp4"));
    server.createContext("/routes/list", exchange -> respond(exchange, () -> routes(body(exchange))));
    server.createContext("/routes/details", exchange -> respond(exchange, () -> route(body(exchange))));
    server.createContext("/quests", exchange -> respond(exchange, () -> byLanguage("quests.json", body(exchange))));
    server.createContext("/quest", exchange -> respond(exchange, () -> quest(body(exchange))));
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
    return all.has(language) ? all.get(language) : new JsonArray();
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
   * A file of a data folder (e.g. the routes' audio), by the last part of the request's path.
   */
  private void file(HttpExchange exchange, String folder, String type) throws IOException {
    Path file = dataDir.resolve(folder).resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
    send(exchange, Files.isRegularFile(file) ? 200 : 404, type, Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0]);
  }

  /**
   * The place groups of the section that the path names (places/N), from places.json.
   */
  private JsonElement places(HttpExchange exchange) throws IOException {
    String section = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
    JsonObject all = read("places.json").getAsJsonObject();
    return all.has(section) ? all.get(section) : new JsonArray();
  }

  /**
   * The tag ids a device token is subscribed to, as this server records them (a live set).
   */
  public Set<Integer> subscriptions(String token) {
    return subscriptions.computeIfAbsent(token, t -> ConcurrentHashMap.newKeySet());
  }

  /**
   * Subscribes the device (uuid) to the tag (tag_id), or unsubscribes it when it is subscribed.
   */
  private JsonElement toggleTag(JsonObject request) {
    Set<Integer> tags = subscriptions(request.get("uuid").getAsString());
    int tag = request.get("tag_id").getAsInt();
    JsonObject answer = new JsonObject();
    answer.addProperty("subscribed", !tags.remove(tag) && tags.add(tag));
    return answer;
  }

  /**
   * Page "page" (from 1) of the notifications of the request's language, NOTIFICATIONS_PAGE a
   * page, with the number of pages.
   */
  private JsonElement notifications(JsonObject request) throws IOException {
    JsonArray all = byLanguage("notifications.json", request).getAsJsonArray();
    int page = request.has("page") ? request.get("page").getAsInt() : 1;
    JsonArray list = new JsonArray();
    for (int i = Math.max(0, (page - 1) * NOTIFICATIONS_PAGE); i < Math.min(all.size(), page * NOTIFICATIONS_PAGE); i++) {
      list.add(all.get(i));
    }
    JsonObject answer = new JsonObject();
    answer.add("list", list);
    answer.addProperty("total_pages", (all.size() + NOTIFICATIONS_PAGE - 1) / NOTIFICATIONS_PAGE);
    return answer;
  }

  /**
   * categories.json's categories and coupons.json's coupons; each coupon with its usedAt for the asking device.
   */
  private synchronized JsonElement coupons(JsonObject request) throws IOException {
    JsonObject data = read("coupons.json").getAsJsonObject();
    JsonObject answer = new JsonObject();
    answer.add("categories", read("categories.json"));
    JsonArray coupons = new JsonArray();
    for (JsonElement coupon : data.getAsJsonArray("coupons")) {
      coupons.add(withUse(coupon.getAsJsonObject(), request));
    }
    answer.add("coupons", coupons);
    return answer;
  }

  /**
   * The groups and exhibits that belong to the requested exhibition (or group).
   */
  private JsonElement nested(JsonObject request) throws IOException {
    JsonObject all = byLanguage("exhibitions.json", request).getAsJsonObject();
    JsonObject answer = new JsonObject();
    for (String list : new String[]{"groups", "exhibits"}) {
      JsonArray entries = new JsonArray();
      for (JsonElement entry : all.getAsJsonArray(list)) {
        if (entry.getAsJsonObject().get("parent").getAsString().equals(request.get("id").getAsString())) {
          entries.add(entry);
        }
      }
      answer.add(list, entries);
    }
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
        .putIfAbsent(id, LocalDateTime.now().withNano(0).toString());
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
   * One item's details; an unknown id is refused.
   */
  private JsonElement item(JsonObject request) throws IOException {
    for (JsonElement item : byLanguage("items.json", request).getAsJsonArray()) {
      if (item.getAsJsonObject().get("id").getAsString().equals(request.get("id").getAsString())) {
        return item;
      }
    }
    throw new IllegalArgumentException("no item " + request.get("id"));
  }

  /**
   * The questions of the requested quiz (id_quiz); none for an unknown quiz.
   */
  private JsonElement quizQuestions(JsonObject request) throws IOException {
    JsonObject all = read("quiz_questions.json").getAsJsonObject();
    String id = request.get("id_quiz").getAsString();
    return all.has(id) ? all.get(id) : new JsonArray();
  }

  /**
   * The calendar's events that start within the request's range (from, to: seconds).
   */
  private JsonElement events(JsonObject request) throws IOException {
    JsonArray found = new JsonArray();
    for (JsonElement event : calendar(request)) {
      long start = event.getAsJsonObject().get("timestamp_start").getAsLong();
      if (start >= request.get("from").getAsLong() && start <= request.get("to").getAsLong()) {
        found.add(event);
      }
    }
    return found;
  }

  /**
   * One event's details; an unknown id is refused.
   */
  private JsonElement event(JsonObject request) throws IOException {
    for (JsonElement event : calendar(request)) {
      if (event.getAsJsonObject().get("id").getAsString().equals(request.get("id").getAsString())) {
        return event;
      }
    }
    throw new IllegalArgumentException("no event " + request.get("id"));
  }

  /**
   * The events of the request's language, dated around today: the data file writes their months
   * as ${month}, ${month-1}, ${month+2} ... Each gets its start as a timestamp (Warsaw time).
   */
  private JsonArray calendar(JsonObject request) throws IOException {
    Matcher month = Pattern.compile("\\$\\{month([+-]\\d+)?}").matcher(byLanguage("events.json", request).toString());
    StringBuffer dated = new StringBuffer();
    while (month.find()) {
      month.appendReplacement(dated, YearMonth.now().plusMonths(month.group(1) == null ? 0 : Integer.parseInt(month.group(1))).toString());
    }
    month.appendTail(dated);
    JsonArray events = JsonParser.parseString(dated.toString()).getAsJsonArray();
    for (JsonElement event : events) {
      JsonObject fields = event.getAsJsonObject();
      fields.addProperty("timestamp_start", LocalDateTime.parse(fields.get("date_start").getAsString() + "T" + fields.get("hour_start").getAsString())
          .atZone(ZoneId.of("Europe/Warsaw")).toEpochSecond());
    }
    return events;
  }

  /**
   * The routes of the request's language under its "parent" group (none: the top level).
   */
  private JsonElement routes(JsonObject request) throws IOException {
    JsonElement parent = request.has("parent") && !request.get("parent").isJsonNull() ? request.get("parent") : null;
    JsonArray routes = new JsonArray();
    for (JsonElement route : byLanguage("routes.json", request).getAsJsonArray()) {
      if (java.util.Objects.equals(route.getAsJsonObject().get("parent"), parent)) {
        routes.add(route);
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("routes", routes);
    return answer;
  }

  /**
   * One route of the request's language by its "id" (none: a 400 answer).
   */
  private JsonElement route(JsonObject request) throws IOException {
    for (JsonElement route : byLanguage("routes.json", request).getAsJsonArray()) {
      if (route.getAsJsonObject().get("id").getAsInt() == request.get("id").getAsInt()) {
        return route;
      }
    }
    throw new IllegalArgumentException("no route " + request.get("id"));
  }

  /**
   * Runs the server by itself: java stubserver.StubApiServer [dataDir] [port].
   */
  public static void main(String[] args) throws IOException {
    StubApiServer server = new StubApiServer(Paths.get(args.length > 0 ? args[0] : "stubs/data"), args.length > 1 ? Integer.parseInt(args[1]) : 0);
    System.out.println(server.getUrl());
  }

  /**
   * The codes of the stamps added so far.
   */
  public Set<String> getCollectedStamps() {
    return collectedStamps;
  }

  /**
   * The stamp card of this id (the first card without one), in the request's language.
   */
  private JsonElement stampCard(JsonObject request) throws IOException {
    for (JsonElement card : stampCards(request)) {
      if (!request.has("id") || request.get("id").isJsonNull()
          || card.getAsJsonObject().get("id").getAsInt() == request.get("id").getAsInt()) {
        return withStatus(card.getAsJsonObject(), "false", null);
      }
    }
    return withStatus(new JsonObject(), "true", "Nie ma takiej karty");
  }

  /**
   * Records the stamp of the request's code as collected and answers its card; a code of no
   * stamp, or of one collected before, gets an error.
   */
  private JsonElement addStamp(JsonObject request) throws IOException {
    String code = request.has("code") ? request.get("code").getAsString() : "";
    for (JsonElement card : stampCards(request)) {
      for (JsonElement stamp : card.getAsJsonObject().getAsJsonArray("stamps")) {
        if (code.equals(stamp.getAsJsonObject().get("code").getAsString())) {
          if (!collectedStamps.add(code)) {
            return withStatus(new JsonObject(), "true", "Ta pieczątka jest już zebrana");
          }
          return withStatus(card.getAsJsonObject(), "false", "Dodano pieczątkę");
        }
      }
    }
    return withStatus(new JsonObject(), "true", "Nieznany kod pieczątki");
  }

  private JsonArray stampCards(JsonObject request) throws IOException {
    JsonElement cards = byLanguage("stamps.json", request);
    return cards.isJsonObject() ? cards.getAsJsonObject().getAsJsonArray("cards") : new JsonArray();
  }

  /**
   * The answer's status, and each stamp of the card marked collected or not.
   */
  private JsonObject withStatus(JsonObject card, String error, String message) {
    if (card.has("stamps")) {
      for (JsonElement stamp : card.getAsJsonArray("stamps")) {
        stamp.getAsJsonObject().addProperty("collected", collectedStamps.contains(stamp.getAsJsonObject().get("code").getAsString()));
      }
    }
    JsonObject status = new JsonObject();
    status.addProperty("error", error);
    status.addProperty("message", message);
    card.add("status", status);
    return card;
  }

  /**
   * The requested quest (id) of the request's language, with its points.
   */
  private JsonElement quest(JsonObject request) throws IOException {
    for (JsonElement quest : byLanguage("quests.json", request).getAsJsonArray()) {
      if (quest.getAsJsonObject().get("id").getAsString().equals(request.get("id").getAsString())) {
        return quest;
      }
    }
    throw new IllegalArgumentException("no quest " + request.get("id"));
  }
}
