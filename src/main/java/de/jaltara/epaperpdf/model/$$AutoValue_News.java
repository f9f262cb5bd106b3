/*
 * Holds an immutable news source made of a url, a proxy url, an optional suffix and a list of
 * categories, and compares and hashes them by value. Only suffix may be null; the constructor
 * rejects a null for any other argument with a NullPointerException that names it.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_News extends News {

  private final String url;
  private final String proxyUrl;
  private final String suffix;
  private final List<Category> categories;

  $$AutoValue_News(
      String url,
      String proxyUrl,
      @Nullable String suffix,
      List<Category> categories) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (proxyUrl == null) {
      throw new NullPointerException("Null proxyUrl");
    }
    this.proxyUrl = proxyUrl;
    this.suffix = suffix;
    if (categories == null) {
      throw new NullPointerException("Null categories");
    }
    // The list is kept as passed in. Later changes to it through another reference therefore also
    // change equals, hashCode and toString.
    this.categories = categories;
  }

  @NonNull
  @Override
  public String getUrl() {
    return url;
  }

  /**
   * The annotation names the JSON key proxyurl for this property.
   */
  @NonNull
  @SerializedName(value="proxyurl")
  @Override
  public String getProxyUrl() {
    return proxyUrl;
  }

  @Nullable
  @Override
  public String getSuffix() {
    return suffix;
  }

  @NonNull
  @Override
  public List<Category> getCategories() {
    return categories;
  }

  @Override
  public String toString() {
    return "News{"
        + "url=" + url + ", "
        + "proxyUrl=" + proxyUrl + ", "
        + "suffix=" + suffix + ", "
        + "categories=" + categories
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof News) {
      News that = (News) o;
      // url, proxyUrl and categories are compared without a null check because the constructor
      // guarantees they are non-null. List equality compares elements in order.
      return (this.url.equals(that.getUrl()))
           && (this.proxyUrl.equals(that.getProxyUrl()))
           && ((this.suffix == null) ? (that.getSuffix() == null) : this.suffix.equals(that.getSuffix()))
           && (this.categories.equals(that.getCategories()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003 * 1;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= proxyUrl.hashCode();
    h *= 1000003;
    h ^= ((suffix == null) ? 0 : suffix.hashCode());
    h *= 1000003;
    h ^= categories.hashCode();
    return h;
  }

}
