/*
 * Holds an immutable password-reset request with a username and an email, both optional. No value
 * is null-checked, so build() never throws, and a request with both fields null is accepted. Such
 * a request equals any other ResetPasswordRequestModel whose two getters both return null.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

abstract class $AutoValue_ResetPasswordRequestModel extends ResetPasswordRequestModel {

  private final String username;
  private final String email;

  $AutoValue_ResetPasswordRequestModel(
      @Nullable final String username,
      @Nullable final String email) {
    this.username = username;
    this.email = email;
  }

  @Override
  @Nullable
  public String getUsername() {
    return username;
  }

  @Override
  @Nullable
  public String getEmail() {
    return email;
  }

  @Override
  public String toString() {
    return "ResetPasswordRequestModel{"
        + "username=" + username + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResetPasswordRequestModel) {
      final ResetPasswordRequestModel that = (ResetPasswordRequestModel) o;
      // Each field is compared null-aware: two nulls match, and a null never matches a non-null
      // value.
      return (username == null ? that.getUsername() == null : username.equals(that.getUsername()))
          && (email == null ? that.getEmail() == null : email.equals(that.getEmail()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each null field contributes 0. All requests with both fields null therefore share one fixed
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= (username == null) ? 0 : username.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    return h;
  }

  static final class Builder extends ResetPasswordRequestModel.Builder {

    private String email;
    private String username;

    @Override
    public ResetPasswordRequestModel.Builder username(@Nullable final String username) {
      this.username = username;
      return this;
    }

    @Override
    public ResetPasswordRequestModel.Builder email(@Nullable final String email) {
      this.email = email;
      return this;
    }

    @Override
    public ResetPasswordRequestModel build() {
      // Whatever was set, including nulls or nothing at all, goes straight to
      // AutoValue_ResetPasswordRequestModel.
      return new AutoValue_ResetPasswordRequestModel(username, email);
    }
  }

}
