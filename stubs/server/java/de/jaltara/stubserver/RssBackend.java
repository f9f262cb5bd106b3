package de.jaltara.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RSS proxy below {@code <base>/rss/}: a feed per news category of the config (its own articles and those of its
 * sub-categories, newest first), each article as JSON and as a plain page, and the images. Data: articles/&lt;id&gt;.json
 * {id, category, title, summary, published, image, content, media} and images/. Media ids and the content's
 * data-id attributes name image files; the answers carry their URLs instead.
 */
final class RssBackend implements Exchange.Handler {

    private final File mDir;
    private final ContentBackend mContent;

    RssBackend(File dir, ContentBackend content) {
        mDir = dir;
        mContent = content;
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.is("GET", "feed", "*")) {
            feed(ex, ex.segment(1));
        } else if (ex.is("GET", "article", "*") || ex.is("GET", "page", "*")) {
            JsonObject article = article(ex.segment(1));
            if (article == null) {
                ex.notFound();
            } else if (ex.segment(0).equals("article")) {
                ex.json(200, articleJson(ex.baseUrl(), article));
            } else {
                String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + string(article, "title")
                        + "</title></head>\n<body><h1>" + string(article, "title") + "</h1>"
                        + withImageUrls(ex.baseUrl(), article) + "</body></html>\n";
                ex.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } else if (ex.is("GET", "images", "*")) {
            File image = ContentBackend.child(new File(mDir, "images"), ex.segment(1));
            if (image == null) {
                ex.notFound();
            } else {
                ex.file("image/png", image);
            }
        } else {
            ex.notFound();
        }
    }

    private void feed(Exchange ex, String categoryId) throws IOException {
        // names of all categories; a feed holds its category and, for a top category, its sub-categories
        Map<String, String> names = new HashMap<>();
        List<String> ids = null;
        for (JsonElement element : mContent.configData().getAsJsonObject("news").getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            List<JsonObject> subs = new ArrayList<>();
            if (category.get("categories") instanceof JsonArray) {
                category.getAsJsonArray("categories").forEach(sub -> subs.add(sub.getAsJsonObject()));
            }
            names.put(string(category, "id"), string(category, "name"));
            List<String> withSubs = new ArrayList<>();
            withSubs.add(string(category, "id"));
            for (JsonObject sub : subs) {
                names.put(string(sub, "id"), string(sub, "name"));
                withSubs.add(string(sub, "id"));
                if (categoryId.equals(string(sub, "id"))) {
                    ids = List.of(categoryId);
                }
            }
            if (categoryId.equals(string(category, "id"))) {
                ids = withSubs;
            }
        }
        if (ids == null) {
            ex.notFound();
            return;
        }
        String title = names.get(categoryId);
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject article : articles()) {
            if (ids.contains(string(article, "category"))) {
                articles.add(article);
            }
        }
        // the published dates share one format and zone, so they sort as text
        articles.sort(Comparator.comparing((JsonObject a) -> string(a, "published")).reversed());

        JsonArray entries = new JsonArray();
        for (JsonObject article : articles) {
            String id = string(article, "id");
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id);
            entry.add("title", article.get("title"));
            entry.add("summary", article.get("summary"));
            entry.addProperty("image", imageUrl(ex.baseUrl(), string(article, "image")));
            entry.addProperty("link", ex.baseUrl() + "/rss/page/" + id);
            entry.addProperty("linkJson", ex.baseUrl() + "/rss/article/" + id);
            entry.add("published", article.get("published"));
            entry.addProperty("category", names.get(string(article, "category")));
            entries.add(entry);
        }
        JsonObject feed = new JsonObject();
        feed.add("logo", null);
        feed.addProperty("title", title);
        feed.addProperty("description", "News: " + title);
        feed.add("updated", articles.isEmpty() ? null : articles.get(0).get("published"));
        feed.add("entries", entries);
        ex.json(200, feed);
    }

    private JsonObject articleJson(String baseUrl, JsonObject article) {
        JsonArray media = new JsonArray();
        for (JsonElement element : article.getAsJsonArray("media")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            String url = imageUrl(baseUrl, string(item, "id"));
            item.addProperty("id", url);
            item.addProperty("url", url);
            media.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("id", article.get("id"));
        answer.add("title", article.get("title"));
        answer.addProperty("content", withImageUrls(baseUrl, article));
        answer.add("media", media);
        return answer;
    }

    private String withImageUrls(String baseUrl, JsonObject article) {
        String content = string(article, "content");
        for (JsonElement element : article.getAsJsonArray("media")) {
            String file = string(element.getAsJsonObject(), "id");
            content = content.replace("data-id=\"" + file + "\"", "data-id=\"" + imageUrl(baseUrl, file) + "\"");
        }
        return content;
    }

    private static String imageUrl(String baseUrl, String file) {
        return file == null ? null : baseUrl + "/rss/images/" + file;
    }

    private JsonObject article(String id) throws IOException {
        File file = ContentBackend.child(new File(mDir, "articles"), id + ".json");
        return file != null && file.isFile() ? Exchange.read(file).getAsJsonObject() : null;
    }

    private List<JsonObject> articles() throws IOException {
        List<JsonObject> articles = new ArrayList<>();
        File[] files = new File(mDir, "articles").listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                articles.add(Exchange.read(file).getAsJsonObject());
            }
        }
        return articles;
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
