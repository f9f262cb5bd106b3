/*
 * Holds a single nullable list of strings named delete and gives DeltaManifest value semantics.
 * equals and hashCode compare that list, toString prints it, and Builder collects it before build
 * creates an AutoValue_DeltaManifest.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_DeltaManifest extends DeltaManifest {

  private final List<String> delete;

  $AutoValue_DeltaManifest(
      @Nullable List<String> delete) {
    this.delete = delete;
  }

  @Override
  @Nullable
  public List<String> getDelete() {
    return delete;
  }

  @Override
  public String toString() {
    return "DeltaManifest{"
        + "delete=" + delete
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeltaManifest) {
      DeltaManifest that = (DeltaManifest) o;
      // The comparison goes through getDelete on any DeltaManifest, so two manifests that both
      // have a null list are equal.
      return ((this.delete == null) ? (that.getDelete() == null) : this.delete.equals(that.getDelete()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With delete null the result is 1 * 1000003 ^ 0, which is 1000003.
    h ^= (delete == null) ? 0 : this.delete.hashCode();
    return h;
  }

  static final class Builder extends DeltaManifest.Builder {
    private List<String> delete;
    Builder() {
    }
    @Override
    public DeltaManifest.Builder delete(@Nullable List<String> delete) {
      this.delete = delete;
      return this;
    }
    @Override
    public DeltaManifest build() {
      // If delete was never called, the manifest is built with a null list.
      return new AutoValue_DeltaManifest(
          this.delete);
    }
  }

}
