/*
 * Immutable request model with one required email and value equality. Its Builder rejects null at
 * once and fails at build() if email was never set.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

abstract class $AutoValue_RegUserRequestModel extends RegUserRequestModel {

  private final String email;

  $AutoValue_RegUserRequestModel(
      String email) {
    // The email text is not validated: any non-null string, including an empty one, is accepted.
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }

  @NonNull
  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public String toString() {
    return "RegUserRequestModel{"
         + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegUserRequestModel) {
      RegUserRequestModel that = (RegUserRequestModel) o;
      // String.equals is case-sensitive, so addresses that differ only in letter case are not
      // equal.
      return (this.email.equals(that.getEmail()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= email.hashCode();
    return h;
  }

  static final class Builder extends RegUserRequestModel.Builder {
    private String email;
    Builder() {
    }
    @Override
    public RegUserRequestModel.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public RegUserRequestModel build() {
      // An unset email makes build() throw "Missing required properties: email".
      String missing = "";
      if (this.email == null) {
        missing += " email";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RegUserRequestModel(
          this.email);
    }
  }

}
