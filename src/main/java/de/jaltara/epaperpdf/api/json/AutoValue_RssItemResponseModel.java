/*
 * Maps a feed item model with eight string fields to and from a flat JSON object. The fields are
 * id, title, summary, image, link, linkJson, published and category, and each is stored under a
 * key with the same name. write emits every key in that fixed order through one shared string
 * adapter. read seeds all eight values from per-field defaults and replaces a value only when its
 * key appears with a non-null value; unknown keys are skipped. The defaults are changed through
 * chained setters and copied at the start of each read.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RssItemResponseModel extends $AutoValue_RssItemResponseModel {

  AutoValue_RssItemResponseModel(String id, String title, String summary, @Nullable String image, String link, String linkJson, String published, String category) {
    super(id, title, summary, image, link, linkJson, published, category);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RssItemResponseModel> {
    private final TypeAdapter<String> stringAdapter;
    private String defaultId = null;
    private String defaultTitle = null;
    private String defaultSummary = null;
    private String defaultImage = null;
    private String defaultLink = null;
    private String defaultLinkJson = null;
    private String defaultPublished = null;
    private String defaultCategory = null;
    /**
     * A single string adapter serves all eight fields, since every field is a String.
     */
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter stores a default and returns this for chaining; the new value is used from the
     * next read on.
     */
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

    public GsonTypeAdapter setDefaultLink(String defaultLink) {
      this.defaultLink = defaultLink;
      return this;
    }

    public GsonTypeAdapter setDefaultLinkJson(String defaultLinkJson) {
      this.defaultLinkJson = defaultLinkJson;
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
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, RssItemResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All eight keys are written even when an accessor returns null. Whether nulls appear in the
      // output depends on the JsonWriter's null-serialization setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      stringAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("title");
      stringAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("summary");
      stringAdapter.write(jsonWriter, object.getSummary());
      jsonWriter.name("image");
      stringAdapter.write(jsonWriter, object.getImage());
      jsonWriter.name("link");
      stringAdapter.write(jsonWriter, object.getLink());
      // "linkJson" is a separate key from "link"; each has its own field and default.
      jsonWriter.name("linkJson");
      stringAdapter.write(jsonWriter, object.getLinkJson());
      jsonWriter.name("published");
      stringAdapter.write(jsonWriter, object.getPublished());
      jsonWriter.name("category");
      stringAdapter.write(jsonWriter, object.getCategory());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public RssItemResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every field starts from its default, so a JSON object with no keys, {}, produces a model
      // built entirely from the defaults.
      String id = this.defaultId;
      String title = this.defaultTitle;
      String summary = this.defaultSummary;
      String image = this.defaultImage;
      String link = this.defaultLink;
      String linkJson = this.defaultLinkJson;
      String published = this.defaultPublished;
      String category = this.defaultCategory;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and treated like an absent key, leaving that field at its
        // default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names must match exactly and case-sensitively: "Title" falls to the default branch and
        // is skipped. A repeated key overwrites the earlier value.
        switch (_name) {
          case "id": {
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = stringAdapter.read(jsonReader);
            break;
          }
          case "summary": {
            summary = stringAdapter.read(jsonReader);
            break;
          }
          case "image": {
            image = stringAdapter.read(jsonReader);
            break;
          }
          case "link": {
            link = stringAdapter.read(jsonReader);
            break;
          }
          case "linkJson": {
            linkJson = stringAdapter.read(jsonReader);
            break;
          }
          case "published": {
            published = stringAdapter.read(jsonReader);
            break;
          }
          case "category": {
            category = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue discards the entire value, nested structures included, so the loop
            // continues at the next name.
            jsonReader.skipValue();
          }
        }
      }
      // endObject succeeds because the loop has consumed every member; leaving one unread would
      // make it fail.
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order; swapping two of them would silently
      // mix up fields, since all eight are Strings.
      return new AutoValue_RssItemResponseModel(id, title, summary, image, link, linkJson, published, category);
    }
  }

}
