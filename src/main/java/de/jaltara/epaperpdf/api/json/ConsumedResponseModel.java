/*
 * Abstract value type holding a single primitive long id, with JSON conversion through the Gson
 * adapter returned by typeAdapter.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ConsumedResponseModel {

    public static TypeAdapter<ConsumedResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_ConsumedResponseModel.GsonTypeAdapter(gson);
    }

    public abstract long getId();

}
