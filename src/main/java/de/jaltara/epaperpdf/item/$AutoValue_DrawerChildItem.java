/*
 * Immutable holder for a drawer child entry's image path, title and id, all nullable. It gives
 * value-based equals and hashCode and a readable toString, and its Builder collects the three
 * fields before constructing the concrete AutoValue_DrawerChildItem subclass.
 */
package de.jaltara.epaperpdf.item;

import android.support.annotation.Nullable;

abstract class $AutoValue_DrawerChildItem extends DrawerChildItem {

  private final String imagePath;

  private final String title;

  private final String id;

  $AutoValue_DrawerChildItem(
      @Nullable String imagePath,
      @Nullable String title,
      @Nullable String id) {
    this.imagePath = imagePath;
    this.title = title;
    this.id = id;
  }

  @Nullable
  @Override
  public String getImagePath() {
    return imagePath;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "DrawerChildItem{"
        + "imagePath=" + imagePath + ", "
        + "title=" + title + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DrawerChildItem) {
      DrawerChildItem that = (DrawerChildItem) o;
      // Compares through the other object's getters, so any DrawerChildItem whose fields are equal
      // or both null matches, not only instances of this class.
      return ((this.imagePath == null) ? (that.getImagePath() == null) : this.imagePath.equals(that.getImagePath()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash, using 0 for null. Equal objects therefore always hash alike, and swapping
    // the title and id values changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (imagePath == null) ? 0 : this.imagePath.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    return h;
  }

  static final class Builder extends DrawerChildItem.Builder {
    private String imagePath;
    private String title;
    private String id;
    Builder() {
    }
    @Override
    public DrawerChildItem.Builder imagePath(@Nullable String imagePath) {
      this.imagePath = imagePath;
      return this;
    }
    @Override
    public DrawerChildItem.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public DrawerChildItem.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public DrawerChildItem build() {
      // Builder fields that were never set stay null, which every getter allows, so build never
      // rejects an incomplete builder.
      return new AutoValue_DrawerChildItem(
          this.imagePath,
          this.title,
          this.id);
    }
  }

}
