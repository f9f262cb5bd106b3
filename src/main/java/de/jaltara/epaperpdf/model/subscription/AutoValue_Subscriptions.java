/*
 * Holds the concrete Subscriptions value and a Gson TypeAdapter for a JSON object with the
 * snake_case keys device_subscriptions and login_subscriptions. The adapter gets one
 * List<Subscription> adapter from Gson, so each element goes through whatever Subscription adapter
 * that Gson resolves, and the same adapter serves both lists. Reading starts both lists at their
 * defaults, which are empty lists, so a missing or null key yields an empty list rather than null.
 */
package de.jaltara.epaperpdf.model.subscription;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
final class AutoValue_Subscriptions extends $AutoValue_Subscriptions {
  AutoValue_Subscriptions(
      final List<Subscription> deviceSubscriptions,
      final List<Subscription> loginSubscriptions) {
    super(
        deviceSubscriptions,
        loginSubscriptions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Subscriptions> {

    private final TypeAdapter<List<Subscription>> list__subscription_adapter;

    /**
     * Collections.emptyList() is immutable, so a list taken from these defaults cannot be added
     * to.
     */
    private List<Subscription> defaultDeviceSubscriptions = Collections.<Subscription>emptyList();
    private List<Subscription> defaultLoginSubscriptions = Collections.<Subscription>emptyList();


    public GsonTypeAdapter(Gson gson) {
      // TypeToken.getParameterized keeps the element type at run time; the unchecked cast is
      // needed because it returns TypeToken<?>, so getAdapter yields TypeAdapter<?>.
      this.list__subscription_adapter = (TypeAdapter<List<Subscription>>) gson.getAdapter(TypeToken.getParameterized(List.class, Subscription.class));
    }

    @Override
    public void write(JsonWriter writer, Subscriptions object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("device_subscriptions");
      list__subscription_adapter.write(writer, object.deviceSubscriptions());
      writer.name("login_subscriptions");
      list__subscription_adapter.write(writer, object.loginSubscriptions());
      writer.endObject();
    }

    @Override
    public Subscriptions read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      List<Subscription> deviceSubscriptions = defaultDeviceSubscriptions;
      List<Subscription> loginSubscriptions = defaultLoginSubscriptions;

      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null list value is ignored, leaving the empty default instead of a null list; for
        // example {"device_subscriptions":null,"login_subscriptions":[]} gives two empty lists.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "device_subscriptions": {
            deviceSubscriptions = list__subscription_adapter.read(reader);
            continue;
          }
          case "login_subscriptions": {
            loginSubscriptions = list__subscription_adapter.read(reader);
            continue;
          }
          default: {
            // Unrecognized keys are skipped, including camelCase spellings such as
            // deviceSubscriptions.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_Subscriptions(
          deviceSubscriptions,
          loginSubscriptions);
    }

    /**
     * Replacing a default affects only later reads; passing null lets absent keys produce null
     * lists.
     */
    public GsonTypeAdapter setDefaultDeviceSubscriptions(List<Subscription> defaultDeviceSubscriptions) {
      this.defaultDeviceSubscriptions = defaultDeviceSubscriptions;
      return this;
    }
    public GsonTypeAdapter setDefaultLoginSubscriptions(List<Subscription> defaultLoginSubscriptions) {
      this.defaultLoginSubscriptions = defaultLoginSubscriptions;
      return this;
    }

  }

}
