/*
 * Immutable value type holding one required issue id, with value-based equals, hashCode and
 * toString. Its Builder rejects null as soon as it is passed and refuses to build until the id is
 * set.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

abstract class $AutoValue_ConsumeIssueRequestModel extends ConsumeIssueRequestModel {

  private final Long issueId;

  $AutoValue_ConsumeIssueRequestModel(
      Long issueId) {
    if (issueId == null) {
      throw new NullPointerException("Null issueId");
    }
    this.issueId = issueId;
  }

  @NonNull
  @Override
  public Long getIssueId() {
    return issueId;
  }

  @Override
  public String toString() {
    return "ConsumeIssueRequestModel{"
         + "issueId=" + issueId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsumeIssueRequestModel) {
      ConsumeIssueRequestModel that = (ConsumeIssueRequestModel) o;
      // Matches any ConsumeIssueRequestModel, not only this class. Long.equals is used so boxed
      // ids compare by value, not by reference.
      return (this.issueId.equals(that.getIssueId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts from 1000003 and XORs in the id's hash. For id 5 this gives 1000003 ^ 5 =
    // 1000006.
    int h = 1000003;
    h ^= issueId.hashCode();
    return h;
  }

  static final class Builder extends ConsumeIssueRequestModel.Builder {
    private Long issueId;
    Builder() {
    }
    @Override
    public ConsumeIssueRequestModel.Builder issueId(Long issueId) {
      if (issueId == null) {
        throw new NullPointerException("Null issueId");
      }
      this.issueId = issueId;
      return this;
    }
    @Override
    public ConsumeIssueRequestModel build() {
      // Collects the names of required properties that were never set. An unset id yields "Missing
      // required properties: issueId".
      String missing = "";
      if (this.issueId == null) {
        missing += " issueId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConsumeIssueRequestModel(
          this.issueId);
    }
  }

}
