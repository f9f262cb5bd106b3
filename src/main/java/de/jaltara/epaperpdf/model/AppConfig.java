/*
 * Immutable application settings read from JSON. Each @SerializedName gives the JSON key for its
 * property, e.g. getIapFormatNewsPdf maps to iap_format_newsAndpdf. Instances are built with
 * builder(), parsed through typeAdapter(gson) and passed between Android components as a
 * Parcelable.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AppConfig implements Parcelable {

    @SerializedName("currentnews_paywall")
    public abstract boolean getCurrentNewsPaywall();

    /**
     * A primitive, so it can never be null.
     */
    @SerializedName("iap_coin_value")
    public abstract int getIapCoinValue();

    @Nullable
    @SerializedName("iap_format_coin")
    public abstract String getIapFormatCoin();

    @Nullable
    @SerializedName("iap_format_news")
    public abstract String getIapFormatNews();

    @Nullable
    @SerializedName("iap_format_newsAndpdf")
    public abstract String getIapFormatNewsPdf();

    @Nullable
    @SerializedName("iap_format_sub")
    public abstract String getIapFormatSub();

    @Nullable
    @SerializedName("iap_news_sub_length")
    public abstract String getIapNewsSubLength();

    @Nullable
    @SerializedName("iap_sub_lengths")
    public abstract String getIapSubLengths();

    @SerializedName("preview_articleview")
    public abstract boolean getPreviewArticleview();

    @SerializedName("preview_pages_limit")
    public abstract int getPreviewPagesLimit();

    @SerializedName("show_cpn_field")
    public abstract boolean getShowCouponField();

    @Nullable
    @SerializedName("lost_pass_link")
    public abstract String getLostPassLink();

    public static Builder builder() {
        return new $$AutoValue_AppConfig.Builder();
    }

    /**
     * Pass the returned adapter to Gson, for example through a type adapter factory, so that
     * AppConfig JSON is parsed with these key names.
     */
    public static TypeAdapter<AppConfig> typeAdapter(Gson gson) {
        return new $AutoValue_AppConfig.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder currentNewsPaywall(boolean value);

        public abstract Builder iapCoinValue(int value);

        public abstract Builder iapFormatCoin(String value);

        public abstract Builder iapFormatNews(String value);

        public abstract Builder iapFormatNewsPdf(String value);

        public abstract Builder iapFormatSub(String value);

        public abstract Builder iapNewsSubLength(String value);

        public abstract Builder iapSubLengths(String value);

        public abstract Builder previewArticleview(boolean value);

        public abstract Builder previewPagesLimit(int value);

        public abstract Builder showCouponField(boolean value);

        /**
         * Setter names match the property names behind the get-prefixed getters, which is how
         * AutoValue pairs them.
         */
        public abstract Builder lostPassLink(String value);

        public abstract AppConfig build();
    }

}
