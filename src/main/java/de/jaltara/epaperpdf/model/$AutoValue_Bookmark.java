/*
 * Serializes Bookmark values to and from JSON objects for Gson, and passes all eight properties on
 * to the superclass constructor. The nested adapter gets one delegate adapter per property type
 * from the Gson instance when it is built. write emits every property under a fixed key. read
 * fills local variables that start from per-adapter defaults, then builds an AutoValue_Bookmark at
 * the end. The setDefault methods change those defaults, so they take effect only for reads made
 * after the call, and each returns the adapter for chaining.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Bookmark extends $$AutoValue_Bookmark {

    /**
     * Passes every argument unchanged and in the same order to the superclass constructor, doing
     * no checking of its own.
     */
    $AutoValue_Bookmark(
            @Nullable String issueId,
            @Nullable Long billingId,
            @Nullable Edition edition,
            String id,
            Bookmark.Type bookmarkType,
            @Nullable String path,
            @Nullable String publicationDate,
            int number) {
        super(issueId, billingId, edition, id, bookmarkType, path, publicationDate, number);
    }

    @SuppressWarnings("unchecked")
    public static final class GsonTypeAdapter extends TypeAdapter<Bookmark> {
        /**
         * There is one delegate per distinct property type; the String delegate is shared by
         * issueId, id, path and publicationDate.
         */
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<Long> long__adapter;
        private final TypeAdapter<Edition> edition_adapter;
        private final TypeAdapter<Type> type_adapter;
        /**
         * The Integer delegate serves the primitive number property: values are boxed on write and
         * unboxed on read.
         */
        private final TypeAdapter<Integer> int__adapter;
        /**
         * These are the starting values for read, so any property that is absent from the JSON or
         * present as null keeps its default. With no setter called, every reference property
         * starts null and number starts at 0.
         */
        private String defaultIssueId = null;
        private Long defaultBillingId = null;
        private Edition defaultEdition = null;
        private String defaultId = null;
        private Type defaultBookmarkType = null;
        private String defaultPath = null;
        private String defaultPublicationDate = null;
        private int defaultNumber = 0;

        /**
         * Delegates are resolved once here, so adapters registered on this Gson for Edition or
         * Type decide how those nested values are encoded.
         */
        public GsonTypeAdapter(Gson gson) {
            this.string_adapter = gson.getAdapter(String.class);
            this.long__adapter = gson.getAdapter(Long.class);
            this.edition_adapter = gson.getAdapter(Edition.class);
            this.type_adapter = gson.getAdapter(Type.class);
            this.int__adapter = gson.getAdapter(Integer.class);
        }

        public void write(JsonWriter jsonWriter, Bookmark object) throws IOException {
            // A null bookmark is written as JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every property is written, including null ones; whether a null shows up as a JSON
            // null or is dropped depends on the JsonWriter's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("issueId");
            this.string_adapter.write(jsonWriter, object.getIssueId());
            jsonWriter.name("billingId");
            this.long__adapter.write(jsonWriter, object.getBillingId());
            jsonWriter.name("edition");
            this.edition_adapter.write(jsonWriter, object.getEdition());
            jsonWriter.name("id");
            this.string_adapter.write(jsonWriter, object.getId());
            jsonWriter.name("bookmarkType");
            this.type_adapter.write(jsonWriter, object.getBookmarkType());
            jsonWriter.name("path");
            this.string_adapter.write(jsonWriter, object.getPath());
            jsonWriter.name("publicationDate");
            this.string_adapter.write(jsonWriter, object.getPublicationDate());
            jsonWriter.name("number");
            this.int__adapter.write(jsonWriter, object.getNumber());
            jsonWriter.endObject();
        }

        public Bookmark read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields a null Bookmark.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals are seeded from the defaults so that missing keys fall back to them; for
            // example, after setDefaultNumber(5), the input {"id":"a"} gives number 5.
            String issueId = this.defaultIssueId;
            Long billingId = this.defaultBillingId;
            Edition edition = this.defaultEdition;
            String id = this.defaultId;
            Type bookmarkType = this.defaultBookmarkType;
            String path = this.defaultPath;
            String publicationDate = this.defaultPublicationDate;
            int number = this.defaultNumber;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so {"number":null} keeps the default
                // instead of trying to unbox null into the int.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key repeats, the last value read wins, and each case continues straight to
                // the next key.
                switch (_name) {
                    case "issueId": {
                        issueId = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "billingId": {
                        billingId = this.long__adapter.read(jsonReader);
                        continue;
                    }
                    case "edition": {
                        edition = this.edition_adapter.read(jsonReader);
                        continue;
                    }
                    case "id": {
                        id = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "bookmarkType": {
                        bookmarkType = this.type_adapter.read(jsonReader);
                        continue;
                    }
                    case "path": {
                        path = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "publicationDate": {
                        publicationDate = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "number": {
                        number = this.int__adapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped, so extra fields in the JSON do not break
                        // parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // No property is checked here for presence, so an input without id passes a null id,
            // or the configured default, to the constructor.
            return new AutoValue_Bookmark(issueId, billingId, edition, id, bookmarkType, path,
                    publicationDate, number);
        }

        /**
         * Each setter replaces one default, which only later read calls use; write never looks at
         * defaults.
         */
        public GsonTypeAdapter setDefaultIssueId(String defaultIssueId) {
            this.defaultIssueId = defaultIssueId;
            return this;
        }

        public GsonTypeAdapter setDefaultBillingId(Long defaultBillingId) {
            this.defaultBillingId = defaultBillingId;
            return this;
        }

        public GsonTypeAdapter setDefaultEdition(Edition defaultEdition) {
            this.defaultEdition = defaultEdition;
            return this;
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultBookmarkType(Type defaultBookmarkType) {
            this.defaultBookmarkType = defaultBookmarkType;
            return this;
        }

        public GsonTypeAdapter setDefaultPath(String defaultPath) {
            this.defaultPath = defaultPath;
            return this;
        }

        public GsonTypeAdapter setDefaultPublicationDate(String defaultPublicationDate) {
            this.defaultPublicationDate = defaultPublicationDate;
            return this;
        }

        /**
         * Sets the number used when the key is absent or null.
         */
        public GsonTypeAdapter setDefaultNumber(int defaultNumber) {
            this.defaultNumber = defaultNumber;
            return this;
        }
    }
}
