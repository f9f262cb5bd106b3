/*
 * Maps an article model made of a media list, an id, a title and content to and from a JSON object
 * keyed "media", "id", "title" and "content". write emits all four keys in that fixed order,
 * handing the list to an ArrayList<Media> adapter and the three strings to one shared string
 * adapter. read seeds each field from a default set through the chained setters. It then
 * overwrites fields whose keys appear with non-null values, skips every other key, and builds the
 * model from the result. Both nested adapters are resolved once in the constructor.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.jaltara.epaperpdf.model.Media;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_RssArticleResponseModel extends $AutoValue_RssArticleResponseModel {

  AutoValue_RssArticleResponseModel(@Nullable ArrayList<Media> media, String id, String title, String content) {
    super(media, id, title, content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RssArticleResponseModel> {
    private final TypeAdapter<ArrayList<Media>> mediaListAdapter;
    private final TypeAdapter<String> stringAdapter;
    private ArrayList<Media> defaultMedia = null;
    private String defaultId = null;
    private String defaultTitle = null;
    private String defaultContent = null;
    /**
     * getParameterized yields a wildcard-typed token, so the adapter Gson returns for it has to be
     * cast to the concrete ArrayList<Media> type; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.mediaListAdapter = (TypeAdapter<ArrayList<Media>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, Media.class));
      this.stringAdapter = gson.getAdapter(String.class);
    }

    /**
     * The setters return this so defaults can be chained after construction; each change applies
     * from the next read on.
     */
    public GsonTypeAdapter setDefaultMedia(ArrayList<Media> defaultMedia) {
      this.defaultMedia = defaultMedia;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, RssArticleResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("media");
      // The list goes to the list adapter even when getMedia() returns null; whether a null then
      // appears in the output depends on the JsonWriter's null-serialization setting.
      mediaListAdapter.write(jsonWriter, object.getMedia());
      jsonWriter.name("id");
      stringAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("title");
      stringAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("content");
      stringAdapter.write(jsonWriter, object.getContent());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public RssArticleResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are copied into locals per call, so one read's values never carry into the next.
      // A default list set here is passed to the model as the same reference.
      ArrayList<Media> media = this.defaultMedia;
      String id = this.defaultId;
      String title = this.defaultTitle;
      String content = this.defaultContent;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value keeps the default: {"title":null} produces defaultTitle, which is null
        // unless it was set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The match is exact and case-sensitive; a key seen twice is read twice and the last value
        // wins.
        switch (_name) {
          case "media": {
            media = mediaListAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = stringAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole value, including nested arrays or objects, so the
            // reader stays positioned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RssArticleResponseModel(media, id, title, content);
    }
  }

}
