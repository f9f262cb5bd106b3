/*
 * Maps Issue values to JSON objects and back: five string properties (id, publicationId,
 * editionId, structure, publicationDate) and a components list. GsonTypeAdapter gets its String
 * and List<Component> adapters from the Gson instance once, in its constructor, and uses them in
 * both directions. Writing emits every property in a fixed order. Reading fills locals from
 * per-property defaults and replaces a default only when a known key has a non-null JSON value,
 * then passes the locals to the AutoValue_Issue constructor. The abstract class forwards its six
 * nullable values to the superclass.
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

abstract class $AutoValue_Issue extends $$AutoValue_Issue {

  $AutoValue_Issue(
      @Nullable String id,
      @Nullable String publicationId,
      @Nullable String editionId,
      @Nullable String structure,
      @Nullable String publicationDate,
      @Nullable List<Component> components) {
    super(id, publicationId, editionId, structure, publicationDate, components);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Issue> {
    private final TypeAdapter<String> string_adapter;
    /**
     * Components go to whatever adapter Gson holds for List<Component>, so the encoding of each
     * Component is decided there, not in this class.
     */
    private final TypeAdapter<List<Component>> list__component_adapter;
    private String defaultId = null;
    private String defaultPublicationId = null;
    private String defaultEditionId = null;
    private String defaultStructure = null;
    private String defaultPublicationDate = null;
    /**
     * Unlike EditionsHierarchy and News, the list default here is null. JSON without a non-null
     * components value therefore yields an Issue whose components are null, unless
     * setDefaultComponents was called first.
     */
    private List<Component> defaultComponents = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.list__component_adapter = (TypeAdapter<List<Component>>) gson.getAdapter(TypeToken.getParameterized(List.class, Component.class));
    }

    /**
     * Each setter changes state that every later read on this adapter consults, so set defaults
     * before the adapter is used. Each returns this so calls can chain.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultPublicationId(String defaultPublicationId) {
      this.defaultPublicationId = defaultPublicationId;
      return this;
    }

    public GsonTypeAdapter setDefaultEditionId(String defaultEditionId) {
      this.defaultEditionId = defaultEditionId;
      return this;
    }

    public GsonTypeAdapter setDefaultStructure(String defaultStructure) {
      this.defaultStructure = defaultStructure;
      return this;
    }

    public GsonTypeAdapter setDefaultPublicationDate(String defaultPublicationDate) {
      this.defaultPublicationDate = defaultPublicationDate;
      return this;
    }

    public GsonTypeAdapter setDefaultComponents(List<Component> defaultComponents) {
      this.defaultComponents = defaultComponents;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Issue object) throws IOException {
      // A null Issue becomes a JSON null literal rather than an empty object, matching the null
      // check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      string_adapter.write(jsonWriter, object.getId());
      jsonWriter.name("publicationId");
      string_adapter.write(jsonWriter, object.getPublicationId());
      jsonWriter.name("editionId");
      string_adapter.write(jsonWriter, object.getEditionId());
      jsonWriter.name("structure");
      string_adapter.write(jsonWriter, object.getStructure());
      jsonWriter.name("publicationDate");
      string_adapter.write(jsonWriter, object.getPublicationDate());
      jsonWriter.name("components");
      list__component_adapter.write(jsonWriter, object.getComponents());
      jsonWriter.endObject();
    }

    @Override
    public Issue read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject fails if the next token does not start an object, so a JSON array or string
      // here raises an exception instead of yielding an Issue.
      jsonReader.beginObject();
      String id = this.defaultId;
      String publicationId = this.defaultPublicationId;
      String editionId = this.defaultEditionId;
      String structure = this.defaultStructure;
      String publicationDate = this.defaultPublicationDate;
      List<Component> components = this.defaultComponents;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are consumed and skipped. For {"id":null,"editionId":"e1"}, id comes
        // from defaultId and editionId is "e1".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = string_adapter.read(jsonReader);
            break;
          }
          case "publicationId": {
            publicationId = string_adapter.read(jsonReader);
            break;
          }
          case "editionId": {
            editionId = string_adapter.read(jsonReader);
            break;
          }
          case "structure": {
            structure = string_adapter.read(jsonReader);
            break;
          }
          case "publicationDate": {
            publicationDate = string_adapter.read(jsonReader);
            break;
          }
          case "components": {
            components = list__component_adapter.read(jsonReader);
            break;
          }
          // Keys other than the six known ones are skipped along with their whole value, nested
          // objects included, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Issue(
          id,
          publicationId,
          editionId,
          structure,
          publicationDate,
          components);
    }
  }
}
