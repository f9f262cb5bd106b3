/*
 * Turns an analytics registration request into JSON and back, covering an instance id, app build
 * number, platform, optional platform version, api key and optional list of push edition ids. Each
 * value is stored under a key of the same name. The constructor fetches a String, an Integer and a
 * List<String> adapter from the given Gson, and write and read delegate every value to them. read
 * seeds all six locals from defaults kept on the adapter and overwrites a local only for a
 * present, non-null key. It skips any other key, then passes the six values to the constructor in
 * declared order.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_RegisterAnalyticsRequestModel extends $AutoValue_RegisterAnalyticsRequestModel {

  AutoValue_RegisterAnalyticsRequestModel(
      String instanceId,
      int appBuild,
      String platform,
      @Nullable String platformVersion,
      String apiKey,
      @Nullable List<String> pushEditionIds) {
    super(instanceId, appBuild, platform, platformVersion, apiKey, pushEditionIds);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RegisterAnalyticsRequestModel> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> intAdapter;
    /**
     * Adapter for JSON arrays of strings, used only for pushEditionIds.
     */
    private final TypeAdapter<List<String>> stringListAdapter;
    private String defaultInstanceId = null;
    /**
     * Primitive default, so a request without "appBuild" reads as build 0 unless
     * setDefaultAppBuild changed it.
     */
    private int defaultAppBuild = 0;
    private String defaultPlatform = null;
    private String defaultPlatformVersion = null;
    private String defaultApiKey = null;
    private List<String> defaultPushEditionIds = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      // The type token describes List<String> at runtime. getAdapter returns a wildcard-typed
      // adapter for it, hence the unchecked cast suppressed above.
      this.stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    }

    public GsonTypeAdapter setDefaultInstanceId(String defaultInstanceId) {
      this.defaultInstanceId = defaultInstanceId;
      return this;
    }

    public GsonTypeAdapter setDefaultAppBuild(int defaultAppBuild) {
      this.defaultAppBuild = defaultAppBuild;
      return this;
    }

    public GsonTypeAdapter setDefaultPlatform(String defaultPlatform) {
      this.defaultPlatform = defaultPlatform;
      return this;
    }

    public GsonTypeAdapter setDefaultPlatformVersion(String defaultPlatformVersion) {
      this.defaultPlatformVersion = defaultPlatformVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultApiKey(String defaultApiKey) {
      this.defaultApiKey = defaultApiKey;
      return this;
    }

    /**
     * The list reference is stored as given, and read hands this same object to every model built
     * without a non-null "pushEditionIds".
     */
    public GsonTypeAdapter setDefaultPushEditionIds(List<String> defaultPushEditionIds) {
      this.defaultPushEditionIds = defaultPushEditionIds;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RegisterAnalyticsRequestModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("instanceId");
      stringAdapter.write(jsonWriter, object.getInstanceId());
      jsonWriter.name("appBuild");
      // appBuild is boxed for the Integer adapter, so its value is never null, unlike the nullable
      // string and list fields.
      intAdapter.write(jsonWriter, object.getAppBuild());
      jsonWriter.name("platform");
      stringAdapter.write(jsonWriter, object.getPlatform());
      jsonWriter.name("platformVersion");
      stringAdapter.write(jsonWriter, object.getPlatformVersion());
      jsonWriter.name("apiKey");
      stringAdapter.write(jsonWriter, object.getApiKey());
      jsonWriter.name("pushEditionIds");
      stringListAdapter.write(jsonWriter, object.getPushEditionIds());
      jsonWriter.endObject();
    }

    @Override
    public RegisterAnalyticsRequestModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String instanceId = defaultInstanceId;
      int appBuild = defaultAppBuild;
      String platform = defaultPlatform;
      String platformVersion = defaultPlatformVersion;
      String apiKey = defaultApiKey;
      List<String> pushEditionIds = defaultPushEditionIds;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so "platformVersion":null leaves
        // defaultPlatformVersion in place rather than forcing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "instanceId": {
            instanceId = stringAdapter.read(jsonReader);
            break;
          }
          case "appBuild": {
            appBuild = intAdapter.read(jsonReader);
            break;
          }
          case "platform": {
            platform = stringAdapter.read(jsonReader);
            break;
          }
          case "platformVersion": {
            platformVersion = stringAdapter.read(jsonReader);
            break;
          }
          case "apiKey": {
            apiKey = stringAdapter.read(jsonReader);
            break;
          }
          case "pushEditionIds": {
            pushEditionIds = stringListAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"instanceId":"i","appBuild":7,"platform":"p","apiKey":"k"} yields those four
      // values. platformVersion and pushEditionIds come from their defaults, which are null unless
      // set.
      return new AutoValue_RegisterAnalyticsRequestModel(instanceId, appBuild, platform, platformVersion, apiKey, pushEditionIds);
    }
  }
}
