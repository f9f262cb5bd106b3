/*
 * Holds an immutable device registration request with a required id and os and an optional model
 * and name. The accessors carry the JSON names device_id, device_os, device_model and device_name.
 * The Builder rejects null for required values both in the setters and in build(), and the
 * constructor repeats the check before storing anything. equals and hashCode go through the
 * accessors, so any RegisterRequestModel with the same four values matches.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RegisterRequestModel extends RegisterRequestModel {

  private final String id;
  private final String os;
  private final String model;
  private final String name;

  /**
   * id is checked before os, so if both are null the message is "Null id". model and name are
   * stored even when null.
   */
  $AutoValue_RegisterRequestModel(
      final String id,
      final String os,
      @Nullable final String model,
      @Nullable final String name) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (os == null) {
      throw new NullPointerException("Null os");
    }
    this.os = os;
    this.model = model;
    this.name = name;
  }

  /**
   * The JSON name differs from the accessor name, so renaming the method leaves the serialized key
   * unchanged, while editing the annotation changes the key.
   */
  @Override
  @SerializedName("device_id")
  @NonNull
  public String id() {
    return id;
  }

  @Override
  @SerializedName("device_os")
  @NonNull
  public String os() {
    return os;
  }

  @Override
  @SerializedName("device_model")
  @Nullable
  public String model() {
    return model;
  }

  @Override
  @SerializedName("device_name")
  @Nullable
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "RegisterRequestModel{"
        + "id=" + id + ", "
        + "os=" + os + ", "
        + "model=" + model + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterRequestModel) {
      final RegisterRequestModel that = (RegisterRequestModel) o;
      // id and os are guaranteed non-null and are compared directly. model and name need the
      // null-aware form.
      return id.equals(that.id())
          && os.equals(that.os())
          && (model == null ? that.model() == null : model.equals(that.model()))
          && (name == null ? that.name() == null : name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The four fields are mixed in declaration order, with a null model or name contributing 0.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= os.hashCode();
    h *= 1000003;
    h ^= (model == null) ? 0 : model.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    return h;
  }

  static final class Builder extends RegisterRequestModel.Builder {

    /**
     * All fields are plain Strings, so null marks both "unset" and, for model and name, a
     * legitimately absent value.
     */
    private String id;
    private String model;
    private String name;
    private String os;

    @Override
    public RegisterRequestModel.Builder id(final String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public RegisterRequestModel.Builder os(final String os) {
      if (os == null) {
        throw new NullPointerException("Null os");
      }
      this.os = os;
      return this;
    }

    @Override
    public RegisterRequestModel.Builder model(@Nullable final String model) {
      this.model = model;
      return this;
    }

    @Override
    public RegisterRequestModel.Builder name(@Nullable final String name) {
      this.name = name;
      return this;
    }

    @Override
    public RegisterRequestModel build() {
      // Only id and os are required. A Builder given only a model fails with "Missing required
      // properties: id os".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (os == null) {
        missing += " os";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RegisterRequestModel(id, os, model, name);
    }
  }

}
