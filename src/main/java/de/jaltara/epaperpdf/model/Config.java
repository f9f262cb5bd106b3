/*
 * Immutable, parcelable app configuration parsed from JSON: publications, edition groups, servers,
 * support, news, static contents, requirements, styles and app settings. Besides the parsed data
 * it loads the article HTML template and stylesheet from the app's assets on each call and finds
 * static content by name.
 */
package de.jaltara.epaperpdf.model;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class Config implements Parcelable {

    @Nullable
    public abstract List<Publication> getPublications();

    @Nullable
    public abstract List<EditionsHierarchy> getEditionsHierarchy();

    @Nullable
    public abstract List<Server> getServers();

    @Nullable
    public abstract Support getSupport();

    @Nullable
    public abstract News getNews();

    @Nullable
    @SerializedName("staticContent")
    public abstract List<StaticContent> getStaticContents();

    /**
     * Not nullable: the Gson adapter defaults a missing list to an empty one, and the builder
     * requires a value.
     */
    public abstract List<AppRequirement> getAppRequirements();

    /**
     * The same empty-list default as for app requirements applies.
     */
    public abstract List<Style> getStyles();

    @Nullable
    @SerializedName("appConfig")
    public abstract AppConfig getAppConfig();

    /**
     * Read from the JSON key "articleFooter".
     */
    @Nullable
    @SerializedName("articleFooter")
    public abstract String getCopyrightLine();

    @Nullable
    public abstract String getBrightCoveAccountId();

    @Nullable
    public abstract String getBrightCovePolicyKey();

    /**
     * Reads the asset anew on every call; nothing is cached.
     */
    public String getArticleTemplate(@NonNull Context context) {
        return getStringAsset(context, "article_template.html");
    }

    public String getArticleStyle(@NonNull Context context) {
        return getStringAsset(context, "article.css");
    }

    /**
     * Reads the named asset as UTF-8 line by line. readLine drops line terminators, so lines are
     * joined without newlines: "a\nb" yields "ab". On an IOException the text read so far is
     * returned, which is empty if the asset could not be opened.
     */
    private String getStringAsset(@NonNull Context context, @NonNull String assetFileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            InputStream inputStream = context.getAssets().open(assetFileName);
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // return whatever was read so far
        } finally {
            // Closing the reader also closes the asset stream it wraps; the reader stays null when
            // opening failed, so nothing is closed then.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the first static content whose name matches ignoring case, e.g. "Imprint" finds
     * "imprint"; null for a null or empty name, a missing list or no match.
     */
    @Nullable
    public StaticContent getStaticContentById(@Nullable String contentName) {
        if (getStaticContents() != null && !TextUtils.isEmpty(contentName)) {
            for (StaticContent staticContent : getStaticContents()) {
                if (staticContent.getName().equalsIgnoreCase(contentName)) {
                    return staticContent;
                }
            }
        }

        return null;
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder publications(@Nullable List<Publication> publications);

        public abstract Builder editionsHierarchy(@Nullable List<EditionsHierarchy> editionsHierarchies);

        public abstract Builder servers(@Nullable List<Server> servers);

        public abstract Builder support(@Nullable Support support);

        public abstract Builder news(@Nullable News news);

        public abstract Builder staticContents(@Nullable List<StaticContent> staticContents);

        public abstract Builder appRequirements(List<AppRequirement> appRequirements);

        public abstract Builder styles(List<Style> styles);

        public abstract Builder appConfig(@Nullable AppConfig appConfig);

        public abstract Builder copyrightLine(@Nullable String copyrightLine);

        public abstract Builder brightCoveAccountId(@Nullable String brightCoveAccountId);

        public abstract Builder brightCovePolicyKey(@Nullable String brightCovePolicyKey);

        public abstract Config build();
    }

    public static Builder builder() {
        return new AutoValue_Config.Builder();
    }

    /**
     * Missing appRequirements and styles in the JSON become empty lists rather than failing the
     * non-null properties.
     */
    public static TypeAdapter<Config> typeAdapter(Gson gson) {
        return new AutoValue_Config.GsonTypeAdapter(gson).setDefaultAppRequirements(Collections.<AppRequirement>emptyList()).setDefaultStyles(Collections.<Style>emptyList());
    }
}
