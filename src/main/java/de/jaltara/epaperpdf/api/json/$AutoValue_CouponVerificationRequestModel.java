package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

abstract class $AutoValue_CouponVerificationRequestModel extends CouponVerificationRequestModel {

  private final String code;

  $AutoValue_CouponVerificationRequestModel(
      String code) {
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
  }

  @NonNull
  @Override
  public String getCode() {
    return code;
  }

  @Override
  public String toString() {
    return "CouponVerificationRequestModel{"
         + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CouponVerificationRequestModel) {
      CouponVerificationRequestModel that = (CouponVerificationRequestModel) o;
      return (this.code.equals(that.getCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= code.hashCode();
    return h;
  }

  static final class Builder extends CouponVerificationRequestModel.Builder {
    private String code;
    Builder() {
    }
    @Override
    public CouponVerificationRequestModel.Builder code(String code) {
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }
    @Override
    public CouponVerificationRequestModel build() {
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CouponVerificationRequestModel(
          this.code);
    }
  }

}
