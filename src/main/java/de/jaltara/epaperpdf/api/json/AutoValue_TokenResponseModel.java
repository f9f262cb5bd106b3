/*
 * Converts token response objects to and from JSON objects with the keys access_token, token_type,
 * refresh_token and expires_in. It does this through a Gson TypeAdapter nested in a final subclass
 * of $AutoValue_TokenResponseModel. The adapter holds a String adapter and an Integer adapter
 * taken from the Gson instance, plus a default for each field. read seeds every field from its
 * default and overwrites it with each non-null value present. write emits the four keys in a fixed
 * order. The chained default setters must be called before read for their values to apply.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TokenResponseModel extends $AutoValue_TokenResponseModel {
    AutoValue_TokenResponseModel(String accessToken, String tokenType, @Nullable String refreshToken, int expiresIn) {
        super(accessToken, tokenType, refreshToken, expiresIn);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TokenResponseModel> {
        private final TypeAdapter<String> stringAdapter;
        /**
         * Boxed Integer adapter used for the primitive int field; write autoboxes expiresIn and
         * read unboxes the adapter's result.
         */
        private final TypeAdapter<Integer> intAdapter;
        private String defaultAccessToken = null;
        private String defaultTokenType = null;
        private String defaultRefreshToken = null;
        /**
         * Fallback expiresIn for a missing or null key; a primitive int cannot be null, so an
         * absent expiry reads as 0 unless a default is set.
         */
        private int defaultExpiresIn = 0;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            this.intAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultAccessToken(String defaultAccessToken) {
            this.defaultAccessToken = defaultAccessToken;
            return this;
        }

        public GsonTypeAdapter setDefaultTokenType(String defaultTokenType) {
            this.defaultTokenType = defaultTokenType;
            return this;
        }

        public GsonTypeAdapter setDefaultRefreshToken(String defaultRefreshToken) {
            this.defaultRefreshToken = defaultRefreshToken;
            return this;
        }

        public GsonTypeAdapter setDefaultExpiresIn(int defaultExpiresIn) {
            this.defaultExpiresIn = defaultExpiresIn;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, TokenResponseModel object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("access_token");
            stringAdapter.write(jsonWriter, object.accessToken());
            jsonWriter.name("token_type");
            stringAdapter.write(jsonWriter, object.tokenType());
            jsonWriter.name("refresh_token");
            stringAdapter.write(jsonWriter, object.refreshToken());
            jsonWriter.name("expires_in");
            // expiresIn is autoboxed here, so the adapter never sees null and this key always
            // carries a number.
            intAdapter.write(jsonWriter, object.expiresIn());
            jsonWriter.endObject();
        }

        @Override
        public TokenResponseModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String accessToken = defaultAccessToken;
            String tokenType = defaultTokenType;
            String refreshToken = defaultRefreshToken;
            int expiresIn = defaultExpiresIn;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping explicit nulls also protects the int field: a JSON null for expires_in
                // leaves expiresIn at its default instead of failing to unbox a null Integer.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "access_token": {
                        accessToken = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "token_type": {
                        tokenType = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "refresh_token": {
                        refreshToken = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "expires_in": {
                        // The adapter's Integer is unboxed into expiresIn; a value that the
                        // Integer adapter cannot parse as an int makes it throw, and the read
                        // fails.
                        expiresIn = intAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // accessToken and tokenType can still be null here if their keys were absent and no
            // default was set; they are passed to the constructor as they are.
            return new AutoValue_TokenResponseModel(accessToken, tokenType, refreshToken, expiresIn);
        }
    }

}
