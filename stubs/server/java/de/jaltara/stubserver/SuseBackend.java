package de.jaltara.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Subscription service below {@code <base>/suse/}. Devices register and get tokens with the client's Basic
 * credentials; every other call needs a valid "Bearer" access token (401 otherwise). It keeps devices, tokens,
 * the users of users.json (log-in state per device) and each device's subscriptions, which nothing here grants:
 * no user, coupon or old device holds one, so every reader is unpaid. Issues are the content's products with a
 * billing id; subscriptions of type epaper or newsAndPdf give the issues of their edition published within them.
 * Receipts are never verified, so nothing is bought. Errors: {status, message}, as the plain message for log-in
 * and password; coupon, registration by mail and restoring answer {status, isSharable, answer}.
 */
final class SuseBackend implements Exchange.Handler {

    private static final List<String> PDF_TYPES = Arrays.asList("epaper", "newsAndPdf");
    private static final List<String> NEWS_TYPES = Arrays.asList("news", "newsAndPdf");

    static final class Device {
        String user;
        String pushToken;
        JsonObject registration;
        final List<JsonObject> subscriptions = new ArrayList<>();
        final Set<Long> consumed = new LinkedHashSet<>();
        final Set<Long> verifiedPurchases = new HashSet<>();
    }

    private static final class Token {
        final String deviceId;
        long expiresAt;

        Token(String deviceId, long expiresAt) {
            this.deviceId = deviceId;
            this.expiresAt = expiresAt;
        }
    }

    private final ContentBackend mContent;
    private final JsonObject mSettings;
    private final List<JsonObject> mUsers = new ArrayList<>();
    final Map<String, Device> mDevices = new HashMap<>();
    private final Map<String, Token> mAccessTokens = new HashMap<>();
    private final Map<String, String> mRefreshTokens = new HashMap<>();

    SuseBackend(File dir, ContentBackend content) throws IOException {
        mContent = content;
        mSettings = Exchange.read(new File(dir, "settings.json")).getAsJsonObject();
        Exchange.read(new File(dir, "users.json")).getAsJsonArray().forEach(u -> mUsers.add(u.getAsJsonObject()));
    }

    synchronized void expireTokens() {
        long now = System.currentTimeMillis();
        mAccessTokens.values().forEach(token -> token.expiresAt = Math.min(token.expiresAt, now));
    }

    synchronized List<String> pushTokens() {
        List<String> tokens = new ArrayList<>();
        mDevices.values().forEach(d -> {
            if (d.pushToken != null) {
                tokens.add(d.pushToken);
            }
        });
        return tokens;
    }

    @Override
    public synchronized void handle(Exchange ex) throws IOException {
        if (ex.is("POST", "device", "register") || ex.is("POST", "device", "token")) {
            String credentials = mSettings.get("clientId").getAsString() + ":" + mSettings.get("clientSecret").getAsString();
            String expected = "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(ex.header("Authorization"))) {
                ex.error(401, "Client not authorized.");
            } else if (ex.is("POST", "device", "register")) {
                register(ex, ex.body());
            } else {
                token(ex, ex.body());
            }
            return;
        }
        Device device = authorizedDevice(ex.header("Authorization"));
        if (device == null) {
            ex.error(401, "Invalid or expired access token.");
        } else if (ex.is("POST", "user", "login")) {
            login(ex, device, ex.body());
        } else if (ex.is("POST", "user", "logout")) {
            device.user = null;
            ex.noContent();
        } else if (ex.is("POST", "user", "password")) {
            JsonObject body = ex.body();
            if (findUser(string(body, "username"), string(body, "email")) == null) {
                plain(ex, 404, "No user with this name or e-mail address.");
            } else {
                ex.noContent();
            }
        } else if (ex.is("POST", "user", "register")) {
            registerUser(ex, string(ex.body(), "email"));
        } else if (ex.is("GET", "subscriptions")) {
            subscriptions(ex, device);
        } else if (ex.is("POST", "subscriptions", "restore")) {
            ex.json(404, answer(404, false, "No subscriptions found for this device."));
        } else if (ex.is("GET", "editions")) {
            JsonArray editions = new JsonArray();
            for (JsonObject edition : mContent.editions()) {
                JsonObject entry = new JsonObject();
                entry.add("id", edition.get("id"));
                entry.add("name", edition.get("displayName"));
                editions.add(entry);
            }
            ex.json(200, editions);
        } else if (ex.is("POST", "purchase", "verify")) {
            ex.error(403, "The purchase could not be verified.");
        } else if (ex.is("GET", "issues", "*")) {
            issues(ex, ex.segment(1), null);
        } else if (ex.is("GET", "issues", "*", "*", "*")) {
            issues(ex, ex.segment(1), ex.segment(2) + "-" + ex.segment(3));
        } else if (ex.is("GET", "consumed")) {
            JsonArray consumed = new JsonArray();
            for (long id : consumed(device)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", id);
                consumed.add(entry);
            }
            ex.json(200, consumed);
        } else if (ex.is("POST", "consume")) {
            consume(ex, device, ex.body());
        } else if (ex.is("GET", "news", "access")) {
            JsonObject access = new JsonObject();
            access.addProperty("access", device.subscriptions.stream()
                    .anyMatch(s -> NEWS_TYPES.contains(string(s, "type")) && isActive(s)));
            ex.json(200, access);
        } else if (ex.is("POST", "coupon", "verify")) {
            ex.json(404, answer(404, false, "Unknown coupon code."));
        } else if (ex.is("POST", "push", "register")) {
            String token = string(ex.body(), "fcmToken");
            if (token == null) {
                ex.error(400, "fcmToken missing.");
            } else {
                device.pushToken = token;
                ex.noContent();
            }
        } else {
            ex.notFound();
        }
    }

    private void register(Exchange ex, JsonObject body) throws IOException {
        String deviceId = string(body, "device_id");
        if (deviceId == null || string(body, "device_os") == null) {
            ex.error(400, "device_id and device_os are required.");
            return;
        }
        mDevices.computeIfAbsent(deviceId, id -> new Device()).registration = body;
        ex.noContent();
    }

    private void token(Exchange ex, JsonObject body) throws IOException {
        String refreshToken = string(body, "refresh_token");
        String deviceId = refreshToken != null ? mRefreshTokens.remove(refreshToken) : string(body, "device_id");
        if (deviceId == null || !mDevices.containsKey(deviceId)) {
            ex.error(400, refreshToken != null ? "Unknown refresh token." : "Unknown device.");
            return;
        }
        int lifetime = mSettings.get("tokenLifetimeSeconds").getAsInt();
        String accessToken = UUID.randomUUID().toString();
        String newRefreshToken = UUID.randomUUID().toString();
        mAccessTokens.put(accessToken, new Token(deviceId, System.currentTimeMillis() + lifetime * 1000L));
        mRefreshTokens.put(newRefreshToken, deviceId);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("refresh_token", newRefreshToken);
        answer.addProperty("expires_in", lifetime);
        ex.json(200, answer);
    }

    private Device authorizedDevice(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        Token token = mAccessTokens.get(authorization.substring(7).trim());
        if (token == null || token.expiresAt <= System.currentTimeMillis()) {
            return null;
        }
        return mDevices.get(token.deviceId);
    }

    private void login(Exchange ex, Device device, JsonObject body) throws IOException {
        JsonObject user = findUser(string(body, "username"), null);
        if (user == null || !string(user, "password").equals(string(body, "password"))) {
            plain(ex, 403, "Wrong user name or password.");
        } else {
            device.user = string(user, "username");
            ex.noContent();
        }
    }

    private JsonObject findUser(String username, String email) {
        for (JsonObject user : mUsers) {
            if ((username != null && username.equals(string(user, "username")))
                    || (email != null && email.equalsIgnoreCase(string(user, "email")))) {
                return user;
            }
        }
        return null;
    }

    private void registerUser(Exchange ex, String email) throws IOException {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            ex.json(400, answer(400, false, "This is not an e-mail address."));
        } else if (findUser(null, email) != null) {
            ex.json(409, answer(409, false, "This e-mail address is registered already."));
        } else {
            JsonObject user = new JsonObject();
            user.addProperty("username", email);
            user.addProperty("password", UUID.randomUUID().toString().substring(0, 8));
            user.addProperty("email", email);
            mUsers.add(user);
            ex.json(200, answer(200, false, "Registered. The password is on its way to " + email + "."));
        }
    }

    private void subscriptions(Exchange ex, Device device) throws IOException {
        JsonArray deviceSubscriptions = new JsonArray();
        device.subscriptions.forEach(deviceSubscriptions::add);
        JsonObject answer = new JsonObject();
        answer.add("device_subscriptions", deviceSubscriptions);
        answer.add("login_subscriptions", new JsonArray());
        ex.json(200, answer);
    }

    /** The content's products with a billing id of this billing edition, newest first, in the month if given. */
    private List<JsonObject> billingProducts(String billingEditionId, String yearMonth) throws IOException {
        List<JsonObject> products = new ArrayList<>();
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.US);
        for (JsonObject product : mContent.productData()) {
            if (product.get("subscriptionId").isJsonNull() || !billingEditionId.equals(string(product, "pvaId"))) {
                continue;
            }
            if (yearMonth == null || yearMonth.equals(month.format(mContent.publicationDate(product)))) {
                products.add(product);
            }
        }
        products.sort(Comparator.comparing(mContent::publicationDate).reversed());
        return products;
    }

    private void issues(Exchange ex, String billingEditionId, String yearMonth) throws IOException {
        JsonArray issues = new JsonArray();
        for (JsonObject product : billingProducts(billingEditionId, yearMonth)) {
            JsonObject issue = new JsonObject();
            issue.add("id", product.get("subscriptionId"));
            issue.add("name", product.get("displayName"));
            issue.add("description", product.get("description"));
            issue.addProperty("date", dateFormat().format(mContent.publicationDate(product)));
            issue.add("price", product.get("price"));
            issues.add(issue);
        }
        ex.json(200, issues);
    }

    /** Issues consumed on the device and those its subscriptions give. */
    private Set<Long> consumed(Device device) throws IOException {
        Set<Long> consumed = new LinkedHashSet<>(device.consumed);
        for (JsonObject subscription : device.subscriptions) {
            String editionId = string(subscription, "editionId");
            if (!PDF_TYPES.contains(string(subscription, "type")) || editionId == null) {
                continue;
            }
            Date start = date(subscription, "startDate");
            Date end = date(subscription, "endDate");
            for (JsonObject product : billingProducts(editionId, null)) {
                Date published = mContent.publicationDate(product);
                if (!published.before(start) && !published.after(end)) {
                    consumed.add(product.get("subscriptionId").getAsLong());
                }
            }
        }
        return consumed;
    }

    private void consume(Exchange ex, Device device, JsonObject body) throws IOException {
        JsonElement issueId = body.get("issueId");
        if (issueId == null || issueId.isJsonNull()) {
            ex.error(400, "issueId missing.");
        } else if (!device.verifiedPurchases.contains(issueId.getAsLong())) {
            ex.error(403, "No verified purchase of issue " + issueId.getAsLong() + ".");
        } else {
            device.consumed.add(issueId.getAsLong());
            ex.noContent();
        }
    }

    private boolean isActive(JsonObject subscription) {
        Date now = new Date();
        return !now.before(date(subscription, "startDate")) && !now.after(date(subscription, "endDate"));
    }

    private SimpleDateFormat dateFormat() {
        return new SimpleDateFormat(mSettings.get("dateFormat").getAsString(), Locale.US);
    }

    private Date date(JsonObject object, String key) {
        try {
            return dateFormat().parse(string(object, key));
        } catch (ParseException e) {
            throw new IllegalStateException("Bad " + key + " in " + object);
        }
    }

    /** An error as its plain message, which the app shows as it comes. */
    private static void plain(Exchange ex, int status, String message) throws IOException {
        ex.send(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject answer(int status, boolean sharable, String answer) {
        JsonObject object = new JsonObject();
        object.addProperty("status", status);
        object.addProperty("isSharable", sharable);
        object.addProperty("answer", answer);
        return object;
    }

    /** A string member, null when missing or null. */
    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
