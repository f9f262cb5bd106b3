/*
 * Converts IssuesResponseModel values, which wrap a list of IssueResponseModel, to and from a JSON
 * object with the one key issues, holding an array. Its GsonTypeAdapter hands the array to a list
 * adapter that Gson builds for List<IssueResponseModel>. That list adapter in turn uses whatever
 * adapter the same Gson instance has for each element.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_IssuesResponseModel
    extends $AutoValue_IssuesResponseModel {

  AutoValue_IssuesResponseModel(
      List<IssueResponseModel> issues) {
    super(issues);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssuesResponseModel> {

    private final TypeAdapter<List<IssueResponseModel>> list__issueResponseModel_adapter;

    /**
     * A missing or null issues key yields this empty list, which cannot be modified, instead of
     * null; setDefaultIssues can replace it.
     */
    private List<IssueResponseModel> defaultIssues = Collections.emptyList();

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // getParameterized returns a wildcard TypeToken, so the cast to the exact list type is
      // unchecked. Building the parameterized type keeps the element type visible to Gson, so it
      // can pick the element adapter.
      this.list__issueResponseModel_adapter = gson.getAdapter((TypeToken<List<IssueResponseModel>>) TypeToken.getParameterized(List.class, IssueResponseModel.class));
    }

    public GsonTypeAdapter setDefaultIssues(List<IssueResponseModel> defaultIssues) {
      this.defaultIssues = defaultIssues;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, IssuesResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("issues");
      list__issueResponseModel_adapter.write(jsonWriter, object.getIssues());
      jsonWriter.endObject();
    }

    @Override
    public IssuesResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<IssueResponseModel> issues = this.defaultIssues;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "issues":
            // The whole array is read in one call; {"issues":[]} gives the empty list built by the
            // adapter rather than the default.
            issues = list__issueResponseModel_adapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_IssuesResponseModel(issues);
    }
  }

}
