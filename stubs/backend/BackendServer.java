// Stand-in for the app's own backend, which can't be had: a small HTTP server on loopback that
// answers the app's Retrofit endpoints from what it keeps in memory, seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes are "METHOD path" with the app's relative paths (trailing slash as the app sends it).
 * Every answer has the envelope the app's BaseResponse reads: code, status, data.msg and
 * data.result (a list).
 */
public final class BackendServer {
  private final HttpServer server;
  private final JsonObject store;
  private final Gson gson = new Gson();
  private final SecureRandom random = new SecureRandom();

  private BackendServer(HttpServer server, JsonObject store) {
    this.server = server;
    this.store = store;
  }

  /** Starts on 127.0.0.1 at the given port (0 picks a free one), seeded from seed.json. */
  public static BackendServer start(int port) throws IOException {
    HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    JsonObject seed;
    try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
      seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
    BackendServer backend = new BackendServer(http, seed);
    http.createContext("/", backend::handle);
    http.start();
    return backend;
  }

  /** The address to put in the app's "baseUrl" setting. */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring(1);
    Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
    JsonElement body = null;
    try (InputStream in = exchange.getRequestBody()) {
      String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      if (!text.isEmpty()) body = JsonParser.parseString(text);
    }
    String route = exchange.getRequestMethod() + " " + path;
    if (path.startsWith("api/") || path.startsWith("events/") || path.equals("track_event")) {
      flyy(exchange, path, query, body);
      return;
    }
    JsonObject answer;
    switch (route) {
      case "GET rewards/v3/config/":
        answer = ok("", list(store.get("config")));
        break;
      case "GET v1/users/location/":
        answer = ok("", list(nearestLocation(Double.parseDouble(query.get("latitude")),
            Double.parseDouble(query.get("longitude")))));
        break;
      case "POST v1/users/location/": {
        String userId = exchange.getRequestHeaders().getFirst("id");
        if (userId == null || userId.isEmpty()) {
          answer = error(401, "Authentication Failed");
          break;
        }
        userLocations().add(userId, body);
        answer = ok("Location updated", new JsonArray());
        break;
      }
      case "POST v1/smsapi/":
        answer = sendOtp(body.getAsJsonObject());
        break;
      case "POST v1/smsapi/verify/":
        answer = verifyOtp(body.getAsJsonObject());
        break;
      case "POST v1/users/loginmobilenumber/":
        answer = loginWithMobile(body.getAsJsonObject());
        break;
      case "POST v1/smsapi/get-phone/":
        answer = createDummyUser();
        break;
      case "POST v1/users/link/email/":
        answer = linkEmail(exchange.getRequestHeaders().getFirst("id"), body.getAsJsonObject());
        break;
      case "POST subscriptions/opt-out":
        answer = optOut(exchange.getRequestHeaders().getFirst("id"), body.getAsJsonObject());
        break;
      case "GET payments/v1/account/":
        answer = paymentModes(exchange.getRequestHeaders().getFirst("id"));
        break;
      case "POST apiusers/logoutV1":
        answer = logout(exchange.getRequestHeaders().getFirst("id"));
        break;
      case "GET subscriptions/notification/subscription_types":
        answer = subscriptionTypes(exchange.getRequestHeaders().getFirst("id"));
        break;
      case "DELETE v3/users/":
        answer = requestDeletion(exchange.getRequestHeaders().getFirst("id"));
        break;
      default:
        answer = profileRoute(route, path, query, exchange.getRequestHeaders().getFirst("id"), body);
        if (answer != null) break;
        if (route.startsWith("PUT v2/users/") && path.length() > "v2/users/".length()) {
          answer = updateUser(path.substring("v2/users/".length()).replace("/", ""), body.getAsJsonObject());
        } else if (route.startsWith("GET rewards/v2/users/referrals/") && path.length() > "rewards/v2/users/referrals/".length()) {
          answer = referralCode(path.substring("rewards/v2/users/referrals/".length()).replace("/", ""));
        } else if (route.equals("GET rewards/v3/tasks/") && query.get("group_id") != null) {
          answer = taskList(query.get("group_id"));
        } else if (route.startsWith("GET rewards/v3/tasks/") && path.endsWith("/steps/")) {
          answer = taskSteps(path.substring("rewards/v3/tasks/".length(), path.length() - "/steps/".length()));
        } else if (route.startsWith("GET rewards/v3/campaigns/") && path.length() > "rewards/v3/campaigns/".length()) {
          JsonObject campaign = section("campaigns").getAsJsonObject(path.substring("rewards/v3/campaigns/".length()).replace("/", ""));
          answer = campaign == null ? error(404, "No such campaign") : ok("", list(campaign));
        } else if (route.startsWith("GET v1/users/") && path.length() > "v1/users/".length()) {
          JsonObject user = users().getAsJsonObject(path.substring("v1/users/".length()).replace("/", ""));
          answer = user == null ? error(404, "No such user") : ok("", list(user));
        } else {
          answer = error(404, "No such endpoint: " + route);
        }
    }
    byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(answer.get("code").getAsInt(), out.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(out);
    }
  }

  /** The codes this stand-in has "sent" by SMS, by phone number, as a phone would show them. */
  public synchronized String sentOtp(String phone) {
    JsonObject otp = section("sentOtps").getAsJsonObject(phone);
    return otp == null ? null : otp.get("code").getAsString();
  }

  private JsonObject sendOtp(JsonObject request) {
    String phone = text(request, "phone");
    if (phone == null || !phone.matches("\\d{10}")) return error(400, "Enter a valid phone number");
    JsonObject otp = new JsonObject();
    otp.addProperty("code", String.format("%04d", random.nextInt(10000)));
    otp.addProperty("sms_token", token());
    otp.addProperty("phone", phone);
    section("sentOtps").add(phone, otp);
    JsonObject response = new JsonObject();
    response.addProperty("sms_token", otp.get("sms_token").getAsString());
    response.addProperty("phone", phone);
    return ok("OTP sent", list(response));
  }

  private JsonObject verifyOtp(JsonObject request) {
    String smsToken = text(request, "sms_token");
    String code = text(request, "verification_code");
    for (Map.Entry<String, JsonElement> sent : section("sentOtps").entrySet()) {
      JsonObject otp = sent.getValue().getAsJsonObject();
      if (otp.get("sms_token").getAsString().equals(smsToken)) {
        if (!otp.get("code").getAsString().equals(code)) return error(400, "Invalid OTP");
        section("sentOtps").remove(sent.getKey());
        String authToken = token();
        section("authTokens").addProperty(authToken, sent.getKey());
        JsonObject response = new JsonObject();
        response.addProperty("auth_token", authToken);
        response.addProperty("phone", sent.getKey());
        return ok("OTP verified", list(response));
      }
    }
    return error(400, "OTP expired");
  }

  /** Finds the user of the verified phone, or creates one. */
  private JsonObject loginWithMobile(JsonObject request) {
    String authToken = text(request, "mobileAuthToken");
    if (authToken == null) authToken = text(request, "auth_token");
    JsonElement phone = authToken == null ? null : section("authTokens").get(authToken);
    if (phone == null) return error(403, "Authentication Failed");
    for (Map.Entry<String, JsonElement> entry : users().entrySet()) {
      if (phone.getAsString().equals(text(entry.getValue().getAsJsonObject(), "mobile"))) {
        entry.getValue().getAsJsonObject().addProperty("loggedIn", true);
        return ok("Logged in", list(entry.getValue()));
      }
    }
    JsonObject user = newUser(phone.getAsString());
    user.addProperty("loggedIn", true);
    return ok("User created", list(user));
  }

  /** A new user of the given phone, not yet registered (no rewards added). */
  private JsonObject newUser(String phone) {
    JsonObject user = new JsonObject();
    String id = token();
    user.addProperty("id", id);
    user.addProperty("mc4kToken", token());
    user.addProperty("mobile", phone);
    user.addProperty("firstName", "");
    user.addProperty("lastName", "");
    user.addProperty("rewardsAdded", "0");
    user.addProperty("isNewUser", "1");
    users().add(id, user);
    return user;
  }

  /** Test mode: a new user on a number no one has, to log in with as usual. */
  private JsonObject createDummyUser() {
    String phone;
    do {
      phone = String.format("9%09d", random.nextInt(1_000_000_000));
    } while (userOfPhone(phone) != null);
    return ok("Dummy user created", list(newUser(phone)));
  }

  private JsonObject userOfPhone(String phone) {
    for (Map.Entry<String, JsonElement> entry : users().entrySet()) {
      if (phone.equals(text(entry.getValue().getAsJsonObject(), "mobile"))) return entry.getValue().getAsJsonObject();
    }
    return null;
  }

  /**
   * Basic info and phone updates: the fields sent are kept on the user. A user with first name,
   * last name and email has finished registration, which adds the registration rewards.
   */
  private JsonObject updateUser(String id, JsonObject request) {
    JsonObject user = users().getAsJsonObject(id);
    if (user == null) return error(404, "No such user");
    for (String field : new String[] {"firstName", "lastName", "email", "gender", "latitude", "longitude", "cityName", "stateName", "dob", "mobile"}) {
      if (request.has(field) && !request.get(field).isJsonNull()) user.add(field, request.get(field));
    }
    if (text(user, "firstName") != null && !text(user, "firstName").isEmpty() && text(user, "lastName") != null
        && !text(user, "lastName").isEmpty() && text(user, "email") != null && !text(user, "email").isEmpty()) {
      user.addProperty("rewardsAdded", "1");
    }
    return ok("User updated", list(user));
  }

  /**
   * The profile and Instagram routes (ProfileApi, InstagramEngagementApi), or null for any other.
   * The sections a profile screen sends to PUT v2/users/{id} (social profiles, family) are kept on
   * the user here, and updateUser then keeps the basic fields and answers.
   */
  private JsonObject profileRoute(String route, String path, Map<String, String> query, String userId, JsonElement body) {
    if (route.startsWith("PUT v2/users/")) {
      JsonObject user = users().getAsJsonObject(path.substring("v2/users/".length()).replace("/", ""));
      if (user != null && body != null && body.isJsonObject()) keepProfileSections(user, body.getAsJsonObject());
      return null;
    }
    for (String prefix : new String[] {"GET v2/users/", "GET v1/users/instagram/approval/", "GET v1/instagram/profile/"}) {
      if (route.startsWith(prefix) && route.length() > prefix.length()) {
        JsonObject user = users().getAsJsonObject(route.substring(prefix.length()).replace("/", ""));
        if (user == null) return error(404, "No such user");
        return prefix.endsWith("profile/") ? ok("", list(instagramProfile(user))) : ok("", list(user));
      }
    }
    if (route.equals("GET v1/tags/")) {
      JsonObject tags = new JsonObject();
      JsonElement ofType = section("tags").get(query.getOrDefault("type", ""));
      tags.add("tagsList", ofType == null ? new JsonArray() : ofType);
      return ok("", list(tags));
    }
    if (!route.startsWith("GET v1/instagram/") && !route.contains(" v1/users/instagram/")) return null;
    JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
    if (user == null) return error(401, "Authentication Failed");
    switch (route) {
      case "GET v1/users/instagram/handles/":
        return ok("", list(handles(user)));
      case "PATCH v1/users/instagram/handles/": {
        // Confirming the mismatch takes the new handle as the user's Instagram handle.
        JsonObject handles = handles(user);
        if (body.getAsJsonObject().has("mismatch") && body.getAsJsonObject().get("mismatch").getAsBoolean()) {
          handles.add("old_handle", handles.get("new_handle"));
          socialProfile(user).add("instaGramUserName", handles.get("new_handle"));
        }
        return ok("Handle updated", list(handles));
      }
      case "PATCH v1/users/instagram/":
        user.add("instagramAuth", body);
        return ok("Instagram linked", new JsonArray());
      case "PUT v1/users/instagram/":
        keepProfileSections(user, body.getAsJsonObject());
        return ok("User updated", list(user));
      case "GET v1/instagram/engagement/graph/":
        return ok("", list(section("instagramGraphs").get(userId)));
      case "GET v1/instagram/campaign/stats/":
        return ok("", list(section("instagramStats").get(userId)));
      case "GET v1/instagram/media/":
        return ok("", media(userId, query));
      default:
        return error(404, "No such endpoint: " + route);
    }
  }

  /** Keeps the social-profile fields and the family details a profile screen sends. */
  private void keepProfileSections(JsonObject user, JsonObject request) {
    if (request.has("socialProfile") && request.get("socialProfile").isJsonObject()) {
      for (Map.Entry<String, JsonElement> field : request.getAsJsonObject("socialProfile").entrySet()) {
        socialProfile(user).add(field.getKey(), field.getValue());
      }
    }
    for (String field : new String[] {"isMother", "isExpected", "expectedDate", "kidsInfo"}) {
      if (request.has(field)) user.add(field, request.get(field));
    }
  }

  private JsonObject socialProfile(JsonObject user) {
    if (!user.has("socialProfile")) user.add("socialProfile", new JsonObject());
    return user.getAsJsonObject("socialProfile");
  }

  /** The handle the user signed up with and the one their Instagram account has now. */
  private JsonObject handles(JsonObject user) {
    if (!user.has("instaHandles")) {
      JsonObject handles = new JsonObject();
      JsonElement name = socialProfile(user).get("instaGramUserName");
      JsonElement account = section("instagramAccounts").get(text(user, "id"));
      handles.add("old_handle", name);
      handles.add("new_handle", account == null ? name : account.getAsJsonObject().get("acc_name"));
      user.add("instaHandles", handles);
    }
    return user.getAsJsonObject("instaHandles");
  }

  /** The user's name with their Instagram account, as the insights screen shows it. */
  private JsonObject instagramProfile(JsonObject user) {
    JsonObject profile = new JsonObject();
    profile.add("first_name", user.get("firstName"));
    profile.add("last_name", user.get("lastName"));
    profile.add("email", user.get("email"));
    profile.add("contact", user.get("mobile"));
    JsonObject accounts = new JsonObject();
    accounts.add("instagram", section("instagramAccounts").get(text(user, "id")));
    profile.add("social_accounts", accounts);
    return profile;
  }

  /**
   * The user's posts of one media type ("video" is VIDEO, "image" every other kind). With
   * last_media_id and limit, the posts at those 1-based positions, both included (the list
   * screen asks for 1-10, then 11-20, ...).
   */
  private JsonArray media(String userId, Map<String, String> query) {
    JsonArray all = section("instagramMedia").has(userId) ? section("instagramMedia").getAsJsonArray(userId) : new JsonArray();
    boolean video = "video".equals(query.get("media_type"));
    JsonArray ofType = new JsonArray();
    for (JsonElement post : all) {
      if (video == "VIDEO".equals(text(post.getAsJsonObject(), "media_type"))) ofType.add(post);
    }
    if (!query.containsKey("last_media_id")) return ofType;
    int from = Integer.parseInt(query.get("last_media_id"));
    int to = Integer.parseInt(query.get("limit"));
    JsonArray page = new JsonArray();
    for (int i = Math.max(from, 1); i <= Math.min(to, ofType.size()); i++) page.add(ofType.get(i - 1));
    return page;
  }

  /** Keeps the email on the user and "sends" the verification link (kept in emailLinks). */
  private JsonObject linkEmail(String userId, JsonObject request) {
    JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
    if (user == null) return error(401, "Authentication Failed");
    String email = text(request, "email");
    if (email == null || !email.contains("@")) return error(400, "Please enter a valid email");
    user.addProperty("email", email);
    user.addProperty("emailValidated", "0");
    section("emailLinks").addProperty(email, token());
    JsonObject answer = ok("Verification link sent", new JsonArray());
    return answer;
  }

  /** The user's subscription choices, by subscription type id. */
  private JsonObject optOut(String userId, JsonObject request) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(401, "Authentication Failed");
    JsonObject choices = section("subscriptions").getAsJsonObject(userId);
    if (choices == null) {
      choices = new JsonObject();
      section("subscriptions").add(userId, choices);
    }
    choices.add(request.get("SubscriptionTypeID").getAsString(), request.get("Enabled"));
    return ok("Subscription updated", list(request));
  }

  /** The payout modes on offer and the user's default account (absent until one is chosen). */
  private JsonObject paymentModes(String userId) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(401, "Authentication Failed");
    JsonObject modes = new JsonObject();
    modes.add("available", store.get("paymentModes"));
    JsonElement account = section("defaultAccounts").get(userId);
    if (account != null) modes.add("default", account);
    return ok("", list(modes));
  }

  /** The user's referral link, made once and kept. */
  private JsonObject referralCode(String userId) {
    if (users().getAsJsonObject(userId) == null) return error(404, "No such user");
    JsonObject referral = section("referrals").getAsJsonObject(userId);
    if (referral == null) {
      referral = new JsonObject();
      referral.addProperty("referral_code", "invite.example/" + token().substring(0, 8).toUpperCase());
      referral.addProperty("is_valid", true);
      section("referrals").add(userId, referral);
    }
    return ok("", list(referral));
  }

  private JsonObject logout(String userId) {
    JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
    if (user == null) return error(401, "Authentication Failed");
    user.addProperty("loggedIn", false);
    return ok("Logged out", new JsonArray());
  }

  /** The subscription types, each Disabled as the user's opt-out choice for it says. */
  private JsonObject subscriptionTypes(String userId) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(401, "Authentication Failed");
    JsonObject choices = section("subscriptions").getAsJsonObject(userId);
    JsonArray types = new JsonArray();
    for (JsonElement type : store.getAsJsonArray("subscriptionTypes")) {
      JsonObject entry = type.getAsJsonObject().deepCopy();
      String id = entry.get("ID").getAsString();
      entry.addProperty("Disabled", choices != null && choices.has(id) && choices.get(id).getAsBoolean());
      types.add(entry);
    }
    return ok("", types);
  }

  /** Marks the account for deletion; the support team's email carries the reason. */
  private JsonObject requestDeletion(String userId) {
    JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
    if (user == null) return error(401, "Authentication Failed");
    user.addProperty("deletionRequested", true);
    return ok("Account deletion requested", new JsonArray());
  }

  /** The users, by id. */
  public synchronized JsonObject users() {
    return section("users");
  }

  /** The tasks of one campaign (the app's task group), in their sort order, each with its steps. */
  private JsonObject taskList(String groupId) {
    if (!section("campaigns").has(groupId)) return error(404, "No such campaign");
    java.util.List<JsonObject> found = new java.util.ArrayList<>();
    for (Map.Entry<String, JsonElement> entry : section("tasks").entrySet()) {
      JsonObject task = entry.getValue().getAsJsonObject();
      if (groupId.equals(text(task, "campaign_id"))) found.add(task);
    }
    found.sort(java.util.Comparator.comparingInt(task -> task.get("sort_order").getAsInt()));
    JsonArray result = new JsonArray();
    for (JsonObject task : found) result.add(task);
    return ok("", result);
  }

  /** One task with its steps and its campaign's name, image and brand, for the steps listing. */
  private JsonObject taskSteps(String taskId) {
    JsonObject task = section("tasks").getAsJsonObject(taskId);
    if (task == null) return error(404, "No such task");
    JsonObject answer = task.deepCopy();
    String campaignId = text(task, "campaign_id");
    JsonObject campaign = section("campaigns").getAsJsonObject(campaignId);
    answer.addProperty("campaign_name", campaign == null ? null : text(campaign, "name"));
    answer.addProperty("campaign_image_url", campaign == null ? null : text(campaign, "image_url"));
    answer.add("brand_detail", section("campaignBrands").get(campaignId));
    return ok("", list(answer));
  }

  private JsonObject section(String name) {
    if (!store.has(name)) store.add(name, new JsonObject());
    return store.getAsJsonObject(name);
  }

  private String token() {
    return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
  }

  private static String text(JsonObject object, String name) {
    JsonElement value = object.get(name);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  /** The user locations posted so far, by user id. */
  public synchronized JsonObject userLocations() {
    return section("userLocations");
  }

  private JsonElement nearestLocation(double latitude, double longitude) {
    JsonElement nearest = null;
    double best = Double.MAX_VALUE;
    for (JsonElement place : store.getAsJsonArray("locations")) {
      JsonObject geo = place.getAsJsonObject().getAsJsonObject("geo_location");
      double dLat = geo.get("lat").getAsDouble() - latitude;
      double dLon = geo.get("lon").getAsDouble() - longitude;
      double distance = dLat * dLat + dLon * dLon;
      if (distance < best) {
        best = distance;
        nearest = place;
      }
    }
    return nearest;
  }

  private static JsonArray list(JsonElement element) {
    JsonArray array = new JsonArray();
    if (element != null) array.add(element);
    return array;
  }

  private static JsonObject ok(String msg, JsonArray result) {
    JsonObject data = new JsonObject();
    data.addProperty("msg", msg);
    data.add("result", result);
    JsonObject answer = new JsonObject();
    answer.addProperty("code", 200);
    answer.addProperty("status", "success");
    answer.add("data", data);
    return answer;
  }

  private static JsonObject error(int code, String reason) {
    JsonObject answer = new JsonObject();
    answer.addProperty("code", code);
    answer.addProperty("error", true);
    answer.addProperty("status", "failure");
    answer.addProperty("reason", reason);
    return answer;
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> values = new HashMap<>();
    if (raw == null) return values;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return values;
  }

  // ---- The rewards SDK's hosts (prod/stage "api/", the extra-events "events/", the tracking host) ----

  /**
   * The SDK's routes. The SDK sends its user in the X-App-Data header, encrypted as its
   * CryptoUtils does (AES/CBC, key from the passphrase, IV from the package): the reply reads it
   * back to know whose rewards to answer with. The partner token (X-Key) must be the seed's.
   */
  private void flyy(HttpExchange exchange, String path, Map<String, String> query, JsonElement body) throws IOException {
    JsonObject flyy = section("flyy");
    String route = exchange.getRequestMethod() + " " + path.substring(path.indexOf('/') + 1);
    JsonObject answer;
    int status = 200;
    String key = exchange.getRequestHeaders().getFirst("X-Key");
    String user = flyyUserOf(exchange);
    if (path.equals("track_event")) {
      // The tracking host knows only the app package.
      answer = flyyKeep("trackedData", body, "Tracked");
    } else if (!flyy.get("partnerToken").getAsString().equals(key)) {
      status = 403;
      answer = flyyAnswer(false, "Invalid partner key");
    } else if (route.equals("GET v8/flyy_app_info")) {
      answer = flyyAppInfo(user);
    } else if (route.equals("GET verify_referral_code")) {
      answer = verifyFlyyReferral(user, query.get("refer_code"));
    } else if (route.equals("POST v1/set_user_id") || route.equals("POST login_user")) {
      answer = setFlyyUser(body.getAsJsonObject());
    } else if (user == null || user.isEmpty()) {
      status = 401;
      answer = flyyAnswer(false, "User not set");
    } else {
      answer = flyyUserRoute(route, user, query, body, exchange);
      if (answer == null) {
        status = 404;
        answer = flyyAnswer(false, "No such endpoint: " + route);
      }
    }
    byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, out.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(out);
    }
  }

  /** The routes of a set user, or null for an unknown one. */
  private JsonObject flyyUserRoute(String route, String user, Map<String, String> query, JsonElement body, HttpExchange exchange) {
    String[] parts = route.split(" ", 2)[1].split("/");
    String last = parts[parts.length - 1];
    switch (route) {
      case "PUT v1/set_user_name":
      case "PUT v1/set_display_name":
      case "PUT v1/set_contact_number": {
        JsonObject record = flyyUserRecord(user);
        for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
          if (!field.getValue().isJsonNull() && !field.getKey().equals("success")) record.add(field.getKey(), field.getValue());
        }
        return flyyAnswer(true, "User updated");
      }
      case "GET v4/user_offers":
        return flyyUserOffers(user);
      case "GET v2/check_pending_sc":
        return pendingScratchCard(user);
      case "GET raffle_history":
        return raffleHistory(Integer.parseInt(query.getOrDefault("page", "1")));
      case "GET user_bonanza_history_list":
        return bonanzaHistory(user, Integer.parseInt(query.getOrDefault("page", "1")));
      case "GET get_tagged_offers":
        return taggedOffers(user, query.get("tags"));
      case "GET get_share_link":
        return shareLink(user, query.get("offer_id"));
      case "GET v1/referral_history": {
        int joined = 0;
        for (Map.Entry<String, JsonElement> other : section("flyy").getAsJsonObject("users").entrySet()) {
          if (user.equals(text(other.getValue().getAsJsonObject(), "referred_by"))) joined++;
        }
        return flyyAnswer(true, joined == 0 ? "No referrals yet" : joined + (joined == 1 ? " friend" : " friends") + " joined with your code");
      }
      case "GET checkin_details":
        return checkInDetails(user);
      case "GET v1/checkin":
        return checkIn(user, query.get("offer_id"));
      case "GET v1/users/stamp_campaign":
        return stampCampaign(user, query.get("user_id"));
      case "POST v1/track_flyy_event":
      case "POST set_firebase_token":
      case "POST log_events":
      case "POST add_segment":
      case "POST flyy_notification_received":
      case "POST flyy_notification_clicked": {
        JsonObject kept = body == null ? new JsonObject() : body.getAsJsonObject().deepCopy();
        kept.addProperty("ext_uid", user);
        kept.addProperty("route", route);
        return flyyKeep("events", kept, "Event received");
      }
      default:
    }
    if (route.startsWith("GET v2/user_offers/")) return singleUserOffer(user, last);
    if (route.startsWith("PUT scratch_user_offer/")) return scratchUserOffer(user, last);
    if (route.startsWith("GET get_raffle/")) return raffle(last);
    if (route.startsWith("GET raffle_leaderboard/")) return raffleLeaderboard(user, last);
    if (route.startsWith("GET bonanza_leaderboard_rankings/")) return bonanzaRankings(last);
    if (route.startsWith("GET challange_details/") || route.startsWith("GET offer_details/")) return offerDetail(user, last);
    if (route.startsWith("GET accept_tnc/")) return acceptTnc(user, last);
    if (route.startsWith("GET fetch_spin_wheel/")) return spinWheel(user, last);
    if (route.startsWith("GET v1/users/stamps_count/")) return stampsCount(user, last);
    if (route.startsWith("PUT gifts/") && last.equals("recall")) return recallGift(user, parts[parts.length - 2]);
    if (route.equals("POST gift_stamp")) return giftStamp(user, body.getAsJsonObject());
    if (route.startsWith("GET shares/credit/")) return claimGift(user, giftOfShare(last));
    if (route.startsWith("GET shares/gift/")) return readGift(giftOfShare(last));
    if (route.equals("PUT claim_surprise")) return claimGift(user, giftOfTransfer(query.get("stamp_transfer_id")));
    return null;
  }

  /** The SDK's user: ext_user_id in the decrypted X-App-Data payload, or null. */
  private String flyyUserOf(HttpExchange exchange) {
    String data = exchange.getRequestHeaders().getFirst("X-App-Data");
    String pkg = exchange.getRequestHeaders().getFirst("X-Package-Name");
    if (data == null || data.isEmpty() || pkg == null) {
      // The extra-events client names the user in its own header.
      return exchange.getRequestHeaders().getFirst("X-Ext-Uid");
    }
    try {
      javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
      javax.crypto.SecretKey derived = factory.generateSecret(new javax.crypto.spec.PBEKeySpec(
          md5Hex("YOUR_ENCRYPTION_PASSPHRASE").toCharArray(), hex(md5Hex("YOUR_ENCRYPTION_SALT")), 1024, 256));
      javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(derived.getEncoded(), "AES"),
          new javax.crypto.spec.IvParameterSpec(hex(md5Hex(pkg))));
      JsonObject payload = JsonParser.parseString(new String(cipher.doFinal(hex(data)), StandardCharsets.UTF_8)).getAsJsonObject();
      // The SDK serializes an org.json object with Gson, which keeps its map under nameValuePairs.
      if (payload.has("nameValuePairs")) payload = payload.getAsJsonObject("nameValuePairs");
      String user = text(payload, "ext_user_id");
      return user == null || user.isEmpty() ? null : user;
    } catch (Exception e) {
      return null;
    }
  }

  private static String md5Hex(String text) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static byte[] hex(String text) {
    byte[] bytes = new byte[text.length() / 2];
    for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
    return bytes;
  }

  private static JsonObject flyyAnswer(boolean success, String message) {
    JsonObject answer = new JsonObject();
    answer.addProperty("success", success);
    answer.addProperty("message", message);
    return answer;
  }

  /** Keeps a record in a list of the flyy section. */
  private JsonObject flyyKeep(String list, JsonElement record, String message) {
    JsonObject flyy = section("flyy");
    if (!flyy.has(list)) flyy.add(list, new JsonArray());
    flyy.getAsJsonArray(list).add(record == null ? new JsonObject() : record);
    return flyyAnswer(true, message);
  }

  /** The SDK's records of one kind (users, trackedData, events, ...), for reading. */
  public synchronized JsonElement flyy(String name) {
    return section("flyy").get(name);
  }

  private JsonObject flyyUserRecord(String user) {
    JsonObject users = section("flyy").getAsJsonObject("users");
    if (!users.has(user)) {
      JsonObject record = new JsonObject();
      record.addProperty("ext_uid", user);
      users.add(user, record);
    }
    return users.getAsJsonObject(user);
  }

  private JsonObject flyyAppInfo(String user) {
    JsonObject answer = flyyAnswer(true, "");
    JsonObject data = section("flyy").getAsJsonObject("appInfo").deepCopy();
    if (user != null) data.add("user_name", flyyUserRecord(user).get("user_name"));
    answer.add("data", data);
    return answer;
  }

  /** A code is valid when some other user owns it. */
  private JsonObject verifyFlyyReferral(String user, String code) {
    JsonElement owner = code == null ? null : section("flyy").getAsJsonObject("referralCodes").get(code.toUpperCase());
    if (owner == null) return flyyAnswer(false, "Invalid referral code");
    if (owner.getAsString().equals(user)) return flyyAnswer(false, "You can't use your own referral code");
    return flyyAnswer(true, "Referral code applied");
  }

  /** set_user_id and login_user: the user is kept, with who referred them when the code is valid. */
  private JsonObject setFlyyUser(JsonObject request) {
    String user = text(request, "ext_uid");
    if (user == null || user.isEmpty()) return flyyAnswer(false, "ext_uid is required");
    JsonObject record = flyyUserRecord(user);
    if (text(request, "user_name") != null) record.add("user_name", request.get("user_name"));
    String code = text(request, "referral_code");
    if (code != null && !code.isEmpty() && !record.has("referred_by")) {
      JsonElement owner = section("flyy").getAsJsonObject("referralCodes").get(code.split("~")[0].toUpperCase());
      if (owner != null && !owner.getAsString().equals(user)) record.add("referred_by", owner);
    }
    record.addProperty("registered", true);
    JsonObject answer = flyyAnswer(true, "User set");
    answer.addProperty("ext_uid", user);
    return answer;
  }

  private JsonArray userOfferList(String user) {
    JsonObject all = section("flyy").getAsJsonObject("userOffers");
    if (!all.has(user)) all.add(user, new JsonArray());
    return all.getAsJsonArray(user);
  }

  private JsonObject userOffer(String user, String ref) {
    for (JsonElement offer : userOfferList(user)) {
      if (ref.equals(text(offer.getAsJsonObject(), "ref"))) return offer.getAsJsonObject();
    }
    return null;
  }

  private JsonObject flyyUserOffers(String user) {
    JsonObject answer = flyyAnswer(true, userOfferList(user).size() == 0 ? "No rewards yet" : "Your rewards");
    answer.add("user_offers", userOfferList(user));
    return answer;
  }

  private JsonObject singleUserOffer(String user, String ref) {
    JsonObject offer = userOffer(user, ref);
    if (offer == null) return flyyAnswer(false, "No such reward");
    JsonObject answer = flyyAnswer(true, "");
    answer.add("data", offer);
    return answer;
  }

  /** Scratching reveals the card once and credits its value to the user's wallet. */
  private JsonObject scratchUserOffer(String user, String ref) {
    JsonObject offer = userOffer(user, ref);
    if (offer == null) return flyyAnswer(false, "No such reward");
    if (offer.get("scratched").getAsBoolean()) return flyyAnswer(false, "Already scratched");
    offer.addProperty("scratched", true);
    JsonObject wallets = section("flyy").getAsJsonObject("wallets");
    int balance = wallets.has(user) ? wallets.get(user).getAsInt() : 0;
    wallets.addProperty(user, balance + offer.get("offer_value").getAsInt());
    JsonObject answer = flyyAnswer(true, "You won " + text(offer, "reward_title"));
    answer.add("data", offer);
    return answer;
  }

  private JsonObject pendingScratchCard(String user) {
    JsonObject answer = flyyAnswer(true, "");
    answer.addProperty("pending", false);
    for (JsonElement element : userOfferList(user)) {
      JsonObject offer = element.getAsJsonObject();
      if (!offer.get("scratched").getAsBoolean()) {
        answer.addProperty("pending", true);
        answer.add("ref_num", offer.get("ref"));
        answer.add("title", offer.get("reward_title"));
        break;
      }
    }
    return answer;
  }

  /** A raffle, with the winners of the last ended raffle of the same offer. */
  private JsonObject raffle(String id) {
    JsonObject raffles = section("flyy").getAsJsonObject("raffles");
    JsonObject raffle = raffles.getAsJsonObject(id);
    // The raffle screen asks by its offer's id: that offer's live raffle.
    for (Map.Entry<String, JsonElement> other : raffles.entrySet()) {
      JsonObject candidate = other.getValue().getAsJsonObject();
      if (raffle == null && id.equals(text(candidate, "offer_id")) && flyyLive(candidate)) raffle = candidate;
    }
    if (raffle == null) return flyyAnswer(false, "No such raffle");
    JsonObject info = raffle.deepCopy();
    info.remove("entries");
    info.addProperty("is_live", flyyLive(raffle));
    JsonObject previous = null;
    for (Map.Entry<String, JsonElement> other : raffles.entrySet()) {
      JsonObject candidate = other.getValue().getAsJsonObject();
      if (!flyyLive(candidate) && text(candidate, "offer_id").equals(text(raffle, "offer_id"))
          && (previous == null || text(candidate, "ends_at").compareTo(text(previous, "ends_at")) > 0)) {
        previous = candidate;
      }
    }
    if (previous != null) {
      JsonObject winners = new JsonObject();
      winners.add("id", previous.get("id"));
      winners.add("title", previous.get("title"));
      winners.add("leaderboard_list", raffleRanks(previous));
      info.add("previous_winners", winners);
    }
    JsonObject answer = flyyAnswer(true, "");
    answer.add("raffle", info);
    answer.addProperty("show_attribute", raffle.has("attribute_label"));
    return answer;
  }

  /** Live from starts_at until ends_at (the SDK's date format). */
  private static boolean flyyLive(JsonObject event) {
    try {
      java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", java.util.Locale.US);
      long now = System.currentTimeMillis();
      return format.parse(text(event, "starts_at")).getTime() <= now && now < format.parse(text(event, "ends_at")).getTime();
    } catch (java.text.ParseException e) {
      return false;
    }
  }

  /** The entries of a raffle in order of prize, ranked, with each user's name. */
  private JsonArray raffleRanks(JsonObject raffle) {
    java.util.List<JsonObject> entries = new java.util.ArrayList<>();
    for (JsonElement entry : raffle.getAsJsonArray("entries")) entries.add(entry.getAsJsonObject());
    entries.sort((a, b) -> b.get("prize").getAsInt() - a.get("prize").getAsInt());
    JsonArray ranks = new JsonArray();
    for (JsonObject entry : entries) {
      JsonObject rank = new JsonObject();
      rank.addProperty("rank", ranks.size() + 1);
      rank.add("user_name", flyyUserRecord(text(entry, "ext_uid")).get("user_name"));
      rank.add("prize", entry.get("prize"));
      rank.add("attribute", entry.get("attribute"));
      rank.add("ext_uid", entry.get("ext_uid"));
      ranks.add(rank);
    }
    return ranks;
  }

  /** The ended raffles, latest first, ten a page. */
  private JsonObject raffleHistory(int page) {
    java.util.List<JsonObject> ended = new java.util.ArrayList<>();
    for (Map.Entry<String, JsonElement> raffle : section("flyy").getAsJsonObject("raffles").entrySet()) {
      if (!flyyLive(raffle.getValue().getAsJsonObject())) ended.add(raffle.getValue().getAsJsonObject());
    }
    ended.sort((a, b) -> text(b, "ends_at").compareTo(text(a, "ends_at")));
    JsonArray list = new JsonArray();
    for (int i = (page - 1) * 10; i < Math.min(page * 10, ended.size()); i++) {
      JsonObject item = new JsonObject();
      item.add("id", ended.get(i).get("id"));
      item.add("title", ended.get(i).get("title"));
      item.add("ld_date", ended.get(i).get("ends_at"));
      item.addProperty("live", false);
      list.add(item);
    }
    JsonObject answer = flyyAnswer(list.size() > 0, list.size() > 0 ? "" : "No History List Found!!");
    answer.add("history_data_list", list);
    return answer;
  }

  private JsonObject raffleLeaderboard(String user, String id) {
    JsonObject raffle = section("flyy").getAsJsonObject("raffles").getAsJsonObject(id);
    if (raffle == null) return flyyAnswer(false, "No such raffle");
    JsonArray ranks = raffleRanks(raffle);
    JsonObject answer = flyyAnswer(true, "");
    answer.add("leaderboard", ranks);
    for (JsonElement rank : ranks) {
      if (user.equals(text(rank.getAsJsonObject(), "ext_uid"))) answer.add("user_data", rank);
    }
    answer.addProperty("show_attribute", raffle.has("attribute_label"));
    answer.add("attribute_label", raffle.get("attribute_label"));
    return answer;
  }

  /** The user's ended bonanzas, latest first, with the rank their score earned. */
  private JsonObject bonanzaHistory(String user, int page) {
    java.util.List<JsonObject> taken = new java.util.ArrayList<>();
    for (Map.Entry<String, JsonElement> entry : section("flyy").getAsJsonObject("bonanzas").entrySet()) {
      JsonObject bonanza = entry.getValue().getAsJsonObject();
      if (bonanza.getAsJsonObject("scores").has(user) && text(bonanza, "ended_at") != null) taken.add(bonanza);
    }
    taken.sort((a, b) -> text(b, "ended_at").compareTo(text(a, "ended_at")));
    JsonArray list = new JsonArray();
    for (int i = (page - 1) * 10; i < Math.min(page * 10, taken.size()); i++) {
      JsonObject bonanza = taken.get(i);
      int score = bonanza.getAsJsonObject("scores").get(user).getAsInt();
      int rank = 1;
      for (Map.Entry<String, JsonElement> other : bonanza.getAsJsonObject("scores").entrySet()) {
        if (other.getValue().getAsInt() > score) rank++;
      }
      JsonArray prizes = bonanza.getAsJsonArray("prizes");
      JsonObject item = new JsonObject();
      item.add("id", bonanza.get("id"));
      item.add("title", bonanza.get("title"));
      item.add("ended_at", bonanza.get("ended_at"));
      item.addProperty("rank", rank);
      item.addProperty("prize", rank <= prizes.size() ? prizes.get(rank - 1).getAsInt() : 0);
      item.add("prize_type", bonanza.get("prize_type"));
      list.add(item);
    }
    JsonObject answer = flyyAnswer(list.size() > 0, "");
    answer.add("data", list);
    return answer;
  }

  private JsonObject bonanzaRankings(String id) {
    JsonObject bonanza = section("flyy").getAsJsonObject("bonanzas").getAsJsonObject(id);
    return bonanza == null ? flyyAnswer(false, "No History List Found!!") : flyyAnswer(true, "");
  }

  /** An offer as this user sees it: terms accepted, check-in streak. */
  private JsonObject offerFor(String user, String id) {
    JsonObject offer = section("flyy").getAsJsonObject("offers").getAsJsonObject(id);
    if (offer == null) return null;
    JsonObject seen = offer.deepCopy();
    seen.remove("tags");
    seen.addProperty("is_live", flyyLive(offer));
    JsonObject accepted = section("flyy").getAsJsonObject("tncAccepted");
    seen.addProperty("tnc_accepted", accepted.has(user) && accepted.getAsJsonObject(user).has(id));
    JsonObject checkIns = section("flyy").getAsJsonObject("checkIns");
    if (checkIns.has(user) && checkIns.getAsJsonObject(user).has(id)) {
      JsonObject checkIn = checkIns.getAsJsonObject(user).getAsJsonObject(id);
      seen.add("streak", checkIn.get("streak"));
      seen.addProperty("checked_in", java.time.LocalDate.now().toString().equals(text(checkIn, "date")));
      if (seen.get("checked_in").getAsBoolean()) seen.addProperty("button_text", "Checked In");
    }
    return seen;
  }

  private JsonObject offerDetail(String user, String id) {
    JsonObject offer = offerFor(user, id);
    if (offer == null) return flyyAnswer(false, "This offer is no longer available");
    JsonObject answer = flyyAnswer(true, "");
    answer.add("offer", offer);
    answer.add("button_text", offer.get("button_text"));
    return answer;
  }

  private JsonObject acceptTnc(String user, String id) {
    if (!section("flyy").getAsJsonObject("offers").has(id)) return flyyAnswer(false, "This offer is no longer available");
    JsonObject accepted = section("flyy").getAsJsonObject("tncAccepted");
    if (!accepted.has(user)) accepted.add(user, new JsonObject());
    accepted.getAsJsonObject(user).addProperty(id, java.time.LocalDate.now().toString());
    return flyyAnswer(true, "Terms accepted");
  }

  /** A live wheel gives the user a link with a spin token of their own, kept until spun. */
  private JsonObject spinWheel(String user, String id) {
    JsonObject wheel = section("flyy").getAsJsonObject("spinWheels").getAsJsonObject(id);
    if (wheel == null) return flyyAnswer(false, "No such spin wheel");
    if (!flyyLive(wheel)) return flyyAnswer(false, "This spin wheel has ended");
    String token = token();
    JsonObject spin = new JsonObject();
    spin.addProperty("wheel_id", id);
    spin.addProperty("ext_uid", user);
    section("flyy").getAsJsonObject("spinTokens").add(token, spin);
    JsonObject answer = flyyAnswer(true, "");
    answer.add("open_with", wheel.get("open_with"));
    answer.addProperty("wheel_url", text(wheel, "wheel_url") + "?token=" + token);
    return answer;
  }

  /** The user's own referral code, made once. */
  private String referralCodeOf(String user) {
    JsonObject codes = section("flyy").getAsJsonObject("referralCodes");
    for (Map.Entry<String, JsonElement> code : codes.entrySet()) {
      if (code.getValue().getAsString().equals(user)) return code.getKey();
    }
    String code = token().substring(0, 8).toUpperCase();
    codes.addProperty(code, user);
    return code;
  }

  /** Per tag asked for, its first offer, with the referral events the user has completed. */
  private JsonObject taggedOffers(String user, String tags) {
    JsonArray offers = new JsonArray();
    for (String tag : tags == null ? new String[0] : tags.split(",")) {
      for (Map.Entry<String, JsonElement> entry : section("flyy").getAsJsonObject("offers").entrySet()) {
        JsonObject offer = entry.getValue().getAsJsonObject();
        if (!offer.has("tags") || !offer.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(tag))) continue;
        JsonObject tagged = new JsonObject();
        tagged.addProperty("name", tag);
        JsonObject shown = offerFor(user, entry.getKey());
        shown.addProperty("button_text", referralCodeOf(user));
        tagged.add("offer", shown);
        offers.add(tagged);
        break;
      }
    }
    JsonObject answer = flyyAnswer(true, offers.size() == 0 ? "No Offer Live" : "");
    answer.add("offers", offers);
    return answer;
  }

  private JsonObject shareLink(String user, String offerId) {
    JsonObject offer = offerId == null ? null : section("flyy").getAsJsonObject("offers").getAsJsonObject(offerId);
    if (offer == null) return flyyAnswer(false, "No Offer Live");
    String code = referralCodeOf(user);
    JsonObject answer = flyyAnswer(true, text(offer, "share_text").replace("{code}", code));
    answer.addProperty("share_image", false);
    return answer;
  }

  private JsonObject checkInOfferId() {
    for (Map.Entry<String, JsonElement> entry : section("flyy").getAsJsonObject("offers").entrySet()) {
      if ("checkin".equals(text(entry.getValue().getAsJsonObject(), "offer_type_code"))) {
        JsonObject found = new JsonObject();
        found.addProperty("id", entry.getKey());
        return found;
      }
    }
    return null;
  }

  private JsonObject checkInDetails(String user) {
    JsonObject found = checkInOfferId();
    if (found == null) return flyyAnswer(false, "No check-in offer live");
    JsonObject answer = flyyAnswer(true, "");
    answer.add("checkin_offer", offerFor(user, text(found, "id")));
    return answer;
  }

  /**
   * One check-in a day: the streak grows on consecutive days and starts again after a missed one;
   * a milestone day adds a scratch card of its reward.
   */
  private JsonObject checkIn(String user, String offerId) {
    JsonObject offer = offerId == null ? null : section("flyy").getAsJsonObject("offers").getAsJsonObject(offerId);
    if (offer == null || !"checkin".equals(text(offer, "offer_type_code"))) return flyyAnswer(false, "No such check-in offer");
    if (!flyyLive(offer)) return flyyAnswer(false, "This offer has ended");
    JsonObject checkIns = section("flyy").getAsJsonObject("checkIns");
    if (!checkIns.has(user)) checkIns.add(user, new JsonObject());
    JsonObject checkIn = checkIns.getAsJsonObject(user).getAsJsonObject(offerId);
    java.time.LocalDate today = java.time.LocalDate.now();
    if (checkIn == null) {
      checkIn = new JsonObject();
      checkIn.addProperty("streak", 0);
      checkIns.getAsJsonObject(user).add(offerId, checkIn);
    } else if (today.toString().equals(text(checkIn, "date"))) {
      JsonObject answer = flyyAnswer(false, "Already checked in today");
      answer.add("streak", checkIn.get("streak"));
      return answer;
    }
    int streak = today.minusDays(1).toString().equals(text(checkIn, "date")) ? checkIn.get("streak").getAsInt() + 1 : 1;
    if (streak > offer.get("total_streak").getAsInt()) streak = 1;
    checkIn.addProperty("streak", streak);
    checkIn.addProperty("date", today.toString());
    for (JsonElement milestone : offer.getAsJsonArray("milestones")) {
      JsonObject day = milestone.getAsJsonObject();
      if (day.get("value").getAsInt() == streak) {
        JsonObject card = new JsonObject();
        card.addProperty("id", userOfferList(user).size() + 1);
        card.addProperty("ref", token());
        card.addProperty("reward_type", "coins");
        card.addProperty("reward_title", day.get("max_price").getAsInt() + " coins for a " + streak + " day streak");
        card.add("offer_value", day.get("max_price"));
        card.addProperty("scratched", false);
        card.addProperty("available_now", true);
        card.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", java.util.Locale.US).format(new java.util.Date()));
        userOfferList(user).add(card);
      }
    }
    JsonObject answer = flyyAnswer(true, "Checked in! Day " + streak);
    answer.addProperty("streak", streak);
    return answer;
  }

  /** The user's stamp campaign (the one they hold stamps in, else the live one), with their counts. */
  private JsonObject stampCampaign(String user, String askedFor) {
    if (askedFor != null && !askedFor.equals(user)) return flyyAnswer(false, "Not your stamps");
    for (Map.Entry<String, JsonElement> entry : section("flyy").getAsJsonObject("stampCampaigns").entrySet()) {
      JsonObject answer = entry.getValue().getAsJsonObject().deepCopy();
      answer.addProperty("success", true);
      answer.add("stamps_with_count", stampCounts(user, entry.getKey()));
      for (JsonElement stamp : answer.getAsJsonArray("stamps")) {
        JsonObject object = stamp.getAsJsonObject();
        object.add("count", answer.getAsJsonObject("stamps_with_count").get(text(object, "id")));
      }
      answer.add("user_offers", userOfferList(user));
      return answer;
    }
    return flyyAnswer(false, "No stamp campaign live");
  }

  private JsonObject stampCounts(String user, String campaignId) {
    JsonObject campaign = section("flyy").getAsJsonObject("stampCampaigns").getAsJsonObject(campaignId);
    JsonObject held = section("flyy").getAsJsonObject("userStamps").getAsJsonObject(user);
    JsonObject counts = new JsonObject();
    for (JsonElement stamp : campaign.getAsJsonArray("stamps")) {
      String id = text(stamp.getAsJsonObject(), "id");
      counts.addProperty(id, held != null && held.has(id) ? held.get(id).getAsInt() : 0);
    }
    return counts;
  }

  private JsonObject stampsCount(String user, String campaignId) {
    if (!section("flyy").getAsJsonObject("stampCampaigns").has(campaignId)) return flyyAnswer(false, "No such campaign");
    JsonObject answer = flyyAnswer(true, "");
    answer.add("stamps_with_count", stampCounts(user, campaignId));
    return answer;
  }

  /** Gifts one spare stamp (the user keeps at least one): a gift with a share link anyone else can claim. */
  private JsonObject giftStamp(String user, JsonObject request) {
    String stamp = request.has("stamp") ? text(request.getAsJsonObject("stamp"), "id") : null;
    JsonObject held = section("flyy").getAsJsonObject("userStamps").getAsJsonObject(user);
    if (stamp == null || held == null || !held.has(stamp) || held.get(stamp).getAsInt() < 2) {
      return flyyAnswer(false, "You need a spare stamp to gift");
    }
    held.addProperty(stamp, held.get(stamp).getAsInt() - 1);
    JsonObject gifts = section("flyy").getAsJsonObject("gifts");
    JsonObject gift = new JsonObject();
    gift.addProperty("id", "g" + token().substring(0, 6));
    gift.addProperty("transfer_id", gifts.size() + 100);
    gift.addProperty("share_ref", token().substring(0, 8).toUpperCase());
    gift.addProperty("from", user);
    gift.addProperty("stamp_id", stamp);
    gift.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString());
    gifts.add(text(gift, "id"), gift);
    JsonObject answer = flyyAnswer(true, "Gift a " + stampName(stamp) + " stamp");
    answer.addProperty("share_link", "https://prod.rewards.example/gift/" + text(gift, "share_ref"));
    return answer;
  }

  private String stampName(String stampId) {
    for (Map.Entry<String, JsonElement> campaign : section("flyy").getAsJsonObject("stampCampaigns").entrySet()) {
      for (JsonElement stamp : campaign.getValue().getAsJsonObject().getAsJsonArray("stamps")) {
        if (stampId.equals(text(stamp.getAsJsonObject(), "id"))) return text(stamp.getAsJsonObject(), "name");
      }
    }
    return stampId;
  }

  private JsonObject giftOfShare(String ref) {
    for (Map.Entry<String, JsonElement> gift : section("flyy").getAsJsonObject("gifts").entrySet()) {
      if (ref.equals(text(gift.getValue().getAsJsonObject(), "share_ref"))) return gift.getValue().getAsJsonObject();
    }
    return null;
  }

  private JsonObject giftOfTransfer(String transferId) {
    for (Map.Entry<String, JsonElement> gift : section("flyy").getAsJsonObject("gifts").entrySet()) {
      if (String.valueOf(transferId).equals(text(gift.getValue().getAsJsonObject(), "transfer_id"))) return gift.getValue().getAsJsonObject();
    }
    return null;
  }

  private JsonObject giftStampObject(JsonObject gift) {
    JsonObject stamp = new JsonObject();
    stamp.add("id", gift.get("id"));
    stamp.addProperty("logo", "https://prod.rewards.example/stamps/" + text(gift, "stamp_id") + ".png");
    stamp.add("created_at", gift.get("created_at"));
    return stamp;
  }

  private JsonObject readGift(JsonObject gift) {
    if (gift == null) return flyyAnswer(false, "No such gift");
    JsonObject answer = flyyAnswer(true, stampName(text(gift, "stamp_id")) + " stamp from " + text(flyyUserRecord(text(gift, "from")), "user_name"));
    answer.add("stamp", giftStampObject(gift));
    return answer;
  }

  /** The user takes a gift meant for them (or shared to anyone): the stamp is added to theirs. */
  private JsonObject claimGift(String user, JsonObject gift) {
    if (gift == null || gift.has("claimed_by")) return flyyAnswer(false, "This gift is no longer available");
    if (user.equals(text(gift, "from"))) return flyyAnswer(false, "You can't claim your own gift");
    if (gift.has("to") && !user.equals(text(gift, "to"))) return flyyAnswer(false, "This gift is for someone else");
    gift.addProperty("claimed_by", user);
    JsonObject held = section("flyy").getAsJsonObject("userStamps");
    if (!held.has(user)) held.add(user, new JsonObject());
    String stamp = text(gift, "stamp_id");
    JsonObject mine = held.getAsJsonObject(user);
    mine.addProperty(stamp, (mine.has(stamp) ? mine.get(stamp).getAsInt() : 0) + 1);
    JsonObject answer = readGift(gift);
    answer.addProperty("message", "You got a " + stampName(stamp) + " stamp");
    return answer;
  }

  /** Takes back a stamp the user gifted and has not been claimed. */
  private JsonObject recallGift(String user, String giftId) {
    JsonObject gift = section("flyy").getAsJsonObject("gifts").getAsJsonObject(giftId);
    if (gift == null || !user.equals(text(gift, "from"))) return flyyAnswer(false, "No such gift");
    if (gift.has("claimed_by")) return flyyAnswer(false, "This gift has been claimed");
    section("flyy").getAsJsonObject("gifts").remove(giftId);
    JsonObject held = section("flyy").getAsJsonObject("userStamps");
    if (!held.has(user)) held.add(user, new JsonObject());
    String stamp = text(gift, "stamp_id");
    JsonObject mine = held.getAsJsonObject(user);
    mine.addProperty(stamp, (mine.has(stamp) ? mine.get(stamp).getAsInt() : 0) + 1);
    return flyyAnswer(true, "Gift recalled");
  }

  /** Runs the server alone: {@code java backend.BackendServer [port]}. */
  public static void main(String[] args) throws IOException {
    BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("backend at " + backend.baseUrl());
  }
}
