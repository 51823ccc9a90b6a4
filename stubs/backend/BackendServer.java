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
        answer = payoutRoute(route, path, query, exchange.getRequestHeaders().getFirst("id"), body);
        if (answer != null) break;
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
    JsonArray available = new JsonArray();
    for (JsonElement mode : store.getAsJsonArray("paymentModes")) {
      JsonObject entry = mode.getAsJsonObject().deepCopy();
      JsonObject saved = accountOfType(userId, entry.get("type_id").getAsInt());
      if (saved != null) entry.add("exists", saved);
      available.add(entry);
    }
    modes.add("available", available);
    if (section("pans").has(userId)) modes.add("pan_details", section("pans").get(userId));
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

  /**
   * The payout, earnings, leaderboard and analytics routes (PaymentApi, LeaderboardApi,
   * UserAnalyticsApi), or null for any other. Each answers for the user the `id` header names.
   */
  private JsonObject payoutRoute(String route, String path, Map<String, String> query, String userId, JsonElement body) {
    boolean mine = route.matches("(GET|POST|PATCH|PUT) (payments/v1/(user/pan/|account/default|account/\\d+|account/account_payment_details|ledger/.*)"
        + "|payments/v1/account/|rewards/v2/users/payments/.+|offline-campaigns/v1/payment-dashboard/payment-details/|rewards/v1/leaderboard/.*"
        + "|v1/instagram/engagement/percentage/)");
    if (route.equals("GET apiusers/updatePushTokenV1")) {
      // The device's push token, kept on the user the headers name.
      JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
      if (user == null) return error(401, "Authentication Failed");
      if (query.get("fcmToken") == null || query.get("fcmToken").isEmpty()) return error(400, "No push token");
      user.addProperty("pushToken", query.get("fcmToken"));
      user.addProperty("deviceType", query.get("deviceType"));
      return ok("Push token updated", new JsonArray());
    }
    if (!mine || route.equals("GET payments/v1/account/")) return null;
    JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
    if (user == null) return error(401, "Authentication Failed");
    if (route.equals("POST payments/v1/account/")) return addAccount(userId, body.getAsJsonObject());
    if (route.equals("PUT payments/v1/account/default")) {
      JsonObject account = accountById(userId, body.getAsJsonObject().get("id").getAsInt());
      if (account == null) return error(404, "No such account");
      for (JsonElement other : accounts(userId)) other.getAsJsonObject().addProperty("is_default", false);
      account.addProperty("is_default", true);
      JsonObject chosen = account.deepCopy();
      for (JsonElement mode : store.getAsJsonArray("paymentModes")) {
        if (mode.getAsJsonObject().get("type_id").getAsInt() == account.get("account_type_id").getAsInt()) chosen.add("account_type", mode);
      }
      section("defaultAccounts").add(userId, chosen);
      return ok("Default account updated", new JsonArray());
    }
    if (route.startsWith("GET payments/v1/account/") && path.matches("payments/v1/account/\\d+")) {
      JsonObject account = accountById(userId, Integer.parseInt(path.substring("payments/v1/account/".length())));
      if (account == null) return error(404, "No such account");
      JsonObject details = account.deepCopy();
      details.addProperty("bank_name", bankName(text(account, "account_ifsc_code")));
      return ok("", list(details));
    }
    if (route.equals("GET payments/v1/account/account_payment_details")) {
      JsonObject details = new JsonObject();
      details.addProperty("accounts_added", accounts(userId).size());
      details.add("default_account", section("defaultAccounts").get(userId));
      int pending = 0;
      JsonArray failed = new JsonArray();
      for (JsonElement payout : payouts("campaignPayouts", userId)) {
        int status = payout.getAsJsonObject().get("payment_status").getAsInt();
        if (status == 1) pending++;
        if (status == 3) failed.add(payout.getAsJsonObject().getAsJsonObject("campaign_details").get("id"));
      }
      details.addProperty("pending_payments", pending);
      details.add("failed", failed);
      return ok("", list(details));
    }
    if (route.equals("GET payments/v1/ledger/payment-suggestion/")) {
      JsonObject suggestion = new JsonObject();
      JsonArray upi = new JsonArray();
      for (JsonElement handle : store.getAsJsonArray("upiHandles")) upi.add(text(user, "mobile") + handle.getAsString());
      suggestion.add("upi", upi);
      return ok("", list(suggestion));
    }
    if (route.startsWith("GET payments/v1/ledger/entry/earnings/")) {
      String of = path.substring("payments/v1/ledger/entry/earnings/".length()).replace("/", "");
      JsonObject total = new JsonObject();
      total.addProperty("total_amount", earnings(of));
      total.addProperty("total_payout_campaign_count", payouts("campaignPayouts", of).size());
      total.addProperty("flyy_referral_payments", 0);
      return ok("", list(total));
    }
    if (route.startsWith("GET rewards/v2/users/payments/")) {
      return ok("", payouts("campaignPayouts", path.substring("rewards/v2/users/payments/".length()).replace("/", "")));
    }
    if (route.equals("GET offline-campaigns/v1/payment-dashboard/payment-details/")) return ok("", payouts("offlinePayouts", userId));
    if (route.equals("GET payments/v1/user/pan/")) {
      // A user without a PAN gets one empty entry (no PAN on file), as the payout screen reads it.
      return ok("", list(section("pans").has(userId) ? section("pans").get(userId) : new JsonObject()));
    }
    if (route.equals("POST payments/v1/user/pan/") || route.equals("PATCH payments/v1/user/pan/")) {
      // validate=1 checks the PAN and answers the name it is registered to; validate=0 keeps it.
      String pan = text(body.getAsJsonObject(), "pan");
      if (pan == null || !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) return error(400, "Invalid PAN number");
      for (Map.Entry<String, JsonElement> other : section("pans").entrySet()) {
        if (!other.getKey().equals(userId) && pan.equals(text(other.getValue().getAsJsonObject(), "pan"))) {
          return error(400, "This PAN is registered to another account");
        }
      }
      JsonObject card = new JsonObject();
      card.addProperty("id", userId);
      card.addProperty("pan", pan);
      card.addProperty("name", (text(user, "firstName") + " " + text(user, "lastName")).toUpperCase());
      card.addProperty("pan_name", text(card, "name"));
      card.addProperty("pan_approval_status", false);
      card.addProperty("pan_verification_status", false);
      if ("0".equals(query.get("validate"))) section("pans").add(userId, card);
      return ok("PAN saved", list(card));
    }
    if (route.startsWith("GET rewards/v1/leaderboard/")) return leaderboardRoute(route, query, userId);
    if (route.equals("GET v1/instagram/engagement/percentage/")) {
      JsonObject graph = section("instagramGraphs").getAsJsonObject(userId);
      JsonObject percentage = new JsonObject();
      percentage.add("percentage", graph == null ? null : graph.get("user_er_percentile"));
      return ok("", list(percentage));
    }
    return error(404, "No such endpoint: " + route);
  }

  /**
   * Keeps a payout account, one a payout mode: a second one of the same mode replaces the first.
   * Type 1 is a Paytm number, 2 a UPI id, 3 a bank account with its IFSC.
   */
  private JsonObject addAccount(String userId, JsonObject request) {
    int type = request.has("account_type_id") ? request.get("account_type_id").getAsInt() : 0;
    String number = text(request, "account_number");
    if (number == null) return error(400, "Enter the account details");
    if (type == 1 && !number.matches("[6-9]\\d{9}")) return error(400, "Enter a valid Paytm number");
    if (type == 2 && !number.matches("[a-zA-Z0-9.\\-_]{3,49}@[a-zA-Z._]{2,49}")) return error(400, "Enter a valid UPI id");
    if (type == 3 && !number.matches("\\d{9,18}")) return error(400, "Enter a valid account number");
    if (type == 3 && (text(request, "account_ifsc_code") == null || !text(request, "account_ifsc_code").matches("[A-Z]{4}0[A-Z0-9]{6}"))) {
      return error(400, "Enter a valid IFSC code");
    }
    if (type < 1 || type > 3) return error(400, "No such payout mode");
    JsonObject account = accountOfType(userId, type);
    if (account == null) {
      account = new JsonObject();
      section("accountIds").addProperty("last", section("accountIds").has("last") ? section("accountIds").get("last").getAsInt() + 1 : 1);
      account.addProperty("id", section("accountIds").get("last").getAsInt());
      account.addProperty("account_type_id", type);
      account.addProperty("is_default", false);
      accounts(userId).add(account);
    }
    account.addProperty("account_number", number);
    account.addProperty("account_name", text(request, "account_name"));
    account.addProperty("account_ifsc_code", text(request, "account_ifsc_code"));
    return ok("Account saved", list(account));
  }

  private JsonArray accounts(String userId) {
    if (!section("payoutAccounts").has(userId)) section("payoutAccounts").add(userId, new JsonArray());
    return section("payoutAccounts").getAsJsonArray(userId);
  }

  private JsonObject accountOfType(String userId, int type) {
    if (!section("payoutAccounts").has(userId)) return null;
    for (JsonElement account : accounts(userId)) {
      if (account.getAsJsonObject().get("account_type_id").getAsInt() == type) return account.getAsJsonObject();
    }
    return null;
  }

  private JsonObject accountById(String userId, int id) {
    for (JsonElement account : accounts(userId)) {
      if (account.getAsJsonObject().get("id").getAsInt() == id) return account.getAsJsonObject();
    }
    return null;
  }

  /** The user's payout accounts, as kept (public for tests). */
  public synchronized JsonArray payoutAccounts(String userId) {
    return accounts(userId);
  }

  /** The user's referral link as kept, or null (public for tests). */
  public synchronized String referralOf(String userId) {
    JsonObject referral = section("referrals").getAsJsonObject(userId);
    return referral == null ? null : text(referral, "referral_code");
  }

  /** The user's PAN as kept, or null (public for tests). */
  public synchronized JsonObject pan(String userId) {
    return section("pans").getAsJsonObject(userId);
  }

  /** The bank of an IFSC code, by its first four letters. */
  private String bankName(String ifsc) {
    if (ifsc == null || ifsc.length() < 4 || !section("banks").has(ifsc.substring(0, 4))) return null;
    return section("banks").get(ifsc.substring(0, 4)).getAsString();
  }

  private JsonArray payouts(String kind, String userId) {
    JsonElement list = section(kind).get(userId);
    return list == null ? new JsonArray() : list.getAsJsonArray();
  }

  /** What the user has been paid: the final payouts of their paid campaign payouts (status 2). */
  private double earnings(String userId) {
    double total = 0;
    for (JsonElement payout : payouts("campaignPayouts", userId)) {
      JsonObject entry = payout.getAsJsonObject();
      if (entry.get("payment_status").getAsInt() == 2) total += entry.get("final_payout").getAsDouble();
    }
    return total;
  }

  /** The users ranked by earnings: the seeded board with each known user's own earnings. */
  private JsonArray ranking() {
    java.util.List<JsonObject> entries = new java.util.ArrayList<>();
    for (JsonElement entry : store.getAsJsonArray("leaderboard")) entries.add(entry.getAsJsonObject().deepCopy());
    for (Map.Entry<String, JsonElement> entry : users().entrySet()) {
      if (!section("campaignPayouts").has(entry.getKey())) continue;
      JsonObject user = entry.getValue().getAsJsonObject();
      JsonObject row = new JsonObject();
      row.addProperty("user_id", entry.getKey());
      row.addProperty("amount", earnings(entry.getKey()));
      row.addProperty("count", payouts("campaignPayouts", entry.getKey()).size());
      JsonObject info = new JsonObject();
      info.addProperty("first_name", text(user, "firstName"));
      info.addProperty("last_name", text(user, "lastName"));
      row.add("user_info", info);
      entries.add(row);
    }
    entries.sort((a, b) -> Double.compare(b.get("amount").getAsDouble(), a.get("amount").getAsDouble()));
    JsonArray ranked = new JsonArray();
    for (int i = 0; i < entries.size(); i++) {
      entries.get(i).addProperty("rank", i + 1);
      ranked.add(entries.get(i));
    }
    return ranked;
  }

  private JsonObject leaderboardRoute(String route, Map<String, String> query, String userId) {
    JsonArray ranked = ranking();
    switch (route) {
      case "GET rewards/v1/leaderboard/": {
        // The ranks from start to end, both included, 1-based.
        int start = Integer.parseInt(query.getOrDefault("start", "1"));
        int end = Integer.parseInt(query.getOrDefault("end", "10"));
        JsonArray page = new JsonArray();
        for (int i = Math.max(start, 1); i <= Math.min(end, ranked.size()); i++) page.add(ranked.get(i - 1));
        return ok("", page);
      }
      case "GET rewards/v1/leaderboard/rank/":
        for (JsonElement row : ranked) {
          if (userId.equals(text(row.getAsJsonObject(), "user_id"))) return ok("", list(row));
        }
        return ok("", new JsonArray());
      case "GET rewards/v1/leaderboard/applied-campaign/": {
        JsonObject user = users().getAsJsonObject(userId);
        JsonObject result = new JsonObject();
        result.add("applied_campaigns", user.get("totalCampaignsApplied"));
        result.addProperty("completed_campaigns", payouts("campaignPayouts", userId).size());
        result.addProperty("earnings", earnings(userId));
        return ok("", list(result));
      }
      case "GET rewards/v1/leaderboard/referral-code/":
        return referralCode(userId);
      default:
        return error(404, "No such endpoint: " + route);
    }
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
