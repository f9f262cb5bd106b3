/*
 * Serializes a password-reset request holding an optional username and an optional email to and
 * from a JSON object with keys "username" and "email". Both values go through one Gson String
 * adapter fetched in the constructor. On read, each field starts at a default stored on the
 * adapter and is overwritten only by a non-null value under its key. Any other key is skipped, so
 * either, both or neither field may end up null.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ResetPasswordRequestModel extends $AutoValue_ResetPasswordRequestModel {

  AutoValue_ResetPasswordRequestModel(
      @Nullable String username,
      @Nullable String email) {
    super(username, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ResetPasswordRequestModel> {
    private final TypeAdapter<String> stringAdapter;
    private String defaultUsername = null;
    private String defaultEmail = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
      this.defaultUsername = defaultUsername;
      return this;
    }

    /**
     * Chained setter. The default affects only reads made after it is set.
     */
    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ResetPasswordRequestModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("username");
      // Both names are passed to the writer even when a value is null. The writer's
      // null-serialization setting decides whether such a pair appears.
      stringAdapter.write(jsonWriter, object.getUsername());
      jsonWriter.name("email");
      stringAdapter.write(jsonWriter, object.getEmail());
      jsonWriter.endObject();
    }

    @Override
    public ResetPasswordRequestModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String username = defaultUsername;
      String email = defaultEmail;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "username": {
            username = stringAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"email":"e"} yields email "e" and takes username from defaultUsername, which is
      // null unless set.
      return new AutoValue_ResetPasswordRequestModel(username, email);
    }
  }
}
