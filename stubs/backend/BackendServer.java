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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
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
    String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
    byte[] raw;
    try (InputStream in = exchange.getRequestBody()) {
      raw = in.readAllBytes();
      String text = new String(raw, StandardCharsets.UTF_8);
      if (!text.isEmpty() && !contentType.startsWith("multipart/")) body = JsonParser.parseString(text);
    }
    String route = exchange.getRequestMethod() + " " + path;
    if ((path.startsWith("api/") && !path.startsWith("api/v1/groups/")) || path.startsWith("events/") || path.equals("track_event")) {
      flyy(exchange, path, query, body);
      return;
    }
    JsonObject answer;
    switch (route) {
      case "GET rewards/v3/config/":
        answer = ok("", list(store.get("config")));
        break;
      case "GET v1/users/location/":
        answer = ok("", nearestLocations(Double.parseDouble(query.get("latitude")),
            Double.parseDouble(query.get("longitude"))));
        break;
      case "POST v1/users/location/": {
        String userId = exchange.getRequestHeaders().getFirst("id");
        if (userId == null || userId.isEmpty()) {
          answer = error(403, "Authentication Failed");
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
      case "POST v1/users/loginTrueCaller/":
        answer = loginWithTruecaller(body.getAsJsonObject());
        break;
      case "POST v1/users/":
        answer = loginWithFacebook(body.getAsJsonObject());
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
      case "GET inapp/product/notifs/":
        answer = pendingPolls(query.get("user_id"), query.get("size"));
        break;
      case "POST inapp/user/response/":
        answer = answerPoll(exchange.getRequestHeaders().getFirst("id"), query, body);
        break;
      default:
        answer = payoutRoute(route, path, query, exchange.getRequestHeaders().getFirst("id"), body);
        if (answer != null) break;
        answer = profileRoute(route, path, query, exchange.getRequestHeaders().getFirst("id"), body);
        if (answer != null) break;
        answer = campaignRoute(route, path, query, exchange.getRequestHeaders().getFirst("id"), body);
        if (answer != null) break;
        answer = communityRoute(route, path, query, body, contentType, raw);
        if (answer != null) break;
        if (route.startsWith("PUT v2/users/") && path.length() > "v2/users/".length()) {
          answer = updateUser(path.substring("v2/users/".length()).replace("/", ""), body.getAsJsonObject());
        } else if (route.startsWith("GET rewards/v2/users/referrals/") && path.length() > "rewards/v2/users/referrals/".length()) {
          answer = referralCode(path.substring("rewards/v2/users/referrals/".length()).replace("/", ""));
        } else if (route.equals("GET rewards/v3/tasks/") && query.get("group_id") != null) {
          answer = taskList(query.get("group_id"));
        } else if (route.startsWith("GET rewards/v3/steps/") && path.length() > "rewards/v3/steps/".length()) {
          answer = stepDetail(exchange.getRequestHeaders().getFirst("id"), path.substring("rewards/v3/steps/".length()).replace("/", ""));
        } else if (route.equals("POST rewards/v3/steps/complete/")) {
          answer = completeStep(exchange.getRequestHeaders().getFirst("id"), body.getAsJsonObject());
        } else if (route.equals("GET rewards/v3/proofs/")) {
          answer = proofsOfStep(exchange.getRequestHeaders().getFirst("id"), query.get("campaign_id"), query.get("step_id"));
        } else if (route.equals("POST rewards/v3/proofs/")) {
          answer = keepProof(exchange.getRequestHeaders().getFirst("id"), null, body.getAsJsonObject());
        } else if (route.startsWith("PUT rewards/v3/proofs/") && path.length() > "rewards/v3/proofs/".length()) {
          answer = keepProof(exchange.getRequestHeaders().getFirst("id"), path.substring("rewards/v3/proofs/".length()).replace("/", ""), body.getAsJsonObject());
        } else if (route.startsWith("DELETE rewards/v3/proofs/") && path.length() > "rewards/v3/proofs/".length()) {
          answer = deleteProof(exchange.getRequestHeaders().getFirst("id"), path.substring("rewards/v3/proofs/".length()).replace("/", ""));
        } else if (route.equals("POST rewards/v3/campaigns/participate/cancel/")) {
          answer = cancelParticipation(exchange.getRequestHeaders().getFirst("id"), body.getAsJsonObject());
        } else if (route.startsWith("GET rewards/v3/tasks/") && path.endsWith("/steps/")) {
          answer = taskSteps(path.substring("rewards/v3/tasks/".length(), path.length() - "/steps/".length()));
        } else if (route.startsWith("GET rewards/v3/campaigns/") && path.length() > "rewards/v3/campaigns/".length()) {
          JsonObject campaign = section("campaigns").getAsJsonObject(path.substring("rewards/v3/campaigns/".length()).replace("/", ""));
          answer = campaign == null ? error(404, "No such campaign") : ok("", list(campaign));
        } else if (route.startsWith("GET v1/users/") && path.length() > "v1/users/".length()) {
          JsonObject user = users().getAsJsonObject(path.substring("v1/users/".length()).replace("/", ""));
          answer = user == null ? error(404, "No such user") : ok("", list(user));
        } else if (route.startsWith("POST v1/projects/") && path.endsWith("/namespaces/firebase:fetch")) {
          answer = remoteConfigFetch(body);
        } else if (path.startsWith("branch/")) {
          answer = branchRoute(path.substring("branch/".length()), body);
        } else if (route.equals("POST v1/instagram/profile/image/upload/") || route.equals("POST v1/instagram/qrcode/")) {
          answer = instagramScreenshot(route.endsWith("qrcode/"), exchange.getRequestHeaders().getFirst("id"), contentType, raw);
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

  /**
   * Branch's link service, which a test reaches as Branch's API host (its paths under branch/):
   * a session for each install or open, and each link the app asks for kept with what it carries,
   * its address this server's l/{n}. Other calls (close, events) are taken and answer empty.
   */
  private JsonObject branchRoute(String path, JsonElement body) {
    JsonObject answer = new JsonObject();
    answer.addProperty("code", 200);
    if (path.equals("v1/install") || path.equals("v1/open")) {
      JsonArray sessions = section("branch").getAsJsonArray("sessions");
      sessions.add(body);
      answer.addProperty("session_id", String.valueOf(sessions.size()));
      answer.addProperty("randomized_bundle_token", "bundle-1");
      answer.addProperty("randomized_device_token", "device-1");
      answer.addProperty("link", baseUrl() + "l/");
      JsonObject data = new JsonObject();
      // Every session answers +clicked_branch_link false with no link data, even when the app was
      // opened through a link this stub made. Branch answers true, with the clicked link's data,
      // for a session that a link opened.
      data.addProperty("+clicked_branch_link", false);
      data.addProperty("+is_first_session", path.equals("v1/install"));
      answer.addProperty("data", data.toString());
    } else if (path.equals("v1/url")) {
      branchLinks().add(body);
      answer.addProperty("url", baseUrl() + "l/" + branchLinks().size());
    }
    return answer;
  }

  /** The links made through Branch so far, as the app asked for them. */
  public synchronized JsonArray branchLinks() {
    return section("branch").getAsJsonArray("links");
  }

  /** The seeded polls (in id order) that the user has not answered yet, at most size of them. */
  private JsonObject pendingPolls(String userId, String size) {
    if (userId == null || !users().has(userId)) return error(403, "Authentication Failed");
    JsonObject answered = section("pollAnswers").getAsJsonObject(userId);
    int limit = size == null ? Integer.MAX_VALUE : Integer.parseInt(size);
    JsonArray pending = new JsonArray();
    for (Map.Entry<String, JsonElement> poll : section("polls").entrySet()) {
      if (pending.size() >= limit) break;
      if (answered == null || !answered.has(poll.getKey())) pending.add(poll.getValue());
    }
    return ok("", pending);
  }

  /**
   * Keeps the user's answer to a poll (is_poll=1), checked against the poll's response type: a
   * choice must be among its options, a date is epoch millis, a typed answer is not blank; a
   * redirection poll is answered by visiting its screen (no value). A poll is answered once.
   */
  private JsonObject answerPoll(String headerId, Map<String, String> query, JsonElement body) {
    if (!"1".equals(query.get("is_poll")) || body == null || !body.isJsonObject()) return error(400, "Not a poll response");
    JsonObject request = body.getAsJsonObject();
    String userId = text(request, "user_id");
    if (userId == null || !users().has(userId) || (headerId != null && !headerId.equals(userId))) return error(403, "Authentication Failed");
    String questionId = text(request, "question_id");
    JsonObject poll = questionId == null ? null : section("polls").getAsJsonObject(questionId);
    if (poll == null || !String.valueOf(text(poll, "product_id")).equals(text(request, "product_id"))) return error(404, "No such poll");
    JsonObject answers = section("pollAnswers").getAsJsonObject(userId);
    if (answers == null) {
      answers = new JsonObject();
      section("pollAnswers").add(userId, answers);
    }
    if (answers.has(questionId)) return error(400, "You have already answered this poll");
    JsonObject response = request.has("response") && request.get("response").isJsonObject() ? request.getAsJsonObject("response") : new JsonObject();
    JsonElement value = response.get("value");
    java.util.Set<String> options = new java.util.HashSet<>();
    if (poll.has("response_options")) {
      for (JsonElement option : poll.getAsJsonArray("response_options")) options.add(text(option.getAsJsonObject(), "value"));
    }
    String type = text(poll, "response_type");
    boolean valid;
    switch (String.valueOf(type)) {
      case "single_choice":
        valid = filled(value) && value.isJsonPrimitive() && options.contains(value.getAsString());
        break;
      case "multiple_choice": {
        valid = value != null && value.isJsonObject() && value.getAsJsonObject().size() > 0;
        for (Map.Entry<String, JsonElement> chosen : valid ? value.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
          if (!chosen.getValue().isJsonArray() || chosen.getValue().getAsJsonArray().size() == 0) valid = false;
          else for (JsonElement one : chosen.getValue().getAsJsonArray()) valid &= options.contains(one.getAsString());
        }
        break;
      }
      case "datetime":
        valid = filled(value) && value.getAsString().matches("-?\\d+");
        break;
      case "user_input":
        valid = filled(value) && !value.getAsString().trim().isEmpty();
        break;
      default:
        valid = "redirection".equals(type);
    }
    if (!valid) return error(400, "Please answer the poll");
    JsonObject kept = new JsonObject();
    kept.add("value", value);
    kept.addProperty("response_type", type);
    kept.addProperty("answered_at", System.currentTimeMillis() / 1000);
    answers.add(questionId, kept);
    return ok("Your response has been saved", new JsonArray());
  }

  /** The poll answers the backend keeps, by user id, then question id (a public reader for tests). */
  public synchronized JsonObject pollAnswers() {
    return section("pollAnswers");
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

  /**
   * The accounts of the phone in a Truecaller profile whose signature checks out (the stand-in SDK
   * signs with the payload's SHA-256); none when the number has no account.
   */
  private JsonObject loginWithTruecaller(JsonObject request) {
    String payload = text(request, "payload");
    String signature = text(request, "signature");
    if (payload == null || signature == null) return error(400, "Truecaller profile missing");
    try {
      byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(payload.getBytes(StandardCharsets.UTF_8));
      // This stub accepts a signature only when it is the Base64 SHA-256 digest of the payload.
      // Truecaller signs the payload with its private RSA key, and that signature is checked
      // against Truecaller's public key.
      if (!java.util.Base64.getEncoder().encodeToString(digest).equals(signature)) return error(400, "Invalid Truecaller signature");
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    JsonObject profile = JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(payload), StandardCharsets.UTF_8)).getAsJsonObject();
    String phone = text(profile, "phoneNumber");
    phone = phone.substring(Math.max(0, phone.length() - 10));
    JsonArray accounts = new JsonArray();
    for (Map.Entry<String, JsonElement> entry : users().entrySet()) {
      if (phone.equals(text(entry.getValue().getAsJsonObject(), "mobile"))) {
        entry.getValue().getAsJsonObject().addProperty("loggedIn", true);
        accounts.add(entry.getValue());
      }
    }
    return ok("", accounts);
  }

  /**
   * The user of a Facebook sign-in, by the token the sign-in handed over (this stand-in can't ask
   * Facebook whose it is); an unknown token makes a new user with no phone yet.
   */
  private JsonObject loginWithFacebook(JsonObject request) {
    String socialToken = text(request, "socialToken");
    if (socialToken == null || socialToken.isEmpty()) return error(400, "Facebook token missing");
    for (Map.Entry<String, JsonElement> entry : users().entrySet()) {
      if (socialToken.equals(text(entry.getValue().getAsJsonObject(), "facebookToken"))) {
        entry.getValue().getAsJsonObject().addProperty("loggedIn", true);
        return ok("Logged in", list(entry.getValue()));
      }
    }
    JsonObject user = newUser("");
    user.remove("mobile");
    user.addProperty("facebookToken", socialToken);
    user.addProperty("loggedIn", true);
    return ok("User created", list(user));
  }

  /**
   * A phone sent with the auth token of its verified OTP: refused when the token is not that
   * phone's, or when another account already has the phone.
   */
  private JsonObject checkPhoneLink(JsonObject user, JsonObject request) {
    JsonElement verified = section("authTokens").get(text(request, "mobileAuthToken"));
    String phone = text(request, "mobile");
    if (verified == null || !verified.getAsString().equals(phone)) return error(403, "Authentication Failed");
    JsonObject owner = userOfPhone(phone);
    if (owner != null && owner != user) return error(409, "This mobile number is already in use");
    return null;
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
    if (request.has("mobileAuthToken")) {
      JsonObject refused = checkPhoneLink(user, request);
      if (refused != null) return refused;
    }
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
    if (user == null) return error(403, "Authentication Failed");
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
        if (body.getAsJsonObject().has("accessToken")) return linkThroughGraph(user, body.getAsJsonObject());
        user.add("instagramAuth", body);
        return success();
      case "PUT v1/users/instagram/":
        keepProfileSections(user, body.getAsJsonObject());
        // A handle typed in by hand, not read from the account itself, waits for manual approval.
        if (socialProfile(user).has("instaGramUserName")) socialProfile(user).addProperty("instaHandleApprovalPending", "1");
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

  /**
   * A Facebook sign-in's token linked through Facebook's Graph: the Instagram professional account
   * of the Facebook account the token is for becomes the user's (`facebookGraph`, by token, holds
   * what the Graph would answer, as this stand-in can't ask it). Answered in the success envelope
   * (status, reason, data list); a token with no such account is a "failure" with its reason.
   */
  private JsonObject linkThroughGraph(JsonObject user, JsonObject request) {
    String token = text(request, "accessToken");
    JsonObject graph = token == null ? null : section("facebookGraph").getAsJsonObject(token);
    JsonObject answer = new JsonObject();
    answer.addProperty("code", 200);
    answer.add("data", new JsonArray());
    if (graph == null || !graph.has("instagram_business_account")) {
      answer.addProperty("status", "failure");
      answer.addProperty("reason", "No Instagram professional account is linked to this Facebook account");
      return answer;
    }
    JsonObject account = graph.getAsJsonObject("instagram_business_account");
    section("instagramAccounts").add(text(user, "id"), account);
    JsonObject social = socialProfile(user);
    social.add("instaGramUserName", account.get("acc_name"));
    social.add("instaFollowersCount", account.get("followers"));
    social.addProperty("accountType", "PROFESSIONAL");
    social.addProperty("fbGraphApiShortAccessToken", token);
    social.addProperty("fbGraphApiTokenExpiredTime", String.valueOf(System.currentTimeMillis() / 1000 + 60L * 86400));
    answer.addProperty("status", "success");
    return answer;
  }

  /** Keeps the social-profile fields and the family details a profile screen sends. */
  private void keepProfileSections(JsonObject user, JsonObject request) {
    if (request.has("socialProfile") && request.get("socialProfile").isJsonObject()) {
      for (Map.Entry<String, JsonElement> field : request.getAsJsonObject("socialProfile").entrySet()) {
        socialProfile(user).add(field.getKey(), field.getValue());
      }
    }
    for (String field : new String[] {"isMother", "isExpected", "expectedDate", "kids"}) {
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
        || route.equals("POST subscriptions/opt-in");
    if (!ours) return null;
    JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
    String rest = path;
    if (route.startsWith("GET " + campaigns) && rest.startsWith(campaigns)) {
      String id = rest.substring(campaigns.length()).replace("/", "");
      if (id.matches("\\d+") && user == null) return null; // the plain campaign read below
    }
    if (user == null) return error(403, "Authentication Failed");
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
        String[] fields = {"firstName", "lastName", "email", "mobile", "gender", "dob", "cityName", "kids", "isMother"};
        int filled = 0;
        for (String field : fields) {
          if (filled(user.get(field))) filled++;
        }
        if (filled(socialProfile(user).get("instaGramUserName"))) filled++;
        JsonObject completion = new JsonObject();
        completion.addProperty("profile_completion", Math.round(100.0 * filled / (fields.length + 1)));
        return ok("", list(completion));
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
        case "kids_info": value = user.get("kids"); break;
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
    if (user == null) return error(403, "Authentication Failed");
    String email = text(request, "email");
    if (email == null || !email.contains("@")) return error(400, "Please enter a valid email");
    user.addProperty("email", email);
    user.addProperty("emailValidated", "0");
    section("emailLinks").addProperty(email, token());
    return success();
  }

  /** The user's subscription choices, by subscription type id. */
  private JsonObject optOut(String userId, JsonObject request) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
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
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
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
    if (user == null) return error(403, "Authentication Failed");
    user.addProperty("loggedIn", false);
    return ok("Logged out", new JsonArray());
  }

  /** The subscription types, each Disabled as the user's opt-out choice for it says. */
  private JsonObject subscriptionTypes(String userId) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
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

  /** Deletes the account, so its session no longer works; the support team's email carries the reason. */
  private JsonObject requestDeletion(String userId) {
    JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
    if (user == null) return error(403, "Authentication Failed");
    user.addProperty("deletionRequested", true);
    users().remove(userId);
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
      if (user == null) return error(403, "Authentication Failed");
      if (query.get("fcmToken") == null || query.get("fcmToken").isEmpty()) return error(400, "No push token");
      user.addProperty("pushToken", query.get("fcmToken"));
      user.addProperty("deviceType", query.get("deviceType"));
      return ok("Push token updated", new JsonArray());
    }
    if (!mine || route.equals("GET payments/v1/account/")) return null;
    JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
    if (user == null) return error(403, "Authentication Failed");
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
      // The form appends the picked handle to the name typed before the "@".
      for (JsonElement handle : store.getAsJsonArray("upiHandles")) upi.add(handle.getAsString());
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

  /**
   * The help desk's community and notification routes: the groups API (DiscussionApi, upload.PostApi;
   * its absolute host reaches here as /api/v1/groups/...), the image upload, help videos and the
   * notification centre; null for any other route.
   */
  private JsonObject communityRoute(String route, String path, Map<String, String> query, JsonElement body,
      String contentType, byte[] raw) {
    String groups = "api/v1/groups/";
    if (route.equals("GET " + groups + "post")) return listPosts(query);
    if (route.equals("POST " + groups + "post")) return createPost(body.getAsJsonObject());
    if (route.startsWith("GET " + groups + "post/")) {
      JsonObject post = post(path.substring((groups + "post/").length()));
      return post == null ? error(404, "No such post") : ok("", list(post));
    }
    if (route.startsWith("PATCH " + groups + "post/")) {
      JsonObject post = post(path.substring((groups + "post/").length()));
      if (post == null) return error(404, "No such post");
      copyFlags(body.getAsJsonObject(), post);
      return ok("Post updated", list(post));
    }
    if (route.equals("GET " + groups + "responsenested")) return nestedResponses(query);
    if (route.equals("GET " + groups + "response")) return replies(query);
    if (route.equals("POST " + groups + "response")) return addResponse(body.getAsJsonObject());
    if (route.startsWith("PATCH " + groups + "response/")) {
      JsonObject response = response(path.substring((groups + "response/").length()));
      if (response == null) return error(404, "No such response");
      copyFlags(body.getAsJsonObject(), response);
      if (response.get("isActive").getAsInt() == 0) countResponses(response.get("postId").getAsInt());
      return ok("Response updated", list(response));
    }
    if (route.equals("POST " + groups + "ban-user")) {
      JsonObject of = query.containsKey("postId") ? post(query.get("postId")) : response(query.get("responseId"));
      if (of == null) return error(404, "Nothing to ban the author of");
      JsonObject ban = new JsonObject();
      ban.addProperty("userId", text(of, "userId"));
      ban.addProperty("groupId", of.get("groupId").getAsInt());
      bannedUsers().add(ban);
      return ok("User banned", list(ban));
    }
    if (route.equals("POST v1/uploadImage/")) return uploadImage(contentType, raw);
    if (route.startsWith("GET v1/notifications/")) {
      JsonArray all = section("notifications").getAsJsonArray(path.substring("v1/notifications/".length()).replace("/", ""));
      JsonArray ofType = new JsonArray();
      if (all != null) {
        for (JsonElement n : all) {
          if (!query.containsKey("type") || query.get("type").equals(text(n.getAsJsonObject(), "service_type"))) ofType.add(n);
        }
      }
      return ok("", ofType);
    }
    if (route.startsWith("GET rewards/v3/videos/collection/")) {
      JsonArray collections = section("videoCollections").getAsJsonArray(path.substring("rewards/v3/videos/collection/".length()).replace("/", ""));
      if (collections == null) return error(404, "No such collection");
      int page = Integer.parseInt(query.getOrDefault("page", "0"));
      int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
      JsonObject result = new JsonObject();
      result.add("collections_list", slice(collections, page * limit, limit));
      result.addProperty("total_collections", collections.size());
      return ok("", list(result));
    }
    if (route.startsWith("GET v1/collections/") && path.endsWith("/items/")) {
      String id = path.substring("v1/collections/".length(), path.length() - "/items/".length());
      JsonObject collection = section("collectionItems").getAsJsonObject(id);
      if (collection == null) return error(404, "No such collection");
      JsonObject page = collection.deepCopy();
      int start = Integer.parseInt(query.getOrDefault("start", "0"));
      int end = Integer.parseInt(query.getOrDefault("end", "10"));
      page.add("collectionItems", slice(collection.getAsJsonArray("collectionItems"), start, end - start + 1));
      return ok("", list(page));
    }
    return null;
  }

  /** The posts of the groups API, newest first; the ones a user wrote when the app names it. */
  private JsonObject listPosts(Map<String, String> query) {
    String groupId = query.get("groupId");
    String author = query.get("userid");
    java.util.List<String> excluded = java.util.Arrays.asList(query.getOrDefault("id[$nin]", "").split(","));
    JsonArray found = new JsonArray();
    JsonArray posts = section("groups").getAsJsonArray("posts");
    for (int i = posts.size() - 1; i >= 0; i--) {
      JsonObject post = posts.get(i).getAsJsonObject();
      if (post.get("isActive").getAsInt() == 0 || excluded.contains(post.get("id").getAsString())) continue;
      if (groupId != null && !groupId.equals(post.get("groupId").getAsString())) continue;
      if (author != null && !author.equals(text(post, "userId"))) continue;
      if (author == null && bannedUser(text(post, "userId"))) continue;
      found.add(post);
    }
    return ok("", slice(found, Integer.parseInt(query.getOrDefault("$skip", "0")),
        Integer.parseInt(query.getOrDefault("$limit", "10"))));
  }

  private JsonObject createPost(JsonObject request) {
    String content = text(request, "content");
    String userId = text(request, "userId");
    if (content == null || content.trim().isEmpty()) return error(400, "Enter your question");
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
    if (bannedUser(userId)) return error(403, "You can't post in this group");
    JsonObject post = request.deepCopy();
    JsonObject groups = section("groups");
    int id = groups.get("nextId").getAsInt();
    groups.addProperty("nextId", id + 1);
    post.addProperty("id", id);
    post.addProperty("isActive", 1);
    post.addProperty("isPinned", 0);
    post.addProperty("createdAt", System.currentTimeMillis() / 1000);
    post.add("userInfo", author(userId));
    post.add("counts", new JsonArray());
    groups.getAsJsonArray("posts").add(post);
    countResponses(id);
    return ok("Post created", list(post));
  }

  /** The comments of a post (responses with no parent), each with its number of replies. */
  private JsonObject nestedResponses(Map<String, String> query) {
    JsonArray found = new JsonArray();
    for (JsonElement e : section("groups").getAsJsonArray("responses")) {
      JsonObject r = e.getAsJsonObject();
      if (r.get("isActive").getAsInt() == 0 || r.get("parentId").getAsInt() != 0) continue;
      if (!r.get("postId").getAsString().equals(query.get("postId"))) continue;
      if (query.containsKey("id") && !r.get("id").getAsString().equals(query.get("id"))) continue;
      r.addProperty("childCount", children(r.get("id").getAsInt()));
      found.add(r);
    }
    return ok("", slice(found, Integer.parseInt(query.getOrDefault("$skip", "0")),
        Integer.parseInt(query.getOrDefault("$limit", "10"))));
  }

  private JsonObject replies(Map<String, String> query) {
    JsonArray found = new JsonArray();
    for (JsonElement e : section("groups").getAsJsonArray("responses")) {
      JsonObject r = e.getAsJsonObject();
      if (r.get("isActive").getAsInt() == 1 && r.get("postId").getAsString().equals(query.get("postId"))
          && r.get("parentId").getAsString().equals(query.get("parentId"))) {
        found.add(r);
      }
    }
    return ok("", slice(found, Integer.parseInt(query.getOrDefault("$skip", "0")),
        Integer.parseInt(query.getOrDefault("$limit", "10"))));
  }

  private JsonObject addResponse(JsonObject request) {
    String content = text(request, "content");
    String userId = text(request, "userId");
    if (content == null || content.trim().isEmpty()) return error(400, "Enter your comment");
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
    if (request.get("postId") == null || post(request.get("postId").getAsString()) == null) return error(404, "No such post");
    if (bannedUser(userId)) return error(403, "You can't post in this group");
    int parentId = request.get("parentId") == null || request.get("parentId").isJsonNull() ? 0 : request.get("parentId").getAsInt();
    if (parentId != 0 && response(String.valueOf(parentId)) == null) return error(404, "No such comment");
    JsonObject response = request.deepCopy();
    JsonObject groups = section("groups");
    int id = groups.get("nextId").getAsInt();
    groups.addProperty("nextId", id + 1);
    response.addProperty("id", id);
    response.addProperty("parentId", parentId);
    response.addProperty("isActive", 1);
    response.addProperty("createdAt", System.currentTimeMillis() / 1000);
    response.add("userInfo", author(userId));
    response.remove("mediaUrls");
    groups.getAsJsonArray("responses").add(response);
    countResponses(request.get("postId").getAsInt());
    return ok("Response added", list(response));
  }

  /** Keeps a post's "responseCount" count as the number of its active responses. */
  private void countResponses(int postId) {
    JsonObject post = post(String.valueOf(postId));
    if (post == null) return;
    int count = 0;
    for (JsonElement e : section("groups").getAsJsonArray("responses")) {
      JsonObject r = e.getAsJsonObject();
      if (r.get("postId").getAsInt() == postId && r.get("isActive").getAsInt() == 1) count++;
    }
    JsonObject responseCount = new JsonObject();
    responseCount.addProperty("name", "responseCount");
    responseCount.addProperty("count", count);
    post.add("counts", list(responseCount));
  }

  private int children(int responseId) {
    int count = 0;
    for (JsonElement e : section("groups").getAsJsonArray("responses")) {
      JsonObject r = e.getAsJsonObject();
      if (r.get("parentId").getAsInt() == responseId && r.get("isActive").getAsInt() == 1) count++;
    }
    return count;
  }

  private static void copyFlags(JsonObject from, JsonObject to) {
    for (String flag : new String[] {"isActive", "isPinned", "pinnedBy"}) {
      if (from.has(flag) && !from.get(flag).isJsonNull()) to.add(flag, from.get(flag));
    }
  }

  private JsonObject author(String userId) {
    JsonObject user = users().getAsJsonObject(userId);
    JsonObject info = new JsonObject();
    info.addProperty("firstName", user == null ? null : text(user, "firstName"));
    info.addProperty("lastName", user == null ? null : text(user, "lastName"));
    info.add("userTag", new JsonArray());
    return info;
  }

  private JsonObject post(String id) {
    return find(section("groups").getAsJsonArray("posts"), id);
  }

  private JsonObject response(String id) {
    return find(section("groups").getAsJsonArray("responses"), id);
  }

  private static JsonObject find(JsonArray items, String id) {
    for (JsonElement e : items) {
      if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
    }
    return null;
  }

  private boolean bannedUser(String userId) {
    for (JsonElement ban : bannedUsers()) {
      if (ban.getAsJsonObject().get("userId").getAsString().equals(userId)) return true;
    }
    return false;
  }

  /** The users banned from the groups so far ({userId, groupId}). */
  public synchronized JsonArray bannedUsers() {
    JsonObject groups = section("groups");
    if (!groups.has("banned")) groups.add("banned", new JsonArray());
    return groups.getAsJsonArray("banned");
  }

  /** The subscription choices each user has sent (subscription type id to its "Enabled" value), by user id. */
  public synchronized JsonObject subscriptions() {
    return section("subscriptions");
  }

  /** The groups' posts, oldest first, as the app created or changed them. */
  public synchronized JsonArray groupPosts() {
    return section("groups").getAsJsonArray("posts");
  }

  /** The groups' comments and replies, oldest first. */
  public synchronized JsonArray groupResponses() {
    return section("groups").getAsJsonArray("responses");
  }

  /** Keeps the "file" part of a multipart upload and answers its address as data.result.url. */
  private JsonObject uploadImage(String contentType, byte[] raw) {
    int b = contentType.indexOf("boundary=");
    if (b < 0) return error(400, "Expected a multipart upload");
    String body = new String(raw, StandardCharsets.ISO_8859_1);
    String boundary = "--" + contentType.substring(b + "boundary=".length()).replace("\"", "");
    for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
      int headersEnd = part.indexOf("\r\n\r\n");
      if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) continue;
      byte[] file = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
      if (file.length == 0) return error(400, "The image is empty");
      JsonArray images = uploadedImages();
      JsonObject image = new JsonObject();
      image.addProperty("url", baseUrl() + "uploads/" + (images.size() + 1) + ".png");
      image.addProperty("size", file.length);
      images.add(image);
      // The upload host answers one object as data.result, not the list the other routes answer.
      JsonObject answer = ok("Image uploaded", new JsonArray());
      answer.getAsJsonObject("data").add("result", image);
      return answer;
    }
    return error(400, "No image sent");
  }

  /** The Realtime Database the screenshot services write their results to, under each address the app's code names it. */
  private static final String[] REALTIME_DATABASES = {
    "https://realtime-db.example/", "https://sample-project.firebaseio.example/", "https://db.app.example/"};

  /**
   * Keeps an Instagram screenshot the user uploads and reads it, answering its record id as
   * data.id; the result goes to instagram_ocr/{id} in the Realtime Database (status, message and
   * the profile read, the fields OcrData holds). A QR card is decoded (ZXing) to its profile link
   * and so its handle; a profile screenshot is read with no text recognition, as showing the
   * uploader's own account (the handle the server has for them). The profile's details are
   * Instagram's, from the seed's instagramProfiles.
   */
  private JsonObject instagramScreenshot(boolean qr, String userId, String contentType, byte[] raw) {
    JsonObject user = userId == null ? null : users().getAsJsonObject(userId);
    if (user == null) return error(403, "Authentication Failed");
    byte[] file = multipartFile(contentType, raw);
    if (file == null || file.length == 0) return error(400, "No image sent");
    java.awt.image.BufferedImage image;
    try {
      image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
    } catch (IOException e) {
      image = null;
    }
    if (image == null) return error(400, "The file is not an image");
    String handle = qr ? instagramHandleInQr(image) : instagramHandleOf(user);
    JsonObject record = new JsonObject();
    JsonElement profile = handle == null ? null : section("instagramProfiles").get(handle);
    if (handle == null) {
      record.addProperty("status", "failed");
      record.addProperty("message", qr ? "Please upload valid Instagram QR image" : "Couldn't read the screenshot");
    } else if (profile == null) {
      record.addProperty("status", "failed");
      record.addProperty("message", "No Instagram account " + handle);
    } else if (qr && "personal".equals(text(profile.getAsJsonObject(), "account_type"))) {
      record.addProperty("status", "failed");
      record.addProperty("message", "Not buisness account");
    } else {
      JsonObject result = profile.getAsJsonObject().deepCopy();
      result.addProperty("acc_name", handle);
      result.addProperty("source", qr ? "qr" : "ocr");
      // A screenshot of one's own profile shows its "Edit profile" button.
      if (!qr) result.addProperty("edit_profile", true);
      record.addProperty("status", "complete");
      record.add("result", result);
    }
    String id = token();
    JsonObject upload = new JsonObject();
    upload.addProperty("id", id);
    upload.addProperty("userId", userId);
    upload.addProperty("kind", qr ? "qr" : "ocr");
    upload.addProperty("size", file.length);
    upload.addProperty("handle", handle);
    upload.add("record", record);
    instagramUploads().add(upload);
    for (String database : REALTIME_DATABASES) {
      com.google.firebase.database.FirebaseDatabase.getInstance(database).getReference().child("instagram_ocr/" + id).setValue(record);
    }
    JsonObject answer = ok("Screenshot uploaded", new JsonArray());
    answer.getAsJsonObject("data").addProperty("id", id);
    return answer;
  }

  /** The handle of the Instagram profile link a QR card holds, or null when it holds none. */
  private static String instagramHandleInQr(java.awt.image.BufferedImage image) {
    int width = image.getWidth();
    int height = image.getHeight();
    int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
    String text;
    try {
      text = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
          new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(width, height, pixels)))).getText();
    } catch (com.google.zxing.ReaderException e) {
      return null;
    }
    java.net.URI link;
    try {
      link = new java.net.URI(text.trim());
    } catch (java.net.URISyntaxException e) {
      return null;
    }
    if (link.getHost() == null || !(link.getHost().equals("instagram.com") || link.getHost().endsWith(".instagram.com"))) return null;
    String[] segments = String.valueOf(link.getPath()).split("/");
    for (String segment : segments) {
      if (!segment.isEmpty()) return segment.toLowerCase(java.util.Locale.ROOT);
    }
    return null;
  }

  /** The Instagram handle the server has for the user: their linked account's, else the one they entered. */
  private String instagramHandleOf(JsonObject user) {
    JsonElement account = section("instagramAccounts").get(text(user, "id"));
    if (account != null) return text(account.getAsJsonObject(), "acc_name");
    return user.has("socialProfile") ? text(user.getAsJsonObject("socialProfile"), "instaGramUserName") : null;
  }

  /** The bytes of the "file" part of a multipart body, or null. */
  private static byte[] multipartFile(String contentType, byte[] raw) {
    int b = contentType.indexOf("boundary=");
    if (b < 0) return null;
    String body = new String(raw, StandardCharsets.ISO_8859_1);
    String boundary = "--" + contentType.substring(b + "boundary=".length()).replace("\"", "");
    for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
      int headersEnd = part.indexOf("\r\n\r\n");
      if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) continue;
      return part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
    }
    return null;
  }

  /** The Instagram screenshots uploaded so far: record id, user, kind (ocr/qr), size, the handle read and the record written. */
  public synchronized JsonArray instagramUploads() {
    if (!store.has("instagramUploads")) store.add("instagramUploads", new JsonArray());
    return store.getAsJsonArray("instagramUploads");
  }

  /** The images uploaded so far: their address and size in bytes. */
  public synchronized JsonArray uploadedImages() {
    JsonObject groups = section("groups");
    if (!groups.has("uploads")) groups.add("uploads", new JsonArray());
    return groups.getAsJsonArray("uploads");
  }

  private static JsonArray slice(JsonArray items, int from, int count) {
    JsonArray page = new JsonArray();
    for (int i = Math.max(from, 0); i < items.size() && page.size() < count; i++) page.add(items.get(i));
    return page;
  }

  /** The step's task and the step itself (from the task's steps), or null. */
  private JsonObject[] taskAndStep(String stepId) {
    for (Map.Entry<String, JsonElement> entry : section("tasks").entrySet()) {
      JsonObject task = entry.getValue().getAsJsonObject();
      if (!task.has("steps")) continue;
      for (JsonElement step : task.getAsJsonArray("steps")) {
        if (stepId.equals(text(step.getAsJsonObject(), "id"))) return new JsonObject[] {task, step.getAsJsonObject()};
      }
    }
    return null;
  }

  /** The task's steps in their sort order. */
  private static java.util.List<JsonObject> stepsInOrder(JsonObject task) {
    java.util.List<JsonObject> steps = new java.util.ArrayList<>();
    for (JsonElement step : task.getAsJsonArray("steps")) steps.add(step.getAsJsonObject());
    steps.sort(java.util.Comparator.comparingInt(step -> step.get("sort_order").getAsInt()));
    return steps;
  }

  /**
   * One step as the step screen shows it: the step of its task with its seeded details, its task's
   * name, its neighbours in the task, whether its task is the campaign's last, and its submission
   * deadline (the time it opened plus its auto-rejection hours or days).
   */
  private JsonObject stepDetail(String userId, String stepId) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
    JsonObject[] found = taskAndStep(stepId);
    if (found == null) return error(404, "No such step");
    JsonObject task = found[0];
    JsonObject step = found[1].deepCopy();
    JsonObject details = section("stepDetails").getAsJsonObject(stepId);
    if (details != null) for (Map.Entry<String, JsonElement> field : details.entrySet()) step.add(field.getKey(), field.getValue());
    step.addProperty("task_name", text(task, "name"));
    step.add("task_sort_order", task.get("sort_order"));
    step.add("end_date", task.get("end_date"));
    JsonObject campaign = section("campaigns").getAsJsonObject(text(task, "campaign_id"));
    step.addProperty("campaign_name", campaign == null ? null : text(campaign, "name"));
    java.util.List<JsonObject> steps = stepsInOrder(task);
    int index = steps.indexOf(found[1]);
    step.addProperty("total_step_count", steps.size());
    step.add("previous_step_id", index > 0 ? steps.get(index - 1).get("id") : null);
    step.add("next_step_id", index < steps.size() - 1 ? steps.get(index + 1).get("id") : null);
    step.addProperty("is_last_step", index == steps.size() - 1);
    boolean lastTask = true;
    for (Map.Entry<String, JsonElement> other : section("tasks").entrySet()) {
      JsonObject otherTask = other.getValue().getAsJsonObject();
      if (text(task, "campaign_id").equals(text(otherTask, "campaign_id"))
          && otherTask.get("sort_order").getAsInt() > task.get("sort_order").getAsInt()) lastTask = false;
    }
    step.addProperty("is_last_task", lastTask);
    if (step.get("status").getAsInt() == 4) {
      long openedAt = openedAt(stepId);
      if (step.has("auto_rejection_hours")) step.addProperty("submission_date", openedAt + step.get("auto_rejection_hours").getAsLong() * 3600);
      else if (step.has("auto_rejection_days")) step.addProperty("submission_date", openedAt + step.get("auto_rejection_days").getAsLong() * 86400);
    }
    return ok("", list(step));
  }

  /** When the step became open for the user's action (epoch seconds); seeded open steps open at first read. */
  private long openedAt(String stepId) {
    JsonElement at = section("stepsOpenedAt").get(stepId);
    if (at == null) {
      section("stepsOpenedAt").addProperty(stepId, System.currentTimeMillis() / 1000);
      at = section("stepsOpenedAt").get(stepId);
    }
    return at.getAsLong();
  }

  /** The user's proofs of one step (none rejected or kept are left out), as one UploadedProof. */
  private JsonObject proofsOfStep(String userId, String campaignId, String stepId) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
    JsonArray proofs = new JsonArray();
    for (Map.Entry<String, JsonElement> entry : section("proofs").entrySet()) {
      JsonObject proof = entry.getValue().getAsJsonObject();
      if (userId.equals(text(proof, "user_id")) && String.valueOf(campaignId).equals(text(proof, "campaign_id"))
          && String.valueOf(stepId).equals(text(proof, "step_id"))) proofs.add(proof);
    }
    JsonObject uploaded = new JsonObject();
    uploaded.addProperty("campaign_id", campaignId == null ? null : Integer.valueOf(campaignId));
    uploaded.addProperty("user_id", userId);
    uploaded.add("proofs", proofs);
    return ok("", list(uploaded));
  }

  /**
   * Keeps a new proof (id null) or replaces the url of the user's proof of that id, for a step open
   * for the user's action; an updated proof is pending review again.
   */
  private JsonObject keepProof(String userId, String proofId, JsonObject request) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
    String stepId = text(request, "step_id");
    String url = text(request, "url");
    JsonObject[] found = stepId == null ? null : taskAndStep(stepId);
    if (found == null || !text(found[1], "campaign_id").equals(text(request, "campaign_id"))) return error(404, "No such step");
    int status = found[1].get("status").getAsInt();
    if (status != 4 && status != 5 && status != 2) return error(400, "This step is not open for proofs");
    if (url == null || url.trim().isEmpty()) return error(400, "Add a link or a file as your proof");
    if (!request.has("url_type") || request.get("url_type").getAsInt() < 0 || request.get("url_type").getAsInt() > 3) return error(400, "Unknown proof type");
    JsonObject proof;
    if (proofId == null) {
      proof = new JsonObject();
      int id = 1;
      while (section("proofs").has(String.valueOf(id))) id++;
      proof.addProperty("id", id);
      proof.addProperty("user_id", userId);
      proof.addProperty("created_time", System.currentTimeMillis() / 1000);
      section("proofs").add(String.valueOf(id), proof);
    } else {
      proof = section("proofs").getAsJsonObject(proofId);
      if (proof == null || !userId.equals(text(proof, "user_id"))) return error(404, "No such proof");
    }
    proof.add("campaign_id", found[1].get("campaign_id"));
    proof.add("step_id", found[1].get("id"));
    proof.add("url_type", request.get("url_type"));
    proof.addProperty("url", url.trim());
    proof.addProperty("proof_status", 0);
    proof.addProperty("updated_time", System.currentTimeMillis() / 1000);
    JsonObject answer = new JsonObject();
    answer.add("id", proof.get("id"));
    answer.add("proofType", proof.get("url_type"));
    answer.add("proofLink", proof.get("url"));
    return ok(proofId == null ? "Proof added" : "Proof updated", list(answer));
  }

  /** Removes the user's proof, unless the review has accepted it. */
  private JsonObject deleteProof(String userId, String proofId) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
    JsonObject proof = section("proofs").getAsJsonObject(proofId);
    if (proof == null || !userId.equals(text(proof, "user_id"))) return error(404, "No such proof");
    if (proof.get("proof_status").getAsInt() == 3) return error(400, "An approved proof can't be deleted");
    section("proofs").remove(proofId);
    JsonObject answer = new JsonObject();
    answer.add("id", proof.get("id"));
    return ok("Proof deleted", list(answer));
  }

  /** The user's proofs of one step that the review has not rejected. */
  private java.util.List<JsonObject> liveProofs(String userId, String stepId) {
    java.util.List<JsonObject> live = new java.util.ArrayList<>();
    for (Map.Entry<String, JsonElement> entry : section("proofs").entrySet()) {
      JsonObject proof = entry.getValue().getAsJsonObject();
      if (userId.equals(text(proof, "user_id")) && stepId.equals(text(proof, "step_id")) && proof.get("proof_status").getAsInt() != 2) live.add(proof);
    }
    return live;
  }

  /**
   * Completes an open step: one that needs proof goes to review with its pending proofs (and
   * refuses without one), any other is completed. The next step of the task opens; after a task's
   * last step the next task's first step opens and no next step is named.
   */
  private JsonObject completeStep(String userId, JsonObject request) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
    String stepId = text(request, "step_id");
    JsonObject[] found = stepId == null ? null : taskAndStep(stepId);
    if (found == null) return error(404, "No such step");
    JsonObject step = found[1];
    int status = step.get("status").getAsInt();
    if (status != 4 && status != 5) return error(400, "This step is not open");
    java.util.List<JsonObject> proofs = liveProofs(userId, stepId);
    boolean needsProof = step.has("proof_required") && step.get("proof_required").getAsInt() == 1;
    if (needsProof && proofs.isEmpty()) return error(400, "Add your proof before completing the step");
    for (JsonObject proof : proofs) if (proof.get("proof_status").getAsInt() == 0) proof.addProperty("proof_status", 1);
    step.addProperty("status", needsProof ? 2 : 3);
    java.util.List<JsonObject> steps = stepsInOrder(found[0]);
    int index = steps.indexOf(step);
    JsonObject next = index < steps.size() - 1 ? steps.get(index + 1) : null;
    if (next != null) {
      open(next);
    } else {
      JsonObject nextTask = null;
      for (Map.Entry<String, JsonElement> other : section("tasks").entrySet()) {
        JsonObject task = other.getValue().getAsJsonObject();
        if (text(task, "campaign_id").equals(text(found[0], "campaign_id")) && task.get("sort_order").getAsInt() > found[0].get("sort_order").getAsInt()
            && (nextTask == null || task.get("sort_order").getAsInt() < nextTask.get("sort_order").getAsInt())) nextTask = task;
      }
      if (nextTask != null && nextTask.has("steps") && nextTask.getAsJsonArray("steps").size() > 0) open(stepsInOrder(nextTask).get(0));
    }
    JsonObject answer = new JsonObject();
    answer.add("id", step.get("id"));
    answer.add("next_step_id", next == null ? null : next.get("id"));
    return ok("Step completed", list(answer));
  }

  /** A step not yet reached opens for the user's action now. */
  private void open(JsonObject step) {
    if (step.get("status").getAsInt() != 1) return;
    step.addProperty("status", 4);
    section("stepsOpenedAt").addProperty(text(step, "id"), System.currentTimeMillis() / 1000);
  }

  /** Withdraws the user from the campaign (the product-unavailable path of a step). */
  private JsonObject cancelParticipation(String userId, JsonObject request) {
    if (userId == null || users().getAsJsonObject(userId) == null) return error(403, "Authentication Failed");
    String campaignId = text(request, "campaign_id");
    if (campaignId == null || !section("campaigns").has(campaignId)) return error(404, "No such campaign");
    JsonObject withdrawn = section("withdrawnParticipations");
    if (!withdrawn.has(userId)) withdrawn.add(userId, new JsonArray());
    withdrawn.getAsJsonArray(userId).add(Integer.valueOf(campaignId));
    return ok("Participation cancelled", new JsonArray());
  }

  /** The proofs kept so far, by id. */
  public synchronized JsonObject proofs() {
    return section("proofs");
  }

  /** The tasks with their steps as kept now, by id. */
  public synchronized JsonObject tasks() {
    return section("tasks");
  }

  /**
   * Remote Config's fetch: the values kept in the seed's remoteConfig section as "entries", for a
   * request that names its app.
   */
  private JsonObject remoteConfigFetch(JsonElement body) {
    if (body == null || !body.isJsonObject() || text(body.getAsJsonObject(), "appId") == null) {
      return error(400, "appId is required");
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("code", 200);
    answer.add("entries", remoteConfig().deepCopy());
    // Every fetch gets the full entries with state UPDATE, or EMPTY_CONFIG when none are kept. The
    // client's ETag is never read, so this stub never gives the NO_CHANGE reply that Remote Config
    // sends when the template has not changed.
    answer.addProperty("state", remoteConfig().size() == 0 ? "EMPTY_CONFIG" : "UPDATE");
    return answer;
  }

  /** The Remote Config values the app fetches, by key (a test may set them). */
  public synchronized JsonObject remoteConfig() {
    return section("remoteConfig");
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

  /** The seeded places, nearest to the given point first. */
  private JsonArray nearestLocations(double latitude, double longitude) {
    List<JsonElement> places = new ArrayList<>();
    store.getAsJsonArray("locations").forEach(places::add);
    places.sort(Comparator.comparingDouble(place -> {
      JsonObject geo = place.getAsJsonObject().getAsJsonObject("geo_location");
      double dLat = geo.get("lat").getAsDouble() - latitude;
      double dLon = geo.get("lon").getAsDouble() - longitude;
      return dLat * dLat + dLon * dLon;
    }));
    JsonArray nearest = new JsonArray();
    places.forEach(nearest::add);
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

  /** The success envelope alone (code, status, an empty data list), as BaseSuccessResponse reads it. */
  private static JsonObject success() {
    JsonObject answer = new JsonObject();
    answer.addProperty("code", 200);
    answer.addProperty("status", "success");
    answer.add("data", new JsonArray());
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
      case "GET get_offers": {
        JsonArray offers = new JsonArray();
        for (String id : section("flyy").getAsJsonObject("offers").keySet()) offers.add(offerFor(user, id));
        JsonObject answer = flyyAnswer(true, offers.size() == 0 ? "No Offer Live" : "");
        answer.add("offers", offers);
        return answer;
      }
      case "GET get_share_link":
        return shareLink(user, query.get("offer_id"));
      case "GET v1/referral_history": {
        JsonArray joined = new JsonArray();
        for (Map.Entry<String, JsonElement> other : section("flyy").getAsJsonObject("users").entrySet()) {
          if (!user.equals(text(other.getValue().getAsJsonObject(), "referred_by"))) continue;
          JsonObject referral = new JsonObject();
          referral.add("user_name", other.getValue().getAsJsonObject().get("user_name"));
          joined.add(referral);
        }
        JsonObject answer = flyyAnswer(true, joined.size() == 0 ? "No referrals yet" : joined.size() + (joined.size() == 1 ? " friend" : " friends") + " joined with your code");
        answer.add("referral_history", joined);
        return answer;
      }
      case "GET web_cash_transactions":
        return transactions(user, query.get("prize_type"));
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
    if (route.startsWith("GET bonanza_leaderboard_rankings/")) return bonanzaRankings(user, last, Integer.parseInt(query.getOrDefault("page", "1")));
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

  /** The wallet's credits: each scratched card, of the asked prize type if one is given. */
  private JsonObject transactions(String user, String prizeType) {
    JsonArray credits = new JsonArray();
    for (JsonElement element : userOfferList(user)) {
      JsonObject offer = element.getAsJsonObject();
      if (!offer.get("scratched").getAsBoolean() || (prizeType != null && !prizeType.equals(text(offer, "reward_type")))) continue;
      JsonObject credit = new JsonObject();
      credit.add("id", offer.get("id"));
      credit.addProperty("credit_type", "Scratch card");
      credit.add("message", offer.get("reward_title"));
      credit.add("reference", offer.get("ref"));
      credit.add("value", offer.get("offer_value"));
      credit.add("prize_type", offer.get("reward_type"));
      credit.addProperty("earned", true);
      credit.add("created_at", offer.get("created_at"));
      credits.add(credit);
    }
    JsonObject answer = flyyAnswer(true, credits.size() == 0 ? "No transactions yet" : "Your transactions");
    answer.add("transactions", credits);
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
      int rank = rankIn(bonanza, bonanza.getAsJsonObject("scores").get(user).getAsInt());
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

  /** A score's rank in a bonanza: one more than the players who scored higher. */
  private static int rankIn(JsonObject bonanza, int score) {
    int rank = 1;
    for (Map.Entry<String, JsonElement> other : bonanza.getAsJsonObject("scores").entrySet()) {
      if (other.getValue().getAsInt() > score) rank++;
    }
    return rank;
  }

  /** A bonanza's players by score, ten a page, with the user's own entry. */
  private JsonObject bonanzaRankings(String user, String id, int page) {
    JsonObject bonanza = section("flyy").getAsJsonObject("bonanzas").getAsJsonObject(id);
    if (bonanza == null) return flyyAnswer(false, "No History List Found!!");
    java.util.List<Map.Entry<String, JsonElement>> scores = new java.util.ArrayList<>(bonanza.getAsJsonObject("scores").entrySet());
    scores.sort((a, b) -> b.getValue().getAsInt() - a.getValue().getAsInt());
    JsonArray prizes = bonanza.getAsJsonArray("prizes");
    JsonArray ranks = new JsonArray();
    JsonObject data = new JsonObject();
    for (int i = 0; i < scores.size(); i++) {
      int rank = rankIn(bonanza, scores.get(i).getValue().getAsInt());
      JsonObject entry = new JsonObject();
      entry.addProperty("rank", rank);
      entry.add("name", flyyUserRecord(scores.get(i).getKey()).get("user_name"));
      entry.add("score", scores.get(i).getValue());
      entry.addProperty("prize", rank <= prizes.size() ? prizes.get(rank - 1).getAsInt() : 0);
      if (i >= (page - 1) * 10 && i < page * 10) ranks.add(entry);
      if (scores.get(i).getKey().equals(user)) data.add("user_data", entry);
    }
    data.add("leaderboard", ranks);
    JsonObject answer = flyyAnswer(ranks.size() > 0, "");
    answer.add("data", data);
    return answer;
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
    // An offer shared with the user's code shows that code on its button, as the tagged offers do.
    if (offer.has("share_text")) offer.addProperty("button_text", referralCodeOf(user));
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
