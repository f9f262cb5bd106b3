/*
 * Holds one parsed feed: a logo, description, title, update date and list of entries, all optional
 * and stored as given. The constructor takes every value at once and nothing changes afterwards;
 * the getters hand back the stored references. equals, hashCode and toString all walk the same
 * five fields in the same order, so two models are equal exactly when each pair of fields is equal
 * or both null.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Abstract, so instances only come from a concrete subclass that calls this constructor.
 */
abstract class $AutoValue_RssResponseModel extends RssResponseModel {

  private final String logo;

  private final String description;

  private final String title;

  private final RssDate updated;

  private final List<RssItemResponseModel> entries;

  $AutoValue_RssResponseModel(
      @Nullable String logo,
      @Nullable String description,
      @Nullable String title,
      @Nullable RssDate updated,
      @Nullable List<RssItemResponseModel> entries) {
    this.logo = logo;
    this.description = description;
    this.title = title;
    this.updated = updated;
    // The list is kept by reference, not copied, so later changes to the caller's list show up in
    // getEntries, equals and hashCode.
    this.entries = entries;
  }

  @Nullable
  @Override
  public String getLogo() {
    return logo;
  }

  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public RssDate getUpdated() {
    return updated;
  }

  @Nullable
  @Override
  public List<RssItemResponseModel> getEntries() {
    return entries;
  }

  @Override
  public String toString() {
    return "RssResponseModel{"
        + "logo=" + logo + ", "
        + "description=" + description + ", "
        + "title=" + title + ", "
        + "updated=" + updated + ", "
        + "entries=" + entries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RssResponseModel) {
      RssResponseModel that = (RssResponseModel) o;
      // Compares against the other object's getters rather than its fields, so any
      // RssResponseModel can match; a null field matches only a null getter result.
      return ((this.logo == null) ? (that.getLogo() == null) : this.logo.equals(that.getLogo()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.updated == null) ? (that.getUpdated() == null) : this.updated.equals(that.getUpdated()))
           && ((this.entries == null) ? (that.getEntries() == null) : this.entries.equals(that.getEntries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, with null counted as 0, so
    // field order affects the result and int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (logo == null) ? 0 : this.logo.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (updated == null) ? 0 : this.updated.hashCode();
    h *= 1000003;
    h ^= (entries == null) ? 0 : this.entries.hashCode();
    return h;
  }

}
