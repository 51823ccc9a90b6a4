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
        answer = campaignRoute(route, path, query, exchange.getRequestHeaders().getFirst("id"), body);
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

  /**
   * The campaign routes (CampaignApi, SearchApi, and PaymentApi's home counts), or null for any
   * other. A user's part in a campaign is kept in participations (user id, then campaign id, then
   * the campaign status code); the status a campaign shows a user is worked out from it, the
   * campaign's dates and slots, and its eligibility rules (required_fields: profile fields the
   * user must have filled; min_followers: Instagram followers the user must have).
   */
  private JsonObject campaignRoute(String route, String path, Map<String, String> query, String userId, JsonElement body) {
    String campaigns = "rewards/v3/campaigns/";
    boolean ours = route.startsWith("GET " + campaigns) || route.startsWith("POST " + campaigns)
        || route.equals("GET rewards/v1/users/profile/completion/")
        || route.equals("GET payments/v1/account/account_payment_details") || route.equals("POST subscriptions/opt-in");
    if (!ours) return null;
    JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
    String rest = path;
    if (route.startsWith("GET " + campaigns) && rest.startsWith(campaigns)) {
      String id = rest.substring(campaigns.length()).replace("/", "");
      if (id.matches("\\d+") && user == null) return null; // the plain campaign read below
    }
    if (user == null) return error(401, "Authentication Failed");
    switch (route) {
      case "GET rewards/v3/campaigns/":
        return ok("", page(feed(user, false, null), Integer.parseInt(query.getOrDefault("page", "1")),
            Integer.parseInt(query.getOrDefault("limit", "10"))));
      case "GET rewards/v3/campaigns/referable/":
        return ok("", page(feed(user, true, null), Integer.parseInt(query.getOrDefault("page", "1")),
            Integer.parseInt(query.getOrDefault("limit", "10"))));
      case "GET rewards/v3/campaigns/search/": {
        String keyword = query.getOrDefault("keyword", "").trim();
        if (keyword.isEmpty()) return error(400, "Enter keyword to search");
        return ok("", range(feed(user, false, keyword), Integer.parseInt(query.get("start")), Integer.parseInt(query.get("end"))));
      }
      case "GET rewards/v3/campaigns/my/": {
        JsonArray mine = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : participations(userId).entrySet()) {
          JsonObject campaign = section("campaigns").getAsJsonObject(entry.getKey());
          if (campaign != null && entry.getValue().getAsInt() != 5) mine.add(campaignDetail(user, campaign));
        }
        // page and limit carry the 1-based range asked for (1-10, then 11-20, ...)
        return ok("", range(mine, Integer.parseInt(query.get("page")), Integer.parseInt(query.get("limit"))));
      }
      case "GET rewards/v3/campaigns/action/count/": {
        int count = 0;
        for (Map.Entry<String, JsonElement> entry : participations(userId).entrySet()) {
          if (entry.getValue().getAsInt() == 4) count++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return ok("", list(answer));
      }
      case "POST rewards/v3/campaigns/participate/":
        return participate(user, body.getAsJsonObject(), false);
      case "POST rewards/v3/campaigns/participate/ineligible/":
        return participate(user, body.getAsJsonObject(), true);
      case "POST rewards/v3/campaigns/participate/cancel/": {
        JsonObject request = body.getAsJsonObject();
        String id = request.get("campaign_id").getAsString();
        JsonElement status = participations(userId).get(id);
        if (status == null || (status.getAsInt() != 0 && status.getAsInt() != 1)) {
          return error(400, "This application can no longer be withdrawn");
        }
        participations(userId).addProperty(id, 5);
        return ok("Application withdrawn", new JsonArray());
      }
      case "GET rewards/v1/users/profile/completion/": {
        String[] fields = {"firstName", "lastName", "email", "mobile", "gender", "dob", "cityName", "kidsInfo", "isMother"};
        int filled = 0;
        for (String field : fields) {
          if (filled(user.get(field))) filled++;
        }
        if (filled(socialProfile(user).get("instaGramUserName"))) filled++;
        JsonObject completion = new JsonObject();
        completion.addProperty("profile_completion", Math.round(100.0 * filled / (fields.length + 1)));
        return ok("", list(completion));
      }
      case "GET payments/v1/account/account_payment_details": {
        JsonElement account = section("defaultAccounts").get(userId);
        JsonObject details = new JsonObject();
        details.addProperty("accounts_added", account == null ? 0 : 1);
        if (account != null) {
          details.add("default_account", account);
        } else {
          JsonObject none = new JsonObject();
          none.addProperty("id", 0);
          details.add("default_account", none);
        }
        JsonElement failed = section("failedPayments").get(userId);
        details.add("failed", failed == null ? new JsonArray() : failed);
        details.addProperty("pending_payments", 0);
        return ok("", list(details));
      }
      case "POST subscriptions/opt-in": {
        JsonObject request = body.getAsJsonObject();
        JsonObject choices = section("subscriptions").getAsJsonObject(userId);
        if (choices == null) {
          choices = new JsonObject();
          section("subscriptions").add(userId, choices);
        }
        // Opting in lifts the opt-out kept for that subscription type.
        choices.addProperty(request.get("SubscriptionTypeID").getAsString(), false);
        return ok("Subscribed", list(request));
      }
      default:
        break;
    }
    String id = rest.substring(campaigns.length());
    if (route.startsWith("GET ") && id.endsWith("/ineligibility/")) {
      JsonObject campaign = section("campaigns").getAsJsonObject(id.substring(0, id.length() - "/ineligibility/".length()));
      if (campaign == null) return error(404, "No such campaign");
      JsonObject reasons = new JsonObject();
      reasons.addProperty("reasons", ineligibilityReasons(user, campaign));
      return ok("", list(reasons));
    }
    if (route.startsWith("GET ") && id.replace("/", "").matches("\\d+")) {
      JsonObject campaign = section("campaigns").getAsJsonObject(id.replace("/", ""));
      return campaign == null ? error(404, "No such campaign") : ok("", list(campaignDetail(user, campaign)));
    }
    return error(404, "No such endpoint: " + route);
  }

  /** The user's campaign statuses by campaign id. */
  private JsonObject participations(String userId) {
    JsonObject mine = section("participations").getAsJsonObject(userId);
    if (mine == null) {
      mine = new JsonObject();
      section("participations").add(userId, mine);
    }
    return mine;
  }

  /** The campaign statuses the backend keeps, by user id (a public reader for tests). */
  public synchronized JsonObject participations() {
    return section("participations");
  }

  /**
   * Takes part: refused for a campaign that is over, full, already joined, or whose rules the
   * user does not meet. Through the ineligible route a user who lacks profile fields is told
   * which (missing_fields), so that the app can ask for them.
   */
  private JsonObject participate(JsonObject user, JsonObject request, boolean checkProfile) {
    String id = request.get("campaign_id").getAsString();
    JsonObject campaign = section("campaigns").getAsJsonObject(id);
    if (campaign == null) return error(404, "No such campaign");
    String userId = text(user, "id");
    int status = status(user, campaign);
    if (status == 26) return error(400, "This campaign has ended");
    if (status == 24) return error(400, "All slots of this campaign are taken");
    if (status != 23 && status != 5 && status != 25) return error(400, "You are already part of this campaign");
    JsonArray missing = missingFields(user, campaign);
    if (missing.size() > 0 || !meetsCriteria(user, campaign)) {
      JsonObject answer = error(400, "You are not eligible for this campaign");
      if (checkProfile && missing.size() > 0) {
        JsonObject data = new JsonObject();
        data.add("missing_fields", missing);
        answer.add("data", data);
        answer.addProperty("reason", "Complete your profile to take part");
      }
      return answer;
    }
    participations(userId).remove(id);
    participations(userId).addProperty(id, campaign.has("moderation_required") && campaign.get("moderation_required").getAsInt() == 1 ? 0 : 1);
    JsonObject result = new JsonObject();
    result.add("missing_fields", new JsonArray());
    return ok("You are now part of this campaign", list(result));
  }

  /**
   * The status code a campaign shows the user: their own part in it, else 26 expired, 24 full,
   * 25 not eligible, 23 apply now (5 withdrawn after a withdrawal).
   */
  private int status(JsonObject user, JsonObject campaign) {
    String id = campaign.get("id").getAsString();
    JsonElement own = participations(text(user, "id")).get(id);
    if (own != null && own.getAsInt() != 5) return own.getAsInt();
    if (campaign.has("end_time") && campaign.get("end_time").getAsLong() < System.currentTimeMillis() / 1000) return 26;
    if (campaign.has("max_slots")) {
      int taken = 0;
      for (Map.Entry<String, JsonElement> entry : section("participations").entrySet()) {
        JsonElement other = entry.getValue().getAsJsonObject().get(id);
        if (other != null && other.getAsInt() != 5) taken++;
      }
      if (taken >= campaign.get("max_slots").getAsInt()) return 24;
    }
    if (missingFields(user, campaign).size() > 0 || !meetsCriteria(user, campaign)) return 25;
    return own != null ? 5 : 23;
  }

  /** The campaign's required profile fields that the user has not filled. */
  private JsonArray missingFields(JsonObject user, JsonObject campaign) {
    JsonArray missing = new JsonArray();
    if (!campaign.has("required_fields")) return missing;
    for (JsonElement field : campaign.getAsJsonArray("required_fields")) {
      String name = field.getAsString();
      JsonElement value;
      switch (name) {
        case "kids_info": value = user.get("kidsInfo"); break;
        case "is_mother": value = user.get("isMother"); break;
        case "instagram_handle": value = socialProfile(user).get("instaGramUserName"); break;
        default: value = user.get(name);
      }
      if (!filled(value)) missing.add(name);
    }
    return missing;
  }

  private boolean meetsCriteria(JsonObject user, JsonObject campaign) {
    return followers(user) >= (campaign.has("min_followers") ? campaign.get("min_followers").getAsInt() : 0);
  }

  private int followers(JsonObject user) {
    JsonElement account = section("instagramAccounts").get(text(user, "id"));
    return account == null ? 0 : account.getAsJsonObject().get("followers").getAsInt();
  }

  private String ineligibilityReasons(JsonObject user, JsonObject campaign) {
    StringBuilder reasons = new StringBuilder("<ul>");
    if (!meetsCriteria(user, campaign)) {
      reasons.append("<li>This campaign needs at least ").append(campaign.get("min_followers").getAsInt())
          .append(" Instagram followers; you have ").append(followers(user)).append(".</li>");
    }
    for (JsonElement field : missingFields(user, campaign)) {
      reasons.append("<li>Add your ").append(field.getAsString().replace('_', ' ')).append(" to your profile.</li>");
    }
    return reasons.append("</ul>").toString();
  }

  private static boolean filled(JsonElement value) {
    return value != null && !value.isJsonNull() && !(value.isJsonPrimitive() && value.getAsString().isEmpty());
  }

  /**
   * The campaigns open to the user (those they have no part in; referable ones only when asked
   * for), as feed cards; with a keyword, those whose name or brand holds it.
   */
  private JsonArray feed(JsonObject user, boolean referable, String keyword) {
    JsonArray cards = new JsonArray();
    for (Map.Entry<String, JsonElement> entry : section("campaigns").entrySet()) {
      JsonObject campaign = entry.getValue().getAsJsonObject();
      boolean isReferable = campaign.has("referable") && campaign.get("referable").getAsBoolean();
      if (referable != isReferable || !campaign.has("is_active") || campaign.get("is_active").getAsInt() != 1) continue;
      int status = status(user, campaign);
      if (status != 23 && status != 5 && status != 25 && status != 24) continue;
      JsonObject brand = section("campaignBrands").getAsJsonObject(entry.getKey());
      String name = text(campaign, "name");
      String brandName = brand == null ? "" : text(brand, "name");
      if (keyword != null && !(name + " " + brandName).toLowerCase().contains(keyword.toLowerCase())) continue;
      JsonObject card = new JsonObject();
      card.addProperty("id", entry.getKey());
      card.add("campaign_id", campaign.get("id"));
      card.addProperty("campaign_name", name);
      card.addProperty("name", name);
      card.add("name_slug", campaign.get("name_slug"));
      card.addProperty("brand_name", brandName);
      if (brand != null) {
        card.add("brand_id", brand.get("id"));
        card.add("brand_image_url", brand.get("image_url"));
      }
      for (String field : new String[] {"image_url", "amount", "reimbursement", "min_amount", "max_amount", "start_time", "end_time", "max_slots", "is_active"}) {
        if (campaign.has(field)) card.add(field, campaign.get(field));
      }
      card.add("campaign_image_url", campaign.get("image_url"));
      card.addProperty("campaign_status", status);
      JsonArray types = new JsonArray();
      for (JsonElement task : tasksOf(campaign)) {
        JsonElement type = task.getAsJsonObject().get("task_type");
        if (type != null && !types.contains(type)) types.add(type);
      }
      card.add("task_types", types);
      cards.add(card);
    }
    return cards;
  }

  /** The campaign's tasks: those kept in tasks for it (with their steps), else its own list. */
  private JsonArray tasksOf(JsonObject campaign) {
    JsonArray found = new JsonArray();
    for (Map.Entry<String, JsonElement> entry : section("tasks").entrySet()) {
      JsonObject task = entry.getValue().getAsJsonObject();
      if (campaign.get("id").getAsString().equals(text(task, "campaign_id"))) found.add(task);
    }
    if (found.size() == 0 && campaign.has("tasks")) return campaign.getAsJsonArray("tasks");
    return found;
  }

  /** The campaign as its detail screen reads it, with the user's status in it. */
  private JsonObject campaignDetail(JsonObject user, JsonObject campaign) {
    JsonObject detail = campaign.deepCopy();
    String id = campaign.get("id").getAsString();
    int status = status(user, campaign);
    detail.addProperty("campaign_status", status);
    detail.addProperty("not_eligible", status == 25 && missingFields(user, campaign).size() == 0);
    detail.addProperty("can_withdraw_participation", status == 0 || status == 1);
    JsonObject brand = section("campaignBrands").getAsJsonObject(id);
    if (brand != null) {
      detail.add("brand_detail", brand);
      detail.add("brand_id", brand.get("id"));
    }
    detail.add("tasks", tasksOf(campaign));
    detail.addProperty("instagram_mismatch", instagramMismatch(user, campaign));
    return detail;
  }

  /**
   * An Instagram campaign asks the user to check their handle when the one they signed up with
   * is not their Instagram account's name now.
   */
  private boolean instagramMismatch(JsonObject user, JsonObject campaign) {
    boolean instagram = false;
    for (JsonElement task : tasksOf(campaign)) {
      JsonElement type = task.getAsJsonObject().get("task_type");
      if (type != null && "Instagram".equals(text(type.getAsJsonObject(), "name"))) instagram = true;
    }
    JsonElement old = socialProfile(user).get("instaGramUserName");
    JsonElement account = section("instagramAccounts").get(text(user, "id"));
    return instagram && filled(old) && account != null
        && !old.getAsString().equals(text(account.getAsJsonObject(), "acc_name"));
  }

  /** The given 1-based page of the given size. */
  private static JsonArray page(JsonArray all, int page, int limit) {
    return range(all, (page - 1) * limit + 1, page * limit);
  }

  /** The items at the 1-based positions from..to, both included (from 0 counts as 1). */
  private static JsonArray range(JsonArray all, int from, int to) {
    JsonArray part = new JsonArray();
    for (int i = Math.max(from, 1); i <= Math.min(to, all.size()); i++) part.add(all.get(i - 1));
    return part;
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

  /** Runs the server alone: {@code java backend.BackendServer [port]}. */
  public static void main(String[] args) throws IOException {
    BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("backend at " + backend.baseUrl());
  }
}
