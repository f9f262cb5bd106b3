/*
 * Parcelable value type for one product read from JSON: an id, date strings, preview images keyed
 * by name, a version map, a structure type, and optional billing and store ids. Besides holding
 * fields, it turns relative server paths into absolute Uris: UrlHelper pulls a server id from the
 * path, looks up that server's url in the given list, and the id and colon are replaced by the
 * url. Versions are kept in a VersionMap, whose comparator sets their order.
 */
package de.jaltara.epaperpdf.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import de.jaltara.epaperpdf.util.UrlHelper;
import de.jaltara.epaperpdf.util.Utils;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@AutoValue
public abstract class Product implements Parcelable {
    @NonNull
    public abstract String getId();

    /**
     * Filled from the JSON key displayName.
     */
    @SerializedName("displayName")
    public abstract String getDateDisplayName();

    public abstract String getPublicationDate();

    public abstract Map<String, Preview> getPreviews();

    public abstract VersionMap getVersions();

    /**
     * Filled from the JSON key structure.
     */
    @SerializedName("structure")
    public abstract Type getType();

    /**
     * Filled from the JSON key subscriptionId; it is a boxed Long, so a missing value stays null
     * rather than 0.
     */
    @SerializedName("subscriptionId")
    @Nullable
    public abstract Long getBillingProductId();

    /**
     * Filled from the JSON key pvaId.
     */
    @SerializedName("pvaId")
    @Nullable
    public abstract String getBillingEditionId();

    /**
     * Filled from the JSON key addOns; it may be null as well as empty.
     */
    @SerializedName("addOns")
    @Nullable
    public abstract List<String> getSupplementsIds();

    @Nullable
    public abstract String getItunesProductId();

    @Nullable
    public abstract String getGooglePlayProductId();

    public static TypeAdapter<Product> typeAdapter(final Gson gson) {
        return new AutoValue_Product.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_Product.Builder();
    }

    /**
     * Rebuilds a Product through the generated CREATOR, so the parcel must be positioned at data
     * written for a Product.
     */
    public static Product fromParcel(Parcel parcel) {
        return AutoValue_Product.CREATOR.createFromParcel(parcel);
    }

    /**
     * Because this is final, AutoValue does not generate its own toString; it joins the id and
     * publication date with a semicolon and a space.
     */
    @Override
    public final String toString() {
        return getId() + "; " + getPublicationDate();
    }

    @Nullable
    public Uri getPreviewUri(List<Server> servers) {
        Uri previewUrl = null;
        // get preview for product
        if ((getPreviews() != null) && (getPreviews().size() > 0) && getPreviews().get("i-thumb") != null) {
            // The "serverId:" prefix of the path is replaced by the matching server url
            String path = getPreviews().get("i-thumb").getPath();
            String previewServerId = UrlHelper.getServerIdFromRelativePath(path);
            String previewServerUrl = UrlHelper.getServerUrl(servers, previewServerId);
            if (previewServerUrl != null && path != null) {
                previewUrl = Uri.parse(path.replace(previewServerId + ":", previewServerUrl));
            }
        }
        return previewUrl;
    }

    @Nullable
    public static Uri getJsonUri(@Nullable List<Server> servers, @Nullable String relativeUri) {
        Uri uri = null;

        if (servers != null && !TextUtils.isEmpty(relativeUri)) {
            // Get the server id
            String serverId = UrlHelper.getServerIdFromRelativePath(relativeUri);
            // Get the server url
            String serverUrl = UrlHelper.getServerUrl(servers, serverId);

            if (!TextUtils.isEmpty(serverId) && !TextUtils.isEmpty(serverUrl) && !TextUtils.isEmpty(relativeUri)) {
                // Final URI to constructed json page
                uri = Uri.parse(relativeUri.replace(serverId + ":", serverUrl));
            }
        }
        return uri;
    }

    /**
     * Constants match JSON values of the structure key by name.
     */
    public enum Type {
        newspaper, insert, advertisement, supplement, unknown
    }

    /**
     * A TreeMap ordered by comparing the Utils.tryParse results of keys, each parsed with -1 as
     * its second argument, rather than plain string order.
     */
    public static class VersionMap extends TreeMap<String, Version> {

        /**
         * TreeMap treats keys that compare as 0 as one key, so two version keys that compare equal
         * here keep only the value put last.
         */
        private static final Comparator<String> versionComparator =
                (lhs, rhs) -> Utils.compare(Utils.tryParse(lhs, -1), Utils.tryParse(rhs, -1));

        public VersionMap() {
            super(versionComparator);
        }
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(@NonNull String id);

        public abstract Builder dateDisplayName(String dateDisplayName);

        public abstract Builder publicationDate(String publicationDate);

        public abstract Builder previews(Map<String, Preview> previews);

        public abstract Builder versions(VersionMap versions);

        public abstract Builder type(Type type);

        public abstract Builder supplementsIds(@Nullable List<String> ids);

        public abstract Builder itunesProductId(@Nullable String itunesProductId);

        public abstract Builder googlePlayProductId(@Nullable String googlePlayProductId);

        public abstract Builder billingProductId(@Nullable Long billingProductId);

        public abstract Builder billingEditionId(@Nullable String billingEditionId);

        public abstract Product build();
    }
}
