package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import java.util.List;

abstract class $AutoValue_BillingIssues extends BillingIssues {

  private final List<BillingIssue> issues;

  $AutoValue_BillingIssues(
      List<BillingIssue> issues) {
    if (issues == null) {
      throw new NullPointerException("Null issues");
    }
    this.issues = issues;
  }

  @NonNull
  @Override
  public List<BillingIssue> getIssues() {
    return issues;
  }

  @Override
  public String toString() {
    return "BillingIssues{"
        + "issues=" + issues
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BillingIssues) {
      BillingIssues that = (BillingIssues) o;
      return (this.issues.equals(that.getIssues()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.issues.hashCode();
    return h;
  }

  static final class Builder extends BillingIssues.Builder {
    private List<BillingIssue> issues;
    Builder() {
    }
    @Override
    public BillingIssues.Builder issues(List<BillingIssue> issues) {
      if (issues == null) {
        throw new NullPointerException("Null issues");
      }
      this.issues = issues;
      return this;
    }
    @Override
    public BillingIssues build() {
      String missing = "";
      if (issues == null) {
        missing += " issues";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BillingIssues(
          issues);
    }
  }

}
