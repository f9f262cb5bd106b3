/*
 * Maps a feed model to and from a JSON object keyed "logo", "description", "title", "updated" and
 * "entries". Strings use a shared string adapter, "updated" uses whatever adapter Gson supplies
 * for RssDate, and "entries" uses a list adapter. That list adapter in turn handles each element
 * with Gson's adapter for RssItemResponseModel. read seeds every field from a settable default,
 * replaces fields whose keys carry non-null values and skips all others. All three adapters are
 * looked up once in the constructor.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_RssResponseModel extends $AutoValue_RssResponseModel {

  AutoValue_RssResponseModel(@Nullable String logo, @Nullable String description, @Nullable String title, @Nullable RssDate updated, @Nullable List<RssItemResponseModel> entries) {
    super(logo, description, title, updated, entries);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RssResponseModel> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * How "updated" is parsed and written is decided entirely by the adapter Gson resolves for
     * RssDate.
     */
    private final TypeAdapter<RssDate> rssDateAdapter;
    private final TypeAdapter<List<RssItemResponseModel>> rssItemListAdapter;
    private String defaultLogo = null;
    private String defaultDescription = null;
    private String defaultTitle = null;
    private RssDate defaultUpdated = null;
    private List<RssItemResponseModel> defaultEntries = null;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.rssDateAdapter = gson.getAdapter(RssDate.class);
      // The wildcard adapter returned for the parameterized token is cast to the concrete list
      // type; the cast is unchecked.
      this.rssItemListAdapter = (TypeAdapter<List<RssItemResponseModel>>) gson.getAdapter(TypeToken.getParameterized(List.class, RssItemResponseModel.class));
    }

    /**
     * Setters return this for chaining; read picks up their current values at each call.
     */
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

    public GsonTypeAdapter setDefaultUpdated(RssDate defaultUpdated) {
      this.defaultUpdated = defaultUpdated;
      return this;
    }

    public GsonTypeAdapter setDefaultEntries(List<RssItemResponseModel> defaultEntries) {
      this.defaultEntries = defaultEntries;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, RssResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The five keys are always emitted in this order, with null values passed straight to the
      // delegate adapters.
      jsonWriter.beginObject();
      jsonWriter.name("logo");
      stringAdapter.write(jsonWriter, object.getLogo());
      jsonWriter.name("description");
      stringAdapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("title");
      stringAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("updated");
      rssDateAdapter.write(jsonWriter, object.getUpdated());
      jsonWriter.name("entries");
      rssItemListAdapter.write(jsonWriter, object.getEntries());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public RssResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String logo = this.defaultLogo;
      String description = this.defaultDescription;
      String title = this.defaultTitle;
      RssDate updated = this.defaultUpdated;
      // With no default set, a feed whose "entries" key is missing or null yields a null list, not
      // an empty one.
      List<RssItemResponseModel> entries = this.defaultEntries;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null first keeps the delegate adapters from ever seeing a null token here;
        // the field keeps its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "logo": {
            logo = stringAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = stringAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = stringAdapter.read(jsonReader);
            break;
          }
          case "updated": {
            updated = rssDateAdapter.read(jsonReader);
            break;
          }
          case "entries": {
            // The whole array is parsed in one call, each element going through the item adapter;
            // a repeated "entries" key replaces the earlier list.
            entries = rssItemListAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognized keys are skipped with their full value so the loop stays aligned on
            // names.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RssResponseModel(logo, description, title, updated, entries);
    }
  }

}
