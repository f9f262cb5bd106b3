/*
 * Converts Config values to and from JSON objects for Gson, and forwards a Config's twelve fields
 * to its superclass. GsonTypeAdapter resolves one delegate adapter per field type when it is
 * constructed. write emits every field under a fixed key, and read fills each field from a
 * per-adapter default before overwriting it from the keys it finds. Three fields use JSON keys
 * that differ from their Java names: "staticContent", "articleFooter" and the plural lists keep
 * their names. The setDefault methods adjust the starting values for later reads and return the
 * adapter for chaining.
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
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_Config extends $$AutoValue_Config {

  $AutoValue_Config(
      @Nullable List<Publication> publications,
      @Nullable List<Server> servers,
      List<AppRequirement> appRequirements,
      @Nullable String brightCoveAccountId,
      @Nullable String brightCovePolicyKey,
      List<Style> styles,
      @Nullable News news,
      @Nullable List<EditionsHierarchy> editionsHierarchy,
      @Nullable Support support,
      @Nullable List<StaticContent> staticContents,
      @Nullable String copyrightLine,
      @Nullable AppConfig appConfig) {
    super(publications, servers, appRequirements, brightCoveAccountId, brightCovePolicyKey, styles, news, editionsHierarchy, support, staticContents, copyrightLine, appConfig);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Config> {
    private final TypeAdapter<List<Publication>> list__publication_adapter;
    private final TypeAdapter<List<Server>> list__server_adapter;
    private final TypeAdapter<List<AppRequirement>> list__appRequirement_adapter;
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<List<Style>> list__style_adapter;
    private final TypeAdapter<News> news_adapter;
    private final TypeAdapter<List<EditionsHierarchy>> list__editionsHierarchy_adapter;
    private final TypeAdapter<Support> support_adapter;
    private final TypeAdapter<List<StaticContent>> list__staticContent_adapter;
    private final TypeAdapter<AppConfig> appConfig_adapter;

    private List<Publication> defaultPublications = null;
    private List<Server> defaultServers = null;
    /**
     * appRequirements and styles start as the empty list from Collections.emptyList rather than
     * null. A JSON object without these keys therefore still yields a list, but that list throws
     * UnsupportedOperationException on add.
     */
    private List<AppRequirement> defaultAppRequirements = Collections.emptyList();
    private String defaultBrightCoveAccountId = null;
    private String defaultBrightCovePolicyKey = null;
    private List<Style> defaultStyles = Collections.emptyList();
    private News defaultNews = null;
    private List<EditionsHierarchy> defaultEditionsHierarchy = null;
    private Support defaultSupport = null;
    private List<StaticContent> defaultStaticContents = null;
    private String defaultCopyrightLine = null;
    private AppConfig defaultAppConfig = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // Each List<T> type is built at runtime with TypeToken.getParameterized so Gson picks the
      // adapter for the element type. The cast is unchecked, which the annotation on the
      // constructor suppresses.
      this.list__publication_adapter = (TypeAdapter<List<Publication>>) gson.getAdapter(TypeToken.getParameterized(List.class, Publication.class));
      this.list__server_adapter = (TypeAdapter<List<Server>>) gson.getAdapter(TypeToken.getParameterized(List.class, Server.class));
      this.list__appRequirement_adapter = (TypeAdapter<List<AppRequirement>>) gson.getAdapter(TypeToken.getParameterized(List.class, AppRequirement.class));
      this.string_adapter = gson.getAdapter(String.class);
      this.list__style_adapter = (TypeAdapter<List<Style>>) gson.getAdapter(TypeToken.getParameterized(List.class, Style.class));
      this.news_adapter = gson.getAdapter(News.class);
      this.list__editionsHierarchy_adapter = (TypeAdapter<List<EditionsHierarchy>>) gson.getAdapter(TypeToken.getParameterized(List.class, EditionsHierarchy.class));
      this.support_adapter = gson.getAdapter(Support.class);
      this.list__staticContent_adapter = (TypeAdapter<List<StaticContent>>) gson.getAdapter(TypeToken.getParameterized(List.class, StaticContent.class));
      this.appConfig_adapter = gson.getAdapter(AppConfig.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Config object) throws IOException {
      // A null Config is written as a JSON null, and read turns a JSON null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("publications");
      list__publication_adapter.write(jsonWriter, object.getPublications());
      jsonWriter.name("servers");
      list__server_adapter.write(jsonWriter, object.getServers());
      jsonWriter.name("appRequirements");
      list__appRequirement_adapter.write(jsonWriter, object.getAppRequirements());
      jsonWriter.name("brightCoveAccountId");
      string_adapter.write(jsonWriter, object.getBrightCoveAccountId());
      jsonWriter.name("brightCovePolicyKey");
      string_adapter.write(jsonWriter, object.getBrightCovePolicyKey());
      jsonWriter.name("styles");
      list__style_adapter.write(jsonWriter, object.getStyles());
      jsonWriter.name("news");
      news_adapter.write(jsonWriter, object.getNews());
      jsonWriter.name("editionsHierarchy");
      list__editionsHierarchy_adapter.write(jsonWriter, object.getEditionsHierarchy());
      jsonWriter.name("support");
      support_adapter.write(jsonWriter, object.getSupport());
      // The Java field is staticContents but the JSON key is the singular "staticContent". read
      // matches that same key, so renaming it on only one side would drop the value on a round
      // trip.
      jsonWriter.name("staticContent");
      list__staticContent_adapter.write(jsonWriter, object.getStaticContents());
      jsonWriter.name("articleFooter");
      string_adapter.write(jsonWriter, object.getCopyrightLine());
      jsonWriter.name("appConfig");
      appConfig_adapter.write(jsonWriter, object.getAppConfig());
      jsonWriter.endObject();
    }

    @Override
    public Config read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws IllegalStateException if the next token is not an object.
      jsonReader.beginObject();
      List<Publication> publications = this.defaultPublications;
      List<Server> servers = this.defaultServers;
      // Starting from the empty-list default means a missing key or {"appRequirements":null} reads
      // as an empty list. An explicit [] instead yields whatever list the List adapter builds.
      List<AppRequirement> appRequirements = this.defaultAppRequirements;
      String brightCoveAccountId = this.defaultBrightCoveAccountId;
      String brightCovePolicyKey = this.defaultBrightCovePolicyKey;
      List<Style> styles = this.defaultStyles;
      News news = this.defaultNews;
      List<EditionsHierarchy> editionsHierarchy = this.defaultEditionsHierarchy;
      Support support = this.defaultSupport;
      List<StaticContent> staticContents = this.defaultStaticContents;
      String copyrightLine = this.defaultCopyrightLine;
      AppConfig appConfig = this.defaultAppConfig;
      // Keys may come in any order. A repeated key overwrites the earlier value, so the last
      // occurrence wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, so the field keeps its default instead of
        // becoming null. For example, {"styles":null} still gives the empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "publications": {
            publications = list__publication_adapter.read(jsonReader);
            break;
          }
          case "servers": {
            servers = list__server_adapter.read(jsonReader);
            break;
          }
          case "appRequirements": {
            appRequirements = list__appRequirement_adapter.read(jsonReader);
            break;
          }
          case "brightCoveAccountId": {
            brightCoveAccountId = string_adapter.read(jsonReader);
            break;
          }
          case "brightCovePolicyKey": {
            brightCovePolicyKey = string_adapter.read(jsonReader);
            break;
          }
          case "styles": {
            styles = list__style_adapter.read(jsonReader);
            break;
          }
          case "news": {
            news = news_adapter.read(jsonReader);
            break;
          }
          case "editionsHierarchy": {
            editionsHierarchy = list__editionsHierarchy_adapter.read(jsonReader);
            break;
          }
          case "support": {
            support = support_adapter.read(jsonReader);
            break;
          }
          case "staticContent": {
            staticContents = list__staticContent_adapter.read(jsonReader);
            break;
          }
          case "articleFooter": {
            copyrightLine = string_adapter.read(jsonReader);
            break;
          }
          case "appConfig": {
            appConfig = appConfig_adapter.read(jsonReader);
            break;
          }
          default: {
            // The entire value of any unrecognised key is skipped, so new server-side fields do
            // not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The arguments are positional and three of them are Strings, so reordering them would still
      // compile but would put values into the wrong fields. Their order must match the constructor
      // exactly.
      return new AutoValue_Config(
          publications,
          servers,
          appRequirements,
          brightCoveAccountId,
          brightCovePolicyKey,
          styles,
          news,
          editionsHierarchy,
          support,
          staticContents,
          copyrightLine,
          appConfig);
    }

    public GsonTypeAdapter setDefaultPublications(List<Publication> defaultPublications) {
      this.defaultPublications = defaultPublications;
      return this;
    }

    public GsonTypeAdapter setDefaultServers(List<Server> defaultServers) {
      this.defaultServers = defaultServers;
      return this;
    }

    /**
     * Passing null here makes a missing or null appRequirements key read as null instead of an
     * empty list.
     */
    public GsonTypeAdapter setDefaultAppRequirements(List<AppRequirement> defaultAppRequirements) {
      this.defaultAppRequirements = defaultAppRequirements;
      return this;
    }

    public GsonTypeAdapter setDefaultBrightCoveAccountId(String defaultBrightCoveAccountId) {
      this.defaultBrightCoveAccountId = defaultBrightCoveAccountId;
      return this;
    }

    public GsonTypeAdapter setDefaultBrightCovePolicyKey(String defaultBrightCovePolicyKey) {
      this.defaultBrightCovePolicyKey = defaultBrightCovePolicyKey;
      return this;
    }

    /**
     * Like appRequirements, replacing this default with null removes the non-null fallback for
     * styles.
     */
    public GsonTypeAdapter setDefaultStyles(List<Style> defaultStyles) {
      this.defaultStyles = defaultStyles;
      return this;
    }

    public GsonTypeAdapter setDefaultNews(News defaultNews) {
      this.defaultNews = defaultNews;
      return this;
    }

    public GsonTypeAdapter setDefaultEditionsHierarchy(List<EditionsHierarchy> defaultEditionsHierarchy) {
      this.defaultEditionsHierarchy = defaultEditionsHierarchy;
      return this;
    }

    public GsonTypeAdapter setDefaultSupport(Support defaultSupport) {
      this.defaultSupport = defaultSupport;
      return this;
    }

    public GsonTypeAdapter setDefaultStaticContents(List<StaticContent> defaultStaticContents) {
      this.defaultStaticContents = defaultStaticContents;
      return this;
    }

    /**
     * Used when the JSON has no "articleFooter" key or sets it to null.
     */
    public GsonTypeAdapter setDefaultCopyrightLine(String defaultCopyrightLine) {
      this.defaultCopyrightLine = defaultCopyrightLine;
      return this;
    }

    public GsonTypeAdapter setDefaultAppConfig(AppConfig defaultAppConfig) {
      this.defaultAppConfig = defaultAppConfig;
      return this;
    }
  }
}
