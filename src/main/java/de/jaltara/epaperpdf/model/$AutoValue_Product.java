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
import java.util.Map;

abstract class $AutoValue_Product extends $$AutoValue_Product {

  $AutoValue_Product(
      String id,
      Product.VersionMap versions,
      Product.Type type,
      String publicationDate,
      String dateDisplayName,
      @Nullable List<String> supplementsIds,
      @Nullable Long billingProductId,
      Map<String, Preview> previews,
      @Nullable String googlePlayProductId,
      @Nullable String itunesProductId,
      @Nullable String billingEditionId) {
    super(id, versions, type, publicationDate, dateDisplayName, supplementsIds, billingProductId, previews, googlePlayProductId, itunesProductId, billingEditionId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Product> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Product.VersionMap> versionMap_adapter;
    private final TypeAdapter<Product.Type> type_adapter;
    private final TypeAdapter<List<String>> list__string_adapter;
    private final TypeAdapter<Long> long__adapter;
    private final TypeAdapter<Map<String, Preview>> map__string_preview_adapter;

    private String defaultId = null;
    private Product.VersionMap defaultVersions = null;
    private Product.Type defaultType = null;
    private String defaultPublicationDate = null;
    private String defaultDateDisplayName = null;
    private List<String> defaultSupplementsIds = null;
    private Long defaultBillingProductId = null;
    private Map<String, Preview> defaultPreviews = Collections.emptyMap();
    private String defaultGooglePlayProductId = null;
    private String defaultItunesProductId = null;
    private String defaultBillingEditionId = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.versionMap_adapter = gson.getAdapter(Product.VersionMap.class);
      this.type_adapter = gson.getAdapter(Product.Type.class);
      this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.long__adapter = gson.getAdapter(Long.class);
      this.map__string_preview_adapter = (TypeAdapter<Map<String, Preview>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, Preview.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, Product object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      string_adapter.write(jsonWriter, object.getId());
      jsonWriter.name("versions");
      versionMap_adapter.write(jsonWriter, object.getVersions());
      jsonWriter.name("structure");
      type_adapter.write(jsonWriter, object.getType());
      jsonWriter.name("publicationDate");
      string_adapter.write(jsonWriter, object.getPublicationDate());
      jsonWriter.name("displayName");
      string_adapter.write(jsonWriter, object.getDateDisplayName());
      jsonWriter.name("addOns");
      list__string_adapter.write(jsonWriter, object.getSupplementsIds());
      jsonWriter.name("subscriptionId");
      long__adapter.write(jsonWriter, object.getBillingProductId());
      jsonWriter.name("previews");
      map__string_preview_adapter.write(jsonWriter, object.getPreviews());
      jsonWriter.name("googlePlayProductId");
      string_adapter.write(jsonWriter, object.getGooglePlayProductId());
      jsonWriter.name("itunesProductId");
      string_adapter.write(jsonWriter, object.getItunesProductId());
      jsonWriter.name("pvaId");
      string_adapter.write(jsonWriter, object.getBillingEditionId());
      jsonWriter.endObject();
    }

    @Override
    public Product read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = this.defaultId;
      Product.VersionMap versions = this.defaultVersions;
      Product.Type type = this.defaultType;
      String publicationDate = this.defaultPublicationDate;
      String dateDisplayName = this.defaultDateDisplayName;
      List<String> supplementsIds = this.defaultSupplementsIds;
      Long billingProductId = this.defaultBillingProductId;
      Map<String, Preview> previews = this.defaultPreviews;
      String googlePlayProductId = this.defaultGooglePlayProductId;
      String itunesProductId = this.defaultItunesProductId;
      String billingEditionId = this.defaultBillingEditionId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = string_adapter.read(jsonReader);
            break;
          }
          case "versions": {
            versions = versionMap_adapter.read(jsonReader);
            break;
          }
          case "structure": {
            type = type_adapter.read(jsonReader);
            break;
          }
          case "publicationDate": {
            publicationDate = string_adapter.read(jsonReader);
            break;
          }
          case "displayName": {
            dateDisplayName = string_adapter.read(jsonReader);
            break;
          }
          case "addOns": {
            supplementsIds = list__string_adapter.read(jsonReader);
            break;
          }
          case "subscriptionId": {
            billingProductId = long__adapter.read(jsonReader);
            break;
          }
          case "previews": {
            previews = map__string_preview_adapter.read(jsonReader);
            break;
          }
          case "googlePlayProductId": {
            googlePlayProductId = string_adapter.read(jsonReader);
            break;
          }
          case "itunesProductId": {
            itunesProductId = string_adapter.read(jsonReader);
            break;
          }
          case "pvaId": {
            billingEditionId = string_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Product(
          id,
          versions,
          type,
          publicationDate,
          dateDisplayName,
          supplementsIds,
          billingProductId,
          previews,
          googlePlayProductId,
          itunesProductId,
          billingEditionId);
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultVersions(Product.VersionMap defaultVersions) {
      this.defaultVersions = defaultVersions;
      return this;
    }

    public GsonTypeAdapter setDefaultType(Product.Type defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultPublicationDate(String defaultPublicationDate) {
      this.defaultPublicationDate = defaultPublicationDate;
      return this;
    }

    public GsonTypeAdapter setDefaultDateDisplayName(String defaultDateDisplayName) {
      this.defaultDateDisplayName = defaultDateDisplayName;
      return this;
    }

    public GsonTypeAdapter setDefaultSupplementsIds(List<String> defaultSupplementsIds) {
      this.defaultSupplementsIds = defaultSupplementsIds;
      return this;
    }

    public GsonTypeAdapter setDefaultBillingProductId(Long defaultBillingProductId) {
      this.defaultBillingProductId = defaultBillingProductId;
      return this;
    }

    public GsonTypeAdapter setDefaultPreviews(Map<String, Preview> defaultPreviews) {
      this.defaultPreviews = defaultPreviews;
      return this;
    }

    public GsonTypeAdapter setDefaultGooglePlayProductId(String defaultGooglePlayProductId) {
      this.defaultGooglePlayProductId = defaultGooglePlayProductId;
      return this;
    }

    public GsonTypeAdapter setDefaultItunesProductId(String defaultItunesProductId) {
      this.defaultItunesProductId = defaultItunesProductId;
      return this;
    }

    public GsonTypeAdapter setDefaultBillingEditionId(String defaultBillingEditionId) {
      this.defaultBillingEditionId = defaultBillingEditionId;
      return this;
    }
  }
}
