/*
 * Holds a token grant: an access token, its type, an optional refresh token and an expiry count.
 * accessToken and tokenType must be non-null, which the constructor enforces by throwing
 * NullPointerException before any later field is stored; refreshToken may be absent, and expiresIn
 * is a primitive int with no check, so zero or negative values are kept as given. Equality and
 * hashing use all four fields.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TokenResponseModel extends TokenResponseModel {

  private final String accessToken;

  private final String tokenType;

  private final String refreshToken;

  private final int expiresIn;

  $AutoValue_TokenResponseModel(
      String accessToken,
      String tokenType,
      @Nullable String refreshToken,
      int expiresIn) {
    // The checks run in order, so with both required values null the message names accessToken.
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    if (tokenType == null) {
      throw new NullPointerException("Null tokenType");
    }
    this.tokenType = tokenType;
    this.refreshToken = refreshToken;
    this.expiresIn = expiresIn;
  }

  @SerializedName("access_token")
  @NonNull
  @Override
  public String accessToken() {
    return accessToken;
  }

  @SerializedName("token_type")
  @NonNull
  @Override
  public String tokenType() {
    return tokenType;
  }

  @SerializedName("refresh_token")
  @Nullable
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @SerializedName("expires_in")
  @Override
  public int expiresIn() {
    return expiresIn;
  }

  @Override
  public String toString() {
    return "TokenResponseModel{"
        + "accessToken=" + accessToken + ", "
        + "tokenType=" + tokenType + ", "
        + "refreshToken=" + refreshToken + ", "
        + "expiresIn=" + expiresIn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TokenResponseModel) {
      TokenResponseModel that = (TokenResponseModel) o;
      // Only refreshToken needs the null-aware comparison; the other fields are either guaranteed
      // non-null or primitive.
      return (this.accessToken.equals(that.accessToken()))
           && (this.tokenType.equals(that.tokenType()))
           && ((this.refreshToken == null) ? (that.refreshToken() == null) : this.refreshToken.equals(that.refreshToken()))
           && (this.expiresIn == that.expiresIn());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.accessToken.hashCode();
    h$ *= 1000003;
    h$ ^= this.tokenType.hashCode();
    h$ *= 1000003;
    h$ ^= (refreshToken == null) ? 0 : this.refreshToken.hashCode();
    h$ *= 1000003;
    // The int is XORed in unchanged, so expiresIn 3600 is mixed in as 3600.
    h$ ^= this.expiresIn;
    return h$;
  }

}
