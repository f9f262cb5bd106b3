/*
 * Maps a model holding two lists of subscription models to and from a JSON object keyed
 * "device_subscriptions" and "login_subscriptions". One list adapter, built once from Gson,
 * handles both keys, and each element goes through the adapter Gson supplies for
 * SubscriptionResponseModel. Unlike the other fields in this package, both defaults start as empty
 * lists, so a response missing either key still yields a list.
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

final class AutoValue_SubscriptionsResponseModel extends $AutoValue_SubscriptionsResponseModel {

  AutoValue_SubscriptionsResponseModel(List<SubscriptionResponseModel> deviceSubscriptions, List<SubscriptionResponseModel> loginSubscriptions) {
    super(deviceSubscriptions, loginSubscriptions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubscriptionsResponseModel> {
    private final TypeAdapter<List<SubscriptionResponseModel>> subscriptionListAdapter;
    /**
     * The defaults start as Collections.emptyList(), an immutable list. Reading
     * {"device_subscriptions":[...]} therefore gives an empty, unmodifiable loginSubscriptions
     * rather than null.
     */
    private List<SubscriptionResponseModel> defaultDeviceSubscriptions = Collections.emptyList();
    private List<SubscriptionResponseModel> defaultLoginSubscriptions = Collections.emptyList();
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.subscriptionListAdapter = (TypeAdapter<List<SubscriptionResponseModel>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubscriptionResponseModel.class));
    }

    /**
     * Setting a default replaces the empty list; passing null here makes absent keys produce null
     * lists again.
     */
    public GsonTypeAdapter setDefaultDeviceSubscriptions(List<SubscriptionResponseModel> defaultDeviceSubscriptions) {
      this.defaultDeviceSubscriptions = defaultDeviceSubscriptions;
      return this;
    }

    public GsonTypeAdapter setDefaultLoginSubscriptions(List<SubscriptionResponseModel> defaultLoginSubscriptions) {
      this.defaultLoginSubscriptions = defaultLoginSubscriptions;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SubscriptionsResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON keys are snake_case while the accessors are camelCase; read must match the same
      // snake_case spelling.
      jsonWriter.name("device_subscriptions");
      subscriptionListAdapter.write(jsonWriter, object.deviceSubscriptions());
      jsonWriter.name("login_subscriptions");
      subscriptionListAdapter.write(jsonWriter, object.loginSubscriptions());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SubscriptionsResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Without a setter call, both locals start out referring to the same empty-list instance.
      List<SubscriptionResponseModel> deviceSubscriptions = this.defaultDeviceSubscriptions;
      List<SubscriptionResponseModel> loginSubscriptions = this.defaultLoginSubscriptions;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null list value is skipped, so {"login_subscriptions":null} keeps the empty default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "device_subscriptions": {
            // Each present array is parsed whole; a repeated key replaces the earlier list.
            deviceSubscriptions = subscriptionListAdapter.read(jsonReader);
            break;
          }
          case "login_subscriptions": {
            loginSubscriptions = subscriptionListAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Either argument may still be the default instance when its key was absent or null.
      return new AutoValue_SubscriptionsResponseModel(deviceSubscriptions, loginSubscriptions);
    }
  }

}
