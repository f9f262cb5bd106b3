/*
 * Holds an optional high-resolution and an optional low-resolution Resource, read by Gson from the
 * JSON keys highRes and lowRes and passed between components as a Parcelable.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Version implements Parcelable {
  @SerializedName("highRes")
  @Nullable
  public abstract Resource getHighResolution();

  @SerializedName("lowRes")
  @Nullable
  public abstract Resource getLowResolution();

  public static TypeAdapter<Version> typeAdapter(Gson gson) {
    return new $AutoValue_Version.GsonTypeAdapter(gson);
  }

  /**
   * Both resolutions may stay unset, in which case build() yields a Version whose getters return
   * null.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder highResolution(Resource value);

    public abstract Builder lowResolution(Resource value);

    public abstract Version build();
  }

  public static Builder builder() {
    return new $$AutoValue_Version.Builder();
  }
}
