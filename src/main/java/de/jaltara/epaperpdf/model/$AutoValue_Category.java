/*
 * Converts Category values to and from JSON for Gson through a nested adapter over four
 * properties: name, id, path and a list of SubCategory. The constructor fetches a String adapter
 * and a parameterized List<SubCategory> adapter from the Gson instance. write emits each property
 * under its fixed key, while read starts from per-adapter defaults, overwrites them with values
 * found in the JSON, and then constructs an AutoValue_Category. The setters change those defaults
 * for later reads only.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_Category extends $$AutoValue_Category {

    /**
     * Forwards all four arguments unchanged to the superclass constructor.
     */
    $AutoValue_Category(
            String name,
            @Nullable String id,
            @Nullable String path,
            List<SubCategory> categories) {
        super(name, id, path, categories);
    }

    @SuppressWarnings("unchecked")
    public static final class GsonTypeAdapter extends TypeAdapter<Category> {
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<List<SubCategory>> list__subCategory_adapter;
        /**
         * Starting values for read, kept whenever a key is absent or its value is null.
         */
        private String defaultName = null;
        private String defaultId = null;
        private String defaultPath = null;
        /**
         * Categories default to the immutable empty list from Collections rather than null, so
         * JSON without a categories key yields an empty list.
         */
        private List<SubCategory> defaultCategories = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.string_adapter = gson.getAdapter(String.class);
            // TypeToken.getParameterized keeps the element type, so list entries are read as
            // SubCategory rather than as generic maps; the class-level suppression covers this
            // unchecked cast.
            this.list__subCategory_adapter = (TypeAdapter<List<SubCategory>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubCategory.class));
        }

        public void write(JsonWriter jsonWriter, Category object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.string_adapter.write(jsonWriter, object.getName());
            jsonWriter.name("id");
            this.string_adapter.write(jsonWriter, object.getId());
            jsonWriter.name("path");
            this.string_adapter.write(jsonWriter, object.getPath());
            jsonWriter.name("categories");
            // The list delegate writes a JSON array, encoding each element with the SubCategory
            // adapter.
            this.list__subCategory_adapter.write(jsonWriter, object.getCategories());
            jsonWriter.endObject();
        }

        public Category read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String name = this.defaultName;
            String id = this.defaultId;
            String path = this.defaultPath;
            List<SubCategory> categories = this.defaultCategories;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped and the default is kept, so {"categories":null} still
                // gives the empty list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key repeats, the last value read wins.
                switch (_name) {
                    case "name": {
                        name = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "id": {
                        id = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "path": {
                        path = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "categories": {
                        categories = this.list__subCategory_adapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are consumed and ignored so that extra fields do not break
                        // parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // No key is required: an empty object {} produces a Category with null name, id and
            // path and an empty list, unless the defaults were changed.
            return new AutoValue_Category(name, id, path, categories);
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultPath(String defaultPath) {
            this.defaultPath = defaultPath;
            return this;
        }

        /**
         * Passing null here makes a missing or null categories value come back as null.
         */
        public GsonTypeAdapter setDefaultCategories(List<SubCategory> defaultCategories) {
            this.defaultCategories = defaultCategories;
            return this;
        }
    }
}
