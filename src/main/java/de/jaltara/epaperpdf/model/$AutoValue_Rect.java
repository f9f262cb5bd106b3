/*
 * Converts Rect values to and from JSON objects with the keys "x", "y", "w" and "h", where the
 * last two hold the width and height. The nested adapter writes all four integers through Gson's
 * Integer adapter. It reads them back starting from per-adapter defaults, which are 0 until a
 * setter changes them. Keys that are absent or null keep their default and unknown keys are
 * skipped, so {"x": 5} reads as x 5 with y, width and height all 0.
 */
package de.jaltara.epaperpdf.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
abstract class $AutoValue_Rect extends $$AutoValue_Rect {

  $AutoValue_Rect(int x, int y, int width, int height) {
    super(x, y, width, height);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Rect> {
    private final TypeAdapter<Integer> intAdapter;
    private int defaultX;
    private int defaultY;
    private int defaultWidth;
    private int defaultHeight;

    public GsonTypeAdapter(Gson gson) {
        this.defaultX = 0;
        this.defaultY = 0;
        this.defaultWidth = 0;
        this.defaultHeight = 0;
      // This is the boxed Integer adapter: the int getters are autoboxed on write, and the read
      // results are unboxed into the int locals.
      this.intAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Chained setter; the new value becomes the starting x for every later read through this
     * adapter.
     */
    public GsonTypeAdapter setDefaultX(int defaultX) {
      this.defaultX = defaultX;
      return this;
    }

    public GsonTypeAdapter setDefaultY(int defaultY) {
      this.defaultY = defaultY;
      return this;
    }

    public GsonTypeAdapter setDefaultWidth(int defaultWidth) {
      this.defaultWidth = defaultWidth;
      return this;
    }

    public GsonTypeAdapter setDefaultHeight(int defaultHeight) {
      this.defaultHeight = defaultHeight;
      return this;
    }

    @Override
    public void write(JsonWriter out, Rect object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
        out.beginObject();
        out.name("x");
        intAdapter.write(out, object.getX());
        out.name("y");
        intAdapter.write(out, object.getY());
        // The short keys "w" and "h" must match the cases in read. If they differed, width and
        // height would silently fall back to their defaults on reading.
        out.name("w");
        intAdapter.write(out, object.getWidth());
        out.name("h");
        intAdapter.write(out, object.getHeight());
        out.endObject();
    }

    @Override
    public Rect read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      int x = this.defaultX;
      int y = this.defaultY;
      int width = this.defaultWidth;
      int height = this.defaultHeight;
      while (in.hasNext()) {
        String _name = in.nextName();
          // Skipping JSON null here also means the unboxing below never receives a null Integer.
          if (in.peek() == JsonToken.NULL) {
              in.nextNull();
              continue;
          }
            switch (_name) {
                case "x": {
                    x = intAdapter.read(in);
                    break;
                }
                case "y": {
                    y = intAdapter.read(in);
                    break;
                }
                case "w": {
                    width = intAdapter.read(in);
                    break;
                }
                case "h": {
                    height = intAdapter.read(in);
                    break;
                }
                default: {
                    // An unknown key's whole value is skipped so the loop resumes at the next key.
                    in.skipValue();
                    break;
                }
            }
      }
      in.endObject();
      // The arguments follow the constructor's order: x, y, width, height.
      return new AutoValue_Rect(x, y, width, height);
    }
  }
}
