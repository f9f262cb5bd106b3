/*
 * Turns News values into JSON objects with keys url, proxyurl, suffix and categories, and reads
 * such objects back. GsonTypeAdapter takes its String and List<Category> adapters from the given
 * Gson once and writes the four properties in a fixed order. When reading, it keeps each
 * property's default unless a known key supplies a non-null value. The constructor only forwards
 * its four values to the superclass.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_News extends $$AutoValue_News {

  $AutoValue_News(
      String url,
      String proxyUrl,
      @Nullable String suffix,
      List<Category> categories) {
    super(url, proxyUrl, suffix, categories);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<News> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<List<Category>> list__category_adapter;
    private String defaultUrl = null;
    private String defaultProxyUrl = null;
    private String defaultSuffix = null;
    /**
     * With this default, input that lacks categories, or has null for it, yields an empty list
     * rather than null. The shared Collections.emptyList instance rejects changes.
     */
    private List<Category> defaultCategories = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.list__category_adapter = (TypeAdapter<List<Category>>) gson.getAdapter(TypeToken.getParameterized(List.class, Category.class));
    }

    /**
     * Setters change defaults that every later read uses, and return this so they can be chained.
     */
    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultProxyUrl(String defaultProxyUrl) {
      this.defaultProxyUrl = defaultProxyUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultSuffix(String defaultSuffix) {
      this.defaultSuffix = defaultSuffix;
      return this;
    }

    public GsonTypeAdapter setDefaultCategories(List<Category> defaultCategories) {
      this.defaultCategories = defaultCategories;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, News object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      string_adapter.write(jsonWriter, object.getUrl());
      // The JSON key is all-lowercase proxyurl while the property is proxyUrl. read matches the
      // same lowercase spelling, so both must change together.
      jsonWriter.name("proxyurl");
      string_adapter.write(jsonWriter, object.getProxyUrl());
      jsonWriter.name("suffix");
      string_adapter.write(jsonWriter, object.getSuffix());
      jsonWriter.name("categories");
      list__category_adapter.write(jsonWriter, object.getCategories());
      jsonWriter.endObject();
    }

    @Override
    public News read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String url = this.defaultUrl;
      String proxyUrl = this.defaultProxyUrl;
      String suffix = this.defaultSuffix;
      List<Category> categories = this.defaultCategories;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null values are consumed and dropped, so {"suffix":null} leaves suffix at
        // defaultSuffix.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "url": {
            url = string_adapter.read(jsonReader);
            break;
          }
          case "proxyurl": {
            proxyUrl = string_adapter.read(jsonReader);
            break;
          }
          case "suffix": {
            suffix = string_adapter.read(jsonReader);
            break;
          }
          case "categories": {
            categories = list__category_adapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped together with their whole value, including nested arrays
          // or objects.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // When url or proxyurl is missing, the values passed here are defaultUrl and
      // defaultProxyUrl, both null unless their setters were called.
      return new AutoValue_News(
          url,
          proxyUrl,
          suffix,
          categories);
    }
  }
}
