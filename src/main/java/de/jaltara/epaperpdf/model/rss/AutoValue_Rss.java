/*
 * Adds Gson JSON support for Rss on top of $AutoValue_Rss, whose constructor it forwards to
 * unchanged. Its GsonTypeAdapter writes an Rss as a JSON object with the keys logo, description,
 * title, entries and path, and reads such an object back, delegating strings to Gson's String
 * adapter and the entries array to Gson's List<RssItem> adapter. Per-field defaults set on the
 * adapter fill in keys that are absent or null in the input.
 */
package de.jaltara.epaperpdf.model.rss;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_Rss extends $AutoValue_Rss {

  AutoValue_Rss(
      @Nullable String logo,
      @Nullable String description,
      @Nullable String title,
      @Nullable List<RssItem> entries,
      @Nullable String path) {
    super(logo, description, title, entries, path);
  }

  /**
   * State is the two delegate adapters fetched once from the given Gson plus five mutable
   * defaults; the defaults start null and apply to every read after they are set, so changing one
   * after construction affects all following reads.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Rss> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<RssItem>> rssItemListAdapter;
    private String defaultLogo = null;
    private String defaultDescription = null;
    private String defaultTitle = null;
    private List<RssItem> defaultEntries = null;
    private String defaultPath = null;
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      // TypeToken.getParameterized keeps the RssItem element type, so Gson supplies an adapter for
      // List<RssItem> rather than for a raw List.
      this.rssItemListAdapter = (TypeAdapter<List<RssItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, RssItem.class));
    }
    public GsonTypeAdapter setDefaultLogo(String defaultLogo) {
      this.defaultLogo = defaultLogo;
      return this;
    }
    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }
    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }
    public GsonTypeAdapter setDefaultEntries(List<RssItem> defaultEntries) {
      this.defaultEntries = defaultEntries;
      return this;
    }
    public GsonTypeAdapter setDefaultPath(String defaultPath) {
      this.defaultPath = defaultPath;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, Rss object) throws IOException {
      // A null Rss is written as the JSON literal null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("logo");
      stringAdapter.write(jsonWriter, object.getLogo());
      jsonWriter.name("description");
      stringAdapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("title");
      stringAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("entries");
      rssItemListAdapter.write(jsonWriter, object.getEntries());
      jsonWriter.name("path");
      stringAdapter.write(jsonWriter, object.getPath());
      jsonWriter.endObject();
    }
    @Override
    public Rss read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Rss, and the token is consumed so the reader is left positioned
      // after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its configured default, so a key that never appears leaves that
      // default in the result.
      String logo = this.defaultLogo;
      String description = this.defaultDescription;
      String title = this.defaultTitle;
      List<RssItem> entries = this.defaultEntries;
      String path = this.defaultPath;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is an explicit null is skipped rather than read, so it keeps the
        // default instead of clearing it; with a default title of X, the input {title: null} gives
        // an Rss whose title is X.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice the later value wins; unknown keys fall to default, where their
        // whole value, nested objects included, is skipped.
        switch (_name) {
          case "logo": {
            logo = stringAdapter.read(jsonReader);
            continue;
          }
          case "description": {
            description = stringAdapter.read(jsonReader);
            continue;
          }
          case "title": {
            title = stringAdapter.read(jsonReader);
            continue;
          }
          case "entries": {
            entries = rssItemListAdapter.read(jsonReader);
            continue;
          }
          case "path": {
            path = stringAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Rss has no required fields, so this call cannot fail on missing keys; an empty JSON object
      // gives an Rss built only from the defaults.
      return new AutoValue_Rss(
          logo,
          description,
          title,
          entries,
          path);
    }
  }
}
