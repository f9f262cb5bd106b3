/*
 * Converts the app configuration model to and from a JSON object with twelve fixed keys, using the
 * nested Gson type adapter. The adapter's constructor takes boolean, integer and string adapters
 * from the given Gson instance. read starts each field from a per-adapter default, which the
 * chainable setters can change, then overwrites it from the matching key and builds
 * AutoValue_AppConfig. write emits all twelve keys in a fixed order, with the same names read
 * expects. The defaults live in the adapter instance, so setters must run before the reads they
 * should affect.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract layer whose constructor only forwards its arguments to $$AutoValue_AppConfig; it adds
 * no fields and holds the JSON adapter.
 */
abstract class $AutoValue_AppConfig extends $$AutoValue_AppConfig {
  /**
   * The twelve arguments must stay in the same order here, in the super call and in read's
   * constructor call, because several share a type and a swapped pair would still compile.
   */
  $AutoValue_AppConfig(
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
    super(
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

  /**
   * Maps AppConfig to a flat JSON object; every read made through one instance shares that
   * instance's defaults.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AppConfig> {
    /**
     * These adapters are fetched once, in the constructor, from the Gson passed in, so any
     * Boolean, Integer or String adapter registered there also applies to these fields.
     */
    private final TypeAdapter<Boolean> boolean__adapter;
    private final TypeAdapter<Integer> int__adapter;
    private final TypeAdapter<String> string_adapter;

    /**
     * Defaults apply when a key is absent or its value is JSON null; they start at Java's zero
     * values, so an empty object {} reads as false, 0 and null everywhere.
     */
    private boolean defaultCurrentNewsPaywall = false;
    private int defaultIapCoinValue = 0;
    private String defaultIapFormatCoin = null;
    private String defaultIapFormatNews = null;
    private String defaultIapFormatNewsPdf = null;
    private String defaultIapFormatSub = null;
    private String defaultIapNewsSubLength = null;
    private String defaultIapSubLengths = null;
    private boolean defaultPreviewArticleview = false;
    private int defaultPreviewPagesLimit = 0;
    private boolean defaultShowCouponField = false;
    private String defaultLostPassLink = null;

    public GsonTypeAdapter(Gson gson) {
      this.boolean__adapter = gson.getAdapter(Boolean.class);
      this.int__adapter = gson.getAdapter(Integer.class);
      this.string_adapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter replaces one default and returns this for chaining, e.g. new
     * GsonTypeAdapter(gson).setDefaultPreviewPagesLimit(3).setDefaultShowCouponField(true).
     */
    public GsonTypeAdapter setDefaultCurrentNewsPaywall(boolean defaultCurrentNewsPaywall) {
      this.defaultCurrentNewsPaywall = defaultCurrentNewsPaywall;
      return this;
    }

    public GsonTypeAdapter setDefaultIapCoinValue(int defaultIapCoinValue) {
      this.defaultIapCoinValue = defaultIapCoinValue;
      return this;
    }

    public GsonTypeAdapter setDefaultIapFormatCoin(String defaultIapFormatCoin) {
      this.defaultIapFormatCoin = defaultIapFormatCoin;
      return this;
    }

    public GsonTypeAdapter setDefaultIapFormatNews(String defaultIapFormatNews) {
      this.defaultIapFormatNews = defaultIapFormatNews;
      return this;
    }

    public GsonTypeAdapter setDefaultIapFormatNewsPdf(String defaultIapFormatNewsPdf) {
      this.defaultIapFormatNewsPdf = defaultIapFormatNewsPdf;
      return this;
    }

    public GsonTypeAdapter setDefaultIapFormatSub(String defaultIapFormatSub) {
      this.defaultIapFormatSub = defaultIapFormatSub;
      return this;
    }

    public GsonTypeAdapter setDefaultIapNewsSubLength(String defaultIapNewsSubLength) {
      this.defaultIapNewsSubLength = defaultIapNewsSubLength;
      return this;
    }

    public GsonTypeAdapter setDefaultIapSubLengths(String defaultIapSubLengths) {
      this.defaultIapSubLengths = defaultIapSubLengths;
      return this;
    }

    public GsonTypeAdapter setDefaultPreviewArticleview(boolean defaultPreviewArticleview) {
      this.defaultPreviewArticleview = defaultPreviewArticleview;
      return this;
    }

    public GsonTypeAdapter setDefaultPreviewPagesLimit(int defaultPreviewPagesLimit) {
      this.defaultPreviewPagesLimit = defaultPreviewPagesLimit;
      return this;
    }

    public GsonTypeAdapter setDefaultShowCouponField(boolean defaultShowCouponField) {
      this.defaultShowCouponField = defaultShowCouponField;
      return this;
    }

    public GsonTypeAdapter setDefaultLostPassLink(String defaultLostPassLink) {
      this.defaultLostPassLink = defaultLostPassLink;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AppConfig object) throws IOException {
      // A null config is written as JSON null instead of an object, which matches read's null
      // branch.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // JSON names differ from the Java names, e.g. show_cpn_field for showCouponField and
      // iap_format_newsAndpdf for iapFormatNewsPdf; they must match the cases in read, or the
      // value is skipped when read back.
      jsonWriter.name("currentnews_paywall");
      boolean__adapter.write(jsonWriter, object.getCurrentNewsPaywall());
      jsonWriter.name("iap_coin_value");
      int__adapter.write(jsonWriter, object.getIapCoinValue());
      jsonWriter.name("iap_format_coin");
      // Null strings are written as null, and read treats null as absent: after
      // setDefaultIapFormatCoin("coin"), a config whose iapFormatCoin is null is written as null
      // and read back as "coin".
      string_adapter.write(jsonWriter, object.getIapFormatCoin());
      jsonWriter.name("iap_format_news");
      string_adapter.write(jsonWriter, object.getIapFormatNews());
      jsonWriter.name("iap_format_newsAndpdf");
      string_adapter.write(jsonWriter, object.getIapFormatNewsPdf());
      jsonWriter.name("iap_format_sub");
      string_adapter.write(jsonWriter, object.getIapFormatSub());
      jsonWriter.name("iap_news_sub_length");
      string_adapter.write(jsonWriter, object.getIapNewsSubLength());
      jsonWriter.name("iap_sub_lengths");
      string_adapter.write(jsonWriter, object.getIapSubLengths());
      jsonWriter.name("preview_articleview");
      boolean__adapter.write(jsonWriter, object.getPreviewArticleview());
      jsonWriter.name("preview_pages_limit");
      int__adapter.write(jsonWriter, object.getPreviewPagesLimit());
      jsonWriter.name("show_cpn_field");
      boolean__adapter.write(jsonWriter, object.getShowCouponField());
      jsonWriter.name("lost_pass_link");
      string_adapter.write(jsonWriter, object.getLostPassLink());
      jsonWriter.endObject();
    }

    @Override
    public AppConfig read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives null rather than a config; nextNull consumes the token so the
      // reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default and changes only for a present, non-null key; if a key
      // appears twice, the later value wins.
      boolean currentNewsPaywall = defaultCurrentNewsPaywall;
      int iapCoinValue = defaultIapCoinValue;
      String iapFormatCoin = defaultIapFormatCoin;
      String iapFormatNews = defaultIapFormatNews;
      String iapFormatNewsPdf = defaultIapFormatNewsPdf;
      String iapFormatSub = defaultIapFormatSub;
      String iapNewsSubLength = defaultIapNewsSubLength;
      String iapSubLengths = defaultIapSubLengths;
      boolean previewArticleview = defaultPreviewArticleview;
      int previewPagesLimit = defaultPreviewPagesLimit;
      boolean showCouponField = defaultShowCouponField;
      String lostPassLink = defaultLostPassLink;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null values keeps the default, and it also stops the int and boolean fields
        // from unboxing a null into a primitive, which would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys must match exactly, case included; any other name falls to the default branch.
        switch (_name) {
          case "currentnews_paywall": {
            currentNewsPaywall = boolean__adapter.read(jsonReader);
            break;
          }
          case "iap_coin_value": {
            iapCoinValue = int__adapter.read(jsonReader);
            break;
          }
          case "iap_format_coin": {
            iapFormatCoin = string_adapter.read(jsonReader);
            break;
          }
          case "iap_format_news": {
            iapFormatNews = string_adapter.read(jsonReader);
            break;
          }
          case "iap_format_newsAndpdf": {
            iapFormatNewsPdf = string_adapter.read(jsonReader);
            break;
          }
          case "iap_format_sub": {
            iapFormatSub = string_adapter.read(jsonReader);
            break;
          }
          case "iap_news_sub_length": {
            iapNewsSubLength = string_adapter.read(jsonReader);
            break;
          }
          case "iap_sub_lengths": {
            iapSubLengths = string_adapter.read(jsonReader);
            break;
          }
          case "preview_articleview": {
            previewArticleview = boolean__adapter.read(jsonReader);
            break;
          }
          case "preview_pages_limit": {
            previewPagesLimit = int__adapter.read(jsonReader);
            break;
          }
          case "show_cpn_field": {
            showCouponField = boolean__adapter.read(jsonReader);
            break;
          }
          case "lost_pass_link": {
            lostPassLink = string_adapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue discards the whole value, nested objects and arrays included, so extra
            // keys in the input do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      // endObject expects the loop to have consumed every member; a value of the wrong type for a
      // known key fails earlier, inside its adapter's read.
      jsonReader.endObject();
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
