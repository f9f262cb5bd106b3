/*
 * Converts Component values to and from JSON objects for Gson, and passes a Component's ten fields
 * up to its superclass. GsonTypeAdapter gets one delegate adapter per field type from the Gson it
 * is built with. write emits every field under a fixed key. read starts each field from a
 * per-adapter default, overwrites it from matching keys, and builds an AutoValue_Component. The
 * setDefault methods change those starting values for later read calls and return the adapter so
 * calls can be chained.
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
import java.util.ArrayList;

/**
 * Has no state of its own; it only forwards constructor arguments and holds the nested Gson
 * adapter.
 */
abstract class $AutoValue_Component extends $$AutoValue_Component {

  /**
   * Arguments go to the superclass in the same order. standalone is a primitive, so unlike the
   * other nine it can never be null.
   */
  $AutoValue_Component(
      @Nullable String id,
      @Nullable Type type,
      @Nullable String tarRelativeUrl,
      @Nullable String title,
      @Nullable String url,
      @Nullable String kicker,
      @Nullable String ressort,
      @Nullable ArrayList<Component> components,
      @Nullable Pages pages,
      boolean standalone) {
    super(id, type, tarRelativeUrl, title, url, kicker, ressort, components, pages, standalone);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Component> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Type> type_adapter;
    private final TypeAdapter<ArrayList<Component>> arrayList__component_adapter;
    private final TypeAdapter<Pages> pages_adapter;
    private final TypeAdapter<Boolean> boolean__adapter;

    /**
     * Starting values for each read. They are null or false until a setDefault method replaces
     * them, and one is used only when the JSON object lacks that key or holds null for it.
     */
    private String defaultId = null;
    private Type defaultType = null;
    private String defaultTarRelativeUrl = null;
    private String defaultTitle = null;
    private String defaultUrl = null;
    private String defaultKicker = null;
    private String defaultRessort = null;
    private ArrayList<Component> defaultComponents = null;
    private Pages defaultPages = null;
    private boolean defaultStandalone = false;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.type_adapter = gson.getAdapter(Component.Type.class);
      // TypeToken.getParameterized builds the ArrayList<Component> type at runtime so Gson can
      // resolve an adapter for the nested list. The cast is unchecked because getAdapter is typed
      // by that token, hence the suppression on the constructor.
      this.arrayList__component_adapter = (TypeAdapter<ArrayList<Component>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, Component.class));
      this.pages_adapter = gson.getAdapter(Pages.class);
      this.boolean__adapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Component object) throws IOException {
      // A null Component is written as a JSON null rather than an empty object, which matches read
      // returning null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      string_adapter.write(jsonWriter, object.getId());
      jsonWriter.name("type");
      type_adapter.write(jsonWriter, object.getType());
      // The relative tar URL travels under the short key "tar", not its field name, and read
      // matches the same key.
      jsonWriter.name("tar");
      string_adapter.write(jsonWriter, object.getTarRelativeUrl());
      jsonWriter.name("title");
      string_adapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("url");
      string_adapter.write(jsonWriter, object.getUrl());
      jsonWriter.name("kicker");
      string_adapter.write(jsonWriter, object.getKicker());
      jsonWriter.name("ressort");
      string_adapter.write(jsonWriter, object.getRessort());
      jsonWriter.name("components");
      arrayList__component_adapter.write(jsonWriter, object.getComponents());
      jsonWriter.name("pages");
      pages_adapter.write(jsonWriter, object.getPages());
      jsonWriter.name("standalone");
      // isStandalone() is boxed to Boolean for the delegate, so false is written as a value rather
      // than left out.
      boolean__adapter.write(jsonWriter, object.isStandalone());
      jsonWriter.endObject();
    }

    @Override
    public Component read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws IllegalStateException if the next token is not an object, for example
      // an array or a string.
      jsonReader.beginObject();
      String id = this.defaultId;
      Type type = this.defaultType;
      String tarRelativeUrl = this.defaultTarRelativeUrl;
      String title = this.defaultTitle;
      String url = this.defaultUrl;
      String kicker = this.defaultKicker;
      String ressort = this.defaultRessort;
      ArrayList<Component> components = this.defaultComponents;
      Pages pages = this.defaultPages;
      boolean standalone = this.defaultStandalone;
      // Keys may come in any order. When one repeats, the later value wins, so
      // {"title":"A","title":"B"} gives title B.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so the field keeps its default. After
        // setDefaultTitle("x"), {"title":null} reads as title x.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = string_adapter.read(jsonReader);
            break;
          }
          case "type": {
            type = type_adapter.read(jsonReader);
            break;
          }
          case "tar": {
            tarRelativeUrl = string_adapter.read(jsonReader);
            break;
          }
          case "title": {
            title = string_adapter.read(jsonReader);
            break;
          }
          case "url": {
            url = string_adapter.read(jsonReader);
            break;
          }
          case "kicker": {
            kicker = string_adapter.read(jsonReader);
            break;
          }
          case "ressort": {
            ressort = string_adapter.read(jsonReader);
            break;
          }
          case "components": {
            // Each element goes through the Component adapter Gson resolved, so nested components
            // are read under the same key and null rules.
            components = arrayList__component_adapter.read(jsonReader);
            break;
          }
          case "pages": {
            pages = pages_adapter.read(jsonReader);
            break;
          }
          case "standalone": {
            // Assigning to the primitive unboxes the Boolean. The null check above keeps a JSON
            // null from reaching this line.
            standalone = boolean__adapter.read(jsonReader);
            break;
          }
          default: {
            // The whole value of an unknown key, including nested objects or arrays, is skipped so
            // the reader stays positioned on the next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Component(
          id,
          type,
          tarRelativeUrl,
          title,
          url,
          kicker,
          ressort,
          components,
          pages,
          standalone);
    }

    /**
     * Affects only read calls made afterwards; Components already built keep their values.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultType(Type defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultTarRelativeUrl(String defaultTarRelativeUrl) {
      this.defaultTarRelativeUrl = defaultTarRelativeUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultKicker(String defaultKicker) {
      this.defaultKicker = defaultKicker;
      return this;
    }

    public GsonTypeAdapter setDefaultRessort(String defaultRessort) {
      this.defaultRessort = defaultRessort;
      return this;
    }

    public GsonTypeAdapter setDefaultComponents(ArrayList<Component> defaultComponents) {
      this.defaultComponents = defaultComponents;
      return this;
    }

    public GsonTypeAdapter setDefaultPages(Pages defaultPages) {
      this.defaultPages = defaultPages;
      return this;
    }

    public GsonTypeAdapter setDefaultStandalone(boolean defaultStandalone) {
      this.defaultStandalone = defaultStandalone;
      return this;
    }
  }
}
