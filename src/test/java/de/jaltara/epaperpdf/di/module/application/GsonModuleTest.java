package de.jaltara.epaperpdf.di.module.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.api.json.RssResponseModel;
import de.jaltara.epaperpdf.api.json.TokenResponseModel;
import de.jaltara.epaperpdf.api.transformers.AccessTokenTransformer;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.model.Manifest;
import de.jaltara.epaperpdf.model.Media;
import de.jaltara.epaperpdf.model.NotifiableNode;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.model.subscription.AccessToken;

/** What the local server sends reads through the app's own Gson into the models the code uses. */
@RunWith(RobolectricTestRunner.class)
public class GsonModuleTest {

    private final Gson gson = new GsonModule().provideGson();

    @Test
    public void serverAnswersReadIntoTheModels() throws Exception {
        String base = Stub.server().getBaseUrl();

        Config config = gson.fromJson(http("GET", base + "/content/config", null, null), Config.class);
        assertEquals("s", config.getServers().get(0).getId());
        assertEquals(base, config.getServers().get(0).getUrl());
        assertEquals("nord", config.getPublications().get(0).getEditions().get(0).getId());

        Kiosk kiosk = gson.fromJson(http("GET", base + "/content/kiosk/nord", null, null), Kiosk.class);
        Product newest = kiosk.getProducts().get(0);
        assertEquals("nord-20261214", newest.getId());
        assertEquals(Product.Type.newspaper, newest.getType());
        assertEquals("1", newest.getVersions().lastKey());
        assertEquals(Long.valueOf(1101), newest.getBillingProductId());

        Issue issue = gson.fromJson(http("GET", base + "/content/issue/nord/nord-20261214", null, null), Issue.class);
        Component page = issue.getComponents().get(0);
        assertEquals(Component.Type.singlePage, page.getType());
        assertEquals(Component.Type.article, page.getComponents().get(0).getType());
        assertEquals("Council approves new harbour bridge", page.getComponents().get(0).getTitle());

        RssResponseModel feed = gson.fromJson(http("GET", base + "/rss/feed/sport", null, null), RssResponseModel.class);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm Z", Locale.US).parse("2026-12-16 21:40 +0100"), feed.getUpdated());
        assertEquals(2, feed.getEntries().size());

        String client = "Basic " + Base64.getEncoder().encodeToString("CLIENT_ID:CLIENT_SECRET".getBytes(StandardCharsets.UTF_8));
        http("POST", base + "/suse/device/register", "{\"device_id\":\"gson-test\",\"device_os\":\"android\"}", client);
        String token = http("POST", base + "/suse/device/token", "{\"device_id\":\"gson-test\"}", client);
        AccessToken accessToken = new AccessTokenTransformer().transform(gson.fromJson(token, TokenResponseModel.class));
        assertEquals("Bearer", accessToken.tokenType());
        long validFor = accessToken.expiresDate().getTime() - System.currentTimeMillis();
        assertEquals(3600_000, validFor, 60_000);
    }

    /** The generated adapter leaves a missing required field to the constructor, which refuses it; a @Nullable one may go. */
    @Test
    public void productRulesOfRequiredNullableAndVersionOrder() throws Exception {
        String base = Stub.server().getBaseUrl();
        JsonObject product = gson.fromJson(http("GET", base + "/content/kiosk/nord", null, null), JsonObject.class)
                .getAsJsonArray("issues").get(0).getAsJsonObject();

        product.remove("subscriptionId");
        JsonObject versions = product.getAsJsonObject("versions");
        versions.add("10", versions.get("1"));
        versions.add("9", versions.get("1"));
        Product read = gson.fromJson(product, Product.class);
        assertNull(read.getBillingProductId());
        assertEquals("versions compare as numbers", "10", read.getVersions().lastKey());

        product.remove("versions");
        assertThrows(NullPointerException.class, () -> gson.fromJson(product, Product.class));
    }

    /** A null manifest or node reads as null, and the value after it stays the next one. */
    @Test
    public void aNullManifestOrNodeReadsAsNull() {
        List<Manifest> manifests = gson.fromJson("[null,{\"delete\":[\"p1\"]}]", new TypeToken<List<Manifest>>() {}.getType());
        assertNull(manifests.get(0));
        assertEquals(Collections.singletonList("p1"), manifests.get(1).getDelete());
        List<NotifiableNode> nodes = gson.fromJson("[null,{\"id\":\"n1\"}]", new TypeToken<List<NotifiableNode>>() {}.getType());
        assertNull(nodes.get(0));
        assertEquals("n1", nodes.get(1).getData().getId());
    }

    /** A media entry of a type the app does not know yet reads without a type and still parcels. */
    @Test
    public void mediaOfAnUnknownTypeReadsWithoutType() {
        Media media = gson.fromJson("{\"id\":\"m1\",\"type\":\"audio\"}", Media.class);
        assertEquals("m1", media.getId());
        assertNull(media.getType());
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(media, 0);
        parcel.setDataPosition(0);
        assertEquals(media, parcel.readParcelable(Media.class.getClassLoader()));
    }

    private static String http(String method, String url, String body, String authorization) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (authorization != null) {
            c.setRequestProperty("Authorization", authorization);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(url, 200, c.getResponseCode() / 100 * 100);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }
}
