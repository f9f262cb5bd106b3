/*
 * Reads manifest JSON through Gson's streaming API and keeps only the "delete" list of strings,
 * while write emits nothing. A Manifest is created only when a non-null "delete" value is met, so
 * JSON null, an object without that field, or one where it is null all yield null. An
 * IllegalStateException during parsing is logged, and the manifest built so far is returned.
 */
package de.jaltara.epaperpdf.adapter.gson;

import android.support.annotation.Nullable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.jaltara.epaperpdf.model.Manifest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Parses the manifest files contents
 */
public class ManifestTypeAdapter extends TypeAdapter<Manifest> {

	@Override
	public void write(JsonWriter out, Manifest value) throws IOException {

	}

	@Nullable
	@Override
	public Manifest read(JsonReader in) throws IOException {

		Manifest manifest = null;

		try {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			// Tokens ahead of the first object are skipped, for example a leading string or
			// number.
			while (in.peek() != JsonToken.BEGIN_OBJECT) {
				in.skipValue();
			}
			in.beginObject();
			while (in.hasNext()) {
				String name = in.nextName();
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}
				switch (name) {
					case "delete":
						if (manifest == null) {
							manifest = new Manifest();
						}
						// Stays null for [] or [null, null], so setDelete receives null rather
						// than an empty list; ["a", null, "b"] becomes [a, b].
						List<String> deleteList = null;
						if (in.peek() == JsonToken.BEGIN_ARRAY) {
							in.beginArray();
							while (in.hasNext()) {
								if (in.peek() == JsonToken.NULL) {
									in.nextNull();
									continue;
								}
								if (deleteList == null) {
									deleteList = new ArrayList<>();
								}
								deleteList.add(in.nextString());
							}
							in.endArray();
						}
						manifest.setDelete(deleteList);
						break;
					default:
						in.skipValue();
						Timber.d("Unknown name in Json");
						break;
				}
			}
			while (in.peek() != JsonToken.END_OBJECT) {
				in.skipValue();
			}
			in.endObject();
		} catch (IllegalStateException e) {
			Timber.e("Could not parse json");
		}

		return manifest;
	}
}
