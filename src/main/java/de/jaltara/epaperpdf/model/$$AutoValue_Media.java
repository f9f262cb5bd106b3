/*
 * Holds one immutable media entry with eleven properties, all of which may be null.
 * Values are collected through the nested Builder, whose setters fill mutable fields. Its build()
 * passes all eleven values in declaration order to the
 * AutoValue_Media constructor. Equality and hashing compare every property by value and treat two
 * nulls as equal, so the same set of values always gives equal objects with equal hash codes.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Media extends Media {

  private final String id;
  private final Type type;
  private final String provider;
  private final String url;
  private final String thumbnail;
  private final String token;
  private final String videoId;
  private final Integer height;
  private final Integer width;
  private final String caption;
  private final String copyright;

  /**
   * Arguments must come in the same order as the fields. Several parameters share the type String,
   * so a caller who swaps two of them still compiles and ends up with exchanged values.
   */
  $$AutoValue_Media(
      @Nullable String id,
      @Nullable Type type,
      @Nullable String provider,
      @Nullable String url,
      @Nullable String thumbnail,
      @Nullable String token,
      @Nullable String videoId,
      @Nullable Integer height,
      @Nullable Integer width,
      @Nullable String caption,
      @Nullable String copyright) {
    this.id = id;
    this.type = type;
    this.provider = provider;
    this.url = url;
    this.thumbnail = thumbnail;
    this.token = token;
    this.videoId = videoId;
    this.height = height;
    this.width = width;
    this.caption = caption;
    this.copyright = copyright;
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public Type getType() {
    return type;
  }

  @Nullable
  @Override
  public String getProvider() {
    return provider;
  }

  @Nullable
  @Override
  public String getUrl() {
    return url;
  }

  @Nullable
  @Override
  public String getThumbnail() {
    return thumbnail;
  }

  @Nullable
  @Override
  public String getToken() {
    return token;
  }

  /**
   * The annotation gives this property the JSON name video_id instead of its Java name.
   */
  @Nullable
  @SerializedName(value="video_id")
  @Override
  public String getVideoId() {
    return videoId;
  }

  @Nullable
  @Override
  public Integer getHeight() {
    return height;
  }

  @Nullable
  @Override
  public Integer getWidth() {
    return width;
  }

  @Nullable
  @Override
  public String getCaption() {
    return caption;
  }

  @Nullable
  @Override
  public String getCopyright() {
    return copyright;
  }

  /**
   * A null property prints as the text null, and each String and Integer value is appended through
   * its own toString.
   */
  @Override
  public String toString() {
    return "Media{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "provider=" + provider + ", "
        + "url=" + url + ", "
        + "thumbnail=" + thumbnail + ", "
        + "token=" + token + ", "
        + "videoId=" + videoId + ", "
        + "height=" + height + ", "
        + "width=" + width + ", "
        + "caption=" + caption + ", "
        + "copyright=" + copyright
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against Media rather than this class, and the other object is read only through
    // its getters. Any Media implementation with the same property values therefore counts as
    // equal.
    if (o instanceof Media) {
      Media that = (Media) o;
      // Each nullable property matches when both sides are null or when equals holds. The chain
      // stops at the first mismatch.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
           && ((this.provider == null) ? (that.getProvider() == null) : this.provider.equals(that.getProvider()))
           && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
           && ((this.thumbnail == null) ? (that.getThumbnail() == null) : this.thumbnail.equals(that.getThumbnail()))
           && ((this.token == null) ? (that.getToken() == null) : this.token.equals(that.getToken()))
           && ((this.videoId == null) ? (that.getVideoId() == null) : this.videoId.equals(that.getVideoId()))
           && ((this.height == null) ? (that.getHeight() == null) : this.height.equals(that.getHeight()))
           && ((this.width == null) ? (that.getWidth() == null) : this.width.equals(that.getWidth()))
           && ((this.caption == null) ? (that.getCaption() == null) : this.caption.equals(that.getCaption()))
           && ((this.copyright == null) ? (that.getCopyright() == null) : this.copyright.equals(that.getCopyright()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is XORed in, and the running value is then multiplied by 1000003, with int
    // overflow wrapping around. Because of the multiply between steps, order counts, so swapping
    // the values of two String properties usually changes the hash. A null property adds 0, which
    // matches equals treating two nulls as equal.
    int h = 1000003 * 1;
    h ^= ((id == null) ? 0 : id.hashCode());
    h *= 1000003;
    h ^= ((type == null) ? 0 : type.hashCode());
    h *= 1000003;
    h ^= ((provider == null) ? 0 : provider.hashCode());
    h *= 1000003;
    h ^= ((url == null) ? 0 : url.hashCode());
    h *= 1000003;
    h ^= ((thumbnail == null) ? 0 : thumbnail.hashCode());
    h *= 1000003;
    h ^= ((token == null) ? 0 : token.hashCode());
    h *= 1000003;
    h ^= ((videoId == null) ? 0 : videoId.hashCode());
    h *= 1000003;
    h ^= ((height == null) ? 0 : height.hashCode());
    h *= 1000003;
    h ^= ((width == null) ? 0 : width.hashCode());
    h *= 1000003;
    h ^= ((caption == null) ? 0 : caption.hashCode());
    h *= 1000003;
    h ^= ((copyright == null) ? 0 : copyright.hashCode());
    return h;
  }

  /**
   * Collects values through chained setters, each of which returns this same builder. Any property
   * that is never set stays null.
   */
  static final class Builder extends Media.Builder {
    private String id;
    private Type type;
    private String provider;
    private String url;
    private String thumbnail;
    private String token;
    private String videoId;
    private Integer height;
    private Integer width;
    private String caption;
    private String copyright;
    Builder() {
    }
    @Override
    public Media.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public Media.Builder type(@Nullable Type type) {
      this.type = type;
      return this;
    }
    @Override
    public Media.Builder provider(@Nullable String provider) {
      this.provider = provider;
      return this;
    }
    @Override
    public Media.Builder url(@Nullable String url) {
      this.url = url;
      return this;
    }
    @Override
    public Media.Builder thumbnail(@Nullable String thumbnail) {
      this.thumbnail = thumbnail;
      return this;
    }
    @Override
    public Media.Builder token(@Nullable String token) {
      this.token = token;
      return this;
    }
    @Override
    public Media.Builder videoId(@Nullable String videoId) {
      this.videoId = videoId;
      return this;
    }
    @Override
    public Media.Builder height(@Nullable Integer height) {
      this.height = height;
      return this;
    }
    @Override
    public Media.Builder width(@Nullable Integer width) {
      this.width = width;
      return this;
    }
    @Override
    public Media.Builder caption(@Nullable String caption) {
      this.caption = caption;
      return this;
    }
    @Override
    public Media.Builder copyright(@Nullable String copyright) {
      this.copyright = copyright;
      return this;
    }
    @Override
    public Media build() {
      // The builder keeps its values after build(), so calling build() again, or after another
      // setter call, makes a new instance from the current values.
      return new AutoValue_Media(
          this.id,
          this.type,
          this.provider,
          this.url,
          this.thumbnail,
          this.token,
          this.videoId,
          this.height,
          this.width,
          this.caption,
          this.copyright);
    }
  }

}
