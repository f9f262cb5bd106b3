package de.jaltara.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Content backend below {@code <base>/content/}: config, kiosk and demo kiosk per edition, archive per edition
 * and month, issue json, and tars of issues, issue components, styles and static content.
 * <p>
 * Data: config.json and settings.json; editions/&lt;edition&gt;/&lt;issue&gt;/ with product.json (kiosk entry),
 * issue.json, preview.png and the folders page-&lt;id&gt;/ and article-&lt;id&gt;/; styles/&lt;name&gt;/ and
 * static/&lt;name&gt;/. Relative URLs are "&lt;serverId&gt;:/content/...", the config's servers name this server.
 */
final class ContentBackend implements Exchange.Handler {

    private final File mDir;
    private final JsonObject mSettings;

    ContentBackend(File dir) throws IOException {
        mDir = dir;
        mSettings = Exchange.read(new File(dir, "settings.json")).getAsJsonObject();
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.is("GET", "config")) {
            ex.json(200, config(ex.baseUrl()));
        } else if (ex.is("GET", "kiosk", "*")) {
            kiosk(ex, ex.segment(1), p -> true, true);
        } else if (ex.is("GET", "kiosk", "*", "demo")) {
            kiosk(ex, ex.segment(1), p -> p.get("demo").getAsBoolean(), false);
        } else if (ex.is("GET", "archive", "*", "*")) {
            archive(ex, ex.segment(1), ex.segment(2));
        } else if (ex.is("GET", "issue", "*", "*")) {
            File issueDir = issueDir(ex.segment(1), ex.segment(2));
            if (issueDir == null) {
                ex.notFound();
            } else {
                ex.json(200, issue(ex.segment(1), issueDir));
            }
        } else if (ex.is("GET", "tar", "*", "*")) {
            File issueDir = issueDir(ex.segment(1), ex.segment(2));
            if (issueDir == null) {
                ex.notFound();
            } else {
                ex.send(200, Tar.CONTENT_TYPE, issueTar(issueDir));
            }
        } else if (ex.is("GET", "tar", "*", "*", "*")) {
            componentTar(ex, issueDir(ex.segment(1), ex.segment(2)), ex.segment(3));
        } else if (ex.is("GET", "styles", "*") || ex.is("GET", "static", "*")) {
            File dir = child(new File(mDir, ex.segment(0)), ex.segment(1));
            if (dir == null || !dir.isDirectory()) {
                ex.notFound();
            } else {
                ex.send(200, Tar.CONTENT_TYPE, new Tar().addDir(dir, "").toBytes());
            }
        } else if (ex.is("GET", "preview", "*", "*")) {
            File issueDir = issueDir(ex.segment(1), ex.segment(2));
            if (issueDir == null) {
                ex.notFound();
            } else {
                ex.file("image/png", new File(issueDir, "preview.png"));
            }
        } else {
            ex.notFound();
        }
    }

    /** The config of the data with this server as the server of all relative URLs and as RSS proxy. */
    JsonObject config(String baseUrl) throws IOException {
        JsonObject config = configData();
        JsonObject server = new JsonObject();
        server.addProperty("id", serverId());
        server.addProperty("url", baseUrl);
        JsonArray servers = new JsonArray();
        servers.add(server);
        config.add("servers", servers);
        JsonObject news = config.getAsJsonObject("news");
        if (news != null) {
            news.addProperty("url", baseUrl + "/rss/");
            news.addProperty("proxyurl", baseUrl + "/rss/");
        }
        return config;
    }

    JsonObject configData() throws IOException {
        return Exchange.read(new File(mDir, "config.json")).getAsJsonObject();
    }

    /** The editions of all publications in the config, as {id, displayName, ...}. */
    List<JsonObject> editions() throws IOException {
        List<JsonObject> editions = new ArrayList<>();
        for (JsonElement publication : configData().getAsJsonArray("publications")) {
            for (JsonElement edition : publication.getAsJsonObject().getAsJsonArray("editions")) {
                editions.add(edition.getAsJsonObject());
            }
        }
        return editions;
    }

    /** product.json of every issue of every edition, with its "id" and content "editionId" added. */
    List<JsonObject> productData() throws IOException {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject edition : editions()) {
            String editionId = edition.get("id").getAsString();
            for (File issueDir : issueDirs(editionId)) {
                products.add(productData(editionId, issueDir));
            }
        }
        return products;
    }

    Date publicationDate(JsonObject product) {
        String date = product.get("publicationDate").getAsString();
        try {
            return new SimpleDateFormat(mSettings.get("publicationDateFormat").getAsString(), Locale.US).parse(date);
        } catch (ParseException e) {
            throw new IllegalStateException("Bad publicationDate " + date + " of " + product.get("id"));
        }
    }

    private String serverId() {
        return mSettings.get("serverId").getAsString();
    }

    private String url(String path) {
        return serverId() + ":/content/" + path;
    }

    private void kiosk(Exchange ex, String editionId, Predicate<JsonObject> filter, boolean newestOnly)
            throws IOException {
        if (!isEdition(editionId)) {
            ex.notFound();
            return;
        }
        List<JsonObject> products = products(editionId);
        List<JsonObject> issues = new ArrayList<>();
        for (JsonObject product : products) {
            if (!isSupplement(product) && filter.test(product)) {
                issues.add(product);
            }
        }
        if (newestOnly) {
            issues = issues.subList(0, Math.min(issues.size(), mSettings.get("kioskSize").getAsInt()));
        }
        List<String> addOnIds = new ArrayList<>();
        for (JsonObject issue : issues) {
            if (issue.get("addOns").isJsonArray()) {
                issue.getAsJsonArray("addOns").forEach(id -> addOnIds.add(id.getAsString()));
            }
        }
        ex.json(200, kiosk(issues, products, p -> addOnIds.contains(p.get("id").getAsString())));
    }

    private void archive(Exchange ex, String editionId, String month) throws IOException {
        SimpleDateFormat monthFormat = new SimpleDateFormat(mSettings.get("archiveMonthFormat").getAsString(), Locale.US);
        final String wanted;
        try {
            wanted = monthFormat.format(monthFormat.parse(month));
        } catch (ParseException e) {
            ex.error(400, "Month " + month + " is not in the format " + monthFormat.toPattern());
            return;
        }
        if (!isEdition(editionId)) {
            ex.notFound();
            return;
        }
        List<JsonObject> inMonth = new ArrayList<>();
        for (JsonObject product : products(editionId)) {
            if (wanted.equals(monthFormat.format(publicationDate(product)))) {
                inMonth.add(product);
            }
        }
        List<JsonObject> issues = new ArrayList<>();
        inMonth.stream().filter(p -> !isSupplement(p)).forEach(issues::add);
        ex.json(200, kiosk(issues, inMonth, this::isSupplement));
    }

    private JsonObject kiosk(List<JsonObject> issues, List<JsonObject> candidates, Predicate<JsonObject> addOn) {
        JsonArray issueArray = new JsonArray();
        JsonArray addOnArray = new JsonArray();
        for (JsonObject issue : issues) {
            issueArray.add(withoutData(issue));
        }
        for (JsonObject product : candidates) {
            if (isSupplement(product) && addOn.test(product)) {
                addOnArray.add(withoutData(product));
            }
        }
        JsonObject kiosk = new JsonObject();
        kiosk.add("issues", issueArray);
        kiosk.add("addOns", addOnArray);
        return kiosk;
    }

    /** The kiosk entries of an edition, newest first, each with its previews and versions. */
    private List<JsonObject> products(String editionId) throws IOException {
        List<JsonObject> products = new ArrayList<>();
        for (File issueDir : issueDirs(editionId)) {
            JsonObject product = productData(editionId, issueDir);
            String path = editionId + "/" + issueDir.getName();

            JsonObject thumb = new JsonObject();
            thumb.addProperty("path", url("preview/" + path));
            int[] size = pngSize(new File(issueDir, "preview.png"));
            thumb.addProperty("w", size[0]);
            thumb.addProperty("h", size[1]);
            JsonObject previews = new JsonObject();
            previews.add("i-thumb", thumb);
            product.add("previews", previews);

            JsonObject highRes = new JsonObject();
            highRes.addProperty("tar", url("tar/" + path));
            highRes.addProperty("size", issueTar(issueDir).length);
            highRes.addProperty("json", url("issue/" + path));
            JsonObject version = new JsonObject();
            version.add("highRes", highRes);
            version.add("lowRes", highRes);
            JsonObject versions = new JsonObject();
            versions.add(product.get("version").getAsString(), version);
            product.add("versions", versions);
            products.add(product);
        }
        products.sort(Comparator.comparing(this::publicationDate).reversed()
                .thenComparing(p -> p.get("id").getAsString()));
        return products;
    }

    private JsonObject productData(String editionId, File issueDir) throws IOException {
        JsonObject product = Exchange.read(new File(issueDir, "product.json")).getAsJsonObject();
        product.addProperty("id", issueDir.getName());
        product.addProperty("editionId", editionId);
        return product;
    }

    /** The kiosk entry without what only the server uses. */
    private static JsonObject withoutData(JsonObject product) {
        JsonObject entry = product.deepCopy();
        for (String key : new String[]{"editionId", "demo", "price", "description", "version"}) {
            entry.remove(key);
        }
        return entry;
    }

    private boolean isSupplement(JsonObject product) {
        return "supplement".equals(product.get("structure").getAsString());
    }

    private boolean isEdition(String editionId) throws IOException {
        return editions().stream().anyMatch(e -> editionId.equals(e.get("id").getAsString()));
    }

    private List<File> issueDirs(String editionId) {
        List<File> dirs = new ArrayList<>();
        File editionDir = child(new File(mDir, "editions"), editionId);
        File[] files = editionDir == null ? null : editionDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (new File(file, "product.json").isFile()) {
                    dirs.add(file);
                }
            }
        }
        return dirs;
    }

    private File issueDir(String editionId, String issueId) {
        File editionDir = child(new File(mDir, "editions"), editionId);
        File issueDir = editionDir == null ? null : child(editionDir, issueId);
        return issueDir != null && new File(issueDir, "issue.json").isFile() ? issueDir : null;
    }

    /** The issue json with its ids from the path and the tar URL of every component. */
    private JsonObject issue(String editionId, File issueDir) throws IOException {
        JsonObject issue = Exchange.read(new File(issueDir, "issue.json")).getAsJsonObject();
        issue.addProperty("id", issueDir.getName());
        issue.addProperty("editionId", editionId);
        addTars(issue.getAsJsonArray("components"), editionId + "/" + issueDir.getName());
        return issue;
    }

    private void addTars(JsonArray components, String issuePath) {
        if (components == null) {
            return;
        }
        for (JsonElement element : components) {
            JsonObject component = element.getAsJsonObject();
            component.addProperty("tar", url("tar/" + issuePath + "/" + component.get("id").getAsString()));
            if (component.get("components") instanceof JsonArray) {
                addTars(component.getAsJsonArray("components"), issuePath);
            }
        }
    }

    /** The whole issue: issue.json and the folders of its pages and articles. */
    private byte[] issueTar(File issueDir) throws IOException {
        Tar tar = new Tar().addFile(new File(issueDir, "issue.json"), "issue.json");
        File[] files = issueDir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() && (file.getName().startsWith("page-") || file.getName().startsWith("article-"))) {
                    tar.addDir(file, file.getName() + "/");
                }
            }
        }
        return tar.toBytes();
    }

    /** A page with the articles on it, or one article, as the issue json lists them. */
    private void componentTar(Exchange ex, File issueDir, String componentId) throws IOException {
        JsonObject component = issueDir == null ? null
                : find(Exchange.read(new File(issueDir, "issue.json")).getAsJsonObject().getAsJsonArray("components"),
                       componentId);
        if (component == null) {
            ex.notFound();
            return;
        }
        Tar tar = new Tar();
        String type = component.get("type").getAsString();
        if ("article".equals(type)) {
            tar.addDir(new File(issueDir, "article-" + componentId), "article-" + componentId + "/");
        } else {
            tar.addDir(new File(issueDir, "page-" + componentId), "page-" + componentId + "/");
            if (component.get("components") instanceof JsonArray) {
                for (JsonElement child : component.getAsJsonArray("components")) {
                    String childId = child.getAsJsonObject().get("id").getAsString();
                    if ("article".equals(child.getAsJsonObject().get("type").getAsString())) {
                        tar.addDir(new File(issueDir, "article-" + childId), "article-" + childId + "/");
                    }
                }
            }
        }
        ex.send(200, Tar.CONTENT_TYPE, tar.toBytes());
    }

    private static JsonObject find(JsonArray components, String id) {
        if (components == null) {
            return null;
        }
        for (JsonElement element : components) {
            JsonObject component = element.getAsJsonObject();
            if (id.equals(component.get("id").getAsString())) {
                return component;
            }
            if (component.get("components") instanceof JsonArray) {
                JsonObject found = find(component.getAsJsonArray("components"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Width and height from a PNG's header. */
    private static int[] pngSize(File png) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(png))) {
            in.skipBytes(16);
            return new int[]{in.readInt(), in.readInt()};
        }
    }

    /** A direct child of the folder, or null for names that would leave it. */
    static File child(File dir, String name) {
        if (name.isEmpty() || name.equals(".") || name.equals("..") || name.contains("/") || name.contains("\\")) {
            return null;
        }
        return new File(dir, name);
    }
}
