/*
 * Immutable error response with a numeric status and an optional message, plus value-based equals,
 * hashCode and toString. Its Builder requires status and leaves message optional.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

abstract class $AutoValue_ErrorResponseModel extends ErrorResponseModel {

  private final int status;
  private final String message;

  $AutoValue_ErrorResponseModel(
      int status,
      @Nullable String message) {
    this.status = status;
    this.message = message;
  }

  @Override
  public int getStatus() {
    return status;
  }

  @Nullable
  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "ErrorResponseModel{"
         + "status=" + status + ", "
         + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ErrorResponseModel) {
      ErrorResponseModel that = (ErrorResponseModel) o;
      // message is compared null-safely: two nulls are equal, and a null never equals a non-null
      // value.
      return (this.status == that.getStatus())
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With status 5 and no message, h = ((1000003 ^ 5) * 1000003) ^ 0, where the multiplication
    // wraps around in int arithmetic.
    int h = 1000003;
    h ^= status;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    return h;
  }

  static final class Builder extends ErrorResponseModel.Builder {
    /**
     * Boxed so an unset status is null and build() can reject it, even though the setter takes a
     * primitive.
     */
    private Integer status;
    private String message;
    Builder() {
    }
    @Override
    public ErrorResponseModel.Builder status(int status) {
      this.status = status;
      return this;
    }
    @Override
    public ErrorResponseModel.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }
    @Override
    public ErrorResponseModel build() {
      // Only status is checked. A builder with just message set throws "Missing required
      // properties: status".
      String missing = "";
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ErrorResponseModel(
          this.status,
          this.message);
    }
  }

}
