/*
 * Serializes Media values to JSON objects and parses them back, covering eleven properties:
 * strings, a Media.Type enum and two Integer dimensions. GsonTypeAdapter fetches one adapter per
 * value type from the Gson instance when it is built. All properties of the same type share that
 * adapter. write emits the properties in one fixed order under their JSON keys. read starts each
 * local from its default, overwrites it only for known keys with non-null values, then builds
 * AutoValue_Media. The constructor forwards all eleven values unchanged to its superclass.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Media extends $$AutoValue_Media {

  $AutoValue_Media(
      @Nullable String id,
      Media.Type type,
      @Nullable String provider,
      @Nullable String url,
      @Nullable String thumbnail,
      @Nullable String token,
      @Nullable String videoId,
      @Nullable Integer height,
      @Nullable Integer width,
      @Nullable String caption,
      @Nullable String copyright) {
    super(id, type, provider, url, thumbnail, token, videoId, height, width, caption, copyright);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Media> {
    private final TypeAdapter<String> string_adapter;
    /**
     * Enum values go through Gson's adapter for Media.Type. With Gson's built-in enum handling, a
     * name that matches no constant reads as null, and that null replaces defaultType because the
     * null check only looks at the JSON token.
     */
    private final TypeAdapter<Media.Type> type_adapter;
    /**
     * Boxed Integer keeps height and width nullable, so a missing dimension stays null, or its
     * default, instead of turning into 0.
     */
    private final TypeAdapter<Integer> integer_adapter;
    private String defaultId = null;
    private Media.Type defaultType = null;
    private String defaultProvider = null;
    private String defaultUrl = null;
    private String defaultThumbnail = null;
    private String defaultToken = null;
    private String defaultVideoId = null;
    private Integer defaultHeight = null;
    private Integer defaultWidth = null;
    private String defaultCaption = null;
    private String defaultCopyright = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.type_adapter = gson.getAdapter(Media.Type.class);
      this.integer_adapter = gson.getAdapter(Integer.class);
    }

    /**
     * Setters change adapter state that every later read call uses, and return this for chaining.
     * Set defaults before the adapter is used for reading.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultType(Media.Type defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultProvider(String defaultProvider) {
      this.defaultProvider = defaultProvider;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultThumbnail(String defaultThumbnail) {
      this.defaultThumbnail = defaultThumbnail;
      return this;
    }

    public GsonTypeAdapter setDefaultToken(String defaultToken) {
      this.defaultToken = defaultToken;
      return this;
    }

    public GsonTypeAdapter setDefaultVideoId(String defaultVideoId) {
      this.defaultVideoId = defaultVideoId;
      return this;
    }

    public GsonTypeAdapter setDefaultHeight(Integer defaultHeight) {
      this.defaultHeight = defaultHeight;
      return this;
    }

    public GsonTypeAdapter setDefaultWidth(Integer defaultWidth) {
      this.defaultWidth = defaultWidth;
      return this;
    }

    public GsonTypeAdapter setDefaultCaption(String defaultCaption) {
      this.defaultCaption = defaultCaption;
      return this;
    }

    public GsonTypeAdapter setDefaultCopyright(String defaultCopyright) {
      this.defaultCopyright = defaultCopyright;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Media object) throws IOException {
      // A null Media is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      string_adapter.write(jsonWriter, object.getId());
      jsonWriter.name("type");
      type_adapter.write(jsonWriter, object.getType());
      jsonWriter.name("provider");
      string_adapter.write(jsonWriter, object.getProvider());
      jsonWriter.name("url");
      string_adapter.write(jsonWriter, object.getUrl());
      jsonWriter.name("thumbnail");
      string_adapter.write(jsonWriter, object.getThumbnail());
      jsonWriter.name("token");
      string_adapter.write(jsonWriter, object.getToken());
      // The JSON key is video_id, not the Java property name. This key and the case label in read
      // must change together, or the value is silently lost on a round trip.
      jsonWriter.name("video_id");
      string_adapter.write(jsonWriter, object.getVideoId());
      jsonWriter.name("height");
      integer_adapter.write(jsonWriter, object.getHeight());
      jsonWriter.name("width");
      integer_adapter.write(jsonWriter, object.getWidth());
      jsonWriter.name("caption");
      string_adapter.write(jsonWriter, object.getCaption());
      jsonWriter.name("copyright");
      string_adapter.write(jsonWriter, object.getCopyright());
      jsonWriter.endObject();
    }

    @Override
    public Media read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = this.defaultId;
      Media.Type type = this.defaultType;
      String provider = this.defaultProvider;
      String url = this.defaultUrl;
      String thumbnail = this.defaultThumbnail;
      String token = this.defaultToken;
      String videoId = this.defaultVideoId;
      Integer height = this.defaultHeight;
      Integer width = this.defaultWidth;
      String caption = this.defaultCaption;
      String copyright = this.defaultCopyright;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a JSON null value is consumed and ignored, so {"width":null} keeps width at
        // defaultWidth, which is null unless setDefaultWidth was called.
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
          case "provider": {
            provider = string_adapter.read(jsonReader);
            break;
          }
          case "url": {
            url = string_adapter.read(jsonReader);
            break;
          }
          case "thumbnail": {
            thumbnail = string_adapter.read(jsonReader);
            break;
          }
          case "token": {
            token = string_adapter.read(jsonReader);
            break;
          }
          // Matches the snake_case key written above. A camelCase videoId key would fall to the
          // default branch and be skipped.
          case "video_id": {
            videoId = string_adapter.read(jsonReader);
            break;
          }
          case "height": {
            height = integer_adapter.read(jsonReader);
            break;
          }
          case "width": {
            width = integer_adapter.read(jsonReader);
            break;
          }
          case "caption": {
            caption = string_adapter.read(jsonReader);
            break;
          }
          case "copyright": {
            copyright = string_adapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their entire value, so added fields in the input are
          // tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Properties absent from the input arrive here as their defaults. For {"url":"u"}, every
      // argument except url is the matching default value.
      return new AutoValue_Media(
          id,
          type,
          provider,
          url,
          thumbnail,
          token,
          videoId,
          height,
          width,
          caption,
          copyright);
    }
  }
}
