/*
 * A Gson adapter that reads a JSON object holding "deleted", "modified" and "added" string arrays
 * into a ChangeSet, adding each string to the collection of the same name. Only the reading
 * direction is implemented. An IllegalStateException during parsing stops the read early, but the
 * ChangeSet is still returned with whatever was collected up to that point.
 */
package de.jaltara.data.model;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DeltaJsonAdapter extends TypeAdapter {

    private static final String TAG = "b";

    /**
     * Example input:

     {
        "modified": [
        "browser/stopdownload/64x32@2x.png",
        "browser/stopdownload/64x32@3x.png",
        "browser/stopdownload/64x32@4x.png"
        ],
        "deleted": [
        "browser/stopdownload/64x32.png"
        ],
        "added": [
        "ugc/browser/dummydir/64@2x.png",
        "ugc/browser/dummydir/64@3x.png",
        "ugc/browser/dummydir/64@4x.png"
        ]
     }

     {
        "modified": [],
        "added": [],
        "deleted": [
            ".recommendations/1485527972402",
            ".cache/.smartspace-apps.protobuf.lst"
        ]
     }

     *
     *
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
    }

    @Override
    public Object read(JsonReader reader) throws IOException {

        ChangeSet cs = new ChangeSet();

        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null value for any key is consumed and skipped, so that collection stays as
                // ChangeSet created it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // If a key repeats, its second array goes into the same collection, after the
                // first array's strings.
                switch (name) {
                    case "deleted":
                        reader.beginArray();
                        while (reader.hasNext()) {
                            cs.deleted.add(reader.nextString());
                        }
                        break;
                    case "modified":
                        reader.beginArray();
                        while (reader.hasNext()) {
                            cs.modified.add(reader.nextString());
                        }
                        break;
                    case "added":
                        reader.beginArray();
                        while (reader.hasNext()) {
                            cs.added.add(reader.nextString());
                        }
                        break;
                    default:
                        // Unknown key: skip its value.
                        reader.skipValue();
                        // The continue skips the endArray below, which is correct only after one
                        // of the array cases.
                        continue;
                }
                reader.endArray();
            }
            reader.endObject();
        } catch (IllegalStateException e) {
            // For example, a known key that holds an object instead of an array gets here;
            // {"added":["a"],"deleted":{}} returns "a" in added and nothing in deleted.
            // IOException is not caught.
            Log.d(TAG, "Could not parse JSON");
        }
        return cs;
    }

}
