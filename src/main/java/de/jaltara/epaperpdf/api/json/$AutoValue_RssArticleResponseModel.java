/*
 * Holds an immutable article response with an optional list of Media and a required id, title and
 * content. No Builder exists, so instances are made only through the constructor, which rejects
 * null for the required strings in the order id, title, content. equals and hashCode include the
 * media list through ArrayList.equals, so element order matters and Media's own equals decides
 * whether elements match.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Media;

import java.util.ArrayList;

abstract class $AutoValue_RssArticleResponseModel extends RssArticleResponseModel {

  private final ArrayList<Media> media;
  private final String id;
  private final String title;
  private final String content;

  $AutoValue_RssArticleResponseModel(
      @Nullable final ArrayList<Media> media,
      final String id,
      final String title,
      final String content) {
    // The list is stored as passed in and returned as is by getMedia. Changing it afterwards
    // alters toString, equals and hashCode for this instance.
    this.media = media;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @Override
  @Nullable
  public ArrayList<Media> getMedia() {
    return media;
  }

  @Override
  @NonNull
  public String getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getContent() {
    return content;
  }

  @Override
  public String toString() {
    return "RssArticleResponseModel{"
        + "media=" + media + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RssArticleResponseModel) {
      final RssArticleResponseModel that = (RssArticleResponseModel) o;
      // media is the only nullable field and is the only one that needs the null-aware comparison.
      return (media == null ? that.getMedia() == null : media.equals(that.getMedia()))
          && id.equals(that.getId())
          && title.equals(that.getTitle())
          && content.equals(that.getContent());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null media list contributes 0. Otherwise it contributes the list's element-based hash,
    // followed by id, title and content in order.
    h ^= (media == null) ? 0 : media.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= content.hashCode();
    return h;
  }

}
