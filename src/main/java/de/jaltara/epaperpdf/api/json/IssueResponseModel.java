package de.jaltara.epaperpdf.api.json;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class IssueResponseModel {

    public static TypeAdapter<IssueResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_IssueResponseModel.GsonTypeAdapter(gson);
    }

    public abstract long getId();

    public abstract String getName();

    public abstract String getDescription();

    public abstract SuseDate getDate();

    public abstract int getPrice();
}
