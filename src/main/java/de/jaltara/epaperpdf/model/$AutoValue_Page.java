/*
 * Converts Page values to and from JSON objects. Each object holds id, title and shareUrl strings,
 * two enums (the page type under key type, and shareType) and two lists, shapes and components.
 * GsonTypeAdapter collects five delegate adapters from the Gson instance in its constructor and
 * routes each property through the one for its type, in both write and read. Reading begins with
 * per-property defaults, all null unless changed through the setters. A default is replaced only
 * for a known key whose JSON value is not null. The abstract class forwards its seven nullable
 * values to the superclass unchanged.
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
import java.util.List;

abstract class $AutoValue_Page extends $$AutoValue_Page {

  $AutoValue_Page(
      @Nullable String id,
      @Nullable List<Shape> shapes,
      @Nullable Page.PageType type,
      @Nullable String title,
      @Nullable Page.ShareType shareType,
      @Nullable String shareUrl,
      @Nullable List<Component> components) {
    super(id, shapes, type, title, shareType, shareUrl, components);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Page> {
    private final TypeAdapter<String> string_adapter;
    /**
     * Both list adapters come from parameterized TypeTokens, so Shape and Component elements are
     * encoded by whatever Gson uses for those element types.
     */
    private final TypeAdapter<List<Shape>> list__shape_adapter;
    /**
     * pageType_adapter and shareType_adapter handle distinct enum types. With Gson's built-in enum
     * handling, an unknown name reads as null and overwrites the default.
     */
    private final TypeAdapter<Page.PageType> pageType_adapter;
    private final TypeAdapter<Page.ShareType> shareType_adapter;
    private final TypeAdapter<List<Component>> list__component_adapter;
    private String defaultId = null;
    private List<Shape> defaultShapes = null;
    private Page.PageType defaultType = null;
    private String defaultTitle = null;
    private Page.ShareType defaultShareType = null;
    private String defaultShareUrl = null;
    private List<Component> defaultComponents = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      // The cast is needed because getParameterized yields a wildcard TypeToken. The element type
      // is fixed by the arguments given here.
      this.list__shape_adapter = (TypeAdapter<List<Shape>>) gson.getAdapter(TypeToken.getParameterized(List.class, Shape.class));
      this.pageType_adapter = gson.getAdapter(Page.PageType.class);
      this.shareType_adapter = gson.getAdapter(Page.ShareType.class);
      this.list__component_adapter = (TypeAdapter<List<Component>>) gson.getAdapter(TypeToken.getParameterized(List.class, Component.class));
    }

    /**
     * Setters change state shared by every later read on this instance, and return this for
     * chaining.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultShapes(List<Shape> defaultShapes) {
      this.defaultShapes = defaultShapes;
      return this;
    }

    public GsonTypeAdapter setDefaultType(Page.PageType defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultShareType(Page.ShareType defaultShareType) {
      this.defaultShareType = defaultShareType;
      return this;
    }

    public GsonTypeAdapter setDefaultShareUrl(String defaultShareUrl) {
      this.defaultShareUrl = defaultShareUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultComponents(List<Component> defaultComponents) {
      this.defaultComponents = defaultComponents;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Page object) throws IOException {
      // Null becomes a JSON null literal, so read returns null for the same input.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      string_adapter.write(jsonWriter, object.getId());
      jsonWriter.name("shapes");
      list__shape_adapter.write(jsonWriter, object.getShapes());
      // The PageType property is stored under the plain key type, which the "type" case in read
      // matches.
      jsonWriter.name("type");
      pageType_adapter.write(jsonWriter, object.getType());
      jsonWriter.name("title");
      string_adapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("shareType");
      shareType_adapter.write(jsonWriter, object.getShareType());
      jsonWriter.name("shareUrl");
      string_adapter.write(jsonWriter, object.getShareUrl());
      jsonWriter.name("components");
      list__component_adapter.write(jsonWriter, object.getComponents());
      jsonWriter.endObject();
    }

    @Override
    public Page read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = this.defaultId;
      List<Shape> shapes = this.defaultShapes;
      Page.PageType type = this.defaultType;
      String title = this.defaultTitle;
      Page.ShareType shareType = this.defaultShareType;
      String shareUrl = this.defaultShareUrl;
      List<Component> components = this.defaultComponents;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed without assignment, so {"shapes":null} keeps shapes at
        // defaultShapes. If a key repeats, its last non-null value wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = string_adapter.read(jsonReader);
            break;
          }
          case "shapes": {
            shapes = list__shape_adapter.read(jsonReader);
            break;
          }
          case "type": {
            type = pageType_adapter.read(jsonReader);
            break;
          }
          case "title": {
            title = string_adapter.read(jsonReader);
            break;
          }
          case "shareType": {
            shareType = shareType_adapter.read(jsonReader);
            break;
          }
          case "shareUrl": {
            shareUrl = string_adapter.read(jsonReader);
            break;
          }
          case "components": {
            components = list__component_adapter.read(jsonReader);
            break;
          }
          // Any other key is skipped with its full value, which leaves the reader positioned at
          // the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // endObject has already consumed the closing brace, so the reader sits just after the Page
      // and the caller can continue with the following tokens.
      return new AutoValue_Page(
          id,
          shapes,
          type,
          title,
          shareType,
          shareUrl,
          components);
    }
  }
}
