/*
 * Holds one named group of edition identifiers as an immutable value. Both properties are
 * required, and the class gives value-based toString, equals and hashCode but no builder.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;

import java.util.List;

abstract class $$AutoValue_EditionsHierarchy extends EditionsHierarchy {

  private final String groupName;
  private final List<String> groupEditions;

  /**
   * Both arguments must be non-null, which backs the NonNull getters. The list is kept as passed,
   * not copied.
   */
  $$AutoValue_EditionsHierarchy(
      String groupName,
      List<String> groupEditions) {
    if (groupName == null) {
      throw new NullPointerException("Null groupName");
    }
    this.groupName = groupName;
    if (groupEditions == null) {
      throw new NullPointerException("Null groupEditions");
    }
    this.groupEditions = groupEditions;
  }

  @NonNull
  @Override
  public String getGroupName() {
    return groupName;
  }

  @NonNull
  @Override
  public List<String> getGroupEditions() {
    return groupEditions;
  }

  @Override
  public String toString() {
    return "EditionsHierarchy{"
        + "groupName=" + groupName + ", "
        + "groupEditions=" + groupEditions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditionsHierarchy) {
      EditionsHierarchy that = (EditionsHierarchy) o;
      // No null checks are needed because the constructor rejects null. groupEditions equality
      // depends on element order, as List.equals does.
      return (this.groupName.equals(that.getGroupName()))
           && (this.groupEditions.equals(that.getGroupEditions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= groupName.hashCode();
    h *= 1000003;
    h ^= groupEditions.hashCode();
    return h;
  }

}
