/*
 * Holds an immutable registration response made of a status code, a sharable flag and an optional
 * answer string. The Builder collects values into boxed fields. build() checks that the two
 * primitive-backed properties were set and passes all three values to
 * AutoValue_RegUserResponseModel. equals and hashCode read the other object through the
 * RegUserResponseModel getters, so any RegUserResponseModel with the same three values compares
 * equal.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

abstract class $AutoValue_RegUserResponseModel extends RegUserResponseModel {

  private final int status;
  private final boolean isSharable;
  private final String answer;

  $AutoValue_RegUserResponseModel(
      final int status,
      final boolean isSharable,
      @Nullable final String answer) {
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

  @Override
  @Nullable
  public String getAnswer() {
    return answer;
  }

  @Override
  public String toString() {
    return "RegUserResponseModel{"
        + "status=" + status + ", "
        + "isSharable=" + isSharable + ", "
        + "answer=" + answer
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegUserResponseModel) {
      final RegUserResponseModel that = (RegUserResponseModel) o;
      // Primitives are compared with ==, and answer uses a null-aware check, so two null answers
      // count as equal.
      return status == that.getStatus()
          && isSharable == that.getIsSharable()
          && (answer == null ? that.getAnswer() == null : answer.equals(that.getAnswer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and XORs in the next field, in declaration order, wrapping
    // silently on int overflow. The flag maps to 1231 or 1237, the same values Boolean.hashCode
    // uses, and a null answer adds 0.
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    h ^= isSharable ? 1231 : 1237;
    h *= 1000003;
    h ^= (answer == null) ? 0 : answer.hashCode();
    return h;
  }

  static final class Builder extends RegUserResponseModel.Builder {

    private String answer;
    /**
     * Boxed types let null mean "never set", so build() can tell an unset status from a real
     * status of 0, or an unset flag from false.
     */
    private Boolean isSharable;
    private Integer status;

    @Override
    public RegUserResponseModel.Builder status(final int status) {
      this.status = status;
      return this;
    }

    @Override
    public RegUserResponseModel.Builder isSharable(final boolean isSharable) {
      this.isSharable = isSharable;
      return this;
    }

    @Override
    public RegUserResponseModel.Builder answer(@Nullable final String answer) {
      this.answer = answer;
      return this;
    }

    @Override
    public RegUserResponseModel build() {
      // Each unset required property appends a space and its name. If neither is set, the message
      // is "Missing required properties: status isSharable". answer is optional and never checked.
      String missing = "";
      if (status == null) {
        missing += " status";
      }
      if (isSharable == null) {
        missing += " isSharable";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Both boxed values are known to be non-null here, so unboxing them into the constructor
      // cannot throw.
      return new AutoValue_RegUserResponseModel(status, isSharable, answer);
    }
  }

}
