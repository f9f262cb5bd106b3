package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_AppConfig extends AppConfig {

  private final boolean currentNewsPaywall;
  private final int iapCoinValue;
  private final String iapFormatCoin;
  private final String iapFormatNews;
  private final String iapFormatNewsPdf;
  private final String iapFormatSub;
  private final String iapNewsSubLength;
  private final String iapSubLengths;
  private final boolean previewArticleview;
  private final int previewPagesLimit;
  private final boolean showCouponField;
  private final String lostPassLink;

  $$AutoValue_AppConfig(
      boolean currentNewsPaywall,
      int iapCoinValue,
      @Nullable String iapFormatCoin,
      @Nullable String iapFormatNews,
      @Nullable String iapFormatNewsPdf,
      @Nullable String iapFormatSub,
      @Nullable String iapNewsSubLength,
      @Nullable String iapSubLengths,
      boolean previewArticleview,
      int previewPagesLimit,
      boolean showCouponField,
      @Nullable String lostPassLink) {
    this.currentNewsPaywall = currentNewsPaywall;
    this.iapCoinValue = iapCoinValue;
    this.iapFormatCoin = iapFormatCoin;
    this.iapFormatNews = iapFormatNews;
    this.iapFormatNewsPdf = iapFormatNewsPdf;
    this.iapFormatSub = iapFormatSub;
    this.iapNewsSubLength = iapNewsSubLength;
    this.iapSubLengths = iapSubLengths;
    this.previewArticleview = previewArticleview;
    this.previewPagesLimit = previewPagesLimit;
    this.showCouponField = showCouponField;
    this.lostPassLink = lostPassLink;
  }

  @SerializedName("currentnews_paywall")
  @Override
  public boolean getCurrentNewsPaywall() {
    return currentNewsPaywall;
  }

  @SerializedName("iap_coin_value")
  @Override
  public int getIapCoinValue() {
    return iapCoinValue;
  }

  @Nullable
  @SerializedName("iap_format_coin")
  @Override
  public String getIapFormatCoin() {
    return iapFormatCoin;
  }

  @Nullable
  @SerializedName("iap_format_news")
  @Override
  public String getIapFormatNews() {
    return iapFormatNews;
  }

  @Nullable
  @SerializedName("iap_format_newsAndpdf")
  @Override
  public String getIapFormatNewsPdf() {
    return iapFormatNewsPdf;
  }

  @Nullable
  @SerializedName("iap_format_sub")
  @Override
  public String getIapFormatSub() {
    return iapFormatSub;
  }

  @Nullable
  @SerializedName("iap_news_sub_length")
  @Override
  public String getIapNewsSubLength() {
    return iapNewsSubLength;
  }

  @Nullable
  @SerializedName("iap_sub_lengths")
  @Override
  public String getIapSubLengths() {
    return iapSubLengths;
  }

  @SerializedName("preview_articleview")
  @Override
  public boolean getPreviewArticleview() {
    return previewArticleview;
  }

  @SerializedName("preview_pages_limit")
  @Override
  public int getPreviewPagesLimit() {
    return previewPagesLimit;
  }

  @SerializedName("show_cpn_field")
  @Override
  public boolean getShowCouponField() {
    return showCouponField;
  }

  @Nullable
  @SerializedName("lost_pass_link")
  @Override
  public String getLostPassLink() {
    return lostPassLink;
  }

  @Override
  public String toString() {
    return "AppConfig{"
        + "currentNewsPaywall=" + currentNewsPaywall + ", "
        + "iapCoinValue=" + iapCoinValue + ", "
        + "iapFormatCoin=" + iapFormatCoin + ", "
        + "iapFormatNews=" + iapFormatNews + ", "
        + "iapFormatNewsPdf=" + iapFormatNewsPdf + ", "
        + "iapFormatSub=" + iapFormatSub + ", "
        + "iapNewsSubLength=" + iapNewsSubLength + ", "
        + "iapSubLengths=" + iapSubLengths + ", "
        + "previewArticleview=" + previewArticleview + ", "
        + "previewPagesLimit=" + previewPagesLimit + ", "
        + "showCouponField=" + showCouponField + ", "
        + "lostPassLink=" + lostPassLink
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppConfig) {
      AppConfig that = (AppConfig) o;
      return (this.currentNewsPaywall == that.getCurrentNewsPaywall())
           && (this.iapCoinValue == that.getIapCoinValue())
           && ((this.iapFormatCoin == null) ? (that.getIapFormatCoin() == null) : this.iapFormatCoin.equals(that.getIapFormatCoin()))
           && ((this.iapFormatNews == null) ? (that.getIapFormatNews() == null) : this.iapFormatNews.equals(that.getIapFormatNews()))
           && ((this.iapFormatNewsPdf == null) ? (that.getIapFormatNewsPdf() == null) : this.iapFormatNewsPdf.equals(that.getIapFormatNewsPdf()))
           && ((this.iapFormatSub == null) ? (that.getIapFormatSub() == null) : this.iapFormatSub.equals(that.getIapFormatSub()))
           && ((this.iapNewsSubLength == null) ? (that.getIapNewsSubLength() == null) : this.iapNewsSubLength.equals(that.getIapNewsSubLength()))
           && ((this.iapSubLengths == null) ? (that.getIapSubLengths() == null) : this.iapSubLengths.equals(that.getIapSubLengths()))
           && (this.previewArticleview == that.getPreviewArticleview())
           && (this.previewPagesLimit == that.getPreviewPagesLimit())
           && (this.showCouponField == that.getShowCouponField())
           && ((this.lostPassLink == null) ? (that.getLostPassLink() == null) : this.lostPassLink.equals(that.getLostPassLink()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.currentNewsPaywall ? 1231 : 1237;
    h *= 1000003;
    h ^= this.iapCoinValue;
    h *= 1000003;
    h ^= (iapFormatCoin == null) ? 0 : this.iapFormatCoin.hashCode();
    h *= 1000003;
    h ^= (iapFormatNews == null) ? 0 : this.iapFormatNews.hashCode();
    h *= 1000003;
    h ^= (iapFormatNewsPdf == null) ? 0 : this.iapFormatNewsPdf.hashCode();
    h *= 1000003;
    h ^= (iapFormatSub == null) ? 0 : this.iapFormatSub.hashCode();
    h *= 1000003;
    h ^= (iapNewsSubLength == null) ? 0 : this.iapNewsSubLength.hashCode();
    h *= 1000003;
    h ^= (iapSubLengths == null) ? 0 : this.iapSubLengths.hashCode();
    h *= 1000003;
    h ^= this.previewArticleview ? 1231 : 1237;
    h *= 1000003;
    h ^= this.previewPagesLimit;
    h *= 1000003;
    h ^= this.showCouponField ? 1231 : 1237;
    h *= 1000003;
    h ^= (lostPassLink == null) ? 0 : this.lostPassLink.hashCode();
    return h;
  }

  static final class Builder extends AppConfig.Builder {
    private Boolean currentNewsPaywall;
    private Integer iapCoinValue;
    private String iapFormatCoin;
    private String iapFormatNews;
    private String iapFormatNewsPdf;
    private String iapFormatSub;
    private String iapNewsSubLength;
    private String iapSubLengths;
    private Boolean previewArticleview;
    private Integer previewPagesLimit;
    private Boolean showCouponField;
    private String lostPassLink;
    Builder() {
    }
    @Override
    public AppConfig.Builder currentNewsPaywall(boolean currentNewsPaywall) {
      this.currentNewsPaywall = currentNewsPaywall;
      return this;
    }
    @Override
    public AppConfig.Builder iapCoinValue(int iapCoinValue) {
      this.iapCoinValue = iapCoinValue;
      return this;
    }
    @Override
    public AppConfig.Builder iapFormatCoin(@Nullable String iapFormatCoin) {
      this.iapFormatCoin = iapFormatCoin;
      return this;
    }
    @Override
    public AppConfig.Builder iapFormatNews(@Nullable String iapFormatNews) {
      this.iapFormatNews = iapFormatNews;
      return this;
    }
    @Override
    public AppConfig.Builder iapFormatNewsPdf(@Nullable String iapFormatNewsPdf) {
      this.iapFormatNewsPdf = iapFormatNewsPdf;
      return this;
    }
    @Override
    public AppConfig.Builder iapFormatSub(@Nullable String iapFormatSub) {
      this.iapFormatSub = iapFormatSub;
      return this;
    }
    @Override
    public AppConfig.Builder iapNewsSubLength(@Nullable String iapNewsSubLength) {
      this.iapNewsSubLength = iapNewsSubLength;
      return this;
    }
    @Override
    public AppConfig.Builder iapSubLengths(@Nullable String iapSubLengths) {
      this.iapSubLengths = iapSubLengths;
      return this;
    }
    @Override
    public AppConfig.Builder previewArticleview(boolean previewArticleview) {
      this.previewArticleview = previewArticleview;
      return this;
    }
    @Override
    public AppConfig.Builder previewPagesLimit(int previewPagesLimit) {
      this.previewPagesLimit = previewPagesLimit;
      return this;
    }
    @Override
    public AppConfig.Builder showCouponField(boolean showCouponField) {
      this.showCouponField = showCouponField;
      return this;
    }
    @Override
    public AppConfig.Builder lostPassLink(@Nullable String lostPassLink) {
      this.lostPassLink = lostPassLink;
      return this;
    }
    @Override
    public AppConfig build() {
      String missing = "";
      if (currentNewsPaywall == null) {
        missing += " currentNewsPaywall";
      }
      if (iapCoinValue == null) {
        missing += " iapCoinValue";
      }
      if (previewArticleview == null) {
        missing += " previewArticleview";
      }
      if (previewPagesLimit == null) {
        missing += " previewPagesLimit";
      }
      if (showCouponField == null) {
        missing += " showCouponField";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppConfig(
          currentNewsPaywall,
          iapCoinValue,
          iapFormatCoin,
          iapFormatNews,
          iapFormatNewsPdf,
          iapFormatSub,
          iapNewsSubLength,
          iapSubLengths,
          previewArticleview,
          previewPagesLimit,
          showCouponField,
          lostPassLink);
    }
  }

}
