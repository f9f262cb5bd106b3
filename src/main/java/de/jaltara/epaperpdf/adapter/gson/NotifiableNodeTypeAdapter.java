/*
 * Serialises a tree of NotifiableNode objects to nested JSON objects and reads such trees back.
 * Each object carries id, type, isReady and an optional children array. write recurses depth-first
 * through the children, and read recurses once per array element. Both sides use the same
 * field-name constants, so what write produces is what read expects.
 */
package de.jaltara.epaperpdf.adapter.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.jaltara.epaperpdf.model.IdentifiableNodeData;
import de.jaltara.epaperpdf.model.Node;
import de.jaltara.epaperpdf.model.NotifiableNode;

import java.io.IOException;

import timber.log.Timber;

/**
 * Reads and writes NotifiableNode trees as json
 */
public class NotifiableNodeTypeAdapter extends TypeAdapter<NotifiableNode> {

    /**
     * Field names shared by write and read; renaming one changes both the output format and what
     * is accepted on input.
     */
    public static final String VALUE_ID_NAME = "id";
    public static final String VALUE_TYPE_NAME = "type";
    public static final String VALUE_IS_READY_NAME = "isReady";
    public static final String VALUE_CHILDREN_NAME = "children";

    @Override
    public void write(JsonWriter out, NotifiableNode value) throws IOException {

        // A node without data writes nothing at all, so as a child it leaves no element in its
        // parent's children array.
        if (value.getData() == null) {
            return;
        }
        out.beginObject();
        out.name(VALUE_ID_NAME).value(value.getData().getId());
        out.name(VALUE_TYPE_NAME).value(value.getData().getType());
        out.name(VALUE_IS_READY_NAME).value(value.getData().isReady());
        // An empty child list still writes "children": [], while a null list omits the field
        // entirely.
        if (value.getChildren() != null) {
            out.name(VALUE_CHILDREN_NAME).beginArray();
            for (Node<IdentifiableNodeData> childNode : value.getChildren()) {
                // Children of other Node types are left out of the output.
                if (childNode instanceof NotifiableNode) {
                    write(out, (NotifiableNode) childNode);
                }
            }
            out.endArray();
        }
        out.endObject();
    }

    @Override
    public NotifiableNode read(JsonReader in) throws IOException {
        NotifiableNode returnNode = null;
        try {
            // The node is created before the null check, but JSON null still returns null rather
            // than this empty node.
            returnNode = new NotifiableNode(null);

            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            while (in.peek() != JsonToken.BEGIN_OBJECT) {
                in.skipValue();
            }
            in.beginObject();
            IdentifiableNodeData data = new IdentifiableNodeData();
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case VALUE_ID_NAME:
                        data.setId(in.nextString());
                        break;
                    case VALUE_TYPE_NAME:
                        data.setType(in.nextString());
                        break;
                    case VALUE_IS_READY_NAME:
                        data.setIsReady(in.nextBoolean());
                        break;
                    case VALUE_CHILDREN_NAME:
                        if (in.peek() == JsonToken.BEGIN_ARRAY) {
                            in.beginArray();
                            while (in.hasNext()) {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                    continue;
                                }
                                // Each recursive call reads one complete child object, including
                                // its closing brace, before the next array element is peeked.
                                NotifiableNode childNode = read(in);
                                returnNode.addChild(childNode);
                            }
                            in.endArray();
                        }
                        break;
                    default:
                        in.skipValue();
                        Timber.d("Unknown name in Json");
                        break;
                }
            }
            // Data is attached only after every field has been read; if an IllegalStateException
            // interrupts the loop, the node is returned with null data, which write would then
            // skip.
            returnNode.setData(data);
        } catch (IllegalStateException e) {
            Timber.e(e, "Error parsing json");
        }
        // This closing sequence sits outside the try, so it also runs after a logged error,
        // skipping tokens up to this object's end before closing it.
        while (in.peek() != JsonToken.END_OBJECT) {
            in.skipValue();
        }
        in.endObject();

        return returnNode;
    }
}
