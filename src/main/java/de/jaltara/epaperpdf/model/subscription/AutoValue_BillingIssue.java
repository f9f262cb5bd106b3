/*
 * Holds a billing issue made of id, name, description, date and price, and converts it to and from
 * a JSON object with Gson. GsonTypeAdapter asks the Gson instance for a delegate adapter for each
 * property type once, at construction, and reuses them for every read and write. Reading starts
 * each property from a configurable default, overwrites it with each matching non-null JSON value
 * and skips unknown keys, so a partial object still yields an instance. Writing emits the same
 * five keys the reader accepts, so a written object reads back to the same values.
 */
package de.jaltara.epaperpdf.model.subscription;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

final class AutoValue_BillingIssue extends $AutoValue_BillingIssue {

    AutoValue_BillingIssue(
            long id,
            String name,
            String description,
            Date date,
            int price) {
        super(id, name, description, date, price);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BillingIssue> {

        private final TypeAdapter<Long> longAdapter;
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Date> dateAdapter;
        private final TypeAdapter<Integer> intAdapter;
        /**
         * Defaults for absent or null keys. Each setter returns the adapter for chaining and
         * affects only later reads. With no setter called, a missing id or price reads as 0, and a
         * missing string or date reads as null.
         */
        private long defaultId = 0L;
        private String defaultName = null;
        private String defaultDescription = null;
        private Date defaultDate = null;
        private int defaultPrice = 0;

        public GsonTypeAdapter(Gson gson) {
            this.longAdapter = gson.getAdapter(Long.class);
            this.stringAdapter = gson.getAdapter(String.class);
            this.dateAdapter = gson.getAdapter(Date.class);
            this.intAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public GsonTypeAdapter setDefaultDate(Date defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public GsonTypeAdapter setDefaultPrice(int defaultPrice) {
            this.defaultPrice = defaultPrice;
            return this;
        }

        /**
         * A null object becomes a JSON null. Otherwise the five keys are written in a fixed order,
         * with id and price boxed for the delegate adapters.
         */
        @Override
        public void write(JsonWriter jsonWriter, BillingIssue object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            longAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("name");
            stringAdapter.write(jsonWriter, object.getName());
            jsonWriter.name("description");
            stringAdapter.write(jsonWriter, object.getDescription());
            jsonWriter.name("date");
            dateAdapter.write(jsonWriter, object.getDate());
            jsonWriter.name("price");
            intAdapter.write(jsonWriter, object.getPrice());
            jsonWriter.endObject();
        }

        @Override
        public BillingIssue read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object returns null instead of an instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long id = defaultId;
            String name = defaultName;
            String description = defaultDescription;
            Date date = defaultDate;
            int price = defaultPrice;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is null is consumed and ignored, so the property keeps its
                // default or an earlier value. If a key appears twice, the last non-null value
                // wins.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = longAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "description": {
                        description = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "date": {
                        date = dateAdapter.read(jsonReader);
                        break;
                    }
                    case "price": {
                        // The Integer from the delegate is unboxed into price; the null check
                        // above keeps nulls from reaching this point.
                        price = intAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key has its whole value skipped, including nested objects or
                        // arrays, so extra keys don't stop the parse.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_BillingIssue(id, name, description, date, price);
        }
    }

}
