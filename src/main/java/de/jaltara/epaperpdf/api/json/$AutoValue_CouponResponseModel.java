/*
 * Immutable coupon response holding a status code, a shareable flag and an optional answer, with
 * value-based equals, hashCode and toString plus a Builder. The Builder boxes the primitives so it
 * can tell "unset" apart from zero or false. build() fails unless both status and isSharable were
 * set, while answer may stay null.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

abstract class $AutoValue_CouponResponseModel extends CouponResponseModel {

  private final int status;
  private final boolean isSharable;
  private final String answer;

  $AutoValue_CouponResponseModel(
      int status,
      boolean isSharable,
      @Nullable String answer) {
    this.status = status;
    this.isSharable = isSharable;
    this.answer = answer;
  }

  @Override
  public int getStatus() {
    return status;
  }

  @Override
  public boolean getIsSharable() {
    return isSharable;
  }

  @Nullable
  @Override
  public String getAnswer() {
    return answer;
  }

  @Override
  public String toString() {
    return "CouponResponseModel{"
         + "status=" + status + ", "
         + "isSharable=" + isSharable + ", "
         + "answer=" + answer
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CouponResponseModel) {
      CouponResponseModel that = (CouponResponseModel) o;
      return (this.status == that.getStatus())
           && (this.isSharable == that.getIsSharable())
           && ((this.answer == null) ? (that.getAnswer() == null) : this.answer.equals(that.getAnswer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= status;
    h *= 1000003;
    // Booleans hash to 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
    h ^= isSharable ? 1231 : 1237;
    h *= 1000003;
    h ^= (answer == null) ? 0 : answer.hashCode();
    return h;
  }

  static final class Builder extends CouponResponseModel.Builder {
    /**
     * Boxed so that null means never set; a status of 0 still counts as set.
     */
    private Integer status;
    private Boolean isSharable;
    private String answer;
    Builder() {
    }
    @Override
    public CouponResponseModel.Builder status(int status) {
      this.status = status;
      return this;
    }
    @Override
    public CouponResponseModel.Builder isSharable(boolean isSharable) {
      this.isSharable = isSharable;
      return this;
    }
    @Override
    public CouponResponseModel.Builder answer(@Nullable String answer) {
      this.answer = answer;
      return this;
    }
    @Override
    public CouponResponseModel build() {
      // If neither required value was set, the exception reads "Missing required properties:
      // status isSharable". answer is never listed.
      String missing = "";
      if (this.status == null) {
        missing += " status";
      }
      if (this.isSharable == null) {
        missing += " isSharable";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // After the checks above, both boxed values are known non-null, so unboxing them for the
      // constructor cannot throw.
      return new AutoValue_CouponResponseModel(
          this.status,
          this.isSharable,
          this.answer);
    }
  }

}
