/*
 * Immutable wrapper around a required list of issues, with equality handed to the list itself.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import java.util.List;

abstract class $AutoValue_IssuesResponseModel extends IssuesResponseModel {

  private final List<IssueResponseModel> issues;

  $AutoValue_IssuesResponseModel(
      List<IssueResponseModel> issues) {
    if (issues == null) {
      throw new NullPointerException("Null issues");
    }
    // The list reference is kept as given, so changes made later through that list show in
    // getIssues, equals and hashCode.
    this.issues = issues;
  }

  @NonNull
  @Override
  public List<IssueResponseModel> getIssues() {
    return issues;
  }

  @Override
  public String toString() {
    return "IssuesResponseModel{"
         + "issues=" + issues
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssuesResponseModel) {
      IssuesResponseModel that = (IssuesResponseModel) o;
      // List.equals compares element by element in order, so the same issues in a different order
      // are not equal.
      return (this.issues.equals(that.getIssues()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= issues.hashCode();
    return h;
  }

}
