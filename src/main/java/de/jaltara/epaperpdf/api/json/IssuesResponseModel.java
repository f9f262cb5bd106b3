package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class IssuesResponseModel {

    public static TypeAdapter<IssuesResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_IssuesResponseModel.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract List<IssueResponseModel> getIssues();
}
