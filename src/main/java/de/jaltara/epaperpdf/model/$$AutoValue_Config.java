/*
 * Holds the app's configuration as an immutable value: twelve properties are set once in the
 * constructor and read back through getters, with value-based equals, hashCode and toString. The
 * nested Builder collects the same properties through chained setters. Its build method checks the
 * two required properties, then passes all twelve, in constructor order, to AutoValue_Config. Only
 * appRequirements and styles must be non-null: the constructor and their Builder setters reject
 * null, while every other property may stay null.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Config extends Config {

  /**
   * Fields are final and hold the references exactly as passed, so a list given to the constructor
   * is not copied and each getter returns that same reference.
   */
  private final List<Publication> publications;
  private final List<Server> servers;
  private final List<AppRequirement> appRequirements;
  private final String brightCoveAccountId;
  private final String brightCovePolicyKey;
  private final List<Style> styles;
  private final News news;
  private final List<EditionsHierarchy> editionsHierarchy;
  private final Support support;
  private final List<StaticContent> staticContents;
  private final String copyrightLine;
  private final AppConfig appConfig;

  /**
   * The required properties are checked here as well as in the Builder, so any caller of this
   * constructor is stopped from creating a Config with null appRequirements or styles. The
   * NullPointerException message names the field that was null.
   */
  $$AutoValue_Config(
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
    this.publications = publications;
    this.servers = servers;
    if (appRequirements == null) {
      throw new NullPointerException("Null appRequirements");
    }
    this.appRequirements = appRequirements;
    this.brightCoveAccountId = brightCoveAccountId;
    this.brightCovePolicyKey = brightCovePolicyKey;
    if (styles == null) {
      throw new NullPointerException("Null styles");
    }
    this.styles = styles;
    this.news = news;
    this.editionsHierarchy = editionsHierarchy;
    this.support = support;
    this.staticContents = staticContents;
    this.copyrightLine = copyrightLine;
    this.appConfig = appConfig;
  }

  /**
   * Nullable getters may return null whenever the property was never set, so callers must check
   * before use.
   */
  @Nullable
  @Override
  public List<Publication> getPublications() {
    return publications;
  }

  @Nullable
  @Override
  public List<Server> getServers() {
    return servers;
  }

  /**
   * Never returns null, because the constructor rejects a null appRequirements.
   */
  @Override
  public List<AppRequirement> getAppRequirements() {
    return appRequirements;
  }

  @Nullable
  @Override
  public String getBrightCoveAccountId() {
    return brightCoveAccountId;
  }

  @Nullable
  @Override
  public String getBrightCovePolicyKey() {
    return brightCovePolicyKey;
  }

  /**
   * Never returns null, because the constructor rejects a null styles.
   */
  @Override
  public List<Style> getStyles() {
    return styles;
  }

  @Nullable
  @Override
  public News getNews() {
    return news;
  }

  @Nullable
  @Override
  public List<EditionsHierarchy> getEditionsHierarchy() {
    return editionsHierarchy;
  }

  @Nullable
  @Override
  public Support getSupport() {
    return support;
  }

  /**
   * The SerializedName value differs from the property name: the serialized key is staticContent,
   * while the field and getter use staticContents.
   */
  @SerializedName("staticContent")
  @Nullable
  @Override
  public List<StaticContent> getStaticContents() {
    return staticContents;
  }

  @SerializedName("articleFooter")
  @Nullable
  @Override
  public String getCopyrightLine() {
    return copyrightLine;
  }

  @SerializedName("appConfig")
  @Nullable
  @Override
  public AppConfig getAppConfig() {
    return appConfig;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order, with unset ones shown as the text null, for
    // example Config{publications=null, servers=null, ...}.
    return "Config{"
        + "publications=" + publications + ", "
        + "servers=" + servers + ", "
        + "appRequirements=" + appRequirements + ", "
        + "brightCoveAccountId=" + brightCoveAccountId + ", "
        + "brightCovePolicyKey=" + brightCovePolicyKey + ", "
        + "styles=" + styles + ", "
        + "news=" + news + ", "
        + "editionsHierarchy=" + editionsHierarchy + ", "
        + "support=" + support + ", "
        + "staticContents=" + staticContents + ", "
        + "copyrightLine=" + copyrightLine + ", "
        + "appConfig=" + appConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // After the identity check, any Config implementation is accepted and read through its getters
    // rather than its fields, so an instance of another Config subclass with the same values
    // compares equal.
    if (o == this) {
      return true;
    }
    if (o instanceof Config) {
      Config that = (Config) o;
      // Nullable properties are compared null-safely, so null matches only null. appRequirements
      // and styles call equals directly because the constructor guarantees they are non-null.
      // Lists compare element by element in order, as List.equals does.
      return ((this.publications == null) ? (that.getPublications() == null) : this.publications.equals(that.getPublications()))
           && ((this.servers == null) ? (that.getServers() == null) : this.servers.equals(that.getServers()))
           && (this.appRequirements.equals(that.getAppRequirements()))
           && ((this.brightCoveAccountId == null) ? (that.getBrightCoveAccountId() == null) : this.brightCoveAccountId.equals(that.getBrightCoveAccountId()))
           && ((this.brightCovePolicyKey == null) ? (that.getBrightCovePolicyKey() == null) : this.brightCovePolicyKey.equals(that.getBrightCovePolicyKey()))
           && (this.styles.equals(that.getStyles()))
           && ((this.news == null) ? (that.getNews() == null) : this.news.equals(that.getNews()))
           && ((this.editionsHierarchy == null) ? (that.getEditionsHierarchy() == null) : this.editionsHierarchy.equals(that.getEditionsHierarchy()))
           && ((this.support == null) ? (that.getSupport() == null) : this.support.equals(that.getSupport()))
           && ((this.staticContents == null) ? (that.getStaticContents() == null) : this.staticContents.equals(that.getStaticContents()))
           && ((this.copyrightLine == null) ? (that.getCopyrightLine() == null) : this.copyrightLine.equals(that.getCopyrightLine()))
           && ((this.appConfig == null) ? (that.getAppConfig() == null) : this.appConfig.equals(that.getAppConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each property in declaration order: multiply by 1000003, then XOR in the property's
    // hash, using 0 for null. Equal Configs hash alike because the same properties feed in that
    // equals compares. The int products overflow and wrap, which Java defines, so the result stays
    // deterministic.
    int h = 1;
    h *= 1000003;
    h ^= (publications == null) ? 0 : this.publications.hashCode();
    h *= 1000003;
    h ^= (servers == null) ? 0 : this.servers.hashCode();
    h *= 1000003;
    h ^= this.appRequirements.hashCode();
    h *= 1000003;
    h ^= (brightCoveAccountId == null) ? 0 : this.brightCoveAccountId.hashCode();
    h *= 1000003;
    h ^= (brightCovePolicyKey == null) ? 0 : this.brightCovePolicyKey.hashCode();
    h *= 1000003;
    h ^= this.styles.hashCode();
    h *= 1000003;
    h ^= (news == null) ? 0 : this.news.hashCode();
    h *= 1000003;
    h ^= (editionsHierarchy == null) ? 0 : this.editionsHierarchy.hashCode();
    h *= 1000003;
    h ^= (support == null) ? 0 : this.support.hashCode();
    h *= 1000003;
    h ^= (staticContents == null) ? 0 : this.staticContents.hashCode();
    h *= 1000003;
    h ^= (copyrightLine == null) ? 0 : this.copyrightLine.hashCode();
    h *= 1000003;
    h ^= (appConfig == null) ? 0 : this.appConfig.hashCode();
    return h;
  }

  /**
   * Mutable collector of the properties: every setter stores its argument and returns this builder
   * so calls chain, a repeated call keeps the last value, and anything never set stays null.
   */
  static final class Builder extends Config.Builder {
    private List<Publication> publications;
    private List<Server> servers;
    private List<AppRequirement> appRequirements;
    private String brightCoveAccountId;
    private String brightCovePolicyKey;
    private List<Style> styles;
    private News news;
    private List<EditionsHierarchy> editionsHierarchy;
    private Support support;
    private List<StaticContent> staticContents;
    private String copyrightLine;
    private AppConfig appConfig;
    Builder() {
    }
    @Override
    public Config.Builder publications(@Nullable List<Publication> publications) {
      this.publications = publications;
      return this;
    }
    @Override
    public Config.Builder servers(@Nullable List<Server> servers) {
      this.servers = servers;
      return this;
    }
    @Override
    public Config.Builder appRequirements(List<AppRequirement> appRequirements) {
      // Rejecting null here reports the bad value at the call site, before build is reached.
      if (appRequirements == null) {
        throw new NullPointerException("Null appRequirements");
      }
      this.appRequirements = appRequirements;
      return this;
    }
    @Override
    public Config.Builder brightCoveAccountId(@Nullable String brightCoveAccountId) {
      this.brightCoveAccountId = brightCoveAccountId;
      return this;
    }
    @Override
    public Config.Builder brightCovePolicyKey(@Nullable String brightCovePolicyKey) {
      this.brightCovePolicyKey = brightCovePolicyKey;
      return this;
    }
    @Override
    public Config.Builder styles(List<Style> styles) {
      if (styles == null) {
        throw new NullPointerException("Null styles");
      }
      this.styles = styles;
      return this;
    }
    @Override
    public Config.Builder news(@Nullable News news) {
      this.news = news;
      return this;
    }
    @Override
    public Config.Builder editionsHierarchy(@Nullable List<EditionsHierarchy> editionsHierarchy) {
      this.editionsHierarchy = editionsHierarchy;
      return this;
    }
    @Override
    public Config.Builder support(@Nullable Support support) {
      this.support = support;
      return this;
    }
    @Override
    public Config.Builder staticContents(@Nullable List<StaticContent> staticContents) {
      this.staticContents = staticContents;
      return this;
    }
    @Override
    public Config.Builder copyrightLine(@Nullable String copyrightLine) {
      this.copyrightLine = copyrightLine;
      return this;
    }
    @Override
    public Config.Builder appConfig(@Nullable AppConfig appConfig) {
      this.appConfig = appConfig;
      return this;
    }
    @Override
    public Config build() {
      // Collects the names of all missing required properties before throwing, so one exception
      // lists each of them. With neither set, the message is "Missing required properties:
      // appRequirements styles".
      String missing = "";
      if (appRequirements == null) {
        missing += " appRequirements";
      }
      if (styles == null) {
        missing += " styles";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Argument order must match the constructor's parameter order. Several neighbouring
      // parameters share a type, for example brightCoveAccountId and brightCovePolicyKey are both
      // String, so swapping them would still compile but would mix the values.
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
  }

}
