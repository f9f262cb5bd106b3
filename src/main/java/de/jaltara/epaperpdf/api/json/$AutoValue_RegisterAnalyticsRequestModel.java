/*
 * Builds an immutable analytics registration request carrying an instance id, an app build number,
 * a platform, an optional platform version, an API key and an optional list of push edition ids.
 * Required strings are rejected when null in two places: in the Builder setters, which fail at the
 * call site, and again in the constructor, so a built instance never holds null for them. build()
 * reports every required property that was never set and only then hands the values to
 * AutoValue_RegisterAnalyticsRequestModel. toString, equals and hashCode cover all six fields in
 * the same order.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_RegisterAnalyticsRequestModel extends RegisterAnalyticsRequestModel {

  private final String instanceId;
  private final int appBuild;
  private final String platform;
  private final String platformVersion;
  private final String apiKey;
  private final List<String> pushEditionIds;

  /**
   * The checks run in order instanceId, platform, apiKey, and the first null one throws. With all
   * three null the message is "Null instanceId". platformVersion and pushEditionIds may be null.
   */
  $AutoValue_RegisterAnalyticsRequestModel(
      final String instanceId,
      final int appBuild,
      final String platform,
      @Nullable final String platformVersion,
      final String apiKey,
      @Nullable final List<String> pushEditionIds) {
    if (instanceId == null) {
      throw new NullPointerException("Null instanceId");
    }
    this.instanceId = instanceId;
    this.appBuild = appBuild;
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    this.platformVersion = platformVersion;
    if (apiKey == null) {
      throw new NullPointerException("Null apiKey");
    }
    this.apiKey = apiKey;
    // The list reference is stored as passed in. Later changes to the caller's list therefore show
    // up in getPushEditionIds, equals and hashCode.
    this.pushEditionIds = pushEditionIds;
  }

  @Override
  @NonNull
  public String getInstanceId() {
    return instanceId;
  }

  @Override
  public int getAppBuild() {
    return appBuild;
  }

  @Override
  @NonNull
  public String getPlatform() {
    return platform;
  }

  @Override
  @Nullable
  public String getPlatformVersion() {
    return platformVersion;
  }

  @Override
  @NonNull
  public String getApiKey() {
    return apiKey;
  }

  @Override
  @Nullable
  public List<String> getPushEditionIds() {
    return pushEditionIds;
  }

  @Override
  public String toString() {
    return "RegisterAnalyticsRequestModel{"
        + "instanceId=" + instanceId + ", "
        + "appBuild=" + appBuild + ", "
        + "platform=" + platform + ", "
        + "platformVersion=" + platformVersion + ", "
        + "apiKey=" + apiKey + ", "
        + "pushEditionIds=" + pushEditionIds
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterAnalyticsRequestModel) {
      final RegisterAnalyticsRequestModel that = (RegisterAnalyticsRequestModel) o;
      // Required fields are dereferenced directly because the constructor guarantees they are
      // non-null. The two nullable fields use null-aware comparisons, and the list follows
      // List.equals, which compares elements pairwise in order.
      return instanceId.equals(that.getInstanceId())
          && appBuild == that.getAppBuild()
          && platform.equals(that.getPlatform())
          && (platformVersion == null
              ? that.getPlatformVersion() == null
              : platformVersion.equals(that.getPlatformVersion()))
          && apiKey.equals(that.getApiKey())
          && (pushEditionIds == null
              ? that.getPushEditionIds() == null
              : pushEditionIds.equals(that.getPushEditionIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme as the other models. appBuild contributes its raw
    // int value, and each null optional field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= instanceId.hashCode();
    h *= 1000003;
    h ^= appBuild;
    h *= 1000003;
    h ^= platform.hashCode();
    h *= 1000003;
    h ^= (platformVersion == null) ? 0 : platformVersion.hashCode();
    h *= 1000003;
    h ^= apiKey.hashCode();
    h *= 1000003;
    h ^= (pushEditionIds == null) ? 0 : pushEditionIds.hashCode();
    return h;
  }

  static final class Builder extends RegisterAnalyticsRequestModel.Builder {

    private String apiKey;
    /**
     * appBuild is boxed so that a build number of 0 stays distinguishable from a build number that
     * was never set.
     */
    private Integer appBuild;
    private String instanceId;
    private String platform;
    private String platformVersion;
    private List<String> pushEditionIds;

    @Override
    public RegisterAnalyticsRequestModel.Builder instanceId(final String instanceId) {
      // The setter throws at once on null. The instanceId check in build() therefore only fires
      // when this setter was never called.
      if (instanceId == null) {
        throw new NullPointerException("Null instanceId");
      }
      this.instanceId = instanceId;
      return this;
    }

    @Override
    public RegisterAnalyticsRequestModel.Builder appBuild(final int appBuild) {
      this.appBuild = appBuild;
      return this;
    }

    @Override
    public RegisterAnalyticsRequestModel.Builder platform(final String platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }

    @Override
    public RegisterAnalyticsRequestModel.Builder platformVersion(@Nullable final String platformVersion) {
      this.platformVersion = platformVersion;
      return this;
    }

    @Override
    public RegisterAnalyticsRequestModel.Builder apiKey(final String apiKey) {
      if (apiKey == null) {
        throw new NullPointerException("Null apiKey");
      }
      this.apiKey = apiKey;
      return this;
    }

    @Override
    public RegisterAnalyticsRequestModel.Builder pushEditionIds(@Nullable final List<String> pushEditionIds) {
      this.pushEditionIds = pushEditionIds;
      return this;
    }

    @Override
    public RegisterAnalyticsRequestModel build() {
      // Only appBuild is tracked by null here beyond the strings. Setting just instanceId and
      // platform yields "Missing required properties: appBuild apiKey". platformVersion and
      // pushEditionIds are optional and never checked.
      String missing = "";
      if (instanceId == null) {
        missing += " instanceId";
      }
      if (appBuild == null) {
        missing += " appBuild";
      }
      if (platform == null) {
        missing += " platform";
      }
      if (apiKey == null) {
        missing += " apiKey";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RegisterAnalyticsRequestModel(
          instanceId, appBuild, platform, platformVersion, apiKey, pushEditionIds);
    }
  }

}
