/*
 * Converts Shape values to and from JSON objects with the keys "id", "type", "rect" and "poly".
 * The nested adapter obtains three delegates from the Gson instance: one for strings, one for
 * Rect, and one for a list of lists of PolyObject. Nested values are therefore decoded by whatever
 * adapters that Gson has for those types. Every field defaults to null, and a read replaces only
 * the fields whose keys appear with non-null values, so a shape can come back with just a rect,
 * just a poly, or neither.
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

@SuppressWarnings("ALL")
abstract class $AutoValue_Shape extends $$AutoValue_Shape {

  $AutoValue_Shape(@Nullable String id, @Nullable String type, @Nullable Rect rect, @Nullable List<List<PolyObject>> poly) {
    super(id, type, rect, poly);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Shape> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Rect> rectAdapter;
    /**
     * The outer list's elements are themselves lists of PolyObject.
     */
    private final TypeAdapter<List<List<PolyObject>>> listListPolyObjectAdapter;
    private String defaultId;
    private String defaultType;
    private Rect defaultRect;
    private List<List<PolyObject>> defaultPoly;

    public GsonTypeAdapter(Gson gson) {
        this.defaultId = null;
        this.defaultType = null;
        this.defaultRect = null;
        this.defaultPoly = null;
      this.stringAdapter = gson.getAdapter(String.class);
      // Because this is fetched in the constructor, the Gson instance must already be able to
      // supply a Rect adapter when this adapter is built.
      this.rectAdapter = gson.getAdapter(Rect.class);
      // The inner List<PolyObject> type is built first and used as the element type of the outer
      // list, giving List<List<PolyObject>>. The cast is needed because getAdapter returns a
      // wildcard-typed adapter.
      this.listListPolyObjectAdapter = (TypeAdapter<List<List<PolyObject>>>) gson.getAdapter(TypeToken.getParameterized(List.class, TypeToken.getParameterized(List.class, PolyObject.class).getType()));
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultRect(Rect defaultRect) {
      this.defaultRect = defaultRect;
      return this;
    }

    /**
     * Chained setter. The list passed here becomes the poly of every later read that lacks a
     * non-null "poly" key, and the same reference is reused each time.
     */
    public GsonTypeAdapter setDefaultPoly(List<List<PolyObject>> defaultPoly) {
      this.defaultPoly = defaultPoly;
      return this;
    }

    @Override
    public void write(JsonWriter out, Shape object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
        out.beginObject();
        out.name("id");
        stringAdapter.write(out, object.getId());
        out.name("type");
        stringAdapter.write(out, object.getType());
        out.name("rect");
        // The rect and poly values are written by their delegates as a nested object and nested
        // arrays; a null value is also handed to its delegate.
        rectAdapter.write(out, object.getRect());
        out.name("poly");
        listListPolyObjectAdapter.write(out, object.getPoly());
        out.endObject();
    }

    @Override
    public Shape read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String id = this.defaultId;
      String type = this.defaultType;
      Rect rect = this.defaultRect;
      List<List<PolyObject>> poly = this.defaultPoly;
      while (in.hasNext()) {
        String _name = in.nextName();
          // A JSON null is consumed here, so neither the Rect delegate nor the list delegate ever
          // receives a null token.
          if (in.peek() == JsonToken.NULL) {
              in.nextNull();
              continue;
          }
            switch (_name) {
                case "id": {
                    id = stringAdapter.read(in);
                    break;
                }
                case "type": {
                    type = stringAdapter.read(in);
                    break;
                }
                case "rect": {
                    // The Rect delegate consumes the whole nested object, which leaves the reader
                    // at the next key of this shape.
                    rect = rectAdapter.read(in);
                    break;
                }
                case "poly": {
                    poly = listListPolyObjectAdapter.read(in);
                    break;
                }
                default: {
                    in.skipValue();
                    break;
                }
            }
      }
      in.endObject();
      // The fields are passed in constructor order: id, type, rect, poly.
      return new AutoValue_Shape(id, type, rect, poly);
    }
  }
}
