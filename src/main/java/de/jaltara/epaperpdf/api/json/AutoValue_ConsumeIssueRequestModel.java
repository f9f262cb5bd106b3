/*
 * Creates the concrete request value holding one issue id and converts it to and from JSON with
 * Gson. GsonTypeAdapter obtains Gson's Long adapter once in its constructor and uses it for the
 * issueId key in both directions. Reading starts from a configurable default, so a missing key or
 * an explicit null keeps that default, while unknown keys are skipped.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ConsumeIssueRequestModel extends $AutoValue_ConsumeIssueRequestModel {

  AutoValue_ConsumeIssueRequestModel(
      Long issueId) {
    super(issueId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ConsumeIssueRequestModel> {

    private final TypeAdapter<Long> longAdapter;

    /**
     * Used as the starting value on every read; it stays in effect for all later reads by this
     * adapter until changed.
     */
    private Long defaultIssueId = null;

    public GsonTypeAdapter(Gson gson) {
      this.longAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultIssueId(Long defaultIssueId) {
      this.defaultIssueId = defaultIssueId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ConsumeIssueRequestModel object) throws IOException {
      // A null model becomes JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("issueId");
      longAdapter.write(jsonWriter, object.getIssueId());
      jsonWriter.endObject();
    }

    @Override
    public ConsumeIssueRequestModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long issueId = this.defaultIssueId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so "issueId": null keeps the default rather than
        // overriding it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "issueId": {
            issueId = longAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skipping consumes the whole value, nested objects included, so the loop stays
            // aligned on the next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ConsumeIssueRequestModel(issueId);
    }
  }

}
