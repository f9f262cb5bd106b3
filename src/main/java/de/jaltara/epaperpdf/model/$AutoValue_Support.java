/*
 * Converts Support values to and from JSON objects with the keys email, subject, body and phone,
 * all read and written through Gson's String adapter. write emits the four keys in a fixed order,
 * and read accepts them in any order. read begins each field at its configured default, replaces
 * it only when the key carries a non-null value, and skips unknown keys. The collected values
 * become a new AutoValue_Support. Setters return the adapter so defaults can be chained before
 * parsing.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Support extends $$AutoValue_Support {

  $AutoValue_Support(
      @Nullable String email,
      @Nullable String subject,
      @Nullable String body,
      @Nullable String phone) {
    super(email, subject, body, phone);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Support> {
    private final TypeAdapter<String> string_adapter;
    /**
     * Every field may stay null. With no default set, a response that lacks a key yields a Support
     * whose getter returns null.
     */
    private String defaultEmail = null;
    private String defaultSubject = null;
    private String defaultBody = null;
    private String defaultPhone = null;

    public GsonTypeAdapter(final Gson gson) {
      string_adapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter writer, final Support object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      // Key order here is fixed, but read does not depend on it because it dispatches on each
      // name.
      writer.beginObject();
      writer.name("email");
      string_adapter.write(writer, object.getEmail());
      writer.name("subject");
      string_adapter.write(writer, object.getSubject());
      writer.name("body");
      string_adapter.write(writer, object.getBody());
      writer.name("phone");
      string_adapter.write(writer, object.getPhone());
      writer.endObject();
    }

    @Override
    public Support read(final JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String email_ = defaultEmail;
      String subject_ = defaultSubject;
      String body_ = defaultBody;
      String phone_ = defaultPhone;
      // Repeated keys are not rejected. The last non-null occurrence wins, so
      // {"email":"a","email":"b"} gives email "b".
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // An explicit null is treated like a missing key, so a default cannot be cleared from
        // JSON.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "email": {
            email_ = string_adapter.read(reader);
            break;
          }
          case "subject": {
            subject_ = string_adapter.read(reader);
            break;
          }
          case "body": {
            body_ = string_adapter.read(reader);
            break;
          }
          case "phone": {
            phone_ = string_adapter.read(reader);
            break;
          }
          default: {
            // No break is needed because this is the last case.
            reader.skipValue();
          }
        }
      }
      // endObject must follow the loop so the reader sits after the closing brace for the caller's
      // next token.
      reader.endObject();
      return new AutoValue_Support(
          email_,
          subject_,
          body_,
          phone_);
    }

    /**
     * The default is stored on the adapter and applies to every later read, not just the next one.
     */
    public GsonTypeAdapter setDefaultEmail(@Nullable final String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultSubject(@Nullable final String defaultSubject) {
      this.defaultSubject = defaultSubject;
      return this;
    }

    public GsonTypeAdapter setDefaultBody(@Nullable final String defaultBody) {
      this.defaultBody = defaultBody;
      return this;
    }

    public GsonTypeAdapter setDefaultPhone(@Nullable final String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

  }

}
