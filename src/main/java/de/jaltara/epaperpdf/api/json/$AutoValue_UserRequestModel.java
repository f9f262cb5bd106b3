package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_UserRequestModel extends UserRequestModel {

  private final String username;
  private final String password;

  $AutoValue_UserRequestModel(
      String username,
      String password) {
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
  }

  @SerializedName("username")
  @NonNull
  @Override
  public String username() {
    return username;
  }

  @SerializedName("password")
  @NonNull
  @Override
  public String password() {
    return password;
  }

  @Override
  public String toString() {
    return "UserRequestModel{"
         + "username=" + username + ", "
         + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserRequestModel) {
      UserRequestModel that = (UserRequestModel) o;
      return (this.username.equals(that.username()))
           && (this.password.equals(that.password()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= password.hashCode();
    return h;
  }

  static final class Builder extends UserRequestModel.Builder {
    private String username;
    private String password;
    Builder() {
    }
    @Override
    public UserRequestModel.Builder username(String username) {
      if (username == null) {
        throw new NullPointerException("Null username");
      }
      this.username = username;
      return this;
    }
    @Override
    public UserRequestModel.Builder password(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }
    @Override
    public UserRequestModel build() {
      String missing = "";
      if (this.username == null) {
        missing += " username";
      }
      if (this.password == null) {
        missing += " password";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserRequestModel(
          this.username,
          this.password);
    }
  }

}
