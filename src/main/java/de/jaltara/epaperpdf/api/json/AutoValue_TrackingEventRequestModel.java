/*
 * Converts single tracking event request objects to and from JSON objects with the keys time,
 * event, issue, elem and duration. It does this through a Gson TypeAdapter nested in a final
 * subclass of $AutoValue_TrackingEventRequestModel. The adapter is what the events list in the
 * analytics request uses for each element when Gson resolves this type to it. It holds a String
 * adapter and a Long adapter from the Gson instance and a default for each field. read seeds every
 * field from its default and overwrites it with each non-null JSON value. write always emits the
 * five keys in the same order.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TrackingEventRequestModel extends $AutoValue_TrackingEventRequestModel {

    AutoValue_TrackingEventRequestModel(String time, String event, String issue, @Nullable String elem, @Nullable Long duration) {
        super(time, event, issue, elem, duration);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TrackingEventRequestModel> {

        private final TypeAdapter<String> stringAdapter;
        /**
         * Boxed Long adapter so duration can stay null, unlike the primitive int expiry handled
         * elsewhere in the package.
         */
        private final TypeAdapter<Long> longAdapter;
        private String defaultTime = null;
        private String defaultEvent = null;
        private String defaultIssue = null;
        private String defaultElem = null;
        /**
         * Null by default, so an event read without a duration key has a null duration unless a
         * default is set.
         */
        private Long defaultDuration = null;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            this.longAdapter = gson.getAdapter(Long.class);
        }

        public GsonTypeAdapter setDefaultTime(String defaultTime) {
            this.defaultTime = defaultTime;
            return this;
        }

        public GsonTypeAdapter setDefaultEvent(String defaultEvent) {
            this.defaultEvent = defaultEvent;
            return this;
        }

        public GsonTypeAdapter setDefaultIssue(String defaultIssue) {
            this.defaultIssue = defaultIssue;
            return this;
        }

        public GsonTypeAdapter setDefaultElem(String defaultElem) {
            this.defaultElem = defaultElem;
            return this;
        }

        public GsonTypeAdapter setDefaultDuration(Long defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, TrackingEventRequestModel object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("time");
            stringAdapter.write(jsonWriter, object.getTime());
            jsonWriter.name("event");
            stringAdapter.write(jsonWriter, object.getEvent());
            jsonWriter.name("issue");
            stringAdapter.write(jsonWriter, object.getIssue());
            jsonWriter.name("elem");
            // elem and duration are optional; null values go to their adapters unchanged rather
            // than being dropped here.
            stringAdapter.write(jsonWriter, object.getElem());
            jsonWriter.name("duration");
            longAdapter.write(jsonWriter, object.getDuration());
            jsonWriter.endObject();
        }

        @Override
        public TrackingEventRequestModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String time = defaultTime;
            String event = defaultEvent;
            String issue = defaultIssue;
            String elem = defaultElem;
            Long duration = defaultDuration;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and skipped, so for example {"duration":null}
                // with a default of 10L still reads duration as 10.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "time": {
                        time = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "event": {
                        event = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "issue": {
                        issue = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "elem": {
                        elem = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "duration": {
                        // A value that the Long adapter cannot parse as a long makes it throw, and
                        // the whole read fails.
                        duration = longAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unrecognised keys are skipped with their full value so that reading can
                        // continue with the next key.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // time, event and issue are not checked here; any that were absent with no default
            // reach the constructor as null.
            return new AutoValue_TrackingEventRequestModel(time, event, issue, elem, duration);
        }
    }

}
