/*
 * Immutable holder for a three-state access flag: true, false, or null when absent. Equality is by
 * value.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

abstract class $AutoValue_NewsAccessResponseModel extends NewsAccessResponseModel {

  private final Boolean access;

  $AutoValue_NewsAccessResponseModel(
      @Nullable Boolean access) {
    this.access = access;
  }

  @Nullable
  @Override
  public Boolean getAccess() {
    return access;
  }

  @Override
  public String toString() {
    return "NewsAccessResponseModel{"
         + "access=" + access
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NewsAccessResponseModel) {
      NewsAccessResponseModel that = (NewsAccessResponseModel) o;
      // Null-safe, so two missing flags are equal, while a null never equals an explicit false.
      return ((this.access == null) ? (that.getAccess() == null) : this.access.equals(that.getAccess()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Null hashes as 0. true and false use Boolean.hashCode, which gives 1231 and 1237.
    h ^= (access == null) ? 0 : access.hashCode();
    return h;
  }

}
