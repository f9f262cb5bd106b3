/*
 * Converts analytics batch request objects to and from JSON objects with the keys instanceId,
 * apiKey and events. It does this through a Gson TypeAdapter nested in a final subclass of
 * $AutoValue_TrackingAnalyticsRequestModel. The events array is delegated to a list adapter that
 * Gson resolves for List<TrackingEventRequestModel>, so each element goes through whatever adapter
 * Gson has registered for that type. Like the other adapters in this package, read starts from
 * per-field defaults and overwrites them with non-null JSON values, and unknown keys are skipped.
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

final class AutoValue_TrackingAnalyticsRequestModel extends $AutoValue_TrackingAnalyticsRequestModel {
    AutoValue_TrackingAnalyticsRequestModel(String instanceId, String apiKey, @Nullable List<TrackingEventRequestModel> events) {
        super(instanceId, apiKey, events);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TrackingAnalyticsRequestModel> {
        private final TypeAdapter<String> stringAdapter;
        /**
         * List adapter fetched once in the constructor and reused on every read and write instead
         * of being looked up per call.
         */
        private final TypeAdapter<List<TrackingEventRequestModel>> eventsAdapter;
        private String defaultInstanceId = null;
        private String defaultApiKey = null;
        /**
         * When events is absent or null, this same list reference is passed to the constructor of
         * every object read.
         */
        private List<TrackingEventRequestModel> defaultEvents = null;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            // TypeToken.getParameterized keeps the element type that List.class alone would lose
            // to erasure. The cast is unchecked because getAdapter returns an adapter typed to the
            // token's wildcard type.
            this.eventsAdapter = (TypeAdapter<List<TrackingEventRequestModel>>) gson.getAdapter(TypeToken.getParameterized(List.class, TrackingEventRequestModel.class));
        }

        public GsonTypeAdapter setDefaultInstanceId(String defaultInstanceId) {
            this.defaultInstanceId = defaultInstanceId;
            return this;
        }

        public GsonTypeAdapter setDefaultApiKey(String defaultApiKey) {
            this.defaultApiKey = defaultApiKey;
            return this;
        }

        public GsonTypeAdapter setDefaultEvents(List<TrackingEventRequestModel> defaultEvents) {
            this.defaultEvents = defaultEvents;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, TrackingAnalyticsRequestModel object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // These keys are camelCase, unlike the snake_case keys of the token models, and must
            // match the names expected on the receiving side exactly.
            jsonWriter.name("instanceId");
            stringAdapter.write(jsonWriter, object.getInstanceId());
            jsonWriter.name("apiKey");
            stringAdapter.write(jsonWriter, object.getApiKey());
            jsonWriter.name("events");
            // A null events list is handed to the list adapter as it is; a non-null list is
            // written as a JSON array with each element written by the element adapter.
            eventsAdapter.write(jsonWriter, object.getEvents());
            jsonWriter.endObject();
        }

        @Override
        public TrackingAnalyticsRequestModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String instanceId = defaultInstanceId;
            String apiKey = defaultApiKey;
            List<TrackingEventRequestModel> events = defaultEvents;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "instanceId": {
                        instanceId = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "apiKey": {
                        apiKey = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "events": {
                        // The list adapter reads the whole array. An empty array yields an empty
                        // list, which differs from the default used when the key is missing or
                        // null.
                        events = eventsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_TrackingAnalyticsRequestModel(instanceId, apiKey, events);
        }
    }

}
