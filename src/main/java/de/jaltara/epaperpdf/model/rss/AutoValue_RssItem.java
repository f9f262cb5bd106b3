/*
 * Adds Gson JSON support for RssItem on top of $AutoValue_RssItem. Its GsonTypeAdapter writes the
 * eight fields as string members of a JSON object in a fixed key order and reads such an object
 * back field by field, using Gson's String adapter for every value. Reading starts from per-field
 * defaults that can be set on the adapter, and the result goes through the $AutoValue_RssItem
 * constructor, so that class's required-field rule also decides which input can be parsed.
 */
package de.jaltara.epaperpdf.model.rss;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RssItem extends $AutoValue_RssItem {

  AutoValue_RssItem(
      String id,
      String title,
      String summary,
      @Nullable String image,
      @Nullable String linkJson,
      @Nullable String linkAmp,
      String published,
      String category) {
    super(id, title, summary, image, linkJson, linkAmp, published, category);
  }

  /**
   * Holds one String delegate and eight defaults, all null at first; setting a default for a
   * required field such as id lets input that lacks that key still parse.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RssItem> {
    private final TypeAdapter<String> stringAdapter;
    private String defaultId = null;
    private String defaultTitle = null;
    private String defaultSummary = null;
    private String defaultImage = null;
    private String defaultLinkJson = null;
    private String defaultLinkAmp = null;
    private String defaultPublished = null;
    private String defaultCategory = null;
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }
    public GsonTypeAdapter setDefaultSummary(String defaultSummary) {
      this.defaultSummary = defaultSummary;
      return this;
    }
    public GsonTypeAdapter setDefaultImage(String defaultImage) {
      this.defaultImage = defaultImage;
      return this;
    }
    public GsonTypeAdapter setDefaultLinkJson(String defaultLinkJson) {
      this.defaultLinkJson = defaultLinkJson;
      return this;
    }
    public GsonTypeAdapter setDefaultLinkAmp(String defaultLinkAmp) {
      this.defaultLinkAmp = defaultLinkAmp;
      return this;
    }
    public GsonTypeAdapter setDefaultPublished(String defaultPublished) {
      this.defaultPublished = defaultPublished;
      return this;
    }
    public GsonTypeAdapter setDefaultCategory(String defaultCategory) {
      this.defaultCategory = defaultCategory;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, RssItem object) throws IOException {
      // A null item is written as the JSON literal null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      stringAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("title");
      stringAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("summary");
      stringAdapter.write(jsonWriter, object.getSummary());
      jsonWriter.name("image");
      stringAdapter.write(jsonWriter, object.getImage());
      jsonWriter.name("linkJson");
      stringAdapter.write(jsonWriter, object.getLinkJson());
      jsonWriter.name("linkAmp");
      stringAdapter.write(jsonWriter, object.getLinkAmp());
      jsonWriter.name("published");
      stringAdapter.write(jsonWriter, object.getPublished());
      jsonWriter.name("category");
      stringAdapter.write(jsonWriter, object.getCategory());
      jsonWriter.endObject();
    }
    @Override
    public RssItem read(JsonReader jsonReader) throws IOException {
      // A JSON null returns a null item after the token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the configured defaults, so a required field stays null here unless the
      // input or a default supplies it.
      String id = this.defaultId;
      String title = this.defaultTitle;
      String summary = this.defaultSummary;
      String image = this.defaultImage;
      String linkJson = this.defaultLinkJson;
      String linkAmp = this.defaultLinkAmp;
      String published = this.defaultPublished;
      String category = this.defaultCategory;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit JSON nulls are skipped, so for a required key like title a null value acts
        // exactly like a missing key and falls back to the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Later duplicates overwrite earlier ones; unrecognised keys have their whole value
        // skipped so parsing continues at the next key.
        switch (_name) {
          case "id": {
            id = stringAdapter.read(jsonReader);
            continue;
          }
          case "title": {
            title = stringAdapter.read(jsonReader);
            continue;
          }
          case "summary": {
            summary = stringAdapter.read(jsonReader);
            continue;
          }
          case "image": {
            image = stringAdapter.read(jsonReader);
            continue;
          }
          case "linkJson": {
            linkJson = stringAdapter.read(jsonReader);
            continue;
          }
          case "linkAmp": {
            linkAmp = stringAdapter.read(jsonReader);
            continue;
          }
          case "published": {
            published = stringAdapter.read(jsonReader);
            continue;
          }
          case "category": {
            category = stringAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If id, title, summary, published or category is still null here, the constructor throws
      // NullPointerException naming the first such field, for example Null id for an object
      // without an id key and no default id; this leaves read as an unchecked exception, not an
      // IOException.
      return new AutoValue_RssItem(
          id,
          title,
          summary,
          image,
          linkJson,
          linkAmp,
          published,
          category);
    }
  }
}
