/*
 * Turns the article model, with its author list, share type and media list, into a JSON object and
 * back, using the nested Gson adapter. The constructor fetches adapters from the given Gson for
 * strings, integers, the share type, a list of strings and an ArrayList of Media, so those types
 * are converted by whatever that Gson has registered. read fills fourteen fields from matching
 * keys over defaults set by the chainable setters and builds AutoValue_Article; write emits the
 * same fourteen keys. Defaults are held per adapter instance and apply only to reads made after
 * they are set.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

abstract class $AutoValue_Article extends $$AutoValue_Article {
  /**
   * The fourteen arguments are forwarded unchanged; their order must match read's constructor
   * call, and since nine of them are strings, a swap would still compile.
   */
  $AutoValue_Article(
      String id,
      @Nullable String style,
      @Nullable List<String> authors,
      @Nullable String title,
      @Nullable String kicker,
      Article.ShareType shareType,
      int wordCount,
      int charCount,
      @Nullable String dateline,
      @Nullable String shareUrl,
      @Nullable String leadText,
      String content,
      @Nullable String teaser,
      @Nullable ArrayList<Media> medias) {
    super(id, style, authors, title, kicker, shareType, wordCount, charCount, dateline, shareUrl, leadText, content, teaser, medias);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Article> {
    private final TypeAdapter<String> string_adapter;
    /**
     * Generic adapters need a parameterized TypeToken because List<String>.class cannot be
     * written; the casts in the constructor are unchecked and rely on each token matching its
     * field's type.
     */
    private final TypeAdapter<List<String>> list__string_adapter;
    private final TypeAdapter<Article.ShareType> shareType_adapter;
    private final TypeAdapter<Integer> int__adapter;
    /**
     * Typed as ArrayList to match the medias field, so its token asks Gson for ArrayList<Media>
     * specifically rather than a general List.
     */
    private final TypeAdapter<ArrayList<Media>> arrayList__media_adapter;

    private String defaultId = null;
    private String defaultStyle = null;
    private List<String> defaultAuthors = null;
    private String defaultTitle = null;
    private String defaultKicker = null;
    private Article.ShareType defaultShareType = null;
    private int defaultWordCount = 0;
    private int defaultCharCount = 0;
    private String defaultDateline = null;
    private String defaultShareUrl = null;
    private String defaultLeadText = null;
    private String defaultContent = null;
    private String defaultTeaser = null;
    private ArrayList<Media> defaultMedias = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.shareType_adapter = gson.getAdapter(Article.ShareType.class);
      this.int__adapter = gson.getAdapter(Integer.class);
      this.arrayList__media_adapter = (TypeAdapter<ArrayList<Media>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, Media.class));
    }

    /**
     * Setters return this for chaining; a list passed to setDefaultAuthors or setDefaultMedias is
     * stored as-is, and every article read without that key gets that same list object.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultStyle(String defaultStyle) {
      this.defaultStyle = defaultStyle;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthors(List<String> defaultAuthors) {
      this.defaultAuthors = defaultAuthors;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultKicker(String defaultKicker) {
      this.defaultKicker = defaultKicker;
      return this;
    }

    public GsonTypeAdapter setDefaultShareType(Article.ShareType defaultShareType) {
      this.defaultShareType = defaultShareType;
      return this;
    }

    public GsonTypeAdapter setDefaultWordCount(int defaultWordCount) {
      this.defaultWordCount = defaultWordCount;
      return this;
    }

    public GsonTypeAdapter setDefaultCharCount(int defaultCharCount) {
      this.defaultCharCount = defaultCharCount;
      return this;
    }

    public GsonTypeAdapter setDefaultDateline(String defaultDateline) {
      this.defaultDateline = defaultDateline;
      return this;
    }

    public GsonTypeAdapter setDefaultShareUrl(String defaultShareUrl) {
      this.defaultShareUrl = defaultShareUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultLeadText(String defaultLeadText) {
      this.defaultLeadText = defaultLeadText;
      return this;
    }

    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    public GsonTypeAdapter setDefaultTeaser(String defaultTeaser) {
      this.defaultTeaser = defaultTeaser;
      return this;
    }

    public GsonTypeAdapter setDefaultMedias(ArrayList<Media> defaultMedias) {
      this.defaultMedias = defaultMedias;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Article object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      string_adapter.write(jsonWriter, object.getId());
      jsonWriter.name("style");
      string_adapter.write(jsonWriter, object.getStyle());
      // The JSON uses singular "author" and "media" for the authors and medias lists, and
      // lower-case "wordcount" and "charcount"; read must keep the same spellings.
      jsonWriter.name("author");
      list__string_adapter.write(jsonWriter, object.getAuthors());
      jsonWriter.name("title");
      string_adapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("kicker");
      string_adapter.write(jsonWriter, object.getKicker());
      jsonWriter.name("shareType");
      // The text form of shareType comes from the Article.ShareType adapter obtained from Gson,
      // and read uses that same adapter, so both directions agree.
      shareType_adapter.write(jsonWriter, object.getShareType());
      jsonWriter.name("wordcount");
      int__adapter.write(jsonWriter, object.getWordCount());
      jsonWriter.name("charcount");
      int__adapter.write(jsonWriter, object.getCharCount());
      jsonWriter.name("dateline");
      string_adapter.write(jsonWriter, object.getDateline());
      jsonWriter.name("shareUrl");
      string_adapter.write(jsonWriter, object.getShareUrl());
      jsonWriter.name("leadText");
      string_adapter.write(jsonWriter, object.getLeadText());
      jsonWriter.name("content");
      string_adapter.write(jsonWriter, object.getContent());
      jsonWriter.name("teaser");
      string_adapter.write(jsonWriter, object.getTeaser());
      jsonWriter.name("media");
      arrayList__media_adapter.write(jsonWriter, object.getMedias());
      jsonWriter.endObject();
    }

    @Override
    public Article read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole article gives null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default, e.g. {"id":"a1","wordcount":120} yields id a1,
      // wordCount 120, charCount 0, and every other field from its default.
      String id = defaultId;
      String style = defaultStyle;
      List<String> authors = defaultAuthors;
      String title = defaultTitle;
      String kicker = defaultKicker;
      Article.ShareType shareType = defaultShareType;
      int wordCount = defaultWordCount;
      int charCount = defaultCharCount;
      String dateline = defaultDateline;
      String shareUrl = defaultShareUrl;
      String leadText = defaultLeadText;
      String content = defaultContent;
      String teaser = defaultTeaser;
      ArrayList<Media> medias = defaultMedias;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value such as "media": null is consumed and ignored, so the field keeps its
        // default instead of becoming null, and the int fields are never unboxed from null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = string_adapter.read(jsonReader);
            break;
          }
          case "style": {
            style = string_adapter.read(jsonReader);
            break;
          }
          case "author": {
            // The whole JSON array is read in one call by the list adapter; an empty array gives
            // an empty list, not the default.
            authors = list__string_adapter.read(jsonReader);
            break;
          }
          case "title": {
            title = string_adapter.read(jsonReader);
            break;
          }
          case "kicker": {
            kicker = string_adapter.read(jsonReader);
            break;
          }
          case "shareType": {
            shareType = shareType_adapter.read(jsonReader);
            break;
          }
          case "wordcount": {
            wordCount = int__adapter.read(jsonReader);
            break;
          }
          case "charcount": {
            charCount = int__adapter.read(jsonReader);
            break;
          }
          case "dateline": {
            dateline = string_adapter.read(jsonReader);
            break;
          }
          case "shareUrl": {
            shareUrl = string_adapter.read(jsonReader);
            break;
          }
          case "leadText": {
            leadText = string_adapter.read(jsonReader);
            break;
          }
          case "content": {
            content = string_adapter.read(jsonReader);
            break;
          }
          case "teaser": {
            teaser = string_adapter.read(jsonReader);
            break;
          }
          case "media": {
            // Each element is converted by Gson's Media adapter; as with authors, an empty array
            // gives an empty list rather than the default.
            medias = arrayList__media_adapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, nested values included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The object must be fully consumed before endObject; the values then go to the constructor
      // in parameter order.
      return new AutoValue_Article(
          id,
          style,
          authors,
          title,
          kicker,
          shareType,
          wordCount,
          charCount,
          dateline,
          shareUrl,
          leadText,
          content,
          teaser,
          medias);
    }
  }
}
