/*
 * Wraps a list of billing issues and maps it to and from a JSON object with a single "issues" key.
 * The adapter gets a List<BillingIssue> adapter from Gson, which resolves an element adapter in
 * turn. Each element is therefore parsed by whatever BillingIssue adapter that Gson instance has
 * registered.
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

final class AutoValue_BillingIssues extends $AutoValue_BillingIssues {

    AutoValue_BillingIssues(
            List<de.jaltara.epaperpdf.model.subscription.BillingIssue> issues) {
        super(issues);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BillingIssues> {

        private final TypeAdapter<List<BillingIssue>> listBillingIssueAdapter;
        /**
         * An absent or null "issues" key yields this shared empty list, which
         * Collections.emptyList() makes immutable. setDefaultIssues replaces it for later reads.
         */
        private List<BillingIssue> defaultIssues = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.listBillingIssueAdapter = (TypeAdapter<List<BillingIssue>>) gson.getAdapter(TypeToken.getParameterized(List.class, BillingIssue.class));
        }

        public GsonTypeAdapter setDefaultIssues(List<BillingIssue> defaultIssues) {
            this.defaultIssues = defaultIssues;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, BillingIssues object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("issues");
            // Writes the whole list through the element-aware list adapter under the "issues" key.
            listBillingIssueAdapter.write(jsonWriter, object.getIssues());
            jsonWriter.endObject();
        }

        @Override
        public BillingIssues read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<BillingIssue> issues = defaultIssues;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null "issues" value is consumed and ignored, leaving the default in place
                // rather than storing null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "issues": {
                        issues = listBillingIssueAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Keys other than "issues" have their values skipped whole, nested content
                        // included.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_BillingIssues(issues);
        }
    }

}
